// Stand-in for the Alipay SDK (com.alipay.sdk.app) PayTask. pay blocks like the SDK and answers
// "resultStatus={S};memo={};result={}" for the order info's out_trade_no: S is 9000 paid, 8000
// pending, 6001 cancelled, 4000 not paid, as PaymentStandIn answers (unpaid unless a test set it).
package com.alipay.sdk.app;

import android.app.Activity;

import com.talrera.stub.pay.PaymentStandIn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Matcher trade = Pattern.compile("out_trade_no=\"([^\"]*)\"").matcher(orderInfo);
        String status;
        switch (PaymentStandIn.take("alipay", trade.find() ? trade.group(1) : null)) {
            case PAID:
                status = "9000";
                break;
            case PENDING:
                status = "8000";
                break;
            case CANCELLED:
                status = "6001";
                break;
            default:
                status = "4000";
                break;
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
