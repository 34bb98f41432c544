/*
 * Loads the game-centre home through the API: banners, the configured sections, recent games and
 * pages of all games. Each result is posted to its own LiveData or event for the screen to
 * observe. The paged list gathers results in games: it resets when the first page, mPage, comes
 * back, and the current cursor moves on after each non-empty page. Starting a game uses
 * getUserOpenInfo and hmOpenEvent, inherited from GameSearchViewModel.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.GamesZjBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter1Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter2Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter3Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter4Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenterZjAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Game-centre home: banners, the configured sections, recent games and all games page by page
 * (page mPage replaces the list, later pages add to it). Starting a game goes through
 * getUserOpenInfo, as on the search screen.
 */
public class FeaturedRecommenViewModel extends GameSearchViewModel {
    public int mPage = 1;
    /**
     * The next page to ask for. It is initialised after mPage, so it starts at 1, and only
     * getAllGameByTypeID moves it.
     */
    public int current = mPage;
    public int size = 10;
    public GameBannerAdapter gameBannerAdapter;
    public GameCenterZjAdapter adapterZj;
    public GameCenter1Adapter adapter1;
    public GameCenter2Adapter adapter2;
    public GameCenter3Adapter adapter3;
    public GameCenter2Adapter adapter4;
    public GameCenter4Adapter adapterGd;
    public MutableLiveData<List<BannerBean>> getBannerListEvent = new MutableLiveData<>();
    public MutableLiveData<List<GamesZjBean>> getZjGamesEvent = new MutableLiveData<>();
    public MutableLiveData<List<HomeGameListBean>> getListEvent = new MutableLiveData<>();
    public SingleLiveEvent<List<AllGameListBean>> getGameListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    /**
     * Every page loaded since the last first-page reply; only getAllGameByTypeID changes it.
     */
    private final List<AllGameListBean> games = new ArrayList<>();

    public FeaturedRecommenViewModel(@NonNull Application application) {
        super(application);
    }

    public void queryBannerList(int size, int type, RefreshLayout rl) {
        RetrofitClient.getApi().bannerList(size, type).enqueue(new ApiCallback<List<BannerBean>>(rl) {
            @Override
            public void onSuccess(List<BannerBean> data) {
                getBannerListEvent.setValue(data);
            }
        });
    }

    public void getGameCenterList(RefreshLayout rl, int size) {
        RetrofitClient.getApi().gameCenter(size).enqueue(new ApiCallback<List<HomeGameListBean>>(rl) {
            @Override
            public void onSuccess(List<HomeGameListBean> data) {
                getListEvent.setValue(data);
            }
        });
    }

    public void getZjGames() {
        RetrofitClient.getApi().recentGames().enqueue(new ApiCallback<List<GamesZjBean>>() {
            @Override
            public void onSuccess(List<GamesZjBean> data) {
                getZjGamesEvent.setValue(data);
            }
        });
    }

    public void getAllGameByTypeID(String typeId, int current, int size, RefreshLayout rl, String name) {
        RetrofitClient.getApi().allGames(typeId, current, size, name).enqueue(new ApiCallback<List<AllGameListBean>>(rl) {
            @Override
            public void onSuccess(List<AllGameListBean> data) {
                // Here current is the requested page, shadowing the field. A reply for page 1
                // starts the list over, so reloading the first page doesn't keep the old rows.
                if (current == mPage) {
                    games.clear();
                }
                games.addAll(data);
                // An empty page leaves the cursor where it is, so the same page is asked for next
                // time. Example: page 1 gives 10 games and current becomes 2; page 2 gives none,
                // so current stays 2 and the same 10 games are posted again.
                if (!data.isEmpty()) {
                    FeaturedRecommenViewModel.this.current = current + 1;
                }
                // emptyEvent fires only when nothing has been gathered at all, not when a later
                // page comes back empty.
                if (games.isEmpty()) {
                    emptyEvent.call();
                } else {
                    // A copy is posted, so observers keep a list that later clear or addAll calls
                    // don't change.
                    getGameListEvent.setValue(new ArrayList<>(games));
                }
            }
        });
    }
}
