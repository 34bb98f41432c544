/*
 * Fetches the earn-coins tab's data, a list of strings and a PlayImgBean, in two independent
 * requests. Each reply is posted to its own LiveData, so the two calls may be made in any order.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.data.bean.PlayImgBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;

import java.util.List;

/**
 * Earn-coins tab: the words of the ticker and the picture.
 */
public class MakeMoneyViewModel extends AndroidViewModel {
    public MutableLiveData<List<String>> getUserDictEvent = new MutableLiveData<>();
    public MutableLiveData<PlayImgBean> getPlayImgEvent = new MutableLiveData<>();

    public MakeMoneyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call replaces the posted list with the newest reply.
     */
    public void getUserDict() {
        RetrofitClient.getApi().userDict().enqueue(new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                getUserDictEvent.setValue(data);
            }
        });
    }

    /**
     * Same pattern: the newest reply replaces the posted bean.
     */
    public void getPlayImg() {
        RetrofitClient.getApi().playImg().enqueue(new ApiCallback<PlayImgBean>() {
            @Override
            public void onSuccess(PlayImgBean data) {
                getPlayImgEvent.setValue(data);
            }
        });
    }
}
