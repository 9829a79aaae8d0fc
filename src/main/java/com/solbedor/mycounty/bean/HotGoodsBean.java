/*
 * Wraps a Serializable list of FirstDataBean.HotGoodsBean; that nested type shares this class's
 * simple name, so it must be written in qualified form.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;
import java.util.List;

public class HotGoodsBean implements Serializable {


    private List<FirstDataBean.HotGoodsBean> list;

    public List<FirstDataBean.HotGoodsBean> getList() {
        return list;
    }

    public void setList(List<FirstDataBean.HotGoodsBean> list) {
        this.list = list;
    }
}
