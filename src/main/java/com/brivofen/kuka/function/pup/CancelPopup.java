/*
 * A centred XPopup that asks the user to confirm cancelling the account. Cancel only dismisses;
 * confirm dismisses and then runs the callback.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;

import com.brivofen.kuka.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks before the account is cancelled; confirm calls back.
 */
public class CancelPopup extends CenterPopupView {
    private final CancelPopupCallBack<String> callBack;

    public interface CancelPopupCallBack<T> {
        void call();
    }

    public CancelPopup(Context context, CancelPopupCallBack<String> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cancel;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // There is no null check, so the constructor must be given a callback; it runs after
            // dismiss.
            callBack.call();
        });
    }
}
