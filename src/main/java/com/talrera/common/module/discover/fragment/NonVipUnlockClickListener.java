/*
 * Handles a tap on the VIP unlock label for a user who has no VIP. It shows a centred message
 * dialog and starts VipOpenActivity from the dialog's callback, with no request to the server.
 */
package com.talrera.common.module.discover.fragment;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.vip.VipOpenActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * VIP unlock label for a user without VIP: offers to open VIP; "open" starts VipOpenActivity.
 */
class NonVipUnlockClickListener implements View.OnClickListener, DialogUtils.CancelCallback {

    final UnlockPictureFragment fragment;

    NonVipUnlockClickListener(UnlockPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Cancel is the left text and open is the right. This listener goes in as the
        // CancelCallback, and no click listener is passed.
        DialogUtils.showMessageDialog(fragment.getActivity(), fragment.getString(R.string.open_vip_tip),
                fragment.getString(R.string.cancel), fragment.getString(R.string.open), DialogPlus.Gravity.CENTER, null, this);
    }

    /**
     * onCancel is the only callback handed to the dialog, so starting the VIP screen depends on
     * it.
     */
    @Override
    public void onCancel() {
        fragment.startActivity(new Intent(fragment.getActivity(), VipOpenActivity.class));
    }
}
