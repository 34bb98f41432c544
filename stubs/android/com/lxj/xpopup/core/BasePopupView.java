package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (not served by any registry): the popup is shown in a Dialog.
 */
public abstract class BasePopupView extends FrameLayout {
    public boolean hasShadowBg = true;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the popup's content the first time it is shown. */
    protected abstract void initPopupContent();

    public BasePopupView show() {
        if (dialog == null) {
            initPopupContent();
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
        }
        if (!hasShadowBg) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
