package mm.purchasesdk;

import java.util.HashMap;

/** Stand-in for the MM billing SDK's listener (not the SDK): the answers that Purchase gives. */
public interface OnPurchaseListener {
    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap result);

    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onQueryFinish(int code, HashMap result);

    void onUnsubscribeFinish(int code);
}
