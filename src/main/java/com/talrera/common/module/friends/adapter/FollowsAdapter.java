/*
 * Fills rows of a followed-users list from the adapter's inherited list, reusing views through a
 * cached holder and rebinding every field on each call. The unfollow button gets a
 * FollowsDeleteListener, which sends a delete packet and registers a
 * FollowsDeleteResponseListener. That listener removes the item from this adapter when the reply
 * carries a jid. Tapping the row itself opens the user's profile through
 * FollowsProfileClickListener.
 */
package com.talrera.common.module.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.friends.bean.friendItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FollowsAdapter extends CommonBaseAdapter<friendItem> {

	public FollowsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final friendItem item = mList.get(position);
		ViewHolder2 holder;
		// A null convertView means nothing can be recycled, so item_follow is inflated and its
		// views are looked up once and kept in the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_follow, null);
			holder = new ViewHolder2();
			holder.nickView=(TextView) convertView.findViewById(R.id.tv_nick);
			holder.unfollowButton=(Button) convertView.findViewById(R.id.btn_unfollow);
			holder.headView=(ImageView) convertView.findViewById(R.id.iv_head);
			holder.sexView=(TextView) convertView.findViewById(R.id.tv_sex);
			holder.vipView=(ImageView) convertView.findViewById(R.id.iv_vip);
			holder.sigView=(TextView) convertView.findViewById(R.id.tv_sig);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		
		String nickname = item.getNick();
		final String jid = item.getJid();
		holder.nickView.setText(nickname);
		holder.sigView.setText(item.getSig());
		// 加载用户的VIP图标
		if(item.getViplevel()>0){
			// Visibility is set in both branches so a reused row drops a badge left from an
			// earlier entry; a level of 0 or below hides it.
			holder.vipView.setVisibility(View.VISIBLE);
		}else{
			holder.vipView.setVisibility(View.GONE);
		}
		boolean manSider = true;
		SexEnum.sex(item.getSex());
		// The avatar's default image depends on sex being exactly "male"; any other value,
		// including null, chooses the non-male option.
		if ("male".equals(item.getSex())) {
			manSider = true;
		}else{
			manSider = false;
		}
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getAvatar()),holder.headView, 
				TalreraApplication.getLocalTalrera().getImageLoader()
					.getNormalRectImageDisplayOption(manSider));
	
		TextFormatter.setAgeBadge(context, holder.sexView, item.getSex(), item.getAge());
		
		// Listeners are rebuilt per bind so they carry this row's current jid and item.
		holder.unfollowButton.setOnClickListener(new FollowsDeleteListener(this, jid, item));
		convertView.setOnClickListener(new FollowsProfileClickListener(this, item));
		return convertView;
	}
	
	private static class ViewHolder2 {
		TextView nickView ;
		Button unfollowButton ;
		ImageView headView ;
		TextView sexView ;
		ImageView vipView;
		TextView sigView ;
	}

	

	
	
	
}
