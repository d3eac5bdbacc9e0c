/*
 * Listener for a friend row's delete button; it holds the adapter, and its onClick does nothing.
 */
package com.talrera.common.module.friends.adapter;

import android.view.View;

class FriendsNoopClickListener implements View.OnClickListener {
    final FriendsAdapter adapter;

    FriendsNoopClickListener(FriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
