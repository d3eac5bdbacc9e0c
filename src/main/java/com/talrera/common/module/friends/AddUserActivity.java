/*
 * Screen built on the XMPP base activity that supplies the add-user layout and sends clicks on the
 * add button to addUser through the xUtils OnClick annotation.
 */
package com.talrera.common.module.friends;

import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.reliao.R;

public class AddUserActivity extends BaseXMPPActivity{

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_add_user;
	}

	@OnClick(R.id.bt_add_user) 
	public void addUser(View v){
	}
	
}
