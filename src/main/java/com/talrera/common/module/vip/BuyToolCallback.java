package com.talrera.common.module.vip;

import android.app.Activity;
import android.content.Intent;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.shop.bean.BuyToolResults;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.vip.bean.PropItem;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

import java.net.URLDecoder;

class BuyToolCallback implements ResultCallback<BuyToolResults> {

	final VipOpenActivity activity ;
	private final PropItem item;

	BuyToolCallback(VipOpenActivity activity, PropItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onSuccess(BuyToolResults results) {

		// Only code 200 counts as success. It sets viplevel to 1 locally and takes the item's gold
		// from the cached balance as the server did, then the broadcast and
		// VcardEventData(1) update other screens, and the screen finishes with RESULT_OK.
		if (results != null && results.getCode() == 200) {
			Vcard vcard = TalreraApplication.getLocalTalrera().getVcard();
			vcard.setViplevel(1);
			vcard.setGold(vcard.getGold() - item.getVipgold());
			TalreraApplication.getLocalTalrera().setVcard(vcard);

			Intent intent = new Intent("com.talrera.common.action_vcard_change");
			intent.putExtra(VipActivity.VCARD, vcard);
			activity.sendBroadcast(intent);

			EventBus.getDefault().post(new VcardEventData(1));

			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}

		if (results != null) {
			// The server's URL-decoded description is shown on success and on failure.
			activity.showToast(URLDecoder.decode(results.getDescri()));
		}
		// Runs even after finish and ends the showContent started in buyItem.
		activity.hideContent();

	}

	@Override
	public void onError(XMPPError error) {
		activity.hideContent();
		activity.showToast(R.string.buy_fail);
	}

}
