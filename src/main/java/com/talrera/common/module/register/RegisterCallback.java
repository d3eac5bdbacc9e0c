package com.talrera.common.module.register;

import com.talrera.common.module.register.bean.RegisterResults;
import com.talrera.common.xmpp.core.UserAuthentication;
import com.talrera.common.xmpp.packet.XMPPError;

/**
 * 注册请求回调接口
 * 
 */
public interface RegisterCallback {

	/**
	 * 注册成功
	 * 
	 * @param results
	 *            结果实例
	 */
	void onRegisterSuccess(RegisterResults results, UserAuthentication.LoginType loginType);

	/**
	 * 注册失败
	 * 
	 * @param error
	 *            错误信息
	 */
	void onRegisterFailed(XMPPError error);

}
