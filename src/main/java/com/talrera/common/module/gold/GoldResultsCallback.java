/*
 * Fills the voucher list of MineGoldsActivity from the gold price response, sorted by ascending
 * gold amount, then hides the loading spinner.
 */
package com.talrera.common.module.gold;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gold.bean.GoldResults;
import com.talrera.common.module.gold.bean.VoucherItem;
import com.talrera.common.xmpp.packet.XMPPError;

import java.util.Collections;
import java.util.List;

/**
 * @FileName: com.talrera.common.module.gold.GoldResultsCallback.java
 */
class GoldResultsCallback implements ResultCallback<GoldResults> {

	final MineGoldsActivity activity;

	GoldResultsCallback(MineGoldsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoldResults goldResults) {
		if (goldResults != null) {
			List<VoucherItem> items = goldResults.getItems();
			// Sorts in place, smallest gold first, for example 100, 500, 1000; Collections.sort is
			// stable, so equal amounts keep their order.
			Collections.sort(items, new VoucherComparator(this));
			// Appended to what the adapter already holds; the activity requests the price list
			// once, from initListeners.
			activity.voucherAdapter.addListAtEnd(items);
			activity.hideLoading();
		}
	}

	@Override
	public void onError(XMPPError xmppError) {
		// Any error only hides the spinner; the voucher list stays as it was.
		activity.hideLoading();
	}
}
