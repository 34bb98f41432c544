/*
 * Read-only profile record filled from JSON. It is Serializable, so the whole object can be
 * stored. It is the type of LoginBean.userInfo and of the api/user/info answer.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile, stored under "userInfo".
 */
public class DPageBase<T> implements Serializable {
    private String avatar;
    private String nickName;
    private String mobile;
    private String nvIcon;
    /**
     * Held as a long, unlike the int-typed integral and remainingDays.
     */
    private long expireTime;
    private String nvMember;
    private int integral;
    private String isQue;
    private int remainingDays;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNvIcon() {
        return nvIcon;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getNvMember() {
        return nvMember;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIsQue() {
        return isQue;
    }

    public int getRemainingDays() {
        return remainingDays;
    }
}
