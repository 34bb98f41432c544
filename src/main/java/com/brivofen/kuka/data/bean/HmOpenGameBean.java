/*
 * Holds the fields of the api/game/open answer, and through its constructor lets callers build the
 * same shape by hand to pass a launch on. It is Serializable, so it can travel in an Intent or
 * Bundle. Once built, its values are only read.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The server's answer to "may this user play" (remaining minutes, cloud token), and the launch
 * parameters handed to the cloud-game screen.
 */
public class HmOpenGameBean implements Serializable {
    private int haiMaGameType;
    private String packageName;
    private int remainingDuration;
    private boolean archive;
    private String appChannel;
    private String userId;
    private String channelCode;
    private String ctoken;

    /**
     * Arguments map one to one onto the fields in declaration order; archive and appChannel have
     * no getter in this class.
     */
    public HmOpenGameBean(int haiMaGameType, String packageName, int remainingDuration, boolean archive,
                          String appChannel, String userId, String channelCode, String ctoken) {
        this.haiMaGameType = haiMaGameType;
        this.packageName = packageName;
        this.remainingDuration = remainingDuration;
        this.archive = archive;
        this.appChannel = appChannel;
        this.userId = userId;
        this.channelCode = channelCode;
        this.ctoken = ctoken;
    }

    public int getHaiMaGameType() {
        return haiMaGameType;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRemainingDuration() {
        return remainingDuration;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * The getter keeps the lower-case getctoken spelling, so callers must use it exactly as
     * written.
     */
    public String getctoken() {
        return ctoken;
    }
}
