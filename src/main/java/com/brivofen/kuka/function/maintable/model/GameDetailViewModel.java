/*
 * Fetches one game by id and posts it to gameEvent, which GameDetailActivity and its subclasses
 * observe to fill the screen.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;

public class GameDetailViewModel extends AndroidViewModel {
    public MutableLiveData<AllGameListBean> gameEvent = new MutableLiveData<>();

    public GameDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The id is passed on exactly as read from the intent extra. Nothing is posted unless
     * onSuccess runs.
     */
    public void getGameDetail(String id) {
        RetrofitClient.getApi().gameDetail(id).enqueue(new ApiCallback<AllGameListBean>() {
            @Override
            public void onSuccess(AllGameListBean data) {
                gameEvent.setValue(data);
            }
        });
    }
}
