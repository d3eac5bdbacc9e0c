/*
 * Cancel callback for the VIP prompt that starts VipActivity, reaching the context through the
 * VipDialogClickListener that created it and that listener's adapter.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Intent;

import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.utils.dialog.DialogUtils;

class VipDialogCallback implements DialogUtils.CancelCallback {
   final VipDialogClickListener  outer;
    VipDialogCallback(VipDialogClickListener vipDialogClickListener) {
        outer=vipDialogClickListener;
    }

    @Override
    public void onCancel() {

        Intent intent = new Intent(outer.adapter.context, VipActivity.class);
        outer.adapter.context.startActivity(intent);

    }
}
