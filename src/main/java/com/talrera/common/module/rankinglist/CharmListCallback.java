/*
 * Turns one page of the charm ranking into grid rows for RankinglistActivity.
 * RankingRequester.loadCharmRanking passes it to CharmRankRespondListener, which calls onSuccess
 * or onError. The refresh and loadMore flags copy the arguments of the loadData call that sent the
 * request, so the callback can undo that call's loading or load-more state.
 */
package com.talrera.common.module.rankinglist;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.rankinglist.bean.CharmRankinglistResults;
import com.talrera.common.module.rankinglist.bean.RankItem;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

import java.util.List;

/**
 * 魅力值结果
 */
class CharmListCallback
        implements ResultCallback<CharmRankinglistResults> {
    final RankinglistActivity activity;
    private final boolean refresh;
    private final boolean loadMore;

    CharmListCallback(RankinglistActivity activity, boolean refresh, boolean loadMore) {
        this.activity = activity;
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override public void onSuccess(CharmRankinglistResults obj) {
        // On a refresh the activity keeps the first three entries for the header and returns the
        // rest. For example, 13 entries give 10 rows here.
        List<RankItem> items = activity.mergeItems(refresh, obj.getItems(), null);
        if (refresh) {
            activity.hideLoading();
            // Runs after mergeItems so that topItems already holds the three header entries.
            activity.initViews();
        }
        if (loadMore) {
            // Reverses the showContent call that loadData made for this load-more request.
            activity.hideContent();
            if (items.size() == 0) activity.showToast(R.string.no_more_data);
        }
        activity.adapter.addListAtEnd(items);
    }

    @Override
    public void onError(XMPPError error) {
        // Clears loading and ends any load-more request. The grid keeps the rows it already had.
        activity.hideLoading();
        if (loadMore) activity.hideContent();
    }
}
