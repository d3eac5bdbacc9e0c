package com.talrera.common.module.setting;

import android.view.View;
import android.widget.TextView;

import com.talrera.common.ui.view.SettingNextItemNotIconView;
import com.talrera.reliao.R;

class UserIdItemListener implements SettingNextItemNotIconView.OnItemListener {
    final AccountCenterActivity activity;

    UserIdItemListener(AccountCenterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onInitHint(TextView textView) {
        activity.idItem.setHintTxt(activity.vcard.getId());
        activity.idItem.setHintTextColor(activity.getResources().getColor(R.color.text_deep_gray));
    }

    @Override
    public void onItemClick(View view) {
    }
}
