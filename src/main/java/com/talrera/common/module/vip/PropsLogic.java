/*
 * Builds a props query IQ and sends it through XMPPUtils to "props.mk", so that the reply reaches
 * the caller's callback through a new PropsIqListener.
 */
package com.talrera.common.module.vip;

import android.text.TextUtils;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.vip.bean.PropsResult;
import com.talrera.common.module.vip.bean.ReqPropsParams;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;

public class PropsLogic {

	/**
	 * Props code that both VIP screens query for.
	 */
	public static final String PROPS_VIP = "VIP_VIP1";

	public PropsLogic() {

	}

	public void searchProps(String props, String appname,
			ResultCallback<PropsResult> callbacks) throws NoNetworkException {
		ReqPropsParams props_params = new ReqPropsParams();
		props_params.setXmlns("jabber:props:query");
		// A null or empty appname leaves the field unset; both VIP screens pass null.
		if (!TextUtils.isEmpty(appname)) {
			props_params.setAppname(appname);
		}
		props_params.setProps(props);

		PropsIqListener listener = new PropsIqListener(this, callbacks);
		XMPPUtils.sendIQ(props_params, listener, "props.mk");
	}

}
