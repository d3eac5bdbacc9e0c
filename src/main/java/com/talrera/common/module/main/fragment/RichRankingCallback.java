/*
 * Rich-ranking counterpart of CharmRankingCallback: it wraps the result items in a rich-typed
 * FragmentRankItem for the RankingFragment adapter. With refresh set, the bean is replaced and the
 * pull indicator ended. Otherwise the item is appended at the end, after any charm item inserted
 * at the start.
 */
package com.talrera.common.module.main.fragment;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.rankinglist.bean.FragmentRankItem;
import com.talrera.common.module.rankinglist.bean.RichRankinglistResults;
import com.talrera.common.xmpp.packet.XMPPError;

class RichRankingCallback implements ResultCallback<RichRankinglistResults>
{
    final RankingFragment f;
    
    private final boolean refresh;
    
    /**
     * 初始化RichRankingCallback.
     * @param f
     * @param refresh
     */
    RichRankingCallback(RankingFragment f, boolean refresh)
    {
        this.f = f;
        this.refresh = refresh;
        
    }
    
    @Override
    public void onSuccess(RichRankinglistResults obj)
    {
        if (obj != null)
        {
            FragmentRankItem fri = new FragmentRankItem();
            // Rich items go in the second argument, leaving the charm slot null.
            fri.setItems(f.mergeRankings(null, obj.getItems()));
            fri.settYpe(RankingFragment.RankingTYpe.richType);
            if (refresh)
            {
                f.adapter.replaceBean(fri);
                f.listView.onRefreshComplete();
            }
            else
            {
                f.adapter.addListBeanAtEnd(fri);
            }
            
        }
    }
    
    @Override
    public void onError(XMPPError error)
    {
        // Only a refresh has an indicator to close, so an error during a first load leaves the
        // view as it is.
        if (refresh)
        {
            f.listView.onRefreshComplete();
        }
    }
    
}
