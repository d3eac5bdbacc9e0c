/*
 * Handles the reply after the unlock gift is sent from the photo viewer. Code 200 unlocks and
 * redraws, code 822 opens the charge offer, and any other code does only the toast. Every non-null
 * reply ends with a long toast of its URL-decoded description. Errors are ignored.
 */
package com.talrera.common.module.photos;

import android.widget.Toast;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.shop.bean.SendGiftResults;
import com.talrera.common.xmpp.packet.XMPPError;

import java.net.URLDecoder;

class PhotoSendGiftCallback implements ResultCallback<SendGiftResults> {
    final PictureOtherShowActivity activity;

    PhotoSendGiftCallback(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SendGiftResults results) {
        if (results == null) {
            return;
        }
        // 200 unlocks the verification photo and redraws the pages; 822 is not enough gold.
        if (results.getCode() == 200) {
            // vauth is used without a null check, so it has to still be set when a 200 arrives.
            // setupViewPager then redraws the pages with the new state.
            activity.vauth.setUnlock(0);
            activity.setupViewPager();
        } else if (results.getCode() == 822) {
            activity.showNoGoldDialog();
        }
        // The toast is shown after the no-gold dialog opens, so for code 822 both appear together.
        Toast.makeText(activity, URLDecoder.decode(results.getDescri()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(XMPPError error) {
    }
}
