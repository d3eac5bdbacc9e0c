/*
 * Finishes a photo-list commit for PictureOtherShowActivity. The loading dialog closes on either
 * outcome. On result 0, the viewer closes when currentIndex is -1; otherwise its pager is rebuilt.
 * The updated list is then posted on the EventBus.
 */
package com.talrera.common.module.photos;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.xmpp.packet.XMPPError;

class CommitPhotosCallback implements ResultCallback<Integer> {
    final PictureOtherShowActivity activity;

    CommitPhotosCallback(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer result) {
        activity.dismissLoadingDialog();
        // Any other result code posts nothing and leaves the screen as it is.
        if (result == 0) {
            // The delete listener leaves currentIndex at -1 only once the list is empty.
            if (activity.currentIndex == -1) {
                activity.finish();
            } else {
                activity.setupViewPager();
            }
            // Type 0 when userId is set and 2 otherwise; both carry the updated list.
            EventBus.getDefault().post(new VcardEventData(activity.imgThumbList,
                    TextUtils.isEmpty(activity.userId) ? 2 : 0));
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.dismissLoadingDialog();
    }
}
