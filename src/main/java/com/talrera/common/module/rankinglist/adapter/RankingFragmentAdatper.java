/*
 * Binds one row per leaderboard section (wealth or charm) in a list of FragmentRankItem. Each row
 * shows the section title and a "more" link, then fills three fixed slots with the top users:
 * avatar, nick, points, section icon and VIP badge. The row is inflated fresh on every call and
 * nothing is recycled. Tapping a user opens VcardActivity with that user's jid through the inner
 * VcardClickListener. Tapping "more" goes through RankingMoreClickListener, which receives this
 * adapter and the section's type.
 */
package com.talrera.common.module.rankinglist.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.main.fragment.RankingFragment.RankingTYpe;
import com.talrera.common.module.rankinglist.bean.FragmentRankItem;
import com.talrera.common.module.rankinglist.bean.RankItem;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.level.LevelUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RankingFragmentAdatper extends CommonBaseAdapter<FragmentRankItem> {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The passed-in convertView is overwritten, so every call builds a new row. Settings such
		// as the name's max ems therefore never carry over from an earlier binding.
		convertView = View.inflate(context, R.layout.item_ranking, null);
		FragmentRankItem fragmentRankItem = mList.get(position);
		List<RankItem> rankItems = fragmentRankItem.getItems();
		final RankingTYpe rankingTYpe = fragmentRankItem.gettYpe();
		TextView tv_ranking_name = (TextView) convertView.findViewById(R.id.tv_ranking_name);
		TextView tv_ranking_more = (TextView) convertView.findViewById(R.id.tv_ranking_more);
		// The listener captures this section's type, so each row's "more" link opens the full list
		// for its own leaderboard.
		tv_ranking_more.setOnClickListener(new RankingMoreClickListener(this, rankingTYpe));
		// 财富榜 魅力榜
		switch (rankingTYpe) {
		case richType:
			tv_ranking_name.setText(context.getString(R.string.rich_ranking));
			break;
		case charmType:
			tv_ranking_name.setText(context.getString(R.string.charm_ranking));
			break;
		}
		// A null list or one with fewer than three entries returns early. The row then shows only
		// its title and "more" link, and the three slots keep their layout defaults.
		if (rankItems == null || rankItems.size() < 3) {
			return convertView;
		}

		// 设置前三用户的显得头像、姓名、经验等数据
		RelativeLayout tempView = null;
		// Only indices 0 to 2 map to slot views; the default branch clears tempView so later
		// entries are skipped. For example, a list of 10 fills three slots and ignores seven.
		for (int i = 0; i < rankItems.size(); i++) {
			final RankItem rankItem = rankItems.get(i);
			switch (i) {
			case 0:
				tempView = (RelativeLayout) convertView.findViewById(R.id.view_first);
				//单独设置前三位得主页图标
				ImageView num = (ImageView)tempView.findViewById(R.id.iv_rank_num);
				num.setImageResource(R.drawable.ranking_icon_first);
				break;
			case 1:
				tempView = (RelativeLayout) convertView.findViewById(R.id.view_two);
				//单独设置前三位得主页图标
				ImageView num2 = (ImageView)tempView.findViewById(R.id.iv_rank_num);
				num2.setImageResource(R.drawable.ranking_icon_second);
				break;
			case 2:
				tempView = (RelativeLayout) convertView.findViewById(R.id.view_three);
				//单独设置前三位得主页图标
				ImageView num3 = (ImageView)tempView.findViewById(R.id.iv_rank_num);
				num3.setImageResource(R.drawable.ranking_icon_third);
				break;

			default:
				tempView = null;
				break;
			}
			// A null entry leaves its slot as inflated, apart from the medal icon already set
			// above.
			if (tempView == null || rankItem == null) {
				continue;
			}

			tempView.setOnClickListener(new VcardClickListener(rankItem.getJid()));
			ImageView iv_avatar = (ImageView) tempView.findViewById(R.id.iv_user_image);
			TextView tv_name = (TextView) tempView.findViewById(R.id.tv_user_name);
			TextView tv_num = (TextView) tempView.findViewById(R.id.tv_user_charm);
			ImageView iv_charmImage = (ImageView) tempView.findViewById(R.id.iv_grade);

			ImageView iv_vip = (ImageView) tempView.findViewById(R.id.iv_vip_logo);

			ImageLoader imageLoader = ImageLoader.getInstance();
			// The display option is chosen by sex: exactly "male" gets the male option, and any
			// other value, including null, gets the other.
			imageLoader.displayImage(XMPPUtils.getdownloadUrl(rankItem.getAvatar()), iv_avatar, TalreraApplication
					.getLocalTalrera().getImageLoader().getNormalRectImageDisplayOption("male".equals(rankItem.getSex())));
			
			// This checks the adapter position (the section row), not the slot index i. Truncation
			// therefore applies only in sections after the first, to VIP users whose level from
			// points is at least 3. No else branch is needed because the row is freshly inflated.
			if (position >= 1 && rankItem.getViplevel()>0 && LevelUtils.getLevel(String.valueOf(rankItem.getPoints()))>=3) {
				tv_name.setMaxEms(2);
				tv_name.setSingleLine();
				tv_name.setEllipsize(TextUtils.TruncateAt.END);
			}			
			tv_name.setText(rankItem.getNick());
			tv_num.setText(String.valueOf(rankItem.getPoints()));
			switch (rankingTYpe) {
			case richType:
				iv_charmImage.setImageResource(R.drawable.ranking_small_icon_wealth);
				break;
			case charmType:
				iv_charmImage.setImageResource(R.drawable.ranking_icon_charm_small);
				break;
			}

			// GONE removes the badge from layout, so non-VIP names take its space.
			if (rankItem.getViplevel() > 0) {
				iv_vip.setVisibility(View.VISIBLE);
			} else {
				iv_vip.setVisibility(View.GONE);
			}

		}

		return convertView;
	}

	public RankingFragmentAdatper(Context context) {
		super(context);

	}

	/**
	 * Holds the jid captured when the slot was bound. The click starts VcardActivity with it as
	 * the "user_vcard_id" extra, using the context and startActivity of the enclosing adapter.
	 */
	class VcardClickListener implements android.view.View.OnClickListener {
		private String jid;

		public VcardClickListener(String jid) {
			this.jid = jid;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, VcardActivity.class);
			intent.putExtra("user_vcard_id", jid);
			startActivity(intent);
		}
	}
}
