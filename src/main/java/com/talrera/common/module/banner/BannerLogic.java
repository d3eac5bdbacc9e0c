/*
 * Requests rotating-banner lists for four app screens over XMPP IQ, and turns a result into a list
 * of image URLs. Each getter builds a ReqBannerParams with a screen-specific namespace, the app
 * channel, the platform and the current user's sex, then sends it to a fixed service address. It
 * relays the outcome to the caller's IqCallback: the result on success, a failure code plus the
 * XMPP error on error, or a no-network code with a null error if sending throws. The login and
 * find getters target the same address and differ only by namespace.
 */
package com.talrera.common.module.banner;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.banner.bean.Banner;
import com.talrera.common.module.banner.bean.BannerResult;
import com.talrera.common.module.banner.bean.ReqBannerParams;
import com.talrera.common.module.common.StateCode;
import com.talrera.common.module.common.callback.IqCallback;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.utils.device.DeviceInfo;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Banner相关逻辑
 */
public class BannerLogic {
    /**
     * The namespace tells the server which screen's banners to return; each getter sets exactly
     * one of these four.
     */
    private final static String XMLNS_BANNER_GOLD = "jabber:iq:promotion:banner"; //金币商城轮转图
    private final static String XMLNS_BANNER_LOGIN = "jabber:iq:login:banner"; //登陆页轮转图
    private final static String XMLNS_BANNER_FIND = "jabber:iq:find:banner"; //发现页轮转图
    private final static String XMLNS_BANNER_PROPS = "jabber:iq:props:banner"; //道具商城页轮转图


    /**
     * 获取金币商城页轮转图
     */
    public void getGoldBanner(final IqCallback<BannerResult> listener) {
        ReqBannerParams params = new ReqBannerParams();
        params.setXmlns(XMLNS_BANNER_GOLD);
        params.setChannel(AppInfo.getChannel(TalreraApplication.instances));
        params.setPlatform(DeviceInfo.getPlatform());
        // With no current user the request falls back to "male", so the sex field is always set
        // before sending.
        if (XMPPConnection.getUser() != null)
            params.setSex(XMPPConnection.getUser().getSex());
        else
            params.setSex("male");
        try {

            // Results come back through this listener rather than as a return value; a null caller
            // listener means the outcome is silently dropped.
            XMPPUtils.sendIQ(params, new XMPPUtils.OnIQRespondListener<BannerResult>() {
                @Override
                public void onRespond(String toJID, BannerResult result) {
                    if (listener != null)
                        listener.onSuccess(result);
                }

                @Override
                public void OnError(String toJID, XMPPError error) {
                    // Server or protocol failures map to REQUEST_CODE_FAILE and pass the XMPPError
                    // through so the caller can inspect it.
                    if (listener != null)
                        listener.onError(StateCode.REQUEST_CODE_FAILE,error);
                }
            }, "shop.mk");
        } catch (NoNetworkException e) {
            // Only NoNetworkException is caught; it reports REQUEST_CODE_NO_NETWORK with a null
            // error, so callers must not assume the error argument is non-null.
            e.printStackTrace();
            if (listener != null)
                listener.onError(StateCode.REQUEST_CODE_NO_NETWORK,null);
        }
    }

    /**
     * 登陆页轮转图
     *
     */
    public void getLoginBanner(final IqCallback<BannerResult> listener) {
        // Same flow as getGoldBanner, but with the login namespace and the "search.mk" address.
        ReqBannerParams params = new ReqBannerParams();
        params.setXmlns(XMLNS_BANNER_LOGIN);
        params.setChannel(AppInfo.getChannel(TalreraApplication.instances));
        params.setPlatform(DeviceInfo.getPlatform());
        if (XMPPConnection.getUser() != null)
            params.setSex(XMPPConnection.getUser().getSex());
        else
            params.setSex("male");
        try {

            XMPPUtils.sendIQ(params, new XMPPUtils.OnIQRespondListener<BannerResult>() {
                @Override
                public void onRespond(String toJID, BannerResult result) {
                    if (listener != null)
                        listener.onSuccess(result);
                }

                @Override
                public void OnError(String toJID, XMPPError error) {
                    if (listener != null)
                        listener.onError(StateCode.REQUEST_CODE_FAILE,error);
                }
            }, "search.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
            if (listener != null)
                listener.onError(StateCode.REQUEST_CODE_NO_NETWORK,null);
        }
    }

    /**
     * 道具商城页轮转图
     */
    public void getPropsBanner(final IqCallback<BannerResult> listener) {
        // Same flow, with the props namespace and the "props.mk" address.
        ReqBannerParams params = new ReqBannerParams();
        params.setXmlns(XMLNS_BANNER_PROPS);
        params.setChannel(AppInfo.getChannel(TalreraApplication.instances));
        params.setPlatform(DeviceInfo.getPlatform());
        if (XMPPConnection.getUser() != null)
            params.setSex(XMPPConnection.getUser().getSex());
        else
            params.setSex("male");
        try {

            XMPPUtils.sendIQ(params, new XMPPUtils.OnIQRespondListener<BannerResult>() {
                @Override
                public void onRespond(String toJID, BannerResult result) {
                    if (listener != null)
                        listener.onSuccess(result);
                }

                @Override
                public void OnError(String toJID, XMPPError error) {
                    if (listener != null)
                        listener.onError(StateCode.REQUEST_CODE_FAILE,error);
                }
            }, "props.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
            if (listener != null)
                listener.onError(StateCode.REQUEST_CODE_NO_NETWORK,null);
        }
    }

    /**
     * 发现页轮转图
     */
    public void getFindBanner(final IqCallback<BannerResult> listener) {
        // Shares the "search.mk" address with the login banner request; only the namespace tells
        // the two apart.
        ReqBannerParams params = new ReqBannerParams();
        params.setXmlns(XMLNS_BANNER_FIND);
        params.setChannel(AppInfo.getChannel(TalreraApplication.instances));
        params.setPlatform(DeviceInfo.getPlatform());
        if (XMPPConnection.getUser() != null)
            params.setSex(XMPPConnection.getUser().getSex());
        else
            params.setSex("male");
        try {

            XMPPUtils.sendIQ(params, new XMPPUtils.OnIQRespondListener<BannerResult>() {
                @Override
                public void onRespond(String toJID, BannerResult result) {
                    if (listener != null)
                        listener.onSuccess(result);
                }

                @Override
                public void OnError(String toJID, XMPPError error) {
                    if (listener != null)
                        listener.onError(StateCode.REQUEST_CODE_FAILE,error);
                }
            }, "search.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
            if (listener != null)
                listener.onError(StateCode.REQUEST_CODE_NO_NETWORK,null);
        }
    }

    /**
     * 获取banner图片URL集合
     */
    public List<String> getBannerUrls(BannerResult result) {
        // A null result, a null banner list or an empty list all yield an empty list, never null.
        // URLs follow the server's list order, not each banner's index field. For example, banners
        // with index 2 then 1 give their picurls in that order, and a banner with a null picurl
        // adds a null entry.
        List<String> urls = new ArrayList<>();
        if (result != null && result.getBanners() != null && !result.getBanners().isEmpty()) {
            for (Banner banner : result.getBanners())
                urls.add(banner.getPicurl());
        }
        return urls;
    }
}
