/*
 * A centred XPopup that reads a redeem code. Confirm passes the trimmed text to the listener, and
 * cancel dismisses.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.widget.EditText;

import com.brivofen.kuka.R;
import com.lxj.xpopup.core.CenterPopupView;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Asks for a redeem code; confirm hands it on, an empty one is refused.
 */
public class ExchangePopup extends CenterPopupView {
    private final OnExchangeListener listener;

    public interface OnExchangeListener {
        void onExchange(String code);
    }

    public ExchangePopup(Context context, OnExchangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exchange;
    }

    @Override
    protected void onCreate() {
        EditText code = findViewById(R.id.et_exchange_code);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The text is trimmed first, so "  ab12 " goes on as "ab12" and spaces alone count as
            // empty.
            String text = code.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入兑换码");
            } else {
                // The popup stays open after handing the code on; closing it is left to the
                // listener's side.
                listener.onExchange(text);
            }
        });
    }
}
