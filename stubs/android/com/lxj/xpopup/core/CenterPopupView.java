package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Stand-in for XPopup's CenterPopupView (not served by any registry): inflates the subclass's layout
 * into the popup, then calls onCreate.
 */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    @Override
    protected void initPopupContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        onCreate();
    }
}
