/*
 * Shows the same rows as GameCenter1Adapter. Only the button listener type differs, and the
 * constructor adapts it to the parent's type by method reference.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;

import com.brivofen.kuka.data.bean.HomeGameListBean;

/**
 * The games of the third home section.
 */
public class GameCenter3Adapter extends GameCenter1Adapter {
    public interface OnBtOclickListeren {
        void itemOclick(HomeGameListBean.GameBaseVoListDTO bean);
    }

    public GameCenter3Adapter(Context context, OnItemOclickListeren itemListener, OnBtOclickListeren btListener) {
        super(context, itemListener, btListener::itemOclick);
    }
}
