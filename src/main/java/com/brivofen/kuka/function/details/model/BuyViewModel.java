/*
 * Runs the two server steps of a purchase: createOrder asks for a new unpaid order and posts it to
 * orderEvent, and orderPaid reports a finished payment and posts the server's order to paidEvent.
 * The caller must pay between the two. Both events are single-shot, so each result reaches an
 * observer once.
 */
package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BuyViewModel extends AndroidViewModel {
    /** The new (unpaid) order. */
    public SingleLiveEvent<OrderListBean.ListDTO> orderEvent = new SingleLiveEvent<>();
    /** The order, once the server has it paid. */
    public SingleLiveEvent<OrderListBean.ListDTO> paidEvent = new SingleLiveEvent<>();

    public BuyViewModel(@NonNull Application application) {
        super(application);
    }

    public void createOrder(String productId) {
        RetrofitClient.getApi().createOrder(productId).enqueue(new ApiCallback<OrderListBean.ListDTO>() {
            @Override
            public void onSuccess(OrderListBean.ListDTO data) {
                orderEvent.setValue(data);
            }
        });
    }

    /**
     * Takes the id of an order from orderEvent; nothing is posted unless the callback's onSuccess
     * runs.
     */
    public void orderPaid(String orderId) {
        RetrofitClient.getApi().orderPaid(orderId).enqueue(new ApiCallback<OrderListBean.ListDTO>() {
            @Override
            public void onSuccess(OrderListBean.ListDTO data) {
                paidEvent.setValue(data);
            }
        });
    }
}
