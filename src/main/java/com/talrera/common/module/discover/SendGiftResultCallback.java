/*
 * Handles the reply to sending a gift for a picture. Any non-null reply shows its URL-decoded
 * description as a long toast. A success code also marks the item unlocked, recomputes the
 * activity's screen metrics and broadcasts the unlock. An error shows a fixed failure toast.
 */
package com.talrera.common.module.discover;

import android.widget.Toast;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.shop.bean.SendGiftResults;
import com.talrera.common.xmpp.packet.XMPPError;

import java.net.URLDecoder;

/**
 * 发送礼物结果回调
 * 
 */
class SendGiftResultCallback implements ResultCallback<SendGiftResults> {
	private final DiscoverHotItem item;
	final UnlockPictureActivity activity;

	SendGiftResultCallback(UnlockPictureActivity activity, DiscoverHotItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onSuccess(SendGiftResults results) {
		if (results != null) {
			// The single-argument URLDecoder.decode decodes with the platform default charset.
			Toast.makeText(activity, URLDecoder.decode(results.getDescri()), Toast.LENGTH_LONG).show();
				// 200 表示赠送成功，图片解锁
				if(results.getCode() == 200){
					item.setUnlock(DiscoverHotItem.UnlockStatus.unlocked.value());
					activity.initScreenMetrics();
				 	activity.broadcastUnlockSuccess(item);
				}
				
		}

	}

	@Override
	public void onError(XMPPError err) {
		Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
	}
}
