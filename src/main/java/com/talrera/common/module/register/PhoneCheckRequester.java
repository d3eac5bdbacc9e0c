/*
 * Sends a phone-number check IQ with the register phone-check namespace to the server and passes
 * the reply to the caller's callback through a CheckPhoneListener.
 */
package com.talrera.common.module.register;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.register.bean.CheckPhoneResults;
import com.talrera.common.module.register.bean.ReqCheckPhoneParams;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;

public class PhoneCheckRequester {

	public void checkPhone(String phone, ResultCallback<CheckPhoneResults> callback) throws NoNetworkException {
		ReqCheckPhoneParams params = new ReqCheckPhoneParams();
		params.setXmlns("jabber:iq:register:phone:check");
		params.setPhone(phone);
		// A new listener is built for each call, so each reply reaches the callback that was
		// passed with that request.
		XMPPUtils.sendIQ(params, new CheckPhoneListener(this, callback), "registercheck.mk");
	}

}
