/*
 * Checks the membership tab of the top-up activity: the benefits list follows the tapped level,
 * and the buy button sends that level to the purchase screen. For a member, the button is
 * clickable only for levels above their own.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopupCenterActivityTest {

    @Test
    public void aTappedLevelShowsItsBenefitsAndBuysIt() {
        TestSupport.login();
        TopupCenterActivity activity = Robolectric.setupActivity(TopupCenterActivity.class);
        // Benefits live on the membership tab, so it is opened first; before any tap they belong
        // to the first level.
        activity.findViewById(R.id.ll_topup_tab2).performClick();
        RecyclerView benefits = activity.findViewById(R.id.rel_vip_qy);
        assertEquals("每日2小时会员时长，排队优先", ((TextView) TestSupport.item(benefits, 0).findViewById(R.id.tv_qy_content)).getText().toString());

        // Tapping row 2 of the level list replaces the benefits with that level's single entry and
        // selects v3 for buying.
        TestSupport.item(activity.findViewById(R.id.rel_vip), 2).performClick();
        assertEquals("年度会员权益", ((TextView) TestSupport.item(benefits, 0).findViewById(R.id.tv_qy_title)).getText().toString());
        assertEquals(1, benefits.getAdapter().getItemCount());

        activity.findViewById(R.id.vip_buy).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("v3", buy.getStringExtra("id"));
        assertEquals("年度会员", buy.getStringExtra("totalTime"));
    }

    @Test
    public void aMemberCanBuyOnlyAboveTheirLevel() throws Exception {
        String userId = TestSupport.login().getUserId();
        TestSupport.server().setMembership(userId, 2, 30);
        // Stores the server's updated profile under userInfo, replacing the one saved at login, so
        // the screen sees the member level.
        SpUtil.writeObject("userInfo", RetrofitClient.getApi().userInfo().execute().body().getData());
        TopupCenterActivity activity = Robolectric.setupActivity(TopupCenterActivity.class);
        View buy = activity.findViewById(R.id.vip_buy);
        // The starting selection is not above level 2, so buying is disabled; row 2 enables it,
        // and row 0 disables it again.
        assertFalse(buy.isClickable());
        TestSupport.item(activity.findViewById(R.id.rel_vip), 2).performClick();
        assertTrue(buy.isClickable());
        TestSupport.item(activity.findViewById(R.id.rel_vip), 0).performClick();
        assertFalse(buy.isClickable());
    }
}
