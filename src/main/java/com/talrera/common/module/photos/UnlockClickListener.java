/*
 * First step of gift unlocking on a private photo page. A click queries DiscoverService with the
 * photo's small picture id, and GiftUnlockCallback receives the answer together with this
 * listener, the photo and the two lock labels. Without a network the query throws
 * NoNetworkException, which is caught and shown as a toast through the adapter's activity.
 */
package com.talrera.common.module.photos;

import android.view.View;
import android.widget.TextView;

import com.talrera.common.module.discover.DiscoverService;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

class UnlockClickListener implements View.OnClickListener {
    /**
     * Callbacks reach their context and the outer activity through this adapter.
     */
    final SecrectPhotosBigShowActivity.SecrectPhotosPagerAdapter adapter;
    private final PrivatePhoto photo;
    private final TextView nameView;
    private final TextView numberView;

    UnlockClickListener(final SecrectPhotosBigShowActivity.SecrectPhotosPagerAdapter adapter, final PrivatePhoto photo,
                final TextView pname, final TextView pnumber) {
        this.adapter = adapter;
        this.photo = photo;
        this.nameView = pname;
        this.numberView = pnumber;
    }

    @Override
    public void onClick(View view) {
        try {
            Singletons.getInstance(DiscoverService.class).queryGiftUnlock(photo.getSmall_pic(),
                    new GiftUnlockCallback(this, photo, nameView, numberView));
        } catch (NoNetworkException e) {
            adapter.activity.showToast(R.string.no_network);
            e.printStackTrace();
        }
    }
}
