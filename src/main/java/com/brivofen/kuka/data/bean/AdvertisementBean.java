package com.brivofen.kuka.data.bean;

/** The ad of the top-up tab. */
public class AdvertisementBean {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
