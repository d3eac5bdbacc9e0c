/*
 * Click handler for a section's "more" link. It opens RankinglistActivity for one leaderboard
 * type, using the owning adapter's context and startActivity.
 */
package com.talrera.common.module.rankinglist.adapter;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.main.fragment.RankingFragment.RankingTYpe;
import com.talrera.common.module.rankinglist.RankinglistActivity;

class RankingMoreClickListener implements android.view.View.OnClickListener {
	private final RankingTYpe rankingType;

	final RankingFragmentAdatper adapter;

	RankingMoreClickListener(RankingFragmentAdatper rankingfragmentadatper, RankingTYpe rankingTYpe) {
		adapter = rankingfragmentadatper;
		rankingType = rankingTYpe;
	}

	@Override
	public void onClick(View v) {
		/**
		 * 更多按钮，跳转到更多列表页面
		 */
		Intent intent = new Intent(adapter.context,RankinglistActivity.class);
		// The enum goes in as a Serializable extra under "ranking_type", which is the key the
		// opened activity must read.
		intent.putExtra("ranking_type", rankingType);
		adapter.startActivity(intent);
	}
}
