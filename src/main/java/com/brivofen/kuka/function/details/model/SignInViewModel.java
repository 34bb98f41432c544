/*
 * Fetches sign-in data for the screens: getSignInInfo posts the sign-in info, addSignIn signs the
 * user in and fires an event with no payload, and getAwards posts the award days. Each posts only
 * from its callback's onSuccess.
 */
package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Daily sign-in: the cycle and streak, today's sign-in, and the awards it brought.
 */
public class SignInViewModel extends AndroidViewModel {
    /**
     * A MutableLiveData keeps its last value, so an observer added later still receives the latest
     * info; the same holds for awardsEvent.
     */
    public MutableLiveData<GetSginInInfoBean> sginInInfoEvent = new MutableLiveData<>();
    public SingleLiveEvent<Void> addSginInEvent = new SingleLiveEvent<>();
    public MutableLiveData<List<GetSginInInfoBean.SignInCycleListDTO>> awardsEvent = new MutableLiveData<>();

    public SignInViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSignInInfo() {
        RetrofitClient.getApi().signInInfo().enqueue(new ApiCallback<GetSginInInfoBean>() {
            @Override
            public void onSuccess(GetSginInInfoBean data) {
                sginInInfoEvent.setValue(data);
            }
        });
    }

    public void addSignIn() {
        RetrofitClient.getApi().addSignIn().enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The event carries no data; the updated cycle appears only after a new
                // getSignInInfo call, since this method never touches sginInInfoEvent.
                addSginInEvent.call();
            }
        });
    }

    public void getAwards() {
        RetrofitClient.getApi().signInAwards().enqueue(new ApiCallback<List<GetSginInInfoBean.SignInCycleListDTO>>() {
            @Override
            public void onSuccess(List<GetSginInInfoBean.SignInCycleListDTO> data) {
                awardsEvent.setValue(data);
            }
        });
    }
}
