package com.talrera.common.module.discover.fragment;

import android.view.View;

/**
 * A click on the large picture asks the host to close the fragment.
 */
class UnlockPictureClickListener implements View.OnClickListener {

    final UnlockPictureFragment fragment;

    UnlockPictureClickListener(UnlockPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeListener.onClose();
    }
}
