/*
 * Shows each PropItem as one text row, built by filling a format string with the item's vipgold
 * value and a month count derived from its duration in seconds. Rows reuse a view holder stored in
 * the view's tag.
 */
package com.talrera.common.module.vip.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrera.common.module.vip.bean.PropItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.reliao.R;

/**
 * 开通vip列表adapter
 * 
 * 
 */
public class VIPOpenAdapter extends CommonBaseAdapter<PropItem> {
	Resources resources;

	class ViewHolder2 {
		TextView priceText;
	}

	private ViewHolder2 holder;

	public VIPOpenAdapter(Context context) {
		super(context);
		resources = context.getResources();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_vip_gold, null);
			holder = new ViewHolder2();
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_vip_gold);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		PropItem p = mList.get(position);
		// The format string gets two arguments in this order: the vipgold value, then the month
		// text from getDateUnit.
		String txt = String.format(resources.getString(R.string.txt_vipgold), p.getVipgold(), getDateUnit(p.getDuration()));
		holder.priceText.setText(txt);
		return convertView;
	}

	/**
	 * Converts seconds to whole 30-day months by integer division, so a partial month is dropped:
	 * 7776000 gives 3 and 2000000 gives 0; that count fills the month format string.
	 */
	private String getDateUnit(long duration) {
		String dateUnit = resources.getString(R.string.date_every_month);
		// 2592000 seconds = 30 days
		int timesCount = (int) (duration / 2592000L);
		dateUnit = String.format(resources.getString(R.string.date_month), timesCount);
		return dateUnit;
	}

}
