package com.brivofen.kuka.app.constant;

/**
 * Settings of the cloud-game service.
 */
public class HmCloudConstant {
    /** The app's channel at the cloud-game service. */
    public static String channelCode = "android";
}
