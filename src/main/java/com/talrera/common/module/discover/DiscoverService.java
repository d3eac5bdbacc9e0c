/*
 * Builds typed IQ request parameters for discovery, hot photo, user search, new model and
 * gift-unlock queries, each with its own xmlns, and sends them through XMPPUtils.sendIQ to a
 * service address. Each method wraps the caller's ResultCallback in a small listener that casts
 * the reply to the expected result type, so results arrive later while a NoNetworkException is
 * thrown at once, before any reply. The class has no fields, so its methods can be called in any
 * order.
 */
package com.talrera.common.module.discover;

import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverHotResults;
import com.talrera.common.module.discover.bean.DiscoverIndex;
import com.talrera.common.module.discover.bean.DiscoverResults;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.module.discover.bean.ReqDiscoverHotParams;
import com.talrera.common.module.discover.bean.ReqDiscoverParams;
import com.talrera.common.module.discover.bean.ReqGiftUnlockRandomParams;
import com.talrera.common.module.discover.bean.ReqNewModelParams;
import com.talrera.common.module.discover.bean.ReqSearchParams;
import com.talrera.common.module.discover.bean.SearchResults;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;

public class DiscoverService {

    /**
     * @param date              时间戳
     * @param sex               性别
     * @param callback          结果回调
     * @throws NoNetworkException
     */
    public void queryDiscover(long date, SexEnum sex, final ResultCallback<DiscoverResults> callback) throws NoNetworkException {
        ReqDiscoverParams params = new ReqDiscoverParams();
        params.setXmlns("jabber:iq:search:users:discovery");
        // This query pages by a timestamp plus a fixed count of 10 rather than by a start and end
        // range.
        DiscoverIndex index = new DiscoverIndex();
        index.setTime(date);
        index.setCount(10);
        params.setIndex(index);
        // Any sex other than female, null included, is sent as the male value.
        if (sex == SexEnum.female) {
            params.setSex(SexEnum.female.value());
        } else {
            params.setSex(SexEnum.male.value());
        }
        // The listener keeps a reference to this service and delivers the reply cast to
        // DiscoverResults.
        XMPPUtils.sendIQ(params, new DiscoverResultListener(this, callback), "search.mk");
    }

    /**
     * 获取发现热点
     *
     * @param start   起始索引
     * @param end     结束索引
     * @param callback
     * @throws NoNetworkException
     */
    public void queryDiscoverHot(final int start, final int end, SexEnum sex, ReqDiscoverHotParams.UnlockTYpe unlocktype,
                                 final ResultCallback<DiscoverHotResults> callback) throws NoNetworkException {
        ReqDiscoverHotParams params = new ReqDiscoverHotParams();
        params.setXmlns("jabber:iq:search:users:privatephotolist");
        // Start and end go straight into the index, so the caller defines the window, for example
        // 0 and 10 for the first page.
        Index index = new Index(start, end);
        // sex and unlocktype are dereferenced directly, so null for either throws
        // NullPointerException before anything is sent.
        params.setSex(sex.value());
        params.setUnlocktype(unlocktype.value());
        params.setIndex(index);
        XMPPUtils.sendIQ(params, new DiscoverHotListener(this, callback), "search.mk");
    }

    /**
     * 查找聊天人
     *
     * @param keyword  关键字
     * @param start
     * @param searchType 0 靓号，1按城市
     * @param callback
     * @throws NoNetworkException
     */
    public void search(String keyword, int start, int end, int searchType, final ResultCallback<SearchResults> callback)
            throws NoNetworkException {
        ReqSearchParams params = new ReqSearchParams();
        params.setKeyword(keyword);
        // Only 0 and 1 set a type; any other searchType leaves the type unset on the request.
        if (searchType==0){
            params.setType(ReqSearchParams.SearchType.uid.value());
        }else if (searchType == 1){
            params.setType(ReqSearchParams.SearchType.city.value());
        }

        params.setIndex(new Index(start, end));
        params.setXmlns("jabber:iq:vcard:search");
        // The reply is cast to SearchResults by SearchResultListener.
        XMPPUtils.sendIQ(params, new SearchResultListener(this, callback), "search.mk");
    }

    public void queryNewModel(int start, int end, ResultCallback<DiscoverResults> callback) throws NoNetworkException {
        ReqNewModelParams params = new ReqNewModelParams();
        params.setXmlns("jabber:iq:search:users:populist");
        // Builds the same start and end window as the other paged queries, here through setters.
        Index index = new Index();
        index.setStart(start);
        index.setEnd(end);
        params.setIndex(index);
        // The reply arrives as DiscoverResults, the same type as queryDiscover, but through its
        // own listener.
        XMPPUtils.sendIQ(params, new NewModelResultListener(this, callback), "search.mk");
    }

    public void queryGiftUnlock(String smallpic, ResultCallback<GiftUnlockResults> callback) throws NoNetworkException {
        ReqGiftUnlockRandomParams params = new ReqGiftUnlockRandomParams();
        params.setXmlns("jabber:texas:gift:rand");
        params.setSmall_pic(smallpic);
        // Unlike the other queries, this request goes to the gift address rather than the search
        // one.
        XMPPUtils.sendIQ(params, new GiftUnlockResultListener(this, callback), "gift.mk");
    }
}
