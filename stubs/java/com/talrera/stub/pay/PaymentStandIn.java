// The shared state of the payment stand-ins: the Alipay SDK's PayTask (com.alipay.sdk.app) and the
// WeChat app's payment step (IWXAPI.sendReq of a PayReq, answered into the app's
// wxapi.WXPayEntryActivity). No money moves: every payment is answered UNPAID unless a test's own
// call to setNextResult says otherwise, for the next payment only. A PAID answer is also reported
// to the registered NotifyListener (the server replacement), as the providers' server notify would.
package com.talrera.stub.pay;

public final class PaymentStandIn {

    public enum Result {
        PAID, UNPAID, CANCELLED, PENDING
    }

    /**
     * Gets each paid trade: channel "alipay" or "weixin", and the trade the payment was for
     * (Alipay's out_trade_no, WeChat's prepay id).
     */
    public interface NotifyListener {
        void onPaid(String channel, String tradeNo);
    }

    private static Result nextResult = Result.UNPAID;
    private static NotifyListener notifyListener;

    private PaymentStandIn() {
    }

    /** Test hook: the answer to the next payment (then back to UNPAID). */
    public static synchronized void setNextResult(Result result) {
        nextResult = result == null ? Result.UNPAID : result;
    }

    public static synchronized void setNotifyListener(NotifyListener listener) {
        notifyListener = listener;
    }

    /** A payment of the trade on the channel: its answer, reported to the listener when PAID. */
    public static Result take(String channel, String tradeNo) {
        Result result;
        NotifyListener listener;
        synchronized (PaymentStandIn.class) {
            result = nextResult;
            nextResult = Result.UNPAID;
            listener = notifyListener;
        }
        if (result == Result.PAID && listener != null) {
            listener.onPaid(channel, tradeNo);
        }
        return result;
    }
}
