/*
 * Opens VipDescDetailsActivity for the tapped row of VipActivity's description list, passing that
 * row's Propdesc as a Serializable extra.
 */
package com.talrera.common.module.vip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.vip.bean.Propdesc;

class VipDescItemClickListener implements AdapterView.OnItemClickListener {

	final VipActivity activity;

	VipDescItemClickListener(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes descAdapter directly, so there must be no header rows. The cast
		// relies on the adapter holding Propdesc items, as VipPropsCallback adds them.
		Propdesc item = (Propdesc) activity.descAdapter.getItem(position);

		Intent intent = new Intent(activity, VipDescDetailsActivity.class);
		intent.putExtra(VipDescDetailsActivity.VIP_DESC_ITEM, item);
		activity.startActivity(intent);
	}

}
