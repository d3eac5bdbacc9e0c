/*
 * Starts MineGoldsActivity through the fragment, using the fragment's host activity as the
 * Intent's context; the dialog's onCancel hook is what triggers it.
 */
package com.talrera.common.module.discover.fragment;

import android.content.Intent;

import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.utils.dialog.DialogUtils;

/**
 * "Charge" in the no-gold dialog opens the gold screen.
 */
class ChargeDialogListener implements DialogUtils.CancelCallback {

    final UnlockPictureFragment fragment;

    ChargeDialogListener(UnlockPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.startActivity(new Intent(fragment.getActivity(), MineGoldsActivity.class));
    }
}
