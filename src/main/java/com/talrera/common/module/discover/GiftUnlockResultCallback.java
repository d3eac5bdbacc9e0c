/*
 * Receives the gift-unlock query answer requested by UnlockPictureClickListener and builds a
 * centered, cancelable dialog from it. The dialog shows the gift's name, image and gold cost. Its
 * clicks go to GiftUnlockDialogClickListener, which reaches the activity through this object's
 * clickListener. Both outcomes first hide the content progress that was shown at click time.
 */
package com.talrera.common.module.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 礼物解锁结果回调
 * 
 */
class GiftUnlockResultCallback implements ResultCallback<GiftUnlockResults> {

	final UnlockPictureClickListener clickListener;

	GiftUnlockResultCallback(UnlockPictureClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSuccess(GiftUnlockResults results) {
		clickListener.activity.hideContent();
		// A null answer only ends the progress and opens no dialog.
		if (results != null) {
			View view = View.inflate(clickListener.activity, R.layout.dialog_gift_unlock, null);
			TextView tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
			ImageView ivGift = (ImageView) view.findViewById(R.id.iv_gift);
			TextView tvConsumed = (TextView) view.findViewById(R.id.tv_consumed_gold);

			tvGiftName.setText(results.getGift().getName());
			// The label concatenates the consumed prefix, the raw price string and the gold suffix
			// with no separators added, so a price of 30 sits directly between the two strings.
			tvConsumed.setText(new StringBuilder(clickListener.activity.getString(R.string.consumed)).append(results.getGift().getPrice())
					.append(clickListener.activity.getString(R.string.gold)).toString());
			// The gift url is converted to a download url before it is loaded with the default
			// display options.
			ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(results.getGift().getUrl()), ivGift, ImageLoaderConfig.defaultDisplayOptions);

			ViewHolder vh = new ViewHolder(view);
			DialogUtils.showHolderDialogCancelable(clickListener.activity, vh, DialogPlus.Gravity.CENTER, new GiftUnlockDialogClickListener(this, results), true);
		}
	}

	@Override
	public void onError(XMPPError err) {
		clickListener.activity.hideContent();
	}

}
