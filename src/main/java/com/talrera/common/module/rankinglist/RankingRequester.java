package com.talrera.common.module.rankinglist;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.rankinglist.bean.CharmRankinglistResults;
import com.talrera.common.module.rankinglist.bean.MineRankResults;
import com.talrera.common.module.rankinglist.bean.ReqCharmRankinglistParams;
import com.talrera.common.module.rankinglist.bean.ReqRichRankinglistParams;
import com.talrera.common.module.rankinglist.bean.RichRankinglistResults;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 加载排名
 */
public class RankingRequester {



    /**
     * 加载魅力值
     * @param start
     * @param end
     * @param callback
     */
    public void loadCharmRanking(int start, int end,
                                 ResultCallback<CharmRankinglistResults> callback) {
        // The xmlns selects the ranking on "ranking.mk": glamour here, rich and rank in the
        // methods below.
        ReqCharmRankinglistParams reqParams = new ReqCharmRankinglistParams();
        reqParams.setXmlns("jabber:iq:ranking:glamour");

        // start and end pass through unchanged. RankinglistActivity starts at 0 and adds three
        // extra rows for the header.
        Index index = new Index(start, end);
        reqParams.setIndex(index);

        try {
            XMPPUtils.sendIQ(reqParams,
                    new CharmRankRespondListener(this, callback), "ranking.mk");
        } catch (NoNetworkException e) {
            // Without a network the request is not sent and the callback gets a 503 error.
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

    /**
     * 加载富豪值
     * @param start
     * @param end
     * @param callback
     */
    public void loadRichRanking(int start, int end,
                                ResultCallback<RichRankinglistResults> callback) {
        ReqRichRankinglistParams reqParams = new ReqRichRankinglistParams();
        reqParams.setXmlns("jabber:iq:ranking:rich");

        // This uses the same index rule as the charm request.
        Index index = new Index(start, end);
        reqParams.setIndex(index);

        try {
            XMPPUtils.sendIQ(reqParams, new RichRankRespondListener(this, callback), "ranking.mk");
        } catch (NoNetworkException e) {
            // As above, the callback gets a 503 error when there is no network.
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

    /**
     * 加载我的排名信息
     * @param callback
     */
    public void loadMineRank(ResultCallback<MineRankResults> callback) {
        // The own-rank request carries only the namespace, with no index.
        BaseReqIQParams reqParams = new BaseReqIQParams();
        reqParams.setXmlns("jabber:iq:ranking:rank");
        try {
            XMPPUtils.sendIQ(reqParams,new MineRankRespondListener(this, callback), "ranking.mk");
        } catch (NoNetworkException e) {
            // As above, the callback gets a 503 error when there is no network.
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

}
