/*
 * Handles an icon tap in the system-notice list by opening the notice's link in
 * DetailsWebViewActivity through the "urlPath" extra; a null or blank link does nothing.
 */
package com.talrera.common.module.message;

import android.content.Intent;
import android.text.TextUtils;

import com.talrera.common.module.server.ChatMessage;

class LinkClickListener implements SystemNoticeAdapter.OnIconClickListener {
	final SystemNoticeActivity activity;
	LinkClickListener(SystemNoticeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onIconClick(Object tag){
		ChatMessage this_msg = (ChatMessage) tag;
		String link = this_msg.getLink();
		if (link != null)
			link = link.trim();
		if (link != null && !TextUtils.isEmpty(link)) {
			if (!link.startsWith("http://")
					&& !link.startsWith("https://")) {
				link = "http://" + link;
			}
			Intent intent = new Intent(activity, DetailsWebViewActivity.class);
			intent.putExtra("urlPath", link);
			activity.startActivity(intent);
		}
	};
}
