/*
 * Loads top-up centre data from the server, one call per kind, each posting its result to its own
 * event only on success. Product and membership lists are also kept in list1 and list2, assigned
 * before the event fires, so an observer can read them from either place. Balances arrive as a
 * JSON object and are passed on as its text. The refreshed profile is saved before it is posted.
 */
package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.data.bean.AdvertisementBean;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Top-up centre data: time balances, time cards (list1), membership levels (list2), agreement, ad
 * and the profile.
 */
public class TopupCenterViewModel extends AndroidViewModel {
    public List<ProductListBean> list1;
    /**
     * Starts empty, not null, so it can be read before getVipList succeeds; list1 has no such
     * start and is null until getProductList succeeds.
     */
    public List<VipListBean> list2 = new ArrayList<>();
    public List<ProductListBean> list3;
    /** The eight time balances as a JSON object string. */
    public MutableLiveData<String> getUserTimeEvent = new MutableLiveData<>();
    /**
     * Single-shot events deliver each result once; the MutableLiveData fields here instead replay
     * their last value to new observers.
     */
    public SingleLiveEvent<List<ProductListBean>> sc_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<VipListBean>> zq_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> sd_Event = new SingleLiveEvent<>();
    public MutableLiveData<DPageBase<UserInfoBean>> update_userinfor = new MutableLiveData<>();
    public SingleLiveEvent<String> getArticleProEvent = new SingleLiveEvent<>();
    public MutableLiveData<AdvertisementBean> getAdEvent = new MutableLiveData<>();

    public TopupCenterViewModel(@NonNull Application application) {
        super(application);
    }

    public void getUserTime() {
        RetrofitClient.getApi().userTime().enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // The observer gets JSON text and must parse it to read the balances.
                getUserTimeEvent.setValue(data.toString());
            }
        });
    }

    /**
     * type is passed unchanged to the productList request; each success replaces list1 whatever
     * the type.
     */
    public void getProductList(String type) {
        RetrofitClient.getApi().productList(type).enqueue(new ApiCallback<List<ProductListBean>>() {
            @Override
            public void onSuccess(List<ProductListBean> data) {
                list1 = data;
                sc_Event.setValue(data);
            }
        });
    }

    public void getVipList() {
        RetrofitClient.getApi().vipList().enqueue(new ApiCallback<List<VipListBean>>() {
            @Override
            public void onSuccess(List<VipListBean> data) {
                list2 = data;
                zq_Event.setValue(data);
            }
        });
    }

    public void getArticlePro() {
        RetrofitClient.getApi().memberAgreement().enqueue(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getArticleProEvent.setValue(data);
            }
        });
    }

    public void getadvertisement() {
        RetrofitClient.getApi().advertisement().enqueue(new ApiCallback<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean data) {
                getAdEvent.setValue(data);
            }
        });
    }

    /**
     * Reloads the profile and stores it under "userInfo" before telling the screens.
     */
    public void userInfo() {
        RetrofitClient.getApi().userInfo().enqueue(new ApiCallback<DPageBase<UserInfoBean>>() {
            @Override
            public void onSuccess(DPageBase<UserInfoBean> data) {
                // Same key LoginViewModel.login writes, so this replaces the profile stored at
                // login. Writing first means an observer of update_userinfor already finds the new
                // value under that key.
                SpUtil.writeObject("userInfo", data);
                update_userinfor.setValue(data);
            }
        });
    }
}
