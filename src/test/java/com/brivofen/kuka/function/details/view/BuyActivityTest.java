/*
 * Starts the purchase screen with a product's extras, taps pay, and reads the resulting order and
 * time balance from the backend replacement; PayClient's answer decides whether the payment
 * completes.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;
import billing.PayClient;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {
    private final BackendServer server = TestSupport.server();

    /**
     * The paid answer is static, so it is reset after every test to keep one test's setting out of
     * the next.
     */
    @After
    public void unpaid() {
        PayClient.answerPaid(false);
    }

    private BuyActivity pay(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class)
                .putExtra("id", productId).putExtra("money", "6.00").putExtra("totalTime", "60分钟").putExtra("type", "时长卡");
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class, intent).setup().get();
        assertEquals("60分钟", ((TextView) activity.findViewById(R.id.tv_buy_name)).getText().toString());
        activity.findViewById(R.id.tv_pay).performClick();
        return activity;
    }

    private Map<String, Object> lastOrder(String userId) {
        // Takes the last order the server holds and checks it belongs to this test's user.
        Map<String, Object> order = server.orders.get(server.orders.size() - 1);
        assertEquals(userId, order.get("userId"));
        return order;
    }

    @Test
    public void anUnpaidPaymentLeavesAnUnpaidOrder() {
        String userId = TestSupport.login().getUserId();
        BuyActivity activity = pay("p1");
        TextView state = activity.findViewById(R.id.tv_pay_state);
        // The unpaid path leaves the screen open and shows a not-completed state; the order stays
        // pending and no time is credited.
        TestSupport.idleUntil(() -> state.getText().toString().startsWith("支付未完成"));
        assertEquals("待支付", lastOrder(userId).get("status"));
        assertEquals(0, server.user(userId).payTimeCard);
    }

    @Test
    public void aCompletedPaymentPaysTheOrderAndCreditsItsTime() {
        String userId = TestSupport.login().getUserId();
        PayClient.answerPaid(true);
        BuyActivity activity = pay("p1");
        // The screen finishing marks the end of the paid flow; by then the order is paid and its
        // 60 minutes are credited.
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals("已支付", lastOrder(userId).get("status"));
        assertEquals(60, server.user(userId).payTimeCard);
    }
}
