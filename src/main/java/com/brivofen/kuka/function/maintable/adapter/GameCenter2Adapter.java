package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;

/**
 * The games of the second and fourth home sections.
 */
public class GameCenter2Adapter extends GameCenter1Adapter {
    public GameCenter2Adapter(Context context, OnItemOclickListeren itemListener, GameCenter1Adapter.OnBtOclickListeren btListener) {
        super(context, itemListener, btListener);
    }
}
