/*
 * Holds the banks that can be signed through one channel; each ChannelsBean pairs a bank's display
 * name with its code.
 */
package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * Banks that can be signed through one channel.
 */
public class CodeBean {

    /**
     * Stays null if the reply has no channels array.
     */
    private List<ChannelsBean> channels;

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public static class ChannelsBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
