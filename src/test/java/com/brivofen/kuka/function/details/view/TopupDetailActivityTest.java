/*
 * Checks that the top-up detail screen copies each order field from its launch Intent into its own
 * TextView. KEYS and VIEWS are parallel arrays, so index i pairs an extra name with the view that
 * must show it. open builds the Intent and starts the activity, and the tests read every view back
 * by index.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brivofen.kuka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopupDetailActivityTest {
    /**
     * Order matters: entry i must line up with VIEWS[i], because both tests walk the two arrays
     * with one index.
     */
    private static final String[] KEYS = {"id", "status", "price", "name", "type", "creatTime", "payTime", "number"};
    private static final int[] VIEWS = {R.id.tv_topup_detail_id, R.id.tv_topup_detail_status, R.id.tv_topup_detail_price,
            R.id.tv_topup_detail_name, R.id.tv_topup_detail_type, R.id.tv_topup_detail_creat_time,
            R.id.tv_topup_detail_pay_time, R.id.tv_topup_detail_number};

    /**
     * Each extra's value is "v-" plus its key. Passing null omits no key, since no key equals
     * null, while open("payTime") puts seven extras and leaves that one off.
     */
    private TopupDetailActivity open(String missingKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopupDetailActivity.class);
        for (String key : KEYS) {
            if (!key.equals(missingKey)) {
                intent.putExtra(key, "v-" + key);
            }
        }
        return Robolectric.buildActivity(TopupDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsEveryOrderFieldFromTheIntent() {
        TopupDetailActivity activity = open(null);
        for (int i = 0; i < KEYS.length; i++) {
            assertEquals("v-" + KEYS[i], ((TextView) activity.findViewById(VIEWS[i])).getText().toString());
        }
    }

    @Test
    public void aMissingExtraLeavesOnlyItsFieldEmpty() {
        TopupDetailActivity activity = open("payTime");
        for (int i = 0; i < KEYS.length; i++) {
            // Only the omitted payTime view is expected to be empty; the other seven still read
            // v-<key>, so a missing extra blanks its own field alone.
            String expected = KEYS[i].equals("payTime") ? "" : "v-" + KEYS[i];
            assertEquals(expected, ((TextView) activity.findViewById(VIEWS[i])).getText().toString());
        }
    }
}
