/*
 * Sends the shop's server requests. The gift list goes out as an XMPP IQ. Gift sending and tool
 * buying are HTTP GETs with query parameters, sent to paths on the charge server URL that the XMPP
 * dispatcher gives. Each call wraps the caller's ResultCallback in a listener that parses the
 * reply, so results arrive asynchronously through that callback.
 */
package com.talrera.common.module.shop;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.shop.bean.BuyToolResults;
import com.talrera.common.module.shop.bean.ReqBuyToolParams;
import com.talrera.common.module.shop.bean.ReqSendGiftParams;
import com.talrera.common.module.shop.bean.SendGiftResults;
import com.talrera.common.module.shop.bean.ShopListResults;
import com.talrera.common.net.HttpFactory;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;

public class ShopApi {

    /**
     * Declares NoNetworkException, which ShopActivity catches by showing a toast and hiding its
     * loading view.
     */
    public void fetchGiftList(ResultCallback<ShopListResults> callback)
            throws NoNetworkException {
        BaseReqIQParams params = new BaseReqIQParams();
        params.setXmlns("jabber:texas:gift:list:newversion");
        XMPPUtils.sendIQ(params, new GiftListIqListener(this,callback), "gift.mk");
    }

    public void sendGiftRequest(final Context context,
            final ReqSendGiftParams params,
            final ResultCallback<SendGiftResults> callback) {
         final HttpUtils httpUtils = HttpFactory.createDefault(context,true);
         final RequestParams requestParams = new RequestParams();
         requestParams.addQueryStringParameter("from", params.getFrom());
         requestParams.addQueryStringParameter("to",params.getTo());
         requestParams.addQueryStringParameter("token", params.getToken());
         requestParams.addQueryStringParameter("smallpicid",
         params.getSmallpicid());
         requestParams.addQueryStringParameter("propid",
         params.getPropid());
         final String giftUrl = XMPPConnection.getDispatcher().getExtendcharge()
         .getUrl();
         // The path is appended straight to the dispatcher's base URL, so a base of "X" gives
         // "X/reliao/giftsend.action".
         final String url = giftUrl + "/reliao/giftsend.action";
		 httpUtils.send(HttpRequest.HttpMethod.GET, url,
		 requestParams, new SendGiftHttpCallback(this,callback));
	}

    public void buyToolRequest(final Context context,
            final ReqBuyToolParams params,
            final ResultCallback<BuyToolResults> callback) {
        final HttpUtils httpUtils = HttpFactory.createDefault(context, true);
        final RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("username", params.getUsername());
        requestParams.addQueryStringParameter("productid",
                params.getProductid());
        // This key is spelled "Token" with a capital letter, unlike "token" in sendGiftRequest;
        // the server's parameter names are used as they stand.
        requestParams.addQueryStringParameter("Token", params.getToken());
        final String url = XMPPConnection.getDispatcher().getExtendcharge()
                .getUrl()
                + "/reliao/propsbuy.action";
        httpUtils.send(HttpRequest.HttpMethod.GET, url, requestParams,
                new BuyToolHttpCallback(this,callback));
    }

}
