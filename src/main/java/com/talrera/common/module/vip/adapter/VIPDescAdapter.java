/*
 * Binds each Propdesc in the inherited list to a row that shows its title and, when a small
 * picture path is set, an icon that ImageLoader loads from the URL built by XMPPUtils. Rows are
 * recycled through a view holder kept in the view's tag. The last row shows the long divider in
 * place of the short one.
 */
package com.talrera.common.module.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.vip.bean.Propdesc;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * VIP特权列表adapter
 * 
 */
public class VIPDescAdapter extends CommonBaseAdapter<Propdesc> {
	class ViewHolder2 {
		TextView titleView;
		ImageView unlockIcon;
		View shortDivider;
		View longDivider;
	}

	/**
	 * Holds the row being bound and is reassigned on every getView call, so it only means
	 * something during that call.
	 */
	private ViewHolder2 holder;

	public VIPDescAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_vip_propdesc, null);
			holder = new ViewHolder2();
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_prop_title);
			holder.unlockIcon = (ImageView) convertView.findViewById(R.id.vip_unlock_icon);
			holder.shortDivider = convertView.findViewById(R.id.divider_short);
			holder.longDivider = convertView.findViewById(R.id.divider_long);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		final Propdesc p = mList.get(position);
		holder.titleView.setText(p.getTitle());
		// An empty picture path starts no load, so a recycled row keeps whatever icon it showed
		// last.
		if (!TextUtils.isEmpty(p.getSmallpic()))
			ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(p.getSmallpic()), holder.unlockIcon,
					ImageLoaderConfig.defaultDisplayOptions);
		// Both dividers are set on every call because a recycled row may arrive with either one
		// visible; with 4 items, only position 3 gets the long divider.
		if (position == mList.size() - 1) {
			holder.longDivider.setVisibility(View.VISIBLE);
			holder.shortDivider.setVisibility(View.GONE);
		} else {
			holder.shortDivider.setVisibility(View.VISIBLE);
			holder.longDivider.setVisibility(View.GONE);
		}
		return convertView;
	}
}
