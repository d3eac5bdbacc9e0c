/*
 * Binds gift records to list rows that show the giver's avatar, nickname, gift name and a
 * formatted time. Tapping the avatar opens the giver's profile through SenderClickListener. Rows
 * are recycled: a row is inflated only when the list passes no convertView, and its child views
 * are cached in a holder stored as the view's tag.
 */
package com.talrera.common.module.gifts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.gifts.bean.RecordItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @FileName: com.talrera.common.module.gifts.adapter.GiftsRecordAdapter.java
 */
public class GiftsRecordAdapter extends CommonBaseAdapter<RecordItem> {

	public GiftsRecordAdapter(Context context) {
		super(context);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftRecordHolder holder = null;
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_mine_rank, null);
			holder = new GiftRecordHolder();

			holder.icon = (ImageView) convertView.findViewById(R.id.iv_rich_rank_img);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_richrank_tip);
			holder.propsView = (TextView) convertView.findViewById(R.id.tv_prospname);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (GiftRecordHolder) convertView.getTag();
		}
		// mList is the list held by CommonBaseAdapter, indexed directly by the list position.
		RecordItem item = mList.get(position);
		// The avatar path goes through XMPPUtils.getdownloadUrl before ImageLoader loads it into
		// the cached icon view.
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getAvatar()), holder.icon, ImageLoaderConfig.defaultDisplayOptions);
		holder.nickView.setText(item.getNick());
		// Set to VISIBLE on every bind, so the row does not depend on the layout default or on
		// state left in a recycled row.
		holder.propsView.setVisibility(View.VISIBLE);
		holder.propsView.setText(item.getPropsname());
		// The record time is multiplied by 1000, so it is treated as seconds: 1500 becomes 1500000
		// milliseconds before formatting.
		holder.timeView.setText(ALTimeUtils.formartSystemNoticeTime(context, item.getTime() * 1000L));
		// A fresh listener is set on each bind so a recycled icon opens the sender of the item now
		// shown, not the one it first displayed.
		holder.icon.setOnClickListener(new SenderClickListener(this, item));
		return convertView;
	}


	private class GiftRecordHolder {
		ImageView icon;	// 用户头像
		TextView nickView;	// 用户昵称
		TextView propsView;	// 礼物
		TextView timeView;	// 时间
	}
}
