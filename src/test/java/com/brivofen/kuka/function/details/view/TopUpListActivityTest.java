/*
 * Checks the order list screen: two orders created through the API show newest first, and a tap
 * opens that order's detail. A user without orders sees the placeholder instead of the list.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.source.http.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopUpListActivityTest {

    @Test
    public void listsTheUsersOrdersAndOpensOne() throws Exception {
        TestSupport.login();
        // The first order's id is kept to match against the detail intent of the second row.
        String first = RetrofitClient.getApi().createOrder("p1").execute().body().getData().getId();
        RetrofitClient.getApi().createOrder("v2").execute();
        TopUpListActivity activity = Robolectric.setupActivity(TopUpListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 0 is the membership order, created last.
        assertEquals("季度会员", ((TextView) TestSupport.item(list, 0).findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        TestSupport.item(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra("id"));
        assertEquals("60分钟", detail.getStringExtra("name"));
        // The order was never paid, so it is still pending.
        assertEquals("待支付", detail.getStringExtra("status"));
    }

    @Test
    public void aUserWithNoOrdersSeesThePlaceholder() {
        TestSupport.login();
        TopUpListActivity activity = Robolectric.setupActivity(TopUpListActivity.class);
        // The empty answer arrives asynchronously, so the test waits for the placeholder before
        // checking that the list is hidden.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.sf_refresh).getVisibility());
    }
}
