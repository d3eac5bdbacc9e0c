/*
 * Opens the gifts screen for the shown profile, passing the activity's vcard under "user_vcard".
 * Unlike the editing listeners, it does not check isSelf.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.gifts.MineGiftsActivity;

class MineGiftsClickListener implements View.OnClickListener {

    final VcardActivity activity;

    MineGiftsClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MineGiftsActivity.class);
        intent.putExtra("user_vcard",
                activity.vcard);
        activity.startActivity(intent);
    }
}
