/*
 * Turns a charm-ranking result into a charm-typed FragmentRankItem and hands it to the owning
 * RankingFragment's adapter. The refresh flag fixed at construction picks the path. A refresh
 * replaces the adapter bean and ends the pull indicator. A first load inserts the item at the
 * start of the list.
 */
package com.talrera.common.module.main.fragment;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.rankinglist.bean.CharmRankinglistResults;
import com.talrera.common.module.rankinglist.bean.FragmentRankItem;
import com.talrera.common.xmpp.packet.XMPPError;

class CharmRankingCallback implements ResultCallback<CharmRankinglistResults>
{
    final RankingFragment f;
    
    private final boolean refresh;
    
    /**
     * 初始化CharmRankingCallback.
     * @param f
     * @param refresh
     */
    CharmRankingCallback(RankingFragment f, boolean refresh)
    {
        this.f = f;
        this.refresh = refresh;
    }
    
    @Override
    public void onSuccess(CharmRankinglistResults obj)
    {
        // A null result does nothing, so during a refresh the pull indicator is left running.
        if (obj != null)
        {
            FragmentRankItem fri = new FragmentRankItem();
            // Charm items go in the first argument with null in the second; RichRankingCallback
            // passes them the other way round.
            fri.setItems(f.mergeRankings(obj.getItems(), null));
            fri.settYpe(RankingFragment.RankingTYpe.charmType);
            
            if (refresh)
            {
                f.adapter.replaceBean(fri);
                f.listView.onRefreshComplete();
            }
            else
            {
                // Inserting at the start keeps the charm item ahead of the rich item, which
                // RichRankingCallback appends at the end.
                f.adapter.addListBeanAtStart(fri);
            }
        }
    }
    
    @Override
    public void onError(XMPPError error)
    {
        // Only a refresh has an indicator to close; an error on a first load changes nothing.
        if (refresh)
        {
            f.listView.onRefreshComplete();
        }
    }
    
}
