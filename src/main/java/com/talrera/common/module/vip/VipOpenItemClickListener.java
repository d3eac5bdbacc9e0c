/*
 * Decides between offering a gold charge and buying when a VIP prop row is tapped.
 */
package com.talrera.common.module.vip;

import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.vip.bean.PropItem;

class VipOpenItemClickListener implements AdapterView.OnItemClickListener {

	final VipOpenActivity activity ;

	VipOpenItemClickListener(VipOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view,
			int position, long id) {

		// Compares the cached gold with the price in propsResult at the same position. With gold
		// 50 and price 100, the charge dialog shows. With no cached vcard, the purchase request is
		// sent anyway.
		if (TalreraApplication.instances.getVcard() != null && TalreraApplication.instances.getVcard().getGold() < activity.propsResult
				.getItems().get(position).getVipgold()) {
			activity.showChargeDialog();
		} else {
			activity.buyItem((PropItem) activity.goldList
					.getItemAtPosition(position));
		}
	}

}
