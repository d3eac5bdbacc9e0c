/*
 * Opens VcardEditActivity only for the user's own profile. It passes the vcard and edit mode 0,
 * and expects a result under request code 2.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.view.View;

class EditVcardClickListener implements View.OnClickListener {

    final VcardActivity activity;

    EditVcardClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The editor opens only when isSelf returns true.
        if (activity.isSelf()) {
            Intent intent = new Intent(activity, VcardEditActivity.class);
            intent.putExtra("edit_user_info", 0);
            intent.putExtra("user_vcard", activity.vcard);
            // The activity's result handling must match request code 2 to pick up the edited data.
            activity.startActivityForResult(intent, 2);
        }
    }
}
