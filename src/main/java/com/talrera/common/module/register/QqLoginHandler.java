/*
 * Handles messages posted after a QQ user-info request. With what code 0, the message object is a
 * JSON profile: it is saved to shared preferences, and its nickname starts the third-party
 * registration check. Codes 1 and 2, or a profile that cannot be read, close the activity.
 */
package com.talrera.common.module.register;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginHandler extends Handler {
	final RegisterByQQActivity.UserInfoListener owner;

	QqLoginHandler(RegisterByQQActivity.UserInfoListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// A what value other than 0, 1 or 2 falls through the switch and does nothing.
		switch (msg.what) {
		case 0:
			try {
				JSONObject jsonObject = (JSONObject) msg.obj;
				// commit writes synchronously, so the profile is stored before the registration
				// check starts.
				owner.context.getSharedPreferences("third_part_register_info", Context.MODE_PRIVATE).edit()
						.putString("qq_info", jsonObject.toString()).commit();
				String username = jsonObject.getString("nickname");
				// Only the nickname and the owner's openId are passed; the other identifier slots
				// stay null for QQ.
				owner.context.checkThirdpartyRegister(username, owner.openId, null, null, null, null);
			} catch (JSONException e) {
				e.printStackTrace();
				owner.context.finish();
			}
			break;
		case 1:
			owner.context.finish();
			break;
		case 2:
			owner.context.finish();
			break;
		}
	}
}
