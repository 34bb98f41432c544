/*
 * Holds main-screen state shared by the host activity and fragments such as GameCenterFragment,
 * which take it from the activity's ViewModel store. Tab switches are posted as numbers to
 * repleceTabEvent. The profile is fetched and written to SpUtil, and the newest announcement and
 * the announcement list are fetched into separate events.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.utils.SpUtil;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * The main screen: which tab shows (1 game centre, 2 earn coins, 3 all games, 4 top-up, 5 mine),
 * the stored profile, and the announcements.
 */
public class MainViewModel extends AndroidViewModel {
    /**
     * LiveData keeps the last tab number, so a new observer receives it again.
     */
    public MutableLiveData<Integer> repleceTabEvent = new MutableLiveData<>();
    /** An announcement the user has not been shown yet; null when there is none. */
    public SingleLiveEvent<AnnouncementSendModel> msgNotice = new SingleLiveEvent<>();
    /**
     * Unlike msgNotice, this is a plain LiveData, so the list stays available to later observers.
     */
    public MutableLiveData<List<AnnouncementSendModel>> msgListEvent = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /** Refreshes the stored profile. */
    public void userInfo() {
        RetrofitClient.getApi().userInfo().enqueue(new ApiCallback<DPageBase<UserInfoBean>>() {
            @Override
            public void onSuccess(DPageBase<UserInfoBean> data) {
                // Stored under "userInfo", the key that MineViewModel.registerOut removes when the
                // account is cancelled.
                SpUtil.writeObject("userInfo", data);
            }
        });
    }

    public void getMsgNotice() {
        RetrofitClient.getApi().newNotice().enqueue(new ApiCallback<AnnouncementSendModel>() {
            @Override
            public void onSuccess(AnnouncementSendModel data) {
                msgNotice.setValue(data);
            }
        });
    }

    public void getMsgList() {
        RetrofitClient.getApi().noticeList().enqueue(new ApiCallback<List<AnnouncementSendModel>>() {
            @Override
            public void onSuccess(List<AnnouncementSendModel> data) {
                msgListEvent.setValue(data);
            }
        });
    }

    public void onTopUpClick() {
        // 4 is the top-up tab in the class's numbering.
        repleceTabEvent.setValue(4);
    }

    public void onGamesClick() {
        // 3 is the all-games tab.
        repleceTabEvent.setValue(3);
    }
}
