package com.talrera.common.module.rankinglist;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.rankinglist.bean.CharmRankinglistResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 魅力值
 */
class CharmRankRespondListener implements XMPPUtils.OnIQRespondListener {
    final RankingRequester api;
    private final ResultCallback callback;

    CharmRankRespondListener(RankingRequester rankingRequester, ResultCallback charmListCallback) {
        this.api = rankingRequester;
        this.callback = charmListCallback;
    }

    @Override
    public void onRespond(String toJid, BaseIQResults ret) {
        // The reply is cast to CharmRankinglistResults. A reply of another type would throw
        // ClassCastException.
        deliverResults(toJid, (CharmRankinglistResults) ret);
    }

    public void deliverResults(String toJid,
            CharmRankinglistResults ret) {
        // With a null callback the result is dropped.
        if (null != callback) callback.onSuccess(ret);
    }

    @Override
    public void OnError(String toJid, XMPPError error) {
        if (callback != null) {
            // The error is passed on unchanged, so the callback decides how to show it.
            callback.onError(error);
        }
    }
}
