/*
 * Plain stand-in for the app store's billing service, which is not rebuilt here: no store is
 * reached and nothing is charged. Every purchase answers unpaid; only a test's own call to
 * setPaid may make it answer paid. The answer comes on the main thread after the call returns.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

public final class BillingStandIn {

    private static boolean paid;

    public interface PurchaseListener {
        void onPurchaseFinished(boolean paid);
    }

    private BillingStandIn() {
    }

    /** For tests only. */
    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void purchase(String productId, final PurchaseListener listener) {
        final boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseFinished(answer);
            }
        });
    }
}
