/*
 * Click handler that opens VcardActivity for one discover item, passing the item's jid under the
 * user_vcard_id extra.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.userinfo.VcardActivity;

class DiscoverVcardClickListener implements View.OnClickListener {
    private final DiscoverItem item;
    final DiscoverModelAdapter adapter;

    DiscoverVcardClickListener(DiscoverModelAdapter discoverModelAdapter, DiscoverItem discoverItem) {
        this.adapter=discoverModelAdapter;
        this.item=discoverItem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VcardActivity.class);
        intent.putExtra("user_vcard_id", item.getJid());
        // The launch goes through the adapter's own startActivity method, not the context's.
        adapter.startActivity(intent);
        
    }
}
