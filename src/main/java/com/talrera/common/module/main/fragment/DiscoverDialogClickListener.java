/*
 * Handles taps in the discover screen's unlock-type dialog. The clicked button's id picks gift,
 * vip or all, and that choice is passed to the hot fragment held by the owning DiscoverFragment.
 * The dialog is then closed.
 */
package com.talrera.common.module.main.fragment;

import android.view.View;

import com.talrera.common.module.discover.bean.ReqDiscoverHotParams;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class DiscoverDialogClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverDialogClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // The hot fragment is read at click time, so it must already be set on the fragment before
        // any button is tapped.
        DiscoverFragment.UnlockTypeListener unlockTypeListener = fragment.hotFragment;
        switch (view.getId()) {
            case R.id.btn_unlock_gift:
                unlockTypeListener.onChange(ReqDiscoverHotParams.UnlockTYpe.gift);
                dialog.dismiss();
                break;

            case R.id.btn_unlock_vip:
                unlockTypeListener.onChange(ReqDiscoverHotParams.UnlockTYpe.vip);
                dialog.dismiss();
                break;

            case R.id.btn_unlock_all:
                unlockTypeListener.onChange(ReqDiscoverHotParams.UnlockTYpe.all);
                dialog.dismiss();
                break;
        }
        // This runs for every click, so a tap on any view other than the three buttons also closes
        // the dialog.
        dialog.dismiss();
    }
}
