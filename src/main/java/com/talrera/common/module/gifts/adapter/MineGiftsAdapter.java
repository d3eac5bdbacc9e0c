/*
 * Binds the user's gifts to grid cells showing the gift image, name and count. Cells are recycled
 * through a holder kept in each view's tag, so the three child views are looked up only when a
 * cell is first inflated.
 */
package com.talrera.common.module.gifts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.gifts.bean.MyGiftItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @FileName: com.talrera.common.module.gifts.adapter.MineGiftsAdapter.java
 */
public class MineGiftsAdapter extends CommonBaseAdapter<MyGiftItem> {

	public MineGiftsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MineGiftHolder holder = null;
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_gride_mygift, null);
			holder = new MineGiftHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_gift_image);
			holder.name = (TextView) convertView.findViewById(R.id.tv_gift_name);
			holder.count = (TextView) convertView.findViewById(R.id.tv_gift_count);
			convertView.setTag(holder);
		} else {
			holder = (MineGiftHolder) convertView.getTag();
		}
		MyGiftItem item = mList.get(position);
		// The gift's url is turned into a download address by XMPPUtils before ImageLoader fetches
		// it.
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getUrl()), holder.image, ImageLoaderConfig.defaultDisplayOptions);
		holder.name.setText(item.getName());
		// The count is prefixed with a multiplication sign, so a count of 3 shows as ×3.
		holder.count.setText("×"+item.getCount());
		return convertView;
	}

	/**
	 * Caches the three child views found once per inflated cell, so rebinding a recycled cell
	 * skips findViewById.
	 */
	class MineGiftHolder{
		ImageView image;
		TextView name;
		TextView count;
	}
}
