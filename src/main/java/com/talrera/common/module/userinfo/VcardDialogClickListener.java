/*
 * Handles clicks inside the profile's bottom dialog for a VcardActivity. The album button opens
 * the activity's black dialog in mode 1 when the user is blacklisted, and in mode 0 otherwise. The
 * photo button opens ReportOneActivity for the vcard's jid. Every click dismisses the dialog
 * afterwards, including clicks on views the switch does not match.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.view.View;

import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class VcardDialogClickListener implements OnClickListener {

    final VcardActivity activity;

    VcardDialogClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_get_by_album:
                if (this.activity.isBlacklisted()) {
                    this.activity.showBlackDialog(1);
                } else {
                    this.activity.showBlackDialog(0);
                }
                break;
            case R.id.btn_take_photo:
                Intent intent = new Intent(this.activity, ReportOneActivity.class);
                intent.putExtra("jid", this.activity.vcard.getJid());
                this.activity.startActivity(intent);
                break;
            default:
                break;
        }
        dialog.dismiss();
    }


}
