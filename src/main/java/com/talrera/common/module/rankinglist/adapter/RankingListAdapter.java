/*
 * Binds the full ranking list, one RankItem per row. Each row shows avatar, nick, points, VIP
 * badge and a wealth or charm icon. Rows are recycled: the ViewHolder2 created at first inflation
 * is stored as the view's tag and read back on reuse. The type field, set by the caller, is read
 * on every bind, so rows bound after setType show the new icon.
 */
package com.talrera.common.module.rankinglist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.main.fragment.RankingFragment.RankingTYpe;
import com.talrera.common.module.rankinglist.bean.RankItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.level.LevelUtils;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RankingListAdapter extends CommonBaseAdapter<RankItem> {

	/**
	 * Defaults to the charm icon until setType is called.
	 */
	private RankingTYpe type = RankingTYpe.charmType;
	
	public RankingListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder2 holder = null;
		// A null convertView means a fresh inflation, so the holder is built once and kept in the
		// tag for later reuse.
		if (convertView==null) {
			convertView = View.inflate(context, R.layout.item_ranking_list, null);
			holder = new ViewHolder2();
			holder.avatarIV = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.charmImageIV = (ImageView) convertView.findViewById(R.id.iv_grade);
			holder.charmNumberTV = (TextView) convertView.findViewById(R.id.tv_user_grade);
			holder.userNameTV = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.vipIV = (ImageView) convertView.findViewById(R.id.iv_vip_level);
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder2) convertView.getTag();
		}

		RankItem rankItem = mList.get(position);
		if (holder!=null && holder.userNameTV!=null) {
			LogUtils.jLog().e("holder.userNameTV = "+holder.userNameTV+" holder = "+holder);
			// Both branches set max ems because a recycled row keeps the previous row's value. For
			// example, a level-4 user's 2 would otherwise stick to a later level-1 row that should
			// get 3.
			if (LevelUtils.getLevel(rankItem.getPoints()+"")>=4) {
				holder.userNameTV.setMaxEms(2);
			}else{
				holder.userNameTV.setMaxEms(3);
			}
			
			
			holder.userNameTV.setSingleLine();
			holder.userNameTV.setEllipsize(TextUtils.TruncateAt.END);
			
			// A null or empty nick is shown as an empty string.
			holder.userNameTV.setText(TextUtils.isEmpty(rankItem.getNick())?"":rankItem.getNick());
			
			holder.charmNumberTV.setText(rankItem.getPoints()+"");
			
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(XMPPUtils.getdownloadUrl(rankItem.getAvatar()), holder.avatarIV, TalreraApplication
					.getLocalTalrera().getImageLoader().getNormalRectImageDisplayOption("male".equals(rankItem.getSex())));
			
			if (rankItem.getViplevel()>0) {
				holder.vipIV.setVisibility(View.VISIBLE);
			}else {
				// INVISIBLE keeps the badge's space, so names line up the same whether or not the
				// user is VIP.
				holder.vipIV.setVisibility(View.INVISIBLE);
			}
			
			//更换财富榜和魅力榜的图标
			switch (type) {
			case charmType:
				holder.charmImageIV.setImageResource(R.drawable.ranking_icon_charm_small);
				break;
			case richType:
				holder.charmImageIV.setImageResource(R.drawable.ranking_small_icon_wealth);
				break;
			default:
				break;
			}
		}
		

		return convertView;
	}

	private static class ViewHolder2 {

		ImageView avatarIV;
		TextView userNameTV;
		ImageView charmImageIV;
		TextView charmNumberTV;
		ImageView vipIV;

	}

	public RankingTYpe getType() {
		return type;
	}

	public void setType(RankingTYpe type) {
		this.type = type;
	}

	
}
