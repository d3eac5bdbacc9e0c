/*
 * Click handler that opens VcardActivity for one search result, passing the result's jid under the
 * user_vcard_id extra.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.discover.bean.SearchItem;
import com.talrera.common.module.userinfo.VcardActivity;

class SearchVcardClickListener implements View.OnClickListener {
    private final SearchItem item;
    final SearchAdapter adapter;

    SearchVcardClickListener(SearchAdapter searchAdapter, SearchItem searchItem) {
        this.adapter=searchAdapter;
        this.item=searchItem;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, VcardActivity.class);
        intent.putExtra("user_vcard_id", item.getJid());
        // The launch goes through the search adapter's own startActivity method, not the
        // context's.
        adapter.startActivity(intent);

    }
}
