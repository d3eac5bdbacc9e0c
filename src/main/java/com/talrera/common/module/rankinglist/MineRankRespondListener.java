/*
 * Receives the reply to the "my rank" request sent by RankingRequester.loadMineRank. It passes the
 * reply as MineRankResults, or passes the XMPP error, to the callback given there, normally
 * MineRankResultCallback.
 */
package com.talrera.common.module.rankinglist;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.rankinglist.bean.MineRankResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 我的排名
 */
class MineRankRespondListener implements XMPPUtils.OnIQRespondListener {
    final RankingRequester api;
    private final ResultCallback callback;

    MineRankRespondListener(RankingRequester rankingRequester, ResultCallback callback) {
        this.api = rankingRequester;
        this.callback = callback;
    }

    @Override
    public void onRespond(String toJid, BaseIQResults ret) {
        // The cast assumes the reply to this request is MineRankResults. Any other type throws
        // ClassCastException.
        deliverResults(toJid, (MineRankResults) ret);
    }

    public void deliverResults(String toJid,
            MineRankResults ret) {
        // With a null callback the reply is ignored.
        if (null != callback) {
            callback.onSuccess(ret);
        }
    }

    @Override
    public void OnError(String toJid, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
