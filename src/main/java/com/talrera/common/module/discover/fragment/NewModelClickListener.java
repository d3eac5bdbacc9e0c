/*
 * Starts NewModelActivity from the find fragment's activity when the banner in the header is
 * clicked.
 */
package com.talrera.common.module.discover.fragment;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.discover.NewModelActivity;

class NewModelClickListener implements View.OnClickListener {
    final DiscoverFindFragment fragment;

    NewModelClickListener(DiscoverFindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(),
                NewModelActivity.class));
    }
}
