/*
 * Turns a long press on a conversation row into the fragment's delete dialog for that row,
 * shifting the position down by one as the click listener does.
 */
package com.talrera.common.module.main.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.utils.log.DebugLog;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageFragment fragment;

    MessageItemLongClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.debug("LongClick1");
        position--;
        if (position < 0) {
            // Returning true consumes the press even for the ignored first row, so no normal click
            // follows it.
            return true;
        }
        fragment.showDeleteDialog(position);
        DebugLog.debug("LongClick2");
        return true;
    }
}
