/*
 * List adapter that draws each LikeItem as a row with avatar, nickname, age badge, last-online
 * time and signature. Row views are reused through a ViewHolder2 kept in each view's tag. The
 * adapter holds the same ArrayList the activity fills, so changes show after notifyDataSetChanged,
 * and setList swaps the reference. getCount and getRealCount both report the list size, or zero
 * when the list is null.
 */
package com.talrera.common.module.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.message.bean.LikeItem;
import com.talrera.common.ui.view.CircleImageView;
import com.talrera.common.utils.android.ViewAdapter;
import com.talrera.common.utils.android.ViewVisibility;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WhoLikeMeAdapter  extends ViewAdapter{
	
	private ArrayList<LikeItem> list;
	
	private Context context;
	
	/**
	 * The list is kept by reference, not copied, and context is used both to inflate rows and to
	 * format text.
	 */
	public WhoLikeMeAdapter(ArrayList<LikeItem> list,Context context){
		this.list = list;
		this.context = context;
	}
	
	public ArrayList<LikeItem> getList() {
		return list;
	}

	public void setList(ArrayList<LikeItem> list) {
		this.list = list;
	}

	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder = null;
		// Only a new row is inflated and has its children looked up; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_wholike_layout, null);
			holder = new ViewHolder2();
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_icon);
			holder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.sexLayout = (LinearLayout) convertView.findViewById(R.id.ll_sex);
			holder.signText = (TextView) convertView.findViewById(R.id.tv_sign);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.ageText = (TextView) convertView.findViewById(R.id.tv_user_age);
			holder.lineView = convertView.findViewById(R.id.v_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		LikeItem item = list.get(position);
		
		// Clearing image and background first keeps a recycled row from showing the previous
		// user's picture while ImageLoader loads the new one.
		holder.avatar.setImageResource(0);
		holder.avatar.setBackgroundResource(0);
		// Display options depend on whether sex equals "male", so getSex() must not be null here.
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getAvatar()), holder.avatar, TalreraApplication.getLocalTalrera().getImageLoader().getCycleImageDisplayOptions(item.getSex().equals("male")));
		ViewVisibility.setText(holder.nickText,item.getNick());
		TextFormatter.setAgeBadge(context, holder.ageText, item.getSex(), item.getAge());
		// lastonline is parsed as seconds and scaled to milliseconds, so "1500" becomes 1500000; a
		// non-numeric value throws NumberFormatException.
		holder.timeText.setText(ALTimeUtils.formartSystemNoticeTime(context, Long.parseLong(item.getLastonline())*1000));
		ViewVisibility.setText(holder.signText,item.getSig());
		// The divider is hidden only on the last row and set visible on every other row, so a
		// recycled former last row gets it back.
		if(position == list.size()-1){
			holder.lineView.setVisibility(View.GONE);
		}else 
			holder.lineView.setVisibility(View.VISIBLE);
		
		
		return convertView;
	}
	
	@Override
	public int getRealCount() {
		return list == null ? 0 : list.size();
	}
	
	/**
	 * Keeps one row's child views so that getView does not repeat findViewById for each bind.
	 */
	private static class ViewHolder2 {

		private CircleImageView avatar;
		private TextView nickText;
		private LinearLayout sexLayout;
		private TextView signText;
		private TextView timeText;
		private TextView ageText;
		private View lineView;
		
	}

}
