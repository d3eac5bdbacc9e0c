/*
 * Opens VcardActivity for the sender of one gift record when its avatar is tapped, using the
 * adapter's context to build the intent and the adapter's startActivity to launch it.
 */
package com.talrera.common.module.gifts.adapter;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.gifts.bean.RecordItem;
import com.talrera.common.module.userinfo.VcardActivity;

/**
* @FileName: com.talrera.common.module.gifts.adapter.SenderClickListener.java
*/
 class SenderClickListener implements View.OnClickListener {

    final GiftsRecordAdapter adapter;
    private final RecordItem item;

    SenderClickListener(GiftsRecordAdapter adapter, RecordItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VcardActivity.class);
        // The sender jid is passed under the key user_vcard_id, which the profile screen reads to
        // pick the user.
        intent.putExtra("user_vcard_id", item.getSender());
        adapter.startActivity(intent);
    }
}
