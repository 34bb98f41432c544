/*
 * Shows all games in the search rows of GameSearchListAdapter. It takes listeners of its own types
 * and adapts them to the parent's types by method reference.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;

import com.brivofen.kuka.data.bean.AllGameListBean;

import java.util.ArrayList;

/**
 * All games, as the search lists them.
 */
public class GameCenter4Adapter extends GameSearchListAdapter {
    public interface OnItemOclickListeren {
        void itemOclick(AllGameListBean bean);
    }

    public interface OnBtOclickListeren {
        void itemOclick(AllGameListBean bean);
    }

    public GameCenter4Adapter(Context context, OnItemOclickListeren itemListener, OnBtOclickListeren btListener) {
        super(itemListener::itemOclick, btListener::itemOclick);
    }

    public void clear() {
        // Empties the list by handing the base class a fresh empty list.
        setData(new ArrayList<>());
    }
}
