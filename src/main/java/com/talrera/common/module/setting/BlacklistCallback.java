/*
 * Receives the blacklist query result and converts each BlackItem into an AddBlackItem, turning
 * the order into a string and copying the value. It serialises the list to JSON with Gson and
 * saves it in SharedPreference under the key from the loader's UserConfigManeger. A null result or
 * an error saves nothing, so the stored list stays as it was.
 */
package com.talrera.common.module.setting;

import com.google.gson.Gson;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.AddBlackItem;
import com.talrera.common.module.setting.bean.BlackItem;
import com.talrera.common.module.setting.bean.BlackListResults;
import com.talrera.common.utils.sp.SharedPreference;
import com.talrera.common.xmpp.packet.XMPPError;

import java.util.ArrayList;
import java.util.List;

class BlacklistCallback implements ResultCallback<BlackListResults> {
	final BlacklistLoader parent;

	BlacklistCallback(BlacklistLoader parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(BlackListResults results) {
		if (results != null) {
			List<AddBlackItem> items = new ArrayList<AddBlackItem>();
			for (BlackItem blackItem : results.getList()) {
				AddBlackItem addBlackItem = new AddBlackItem();
				// String concatenation turns the order into its decimal text, so an order of 3 is
				// stored as "3".
				addBlackItem.setOrder(blackItem.getOrder() + "");
				addBlackItem.setValue(blackItem.getValue());
				items.add(addBlackItem);
			}
			Gson gson = new Gson();
			String json = gson.toJson(items);
			SharedPreference.getInstance().saveString(TalreraApplication.instances,
					parent.userConfigManager.getBlackListKey(), json);
		}

	}

	@Override
	public void onError(XMPPError error) {
	}

}
