/*
 * Read-only holder for the single image URL returned by api/play/img.
 */
package com.brivofen.kuka.data.bean;

/** The earn-coins picture. */
public class PlayImgBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
