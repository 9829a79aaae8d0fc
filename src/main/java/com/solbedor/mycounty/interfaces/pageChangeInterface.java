/*
 * Takes a page int and a nullable boxed Boolean for title visibility.
 */
package com.solbedor.mycounty.interfaces;

/**
 * 首页变化的接口函数
 */
public interface pageChangeInterface {
    public void setPagechange(int pagechange);

    public void changeTitle(Boolean showTitle);
}
