/*
 * Handles the server reply to the verify-code request, reaching the activity through the task that
 * sent it. When the reply says a code was created, canRequestCode is cleared and a countdown
 * thread is started on the activity. Otherwise a failure toast is shown. In both cases the loading
 * view is hidden and the listener removes itself, so each request's reply is handled once.
 */
package com.talrera.common.module.register;

import com.talrera.common.module.register.bean.VerifyCodeResults;
import com.talrera.common.utils.activity.CountdownThread;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.core.PacketListener;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.packet.DefaultIQ;
import com.talrera.common.xmpp.packet.Packet;

/**
 * 
 * A listener for the response of the {@link SendVerifyCodeTask}.
 * 
 */
class VerifyCodeResponseListener implements PacketListener {
	/**
	 * For access to fields of outer class.
	 */
	final SendVerifyCodeTask sendCodeTask;
	/**
	 * The connection to remove this listener.
	 */
	private final XMPPConnection connection;

	VerifyCodeResponseListener(SendVerifyCodeTask sendCodeTask, XMPPConnection connection) {
		this.sendCodeTask = sendCodeTask;
		this.connection = connection;
	}

	@Override
	public void processPacket(Packet packet) {
		// The casts rely on the xmlns filter this listener was registered with, which passes only
		// verify-code replies carrying VerifyCodeResults.
		DefaultIQ resultIq = (DefaultIQ) packet;
		VerifyCodeResults results = (VerifyCodeResults) resultIq.getData();
		if (results.isCreated()) {
			LogUtils.jLog().e("获取验证码成功");
			sendCodeTask.activity.canRequestCode = false;
			CountdownThread timeThread = new CountdownThread();
			timeThread.setActivity(sendCodeTask.activity);
			timeThread.start();
		} else {
			sendCodeTask.activity.showToast("获取验证码失败");
		}
		sendCodeTask.activity.hideContent();
		connection.removePacketListener(this);
	}
}
