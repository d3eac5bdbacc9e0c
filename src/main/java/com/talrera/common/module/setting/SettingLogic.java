/*
 * Builds request beans for the settings features and sends them as XMPP IQ packets through
 * XMPPUtils.sendIQ. Each request carries a namespace, a target name and a response listener that
 * wraps the caller's ResultCallback together with this instance. Passwords, the session token and
 * the device id are DES-encrypted with Constant.getEncryptKey before they go into a request.
 * Methods that send directly declare NoNetworkException and leave it to the caller. Blacklist
 * changes instead serialise the items to XML and queue an upload task on a per-user TaskExecutor.
 */
package com.talrera.common.module.setting;

import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.Constant;
import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.login.bean.ReqFindPasswordParams;
import com.talrera.common.module.login.bean.VerifycodeResults;
import com.talrera.common.module.register.bean.ReqVerifyCodeParams;
import com.talrera.common.module.setting.bean.AddBlackItem;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.module.setting.bean.BlackListResults;
import com.talrera.common.module.setting.bean.GetPasswordResult;
import com.talrera.common.module.setting.bean.OtherSetPasswordResult;
import com.talrera.common.module.setting.bean.ReqBindAccountParams;
import com.talrera.common.module.setting.bean.ReqBlacklistParams;
import com.talrera.common.module.setting.bean.ReqChangePasswordParams;
import com.talrera.common.module.setting.bean.ReqFeedbackParams;
import com.talrera.common.module.setting.bean.ReqList;
import com.talrera.common.module.setting.bean.ReqOthserSetPassswordParams;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.utils.device.DeviceInfo;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.PacketParserUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.util.Iterator;
import java.util.List;

public class SettingLogic {

	// 异常，网络出现异常
	public static final int STATE_CODE_ERROR_NETWORK = -1;
	// 异常
	public static final int STATE_CODE_ERROR = 1;
	// 成功
	public static final int STATE_CODE_SUCCESS = 0;

	/**
	 * 意见反馈。
	 * @param msg
	 */
	public void feedback(String msg, ResultCallback<BaseIQResults> resultCallback) throws NoNetworkException {
		// Sends the text together with the device OS and model and the app version name; downfrom
		// is always an empty string.
		ReqFeedbackParams params = new ReqFeedbackParams();
		params.setXmlns("jabber:iq:suggest");
		params.setBody(msg);
		params.setOs(DeviceInfo.getOs());
		params.setModel(DeviceInfo.getModel());
		params.setVersion(AppInfo.getVersionName(true));
		params.setDownfrom("");
		// Sent as a SET IQ to suggest.mk, while blacklist and getVerifyCode use the overload
		// without a type.
		XMPPUtils.sendIQ(params, new BaseIqRespondListener(this, resultCallback), "suggest.mk",
				IQ.Type.SET);
	}

	/**
	 * 获取黑名单列表
	 * @param resultCallback
	 * @throws NoNetworkException
	 */
	public void blacklist(ResultCallback<BlackListResults> resultCallback) throws NoNetworkException {
		ReqBlacklistParams params = new ReqBlacklistParams();
		params.setXmlns("jabber:iq:privacy");
		// The request carries a fresh ReqList and goes out through the overload without an IQ
		// type.
		params.setList(new ReqList());
		XMPPUtils.sendIQ(params, new BlackListRespondListener(this, resultCallback), "privacy.mk");
	}

	/**
	 * Appends the XML of each item in list order; a null or empty list gives an empty buffer that
	 * is still submitted. The work runs on the executor obtained for userId, and
	 * BlackListUploadTask delivers the Integer result to the callback, which is why this method
	 * declares no NoNetworkException.
	 */
	public void motifyBlacklist(String userId, List<AddBlackItem> addList, ResultCallback<Integer> resultCallback) {
		StringBuffer buffer = new StringBuffer();
		if (addList != null && !addList.isEmpty()) {
			Iterator<AddBlackItem> iter = addList.iterator();
			while (iter.hasNext()) {
				AddBlackItem item = iter.next();
				buffer.append(PacketParserUtils.javaBeanToXML(item));
			}
		}
		TaskExecutor.getInstance(userId).submit(new BlackListUploadTask(this, buffer, resultCallback));
	}

	/**
	 * 设置密码
	 * @param password
	 * @param resultCallback
	 * 
	 * @throws NoNetworkException
	 */
	public void setPassword(String password, ResultCallback<OtherSetPasswordResult> resultCallback)
			throws NoNetworkException {
		ReqOthserSetPassswordParams params = new ReqOthserSetPassswordParams();
		params.setXmlns("jabber:iq:custom:othersetpassword");
		// The encrypted token is added only when there is a current user with a non-empty token;
		// otherwise the request carries just the encrypted password.
		if (XMPPConnection.getUser() != null && !TextUtils.isEmpty(XMPPConnection.getUser().getToken())) {
			String key = Constant.getEncryptKey();
			String token = DES.encryptDES(XMPPConnection.getUser().getToken(), key);
			params.setToken(token);
		}
		String encryptPassword = DES.encryptDES(password, Constant.getEncryptKey());
		params.setPassword(encryptPassword);
		XMPPUtils.sendIQ(params, new OtherPasswordRespondListener(this, resultCallback),
				"customaccount.mk", IQ.Type.SET);
	}

	/**
	 * 修改密码
	 * @param oldPassword
	 * @param newPassword
	 * @param resultCallback
	 * @throws NoNetworkException
	 */
	public void changePassword(String oldPassword, String newPassword, ResultCallback<Integer> resultCallback)
			throws NoNetworkException {
		ReqChangePasswordParams params = new ReqChangePasswordParams();
		params.setXmlns("jabber:iq:custom:changepassword");
		// Old and new passwords are encrypted with the same key. The reply reaches the caller as
		// an Integer through SuccessRespondListener.
		params.setOripassword(DES.encryptDES(oldPassword, Constant.getEncryptKey()));
		params.setPassword(DES.encryptDES(newPassword, Constant.getEncryptKey()));
		XMPPUtils.sendIQ(params, new SuccessRespondListener(this, resultCallback), "customaccount.mk",
				IQ.Type.SET);
	}

	/**
	 * 找回密码获取验证码
	 * @param phone
	 * @throws NoNetworkException
	 */
	public void getVerifyCode(String phone, ResultCallback<VerifycodeResults> resultCallback) throws NoNetworkException {
		ReqVerifyCodeParams params = new ReqVerifyCodeParams();
		params.setXmlns("jabber:iq:phone:changepassword:createverify");
		params.setPhone(phone);
		// Only the device id is encrypted; the phone number is sent as given.
		params.setUniqueid(DES.encryptDES(DeviceInfo.getDeviceId(TalreraApplication.instances),
				Constant.getEncryptKey()));
		XMPPUtils.sendIQ(params, new VerifyCodeRespondListener(this, resultCallback), "customaccount.mk");
	}

	/**
	 * 找回密码
	 * @param phone
	 * @param verifyCode
	 * @param password
	 * @param resultCallback
	 * @throws NoNetworkException
	 */
	public void findPassword(String phone, String verifyCode, String password,
			ResultCallback<GetPasswordResult> resultCallback) throws NoNetworkException {
		ReqFindPasswordParams params = new ReqFindPasswordParams();
		params.setXmlns("jabber:iq:phone:changepassword");
		String encryptPassword = null;
		params.setPhone(phone);
		params.setVerifycode(verifyCode);
		// Only the password is encrypted; phone and verification code go into the request
		// unchanged.
		encryptPassword = DES.encryptDES(password, Constant.getEncryptKey());
		params.setPassword(encryptPassword);
		XMPPUtils.sendIQ(params, new GetPasswordListener(this, resultCallback), "customaccount.mk", IQ.Type.SET);
	}

	/**
	 * 绑定账户
	 * @param nick
	 * @param phone
	 * @param verifyCode
	 * @param sinaId
	 * @param qqId
	 * @param weixinId
	 * @param resultCallback
	 * @throws NoNetworkException
	 */
	public void bindAccount(String nick, String phone, String verifyCode, String sinaId, String qqId, String weixinId,
			ResultCallback<BindResults> resultCallback) throws NoNetworkException {
		// Copies all six values into the request unchanged, with no encryption, and sends a SET IQ
		// to obind.mk; the reply is delivered as BindResults.
		ReqBindAccountParams params = new ReqBindAccountParams();
		params.setNick(nick);
		params.setPhone(phone);
		params.setVerifycode(verifyCode);
		params.setSina_id(sinaId);
		params.setQq_id(qqId);
		params.setWeixin_id(weixinId);
		params.setXmlns("jabber:iq:obind:bind");
		XMPPUtils.sendIQ(params, new BindResultListener(this, resultCallback), "obind.mk", IQ.Type.SET);
	}

}
