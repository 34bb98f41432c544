package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the payment service (WeChat Pay / Alipay SDK and their apps), which can't be had.
 * It answers unpaid; only a test's own call to answerPaid(true) makes it answer paid.
 */
public final class PayClient {
    private static boolean paid;

    public interface PayCallback {
        void onResult(boolean paid);
    }

    private PayClient() {
    }

    /** For tests only. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static void pay(Context context, String orderId, String amount, PayCallback callback) {
        boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(answer));
    }
}
