/*
 * Shows one list that combines the charm and rich rankings. Both are requested from
 * RankingRequester, each with its own callback, on first view and again on pull-to-refresh.
 * mergeRankings turns both result lists into RankItem rows, charm entries first, using glamour or
 * total cost as points. The image button opens the user's own rank screen.
 */
package com.talrera.common.module.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talrera.common.module.rankinglist.MineRankActivity;
import com.talrera.common.module.rankinglist.RankingRequester;
import com.talrera.common.module.rankinglist.adapter.RankingFragmentAdatper;
import com.talrera.common.module.rankinglist.bean.CharmItem;
import com.talrera.common.module.rankinglist.bean.RankItem;
import com.talrera.common.module.rankinglist.bean.RichItem;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingFragment extends BaseFragment implements View.OnClickListener, PullToRefreshListview.RefreshListener {
	public static final String RANKING_TYPE = "ranking_type";
	public static final String RANKING_TITLE = "ranking_title";

	public enum RankingTYpe {
		richType, charmType
	}

	PullToRefreshListview listView;
	RankingFragmentAdatper adapter;
	private ImageView myRankingButton;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ranking;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		bindViews(view);
        // The first load passes false; only a pull-to-refresh passes true to the callbacks.
        loadRankings(false);
	}

	private void bindViews(View view) {
		listView = (PullToRefreshListview) view.findViewById(R.id.lv_ranking);
		listView.setOnRefreshListener(this);
		
		myRankingButton = (ImageView) view.findViewById(R.id.iv_my_ranking);
		myRankingButton.setOnClickListener(this);

		adapter = new RankingFragmentAdatper(getActivity());
		listView.setAdapter(adapter);
		
	}

	/**
	 * Both requests start at once with the same arguments, without waiting for each other.
	 * isRefresh is handed to both callbacks, which handle their results separately.
	 */
	private void loadRankings(final boolean isRefresh) {
		Singletons.getInstance(RankingRequester.class).loadCharmRanking(0, 2, new CharmRankingCallback(RankingFragment.this, isRefresh));
		Singletons.getInstance(RankingRequester.class).loadRichRanking(0, 2, new RichRankingCallback(RankingFragment.this, isRefresh));
	}

	/**
	 * A null list is skipped. Example: 2 charm items and 3 rich items give 5 rows, indices 0-1
	 * from charm with glamour as points and 2-4 from rich with totalcost as points. Nothing is
	 * sorted or de-duplicated, so a jid found in both lists appears twice.
	 */
	final List<RankItem> mergeRankings(List<CharmItem> charmRankings, List<RichItem> richRankings) {
		List<RankItem> rankItemList = new ArrayList<RankItem>();
		if (charmRankings != null) {
			for (CharmItem charmItem : charmRankings) {
				RankItem rankItem = new RankItem();
				rankItem.setAvatar(charmItem.getAvatar());
				rankItem.setJid(charmItem.getJid());
				rankItem.setNick(charmItem.getNick());
				rankItem.setSex(charmItem.getSex());
				rankItem.setVauthed(charmItem.getVauth());
				rankItem.setViplevel(charmItem.getViplevel());
				rankItem.setPoints(charmItem.getGlamour());

				rankItemList.add(rankItem);
			}
		}
		
		if (richRankings != null) {
			for (RichItem richItem : richRankings) {
				RankItem rankItem = new RankItem();
				rankItem.setAvatar(richItem.getAvatar());
				rankItem.setJid(richItem.getJid());
				rankItem.setNick(richItem.getNick());
				rankItem.setSex(richItem.getSex());
				rankItem.setVauthed(richItem.getVauth());
				rankItem.setViplevel(richItem.getViplevel());
				rankItem.setPoints(richItem.getTotalcost());

				rankItemList.add(rankItem);
			}
		}
		return rankItemList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_my_ranking:
				startActivity(new Intent(getActivity(), MineRankActivity.class));
				break;

			default:
				break;
		}
	}

	@Override
	public void onRefresh() {
		loadRankings(true);
	}

}
