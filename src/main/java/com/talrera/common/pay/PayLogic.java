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
 * number and the voucher bought. The server answers "success" when it has taken the order.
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
}
