/*
 * Request parameters extending BaseReqIQParams that carry a list of UserParam entries under
 * @XMLElement("userlist"); the setter keeps the caller's list reference as given.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class ReqVcardSimpleParams extends BaseReqIQParams {
	
	@XMLElement("userlist")
	private List<UserParam> userlist;

	public List<UserParam> getUserlist() {
		return userlist;
	}

	public void setUserlist(List<UserParam> userlist) {
		this.userlist = userlist;
	}

	

}
