/*
 * Second step of the gift unlock flow started by UnlockClickListener. On a non-null query result
 * it builds a dialog with the gift's name, image and gold cost, and GiftUnlockDialogListener
 * handles the dialog's clicks. Error code 602 instead treats the photo as already open: it clears
 * the lock, hides both lock labels, posts the activity's shared photo event and rebuilds the
 * pager.
 */
package com.talrera.common.module.photos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

class GiftUnlockCallback implements ResultCallback<GiftUnlockResults> {
    final UnlockClickListener unlockListener;
    private final PrivatePhoto photo;
    private final TextView nameView;
    private final TextView numberView;

    GiftUnlockCallback(final UnlockClickListener unlockListener, final PrivatePhoto photo, final TextView nameView,
               final TextView numberView) {
        this.unlockListener = unlockListener;
        this.photo = photo;
        this.nameView = nameView;
        this.numberView = numberView;
    }

    @Override
    public void onSuccess(GiftUnlockResults results) {
        // A null result shows no dialog, so the click has no visible effect.
        if (results != null) {
            View dialogView = View.inflate(unlockListener.adapter.context, R.layout.dialog_gift_unlock, null);
            TextView dialogName = (TextView) dialogView.findViewById(R.id.tv_gift_name);
            ImageView dialogIcon = (ImageView) dialogView.findViewById(R.id.iv_gift);
            TextView dialogGoldNumber = (TextView) dialogView.findViewById(R.id.tv_consumed_gold);
            dialogName.setText(results.getGift().getName());
            // The cost text is the consumed string, the price and the gold string joined with no
            // separator added here.
            dialogGoldNumber.setText(unlockListener.adapter.context.getString(R.string.consumed) + results.getGift().getPrice()
                    + unlockListener.adapter.context.getString(R.string.gold));
            ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(results.getGift().getUrl()), dialogIcon, ImageLoaderConfig.defaultDisplayOptions);
            ViewHolder viewHolder = new ViewHolder(dialogView);

            // The dialog can be cancelled, and its listener gets the results and the photo so it
            // can send that same gift.
            DialogUtils.showHolderDialogCancelable(unlockListener.adapter.context, viewHolder,
                    DialogPlus.Gravity.CENTER, new GiftUnlockDialogListener(this, results, photo), true);
        }
    }

    @Override
    public void onError(XMPPError error) {
        if (error.getCode() == 602) {
            photo.setUnlock(0);
            nameView.setVisibility(View.GONE);
            numberView.setVisibility(View.GONE);
            // The shared event carries the activity's photos list, which now holds this photo as
            // unlocked; initViews then rebuilds every page, and unlock 0 hides the overlay.
            unlockListener.adapter.activity.photoEvent.setPhotos(unlockListener.adapter.activity.photos);
            EventBus.getDefault().post(unlockListener.adapter.activity.photoEvent);
            unlockListener.adapter.activity.initViews();
        }
    }
}
