/*
 * Forwards a tap on a row's play image to the adapter's RecordListener as recordSelect, with the
 * position captured at bind time. Taps are ignored while no listener is set.
 */
package com.talrera.common.module.userinfo.adapter;

import android.view.View;

class RecordSelectClickListener implements View.OnClickListener {

    final RecordAdapter adapter;

    private final int position;

    RecordSelectClickListener(RecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != this.adapter.listener) {
            this.adapter.listener.recordSelect(position);
        }
    }
}
