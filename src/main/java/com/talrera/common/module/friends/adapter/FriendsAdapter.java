/*
 * Renders friend entries into recycled list rows showing nickname, signature, VIP badge, avatar
 * and age badge, and keeps the child views in a holder stored as the view's tag. Unlike the fans
 * and follows lists, the row's delete button gets a FriendsNoopClickListener whose onClick body is
 * empty, so tapping it has no effect. Tapping the row opens the friend's profile through
 * FriendsProfileClickListener.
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

public class FriendsAdapter extends CommonBaseAdapter<friendItem> {

	public FriendsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		friendItem item = mList.get(position);
		ViewHolder2 holder;
		// Only a missing convertView leads to inflating item_friends. A reused view hands back its
		// holder, so every setter below must run to overwrite the prior row.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_friends, null);
			holder = new ViewHolder2();
			holder.nickView=(TextView) convertView.findViewById(R.id.tv_nick);
			holder.deleteButton=(Button) convertView.findViewById(R.id.btn_del_friend);
			holder.headView=(ImageView) convertView.findViewById(R.id.iv_head);
			holder.sexView=(TextView) convertView.findViewById(R.id.tv_sex);
			holder.vipView=(ImageView) convertView.findViewById(R.id.iv_vip);
			holder.sigView=(TextView) convertView.findViewById(R.id.tv_sig);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		
		String nickname = item.getNick();
		holder.sigView.setText(item.getSig());
		item.getJid();
		holder.nickView.setText(nickname);
		// 加载用户的VIP图标
		if(item.getViplevel()>0){
			holder.vipView.setVisibility(View.VISIBLE);
		}else{
			holder.vipView.setVisibility(View.GONE);
		}
		
		boolean manSider = true;
		String sex=item.getSex();
		SexEnum.sex(sex);
		// manSider is true only for the exact string "male", and it selects which default avatar
		// image option the loader uses.
		if ("male".equals(item.getSex())) {
			manSider = true;
		}else{
			manSider = false;
		}
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getAvatar()),holder.headView, 
				TalreraApplication.getLocalTalrera().getImageLoader().getNormalRectImageDisplayOption(manSider));
	
		TextFormatter.setAgeBadge(context, holder.sexView, item.getSex(), item.getAge());
		
		
		// Fresh listeners on each bind keep the profile click tied to the item now shown rather
		// than the one the view first held.
		holder.deleteButton.setOnClickListener(new FriendsNoopClickListener(this));
		convertView.setOnClickListener(new FriendsProfileClickListener(this, item));
		return convertView;
	}
	
	private static class ViewHolder2 {
		TextView nickView ;
		Button deleteButton ;
		ImageView headView ;
		TextView sexView ;
		ImageView vipView ;
		TextView sigView;
	}

	
	
	
}
