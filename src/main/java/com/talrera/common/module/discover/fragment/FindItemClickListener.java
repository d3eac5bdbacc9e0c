/*
 * Opens VcardActivity for a tapped find-list row, passing the row's jid as the "user_vcard_id"
 * extra.
 */
package com.talrera.common.module.discover.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.userinfo.VcardActivity;

class FindItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoverFindFragment fragment;

    FindItemClickListener(DiscoverFindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // The click position counts two leading rows ahead of the adapter's data, so subtracting 2
        // maps the first data row to adapter index 0. For example, position 2 becomes item 0. Taps
        // on those leading rows become negative and are ignored.
        position -= 2;
        if (position >= 0) {
            DiscoverItem item = (DiscoverItem) this.fragment.adapter
                    .getItem(position);
            String jid = item.getJid();
            Intent intent = new Intent(this.fragment.getActivity(),
                    VcardActivity.class);
            intent.putExtra("user_vcard_id", jid);
            this.fragment.startActivity(intent);
        }
    }
}
