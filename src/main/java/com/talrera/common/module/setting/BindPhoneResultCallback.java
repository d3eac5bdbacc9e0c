/*
 * Reports the outcome of a phone-binding request back to the binding screen. A reply with status
 * "success" builds a Phone from the number the activity holds and stores it on the activity's
 * vcard. That vcard is pushed to the application and a VcardEventData with index 5 is posted on
 * the default EventBus before the screen closes. Any other status shows a failure toast, and an
 * XMPP error shows a tip for its code.
 */
package com.talrera.common.module.setting;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.module.userinfo.bean.Phone;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class BindPhoneResultCallback implements ResultCallback<BindResults>{
	final BindingPhoneActivity activity;
	
	 BindPhoneResultCallback(BindingPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(BindResults rusults) {
		// Runs before the status check, so the content is hidden whether binding succeeded or not.
		activity.hideContent();
		if(rusults.getStatus().equals("success")){
			activity.showToast(R.string.binding_phone_ok);
			Phone phone = new Phone();
			phone.setPhone(activity.phone);
			// 1: bound, so the phone row opens the bound view (BindingPhoneActivity 0x01)
			phone.setStatus(1);
			activity.vcard.setPhone(phone);
			// The application copy is updated before the event goes out.
			TalreraApplication.instances.setVcard(activity.vcard);
			VcardEventData eventData = new VcardEventData();
			eventData.setIndex(5);
			EventBus.getDefault().post(eventData);
			activity.finish();
		}else{
			activity.showToast(R.string.binding_phone_fail);
		}
	}

	@Override
	public void onError(XMPPError error) {
		activity.hideContent();
		activity.showErrorTip(error.getCode());
	}
}
