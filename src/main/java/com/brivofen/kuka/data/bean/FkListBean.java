/*
 * Read-only feedback QR record filled from JSON; api/feedback/qr returns a list of these, and
 * qrImage holds the image reference as a string.
 */
package com.brivofen.kuka.data.bean;

/** One feedback QR entry. */
public class FkListBean {
    private String qrTitle;
    private String qrDescription;
    private String qrImage;

    public String getQrTitle() {
        return qrTitle;
    }

    public String getQrDescription() {
        return qrDescription;
    }

    public String getQrImage() {
        return qrImage;
    }
}
