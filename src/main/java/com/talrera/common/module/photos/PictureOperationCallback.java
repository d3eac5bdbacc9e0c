/*
 * Handles the reply to committing the picture list. Loading is hidden in both outcomes, and only
 * result 0 changes anything. The title is refreshed unless showType is -1, and the activity
 * finishes when currentIndex is -1, otherwise it rebuilds its views. A VcardEventData with the
 * list is then posted, with type 0 when userId is set and 2 when it is empty.
 */
package com.talrera.common.module.photos;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.xmpp.packet.XMPPError;

class PictureOperationCallback implements ResultCallback<Integer> {
    final PictureShowActivity activity;

    PictureOperationCallback(final PictureShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer result) {
        activity.hideLoading();
        if (result == 0) {
            if (activity.showType != -1) {
                activity.updateTitle(activity.currentIndex, activity.imgThumbs.size());
            }
            if (activity.currentIndex == -1) {
                activity.finish();
            } else {
                activity.initViews();
            }
            if (!TextUtils.isEmpty(activity.userId)) {
                EventBus.getDefault().post(new VcardEventData(
                        activity.imgThumbs, 0));
            } else {
                EventBus.getDefault().post(new VcardEventData(
                        activity.imgThumbs, 2));
            }
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideLoading();
    }
}
