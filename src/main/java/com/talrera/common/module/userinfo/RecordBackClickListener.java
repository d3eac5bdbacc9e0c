/*
 * Switches the recording screen between recording mode and delete-editing mode. Each tap flips
 * recordable, pauses playback, and then updates the edit button label, the adapter's delete
 * controls and the record button together so all of them match the new mode.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.reliao.R;

class RecordBackClickListener implements View.OnClickListener {

    final RecordActivity activity;

    RecordBackClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recordable = !activity.recordable;
        // Pausing first stops audio from playing while rows gain or lose their delete controls.
        activity.audioPlayer.pausePlayback();
        if (activity.recordable) {
            activity.editButton.setText(activity.getString(R.string.edit));
            activity.adapter.setShowDelete(false);
            RecordActivity.updateRecordButton(activity, true);
        } else {
            activity.editButton.setText(activity.getString(R.string.complete));
            activity.adapter.setShowDelete(true);
            RecordActivity.updateRecordButton(activity, false);
        }
    }
}
