/*
 * Handles phone login against the server. sendCode asks for an SMS code and confirms with a toast.
 * login exchanges number and code for a session, stores it through SpUtil and fires
 * loginSuccessEvent. Both act only from their callback's onSuccess.
 */
package com.brivofen.kuka.function.login.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.brivofen.kuka.data.bean.LoginBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends AndroidViewModel {
    /**
     * Single-shot with no payload, so a recreated screen does not receive an old login again.
     */
    public SingleLiveEvent<Void> loginSuccessEvent = new SingleLiveEvent<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendCode(String mobile) {
        RetrofitClient.getApi().sendSmsCode(mobile).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("验证码已发送");
            }
        });
    }

    /**
     * A good code stores the session (token, userID and the profile as userInfo).
     */
    public void login(String mobile, String code) {
        RetrofitClient.getApi().login(mobile, code).enqueue(new ApiCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                // The session is written before the event fires, so the screen started on success
                // already finds token, userID and userInfo.
                SpUtil.writeString("token", data.getToken());
                SpUtil.writeString("userID", data.getUserId());
                SpUtil.writeObject("userInfo", data.getUserInfo());
                loginSuccessEvent.call();
            }
        });
    }
}
