/*
 * Opens ConsumeRecordActivity from the gold screen's title bar text through the activity's
 * openActivity helper.
 */
package com.talrera.common.module.gold;

import android.view.View;

/**
* @FileName: com.talrera.common.module.gold.OpenConsumeRecordListener.java
*/
 class OpenConsumeRecordListener implements View.OnClickListener {

    final MineGoldsActivity activity;

     OpenConsumeRecordListener(MineGoldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ConsumeRecordActivity.class);
    }
}
