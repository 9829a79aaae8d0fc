package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * The stored paths of the uploaded pictures, in upload order.
 */
public class UploadBean {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
