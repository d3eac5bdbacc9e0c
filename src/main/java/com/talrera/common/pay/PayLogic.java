package com.talrera.common.pay;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.talrera.common.net.HttpFactory;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.utils.StringUtils;

/**
 * Posts a new order to the server before the pay SDK is started: the signed-in user, the trade
 * number and the voucher bought. The server answers "success" when it has taken the order. Then
 * asks the same order action for what the pay SDK is handed for that trade and amount.
 */
public class PayLogic {

    public interface HttpRequestResultListener {
        void onSucess(Object result);

        void onError(String errorMsg);
    }

    public void postTradNo(Context context, String url, String tradeNo, String goodsId,
            HttpRequestResultListener listener) {
        HttpUtils httpUtils = HttpFactory.createDefault(context, true);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("username",
                StringUtils.parseName(XMPPConnection.getUser().getJid()));
        params.addQueryStringParameter("token", XMPPConnection.getUser().getToken());
        params.addQueryStringParameter("tradeno", tradeNo);
        params.addQueryStringParameter("goodsid", goodsId);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, params, new TradeNoCallback(listener));
    }

    /**
     * @param totalFee the amount as the pay SDK takes it (yuan for Alipay, fen for WeChat)
     */
    public void requestPay(Context context, String url, String tradeNo, String totalFee,
            HttpRequestResultListener listener) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("tradeno", tradeNo);
        params.addQueryStringParameter("total_fee", totalFee);
        HttpFactory.createDefault(context, true).send(HttpRequest.HttpMethod.GET, url, params,
                new TradeNoCallback(listener));
    }
}
