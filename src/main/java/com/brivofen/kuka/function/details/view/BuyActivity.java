/*
 * Shows the product described by the Intent extras and runs the purchase in three steps. The pay
 * button asks the view model for an order, the order from orderEvent goes to PayClient.pay, and a
 * successful payment reports the order paid. On paidEvent the screen returns RESULT_OK and closes.
 * An unfinished payment leaves it open with the pending order id shown.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityBuyBinding;
import com.brivofen.kuka.function.details.model.BuyViewModel;

import billing.PayClient;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Confirms a purchase: shows the product from the extras; "pay" creates the order on the server and
 * asks the payment service. Only a completed payment has the order paid.
 */
public class BuyActivity extends AppBaseActivity<ActivityBuyBinding, BuyViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public BuyViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(BuyViewModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Every field comes from a string extra; a missing one is null, which the prefixed lines
        // show as the text "null".
        binding.tvBuyName.setText(intent.getStringExtra("totalTime"));
        binding.tvBuyDescribe.setText(intent.getStringExtra("timeLimit"));
        binding.tvBuyPrice.setText("¥" + intent.getStringExtra("money"));
        binding.tvBuyOldPrice.setText("原价 ¥" + intent.getStringExtra("old_money"));
        binding.tvBuyLabel.setText(intent.getStringExtra("label"));
        binding.tvBuyType.setText(intent.getStringExtra("type"));
        // The id extra is read on each tap, and each tap asks the server for a new order.
        binding.tvPay.setOnClickListener(v -> viewModel.createOrder(intent.getStringExtra("id")));
    }

    @Override
    public void initViewObservable() {
        viewModel.orderEvent.observe(this, order -> PayClient.pay(this, order.getId(), order.getPrice(), paid -> {
            // Only a true result calls orderPaid, so the server is never told of a payment
            // PayClient did not report complete.
            if (paid) {
                viewModel.orderPaid(order.getId());
            } else {
                binding.tvPayState.setText("支付未完成，订单" + order.getId() + "待支付");
                ToastUtils.showShort("支付未完成");
            }
        }));
        viewModel.paidEvent.observe(this, order -> {
            ToastUtils.showShort("支付成功");
            setResult(RESULT_OK);
            finish();
        });
    }
}
