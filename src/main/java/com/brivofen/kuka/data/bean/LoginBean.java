/*
 * Read-only login answer: the token and user id plus the profile, parsed as a DPageBase with
 * UserInfoBean as its type argument.
 */
package com.brivofen.kuka.data.bean;

/** The answer to a login. */
public class LoginBean {
    private String token;
    private String userId;
    private DPageBase<UserInfoBean> userInfo;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public DPageBase<UserInfoBean> getUserInfo() {
        return userInfo;
    }
}
