/*
 * Binds each fan entry from the adapter's inherited list into a recycled row showing nickname,
 * signature, VIP badge, avatar and age badge. Each bind puts a FansDeleteListener on the row's
 * delete button. That listener sends a removal request, and its reply handler removes the item
 * from this adapter on success. A FansProfileClickListener on the whole row opens the fan's
 * profile.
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

public class FansAdapter extends CommonBaseAdapter<friendItem> {

	public FansAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		friendItem item = mList.get(position);
		ViewHolder2 holder;
		// A row is inflated only when no recycled view is offered, and its holder is stored as the
		// view's tag so later binds skip the findViewById lookups.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_fans, null);
			holder = new ViewHolder2();
			holder.nickView=(TextView) convertView.findViewById(R.id.tv_nick);
			holder.deleteButton=(Button) convertView.findViewById(R.id.btn_del_fans);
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
			// Any VIP level above zero shows the badge. The else branch hides it again, since a
			// recycled row may still show the previous entry's badge.
			holder.vipView.setVisibility(View.VISIBLE);
		}else{
			holder.vipView.setVisibility(View.GONE);
		}
		
		boolean manSider =true;
		String sex=item.getSex();
		SexEnum.sex(sex);
		// Only the exact lowercase string "male" picks the male default image. "Male", null or any
		// other value picks the other one, because calling equals on the literal handles null.
		if ("male".equals(item.getSex())) {
			manSider = true;
		}else{
			manSider = false;
		}
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getAvatar()),holder.headView, 
				TalreraApplication.getLocalTalrera().getImageLoader().getNormalRectImageDisplayOption(manSider));
	
		TextFormatter.setAgeBadge(context, holder.sexView, item.getSex(), item.getAge());
		
		// New listeners are made on each bind, so a recycled row acts on the jid and item it now
		// shows.
		holder.deleteButton.setOnClickListener(new FansDeleteListener(this, jid, item));
		convertView.setOnClickListener(new FansProfileClickListener(this, item));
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
