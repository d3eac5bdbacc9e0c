/*
 * Gson type token for List<AddBlackItem>, so a JSON array such as the stored blacklist can be
 * parsed with its element type kept.
 */
package com.talrera.common.module.setting;

import com.google.gson.reflect.TypeToken;
import com.talrera.common.module.setting.bean.AddBlackItem;

import java.util.List;

class AddBlackItemListType extends TypeToken<List<AddBlackItem>> {
	final UserConfigManeger userConfigManager;

	AddBlackItemListType(UserConfigManeger userConfigManager) {
		this.userConfigManager = userConfigManager;
	}

}
