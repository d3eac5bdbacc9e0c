/*
 * Forwards a tap on a row's duration label to the adapter's RecordListener as onclickPlay, with
 * the position and voice captured at bind time. Nothing happens while no listener is set.
 */
package com.talrera.common.module.userinfo.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrera.common.module.userinfo.bean.Voice;

class RecordPlayClickListener implements View.OnClickListener {

    final RecordAdapter adapter;

    private final int position;
    /**
     * Supplies the URL handed to the listener.
     */
    private final Voice voice;


    RecordPlayClickListener(RecordAdapter adapter, int position, Voice voice) {
        this.adapter = adapter;
        this.position = position;
        this.voice = voice;
    }

    @Override
    public void onClick(View v) {
        if (null != this.adapter.listener) {
            // the clicked row's text view, not the last bound holder's
            this.adapter.listener.onclickPlay(position, voice.getUrl(), (TextView) v);
        }
    }
}
