/*
 * Screen that only supplies the activity_vip_list layout to its base class.
 */
package com.talrera.common.module.vip;

import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.reliao.R;

public class VipListActivity extends BaseXMPPActivity {

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_vip_list;
	}

}
