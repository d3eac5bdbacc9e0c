/*
 * Starts SearchActivity from the find fragment's activity when the search area in the header is
 * clicked.
 */
package com.talrera.common.module.discover.fragment;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.discover.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final DiscoverFindFragment fragment;

    SearchClickListener(DiscoverFindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(),
                SearchActivity.class);
        this.fragment.startActivity(intent);
    }
}
