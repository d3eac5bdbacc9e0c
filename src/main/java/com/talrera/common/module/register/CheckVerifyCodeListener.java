package com.talrera.common.module.register;

import com.talrera.common.module.register.bean.CheckVerifyCodeResults;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.core.PacketListener;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.packet.DefaultIQ;
import com.talrera.common.xmpp.packet.Packet;

class CheckVerifyCodeListener implements PacketListener {
	/**
	 * For access to fields of outer class.
	 */
	final RegisterByPhoneActivity activity;
	/**
	 * The XMPPConnection to remove this listener.
	 */
	private final XMPPConnection connection;

	/**
	 * @param activity
	 *            for invoke the method of the activity instance.
	 * @param connection
	 *            This listener will be removed from the conneciotn.
	 */
	CheckVerifyCodeListener(RegisterByPhoneActivity activity, XMPPConnection connection) {
		this.activity = activity;
		this.connection = connection;
	}

	@Override
	public void processPacket(Packet packet) {
		DefaultIQ resultIq = (DefaultIQ) packet;
		CheckVerifyCodeResults results = (CheckVerifyCodeResults) resultIq.getData();
		if (results.isRegistered()) {
			LogUtils.jLog().e("验证码正确");
			activity.submit();
		} else {
			activity.showToast("验证码不正确，请重新输入");
		}
		connection.removePacketListener(this);
	}
}
