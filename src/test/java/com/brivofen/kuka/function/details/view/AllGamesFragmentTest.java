/*
 * Pages the all-games fragment against the backend replacement. It shows 10 rows first, a
 * load-more brings the total to 12 games, and a refresh returns to the first 10, so refreshing
 * replaces the rows rather than appending to them.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.function.maintable.view.GameDownloadActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllGamesFragmentTest {

    @Test
    public void pagesThroughEveryGameAndOpensOne() {
        FragmentActivity activity = TestSupport.host(new AllGamesFragment());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.sf_refresh);
        refresh.autoLoadMore(0);
        // Also waits for the refresh layout to go idle, so the refresh below isn't started while
        // the load-more is still in progress.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh(0);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);

        // Row 1 is the second game, so the download screen that opens gets id g2.
        TestSupport.item(list, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDownloadActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g2", opened.getStringExtra("id"));
    }
}
