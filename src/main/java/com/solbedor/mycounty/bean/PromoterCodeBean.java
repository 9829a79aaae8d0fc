/*
 * Holds the promoter's QR codes: build each picture address by putting imagePath in front of one
 * entry's qrCodeUrl.
 */
package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * The promoter's QR codes; each qrCodeUrl is relative to imagePath.
 */
public class PromoterCodeBean {

    private String imagePath;
    private List<MallPromotersPlatformBean> mallPromotersPlatform;

    public String getImagePath() {
        return imagePath;
    }

    public List<MallPromotersPlatformBean> getMallPromotersPlatform() {
        return mallPromotersPlatform;
    }

    public static class MallPromotersPlatformBean {

        private String qrCodeUrl;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }
    }
}
