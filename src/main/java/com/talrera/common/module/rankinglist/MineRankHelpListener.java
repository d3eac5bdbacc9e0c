/*
 * Opens the ranking help page, RanikingIntro, when the icon in MineRankActivity's title is
 * clicked.
 */
package com.talrera.common.module.rankinglist;

import android.view.View;

import com.talrera.common.utils.log.LogUtils;

/**
 * 帮助点击
 */
class MineRankHelpListener implements View.OnClickListener {
    final MineRankActivity activity;

    MineRankHelpListener(MineRankActivity minerankingactivity) {
        this.activity = minerankingactivity;
    }

    @Override public void onClick(View v) {
        LogUtils.jLog().e("right click");
        // The activity is started through the base activity's openActivity, with no extras.
        activity.openActivity(RanikingIntro.class);
    }
}
