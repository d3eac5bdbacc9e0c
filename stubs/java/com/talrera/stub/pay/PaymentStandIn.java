// Stands in for the Alipay SDK (PayTask.pay and its resultStatus) and for the WeChat app's
// payment step (a PayReq answered into the app's wxapi.WXPayEntryActivity). No money moves: every
// payment is answered UNPAID unless a test's own call to setNextResult says otherwise, for the
// next payment only. A PAID answer is also reported to the registered NotifyListener (the
// server replacement), as the providers' server notify would, and remembered for isPaid.
package com.talrera.stub.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.HashSet;
import java.util.Set;

public final class PaymentStandIn {

    public enum Result {
        PAID, UNPAID, CANCELLED, PENDING
    }

    /**
     * Gets each paid trade: channel "alipay" or "weixin", the trade number, and the amount as the
     * app gave it (yuan for Alipay, fen for WeChat).
     */
    public interface NotifyListener {
        void onPaid(String channel, String tradeNo, String amount);
    }

    private static Result nextResult = Result.UNPAID;
    private static NotifyListener notifyListener;
    private static final Set<String> paidTrades = new HashSet<String>();

    private PaymentStandIn() {
    }

    /** Test hook: the answer to the next payment (then back to UNPAID). */
    public static synchronized void setNextResult(Result result) {
        nextResult = result == null ? Result.UNPAID : result;
    }

    public static synchronized void setNotifyListener(NotifyListener listener) {
        notifyListener = listener;
    }

    public static synchronized boolean isPaid(String tradeNo) {
        return paidTrades.contains(tradeNo);
    }

    private static Result take(String channel, String tradeNo, String amount) {
        Result result;
        NotifyListener listener;
        synchronized (PaymentStandIn.class) {
            result = nextResult;
            nextResult = Result.UNPAID;
            listener = notifyListener;
            if (result == Result.PAID) {
                paidTrades.add(tradeNo);
            }
        }
        if (result == Result.PAID && listener != null) {
            listener.onPaid(channel, tradeNo, amount);
        }
        return result;
    }

    /**
     * Alipay: pays the trade and gives the resultStatus, "9000" paid, "8000" pending, "6001"
     * cancelled, "4000" not paid. Blocks like the SDK, so call it off the main thread.
     */
    public static String payByAlipay(String tradeNo, String amountYuan) {
        switch (take("alipay", tradeNo, amountYuan)) {
            case PAID:
                return "9000";
            case PENDING:
                return "8000";
            case CANCELLED:
                return "6001";
            default:
                return "4000";
        }
    }

    /**
     * WeChat: pays the trade, then answers as WeChat does, by opening the app's
     * wxapi.WXPayEntryActivity with a PayResp (errCode 0 paid, -2 cancelled, -1 otherwise).
     */
    public static void payByWeixin(Context context, String tradeNo, String amountFen) {
        PayResp resp = new PayResp();
        switch (take("weixin", tradeNo, amountFen)) {
            case PAID:
                resp.errCode = 0;
                break;
            case CANCELLED:
                resp.errCode = -2;
                break;
            default:
                resp.errCode = -1;
                break;
        }
        resp.transaction = tradeNo;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(),
                context.getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
