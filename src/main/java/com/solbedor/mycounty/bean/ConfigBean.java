package com.solbedor.mycounty.bean;

/**
 * Reply of the buyer config call: the text AboutUsActivity shows.
 */
public class ConfigBean {
    private String content;

    public String getContent() {
        return content;
    }
}
