/*
 * Click handler that opens VcardActivity for one hot item, passing the item's jid under the
 * user_vcard_id extra.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.userinfo.VcardActivity;

class HotItemVcardClickListener implements View.OnClickListener {
   final  DiscoverHotAdapter adapter ;
    private final DiscoverHotItem item;

    HotItemVcardClickListener(DiscoverHotAdapter discoverHotAdapter, DiscoverHotItem discoverHotItem) {
        this.adapter=discoverHotAdapter;
        this.item=discoverHotItem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VcardActivity.class);
        intent.putExtra("user_vcard_id", item.getJid());
        // The launch goes through the adapter's own startActivity method, not the context's.
        adapter.startActivity(intent);

    }
}
