/*
 * Shows the current user's rank and value on both the charm and rich rankings, with the user's own
 * avatar. initListeners shows loading and sends one request through RankingRequester.
 * MineRankResultCallback then writes the results into the injected views and clears the loading
 * state.
 */
package com.talrera.common.module.rankinglist;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

/**
 * 我的排名
 */
public class MineRankActivity extends BaseTitleActivity {

    /**
     * These views are package-private because MineRankResultCallback fills them directly.
     */
    @ViewInject(R.id.tv_rich_ranking)
    TextView richRankingView;

    @ViewInject(R.id.tv_rich_value)
    TextView richValueView;

    @ViewInject(R.id.tv_charm_ranking)
    TextView charmRankingView;

    @ViewInject(R.id.tv_charm_value)
    TextView charmValueView;

    @ViewInject(R.id.iv_head)
    ImageView headView;

    @Override protected int getLayoutResId() {
        return R.layout.activity_mine_rankl;
    }

    @Override protected void initWidgets() {
        super.initWidgets();
        setTitle(getString(R.string.my_ranking));
        // The right title icon opens the ranking help page.
        addRightIconRes(R.drawable.ranking_icon_details, new MineRankHelpListener(MineRankActivity.this));
    }

    @Override protected void initListeners() {
        super.initListeners();
        // MineRankResultCallback clears this loading state on success and on error.
        showLoading();
        // The requester comes from Singletons, so every screen shares one RankingRequester
        // instance.
        Singletons.getInstance(RankingRequester.class)
                .loadMineRank(new MineRankResultCallback(MineRankActivity.this));
    }


}
