/*
 * Hosts the top-up fragment in a plain activity for a user holding 60 paid minutes. It checks the
 * balance, both product lists, the tab switch and the extras sent to the purchase screen. A second
 * test checks that detaching the fragment removes its observers from the shared view model.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopCenterFragmentTest {

    @Test
    public void showsBalancesAndProductsSwitchesTabsAndBuysAProduct() {
        String userId = TestSupport.login().getUserId();
        // Set on the server before the fragment exists, so its first balance request already
        // returns 60.
        TestSupport.server().user(userId).payTimeCard = 60;
        FragmentActivity activity = TestSupport.host(new TopCenterFragment());
        TextView total = activity.findViewById(R.id.tv_time_rem);
        TestSupport.idleUntil(() -> "60".equals(total.getText().toString()));
        assertEquals("总时长：60", ((TextView) activity.findViewById(R.id.tt_time)).getText().toString());

        RecyclerView products = activity.findViewById(R.id.recycler_view);
        RecyclerView levels = activity.findViewById(R.id.rel_vip);
        // item waits for each list's rows to arrive before reading row 1, the second entry.
        assertEquals("300分钟", ((TextView) TestSupport.item(products, 1).findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("季度会员", ((TextView) TestSupport.item(levels, 1).findViewById(R.id.tv_vip_name)).getText().toString());
        assertEquals(3, products.getAdapter().getItemCount());

        // The tab clicks change visibility with no idling in between, so the checks run right
        // after each click.
        activity.findViewById(R.id.ll_topup_tab2).performClick();
        assertEquals(View.GONE, products.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_hy).getVisibility());
        activity.findViewById(R.id.ll_topup_tab1).performClick();
        assertEquals(View.VISIBLE, products.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_hy).getVisibility());

        // Tapping the product row opens the purchase screen through an intent, which is captured
        // here without starting the screen.
        TestSupport.item(products, 1).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("p2", buy.getStringExtra("id"));
        assertEquals("25.00", buy.getStringExtra("money"));
        assertEquals("300分钟", buy.getStringExtra("totalTime"));
        assertEquals("30.00", buy.getStringExtra("old_money"));
    }

    @Test
    public void aDetachedViewLeavesNoObservers() {
        TestSupport.login();
        TopCenterFragment fragment = new TopCenterFragment();
        FragmentActivity activity = TestSupport.host(fragment);
        // Detaching destroys the fragment's view while the fragment and its activity live on.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Fetches the view model with the activity as owner; neither of its two events may still
        // hold an observer from the destroyed view.
        TopupCenterViewModel model = new ViewModelProvider(activity).get(TopupCenterViewModel.class);
        assertFalse(model.getUserTimeEvent.hasObservers());
        assertFalse(model.getAdEvent.hasObservers());
    }
}
