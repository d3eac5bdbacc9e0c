/*
 * Fills the user-id row of AccountCenterActivity. onTextClick writes the vcard's id as the row
 * hint in deep grey, and clicking the row does nothing.
 */
package com.talrera.common.module.setting;

import android.view.View;
import android.widget.TextView;

import com.talrera.common.ui.view.SettingNextItemIconView;
import com.talrera.reliao.R;

class UserIdItemListener implements SettingNextItemIconView.SettingNextRightTextListener {
    final AccountCenterActivity activity;

    UserIdItemListener(AccountCenterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextClick(TextView textView) {
        // Needs a non-null vcard on the activity.
        activity.idItem.setHintText(activity.vcard.getId());
        activity.idItem.setHintTextColor(activity.getResources().getColor(R.color.text_deep_gray));
    }

    @Override
    public void onViewClick(View view) {
    }
}
