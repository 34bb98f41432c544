/*
 * Backs the mine tab with server requests: feedback QR entries, time balances, redeeming a code
 * and cancelling the account. Results go out through LiveData and one-shot events. Cancelling also
 * clears the stored token and profile, calls ActivityCollector.finishAll and opens login.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.data.bean.FkListBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Mine tab: time balances, feedback QR entries, redeem codes and cancelling the account.
 */
public class MineViewModel extends AndroidViewModel {
    /** The eight time balances as a JSON object string. */
    public MutableLiveData<String> getUserTimeEvent = new MutableLiveData<>();
    public MutableLiveData<List<FkListBean>> getFkImEvent = new MutableLiveData<>();
    public SingleLiveEvent<Void> personInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> exchangeCodeSuccessEvent = new SingleLiveEvent<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    public void getFkImages() {
        RetrofitClient.getApi().feedbackQr().enqueue(new ApiCallback<List<FkListBean>>() {
            @Override
            public void onSuccess(List<FkListBean> data) {
                getFkImEvent.setValue(data);
            }
        });
    }

    public void getUserTime() {
        // For callers without a refresh layout; passes null to the overload below.
        getUserTime(null);
    }

    public void getUserTime(RefreshLayout rl) {
        RetrofitClient.getApi().userTime().enqueue(new ApiCallback<JsonObject>(rl) {
            @Override
            public void onSuccess(JsonObject data) {
                // The JSON object is serialised to its JSON text with toString.
                getUserTimeEvent.setValue(data.toString());
            }
        });
    }

    /**
     * The code is sent as given; nothing is checked here.
     */
    public void exchangeCode(String code) {
        RetrofitClient.getApi().exchangeCode(code).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // On success the toast is shown here, then the one-shot event tells the screen.
                ToastUtils.showShort("兑换成功");
                exchangeCodeSuccessEvent.call();
            }
        });
    }

    /**
     * Cancels the account on the server, then ends the session as logout does.
     */
    public void registerOut() {
        RetrofitClient.getApi().cancelAccount().enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showLong("账号已注销");
                // Both keys are removed before login opens. userInfo is the key that
                // MainViewModel.userInfo writes.
                SpUtil.removeSp("token");
                SpUtil.removeSp("userInfo");
                ActivityCollector.finishAll();
                // The activity is started from the application context, which has no task, so
                // Android requires FLAG_ACTIVITY_NEW_TASK here.
                getApplication().startActivity(new Intent(getApplication(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }
}
