/*
 * Runs the search-by-name request and the game-open request, posting each reply to its own
 * LiveData. FeaturedRecommenViewModel extends this class, so the home screen starts games through
 * the same getUserOpenInfo and hmOpenEvent.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class GameSearchViewModel extends AndroidViewModel {
    /**
     * Holds the last search result; a new search replaces it.
     */
    public MutableLiveData<List<AllGameListBean>> searchList = new MutableLiveData<>();
    /**
     * A one-shot event, so an open reply is acted on once and not again when an observer
     * re-attaches.
     */
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();

    public GameSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The name goes to the server as typed, with no trimming or empty check here.
     */
    public void searchDataByInput(String name) {
        RetrofitClient.getApi().searchGames(name).enqueue(new ApiCallback<List<AllGameListBean>>() {
            @Override
            public void onSuccess(List<AllGameListBean> data) {
                searchList.setValue(data);
            }
        });
    }

    /**
     * Asks the server whether the user may play: the minutes left and a cloud token.
     */
    public void getUserOpenInfo(String gameName, String packageName) {
        RetrofitClient.getApi().openGame(gameName, packageName).enqueue(new ApiCallback<HmOpenGameBean>() {
            @Override
            public void onSuccess(HmOpenGameBean data) {
                hmOpenEvent.setValue(data);
            }
        });
    }
}
