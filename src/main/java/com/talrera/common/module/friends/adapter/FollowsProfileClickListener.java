/*
 * Row click handler for the follows list. It builds an Intent for VcardActivity from the adapter's
 * context, puts the followed user's jid in the "user_vcard_id" extra and passes the intent to the
 * adapter's startActivity.
 */
package com.talrera.common.module.friends.adapter;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.friends.bean.friendItem;
import com.talrera.common.module.userinfo.VcardActivity;

class FollowsProfileClickListener implements View.OnClickListener {
    final FollowsAdapter adapter;
    private final friendItem friend;

    FollowsProfileClickListener(final FollowsAdapter adapter, final friendItem friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VcardActivity.class);
        intent.putExtra("user_vcard_id", friend.getJid());
        adapter.startActivity(intent);
    }
}
