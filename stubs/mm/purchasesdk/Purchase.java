package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for the MM billing SDK (not the SDK): no billing server. It answers every order unpaid
 * with a failure code; only a test's own call to setPaid(true) makes it answer paid (102).
 */
public class Purchase {
    public static final int INIT_OK = 100;
    public static final int ORDER_OK = 102;
    public static final int ORDER_FAILED = 401;
    public static final int NO_APP_INFO = 210;

    private static Purchase instance;
    private static boolean paid;
    private String mAppId, mAppKey;

    public static Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    /** For tests only: whether the next orders are answered paid. */
    public static void setPaid(boolean pPaid) {
        paid = pPaid;
    }

    public static String getReason(int code) {
        return code == INIT_OK ? "初始化成功" : code == ORDER_OK ? "订购成功" : code == NO_APP_INFO ? "缺少应用信息" : "订购失败";
    }

    public void setAppInfo(String appId, String appKey) {
        mAppId = appId;
        mAppKey = appKey;
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(mAppId == null || mAppKey == null ? NO_APP_INFO : INIT_OK);
    }

    public void order(Context context, String payCode, OnPurchaseListener listener) {
        listener.onBillingFinish(paid ? ORDER_OK : ORDER_FAILED, null);
    }
}
