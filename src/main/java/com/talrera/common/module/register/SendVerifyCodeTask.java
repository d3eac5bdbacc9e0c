package com.talrera.common.module.register;

import com.talrera.common.constant.Constant;
import com.talrera.common.module.register.bean.ReqVerifyCodeParams;
import com.talrera.common.utils.device.DeviceInfo;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.filter.IQQueryXmlnsFilter;
import com.talrera.common.xmpp.packet.ParamsIQ;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Send the verify code to the phone number.
 * 
 * <p>
 * Before send request to server, a listener should be added to the
 * connection.The listener wait for the response.
 * <p>
 * When the listener receive the response, it remove itself from the connection
 * 
 */
class SendVerifyCodeTask implements Runnable {
	/**
	 * For access to fields of outer class.
	 */
	final RegisterByPhoneActivity activity;
	/**
	 * The phone number to receive the code.
	 */
	private final String phone;

	SendVerifyCodeTask(RegisterByPhoneActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		XMPPConnection connection = XMPPUtils.getXMPPConnection();
		connection.addPacketListener(new VerifyCodeResponseListener(this, connection), new IQQueryXmlnsFilter(
				"jabber:iq:register:create:verifycode"));
		ReqVerifyCodeParams params = new ReqVerifyCodeParams();
		params.setXmlns("jabber:iq:register:create:verifycode");
		params.setPhone(phone);
		String uniqueid = DES.encryptDES(DeviceInfo.getUniqueId(activity), Constant.getEncryptKey());
		params.setUniqueid(uniqueid);
		ParamsIQ iq = new ParamsIQ(params);
		iq.setTo("registercheck.mk");
		connection.sendPacket(iq);
	}

}
