/*
 * Turns the list's click position into an adapter index and opens VcardActivity for that row's
 * user, passing its jid under "user_vcard_id".
 */
package com.talrera.common.module.discover;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.userinfo.VcardActivity;

/**
 * A row of the filter results opens that user's profile.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final FilterResultActivity activity;

    ItemClickListener(FilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows; with one header, a click at position 3 is adapter item
        // 2.
        position -= activity.listView.getHeaderViewsCount();
        // Clicks on a header, or past the last item, land outside this range and do nothing.
        if (position >= 0 && position < activity.adapter.getCount()) {
            DiscoverItem item = (DiscoverItem) activity.adapter.getItem(position);
            Intent intent = new Intent(activity, VcardActivity.class);
            intent.putExtra("user_vcard_id", item.getJid());
            activity.startActivity(intent);
        }
    }
}
