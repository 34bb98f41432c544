/*
 * Loads the user's orders in pages of size rows and keeps them all in orders. Each result posts a
 * copy of the whole list to getDetailsEvent, or fires emptyEvent when no orders are held. current
 * is the next page to ask for; passing mPage starts over by clearing the list.
 */
package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.data.source.http.ApiCallback;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.function.details.adapter.TopupListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * The user's orders, page by page: page mPage replaces the list, later pages add to it.
 */
public class TopUpListViewModel extends AndroidViewModel {
    public int mPage = 1;
    /**
     * Declared after mPage, so it starts at 1.
     */
    public int current = mPage;
    public int size = 10;
    public TopupListAdapter adapter;
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<OrderListBean.ListDTO>> getDetailsEvent = new SingleLiveEvent<>();
    private final List<OrderListBean.ListDTO> orders = new ArrayList<>();

    public TopUpListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getOrderList(int current, int size, RefreshLayout rl) {
        RetrofitClient.getApi().orderList(current, size).enqueue(new ApiCallback<OrderListBean>(rl) {
            @Override
            public void onSuccess(OrderListBean data) {
                // With pages of 10: page 1 gives 10 rows and current becomes 2. Page 2 gives 3
                // rows for 13 held and current becomes 3. An empty page 3 leaves current at 3 and
                // posts the same 13.
                if (current == mPage) {
                    orders.clear();
                }
                orders.addAll(data.getList());
                if (!data.getList().isEmpty()) {
                    // The field is reached through TopUpListViewModel.this because the parameter
                    // current hides it.
                    TopUpListViewModel.this.current = current + 1;
                }
                if (orders.isEmpty()) {
                    emptyEvent.call();
                } else {
                    // A copy is posted so observers never hold the list this model keeps adding
                    // to.
                    getDetailsEvent.setValue(new ArrayList<>(orders));
                }
            }
        });
    }
}
