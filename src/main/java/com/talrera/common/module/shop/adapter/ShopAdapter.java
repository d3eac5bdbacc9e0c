/*
 * Shows each GiftItem as a row with an icon, a name and a price. A row is inflated only when no
 * recycled view is supplied, and its child views are cached in a holder kept as the view's tag.
 */
package com.talrera.common.module.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.shop.bean.GiftItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShopAdapter extends CommonBaseAdapter<GiftItem> {
	
	public ShopAdapter(Context context) {
		super(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder = null;
		// A null convertView means there is no row to reuse, so one is inflated and its holder
		// attached; otherwise the holder stored earlier is read back.
		if (convertView == null) {
			
			convertView = View.inflate(context, R.layout.item_market_gift,null);
			holder = new ViewHolder2();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_giftPhoto);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_giftName);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_glod);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		GiftItem item = mList.get(position);
		holder.nameView.setText(item.getName());
		// The price string is shown with the gold_unit text appended, e.g. "100" plus the unit.
		holder.priceView.setText(item.getPrice()+context.getString(R.string.gold_unit));
		
		// The stored URL is turned into a download URL before ImageLoader loads it into the icon
		// using the shared default options.
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getUrl()), holder.icon, 
				ImageLoaderConfig.defaultDisplayOptions);
		return convertView;
	}
	
	/**
	 * Static, so a holder keeps no reference to the adapter.
	 */
	private static class ViewHolder2 {
		public ImageView icon;
		public TextView nameView;
		public TextView priceView;
	}
}
