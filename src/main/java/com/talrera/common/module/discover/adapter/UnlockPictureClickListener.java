/*
 * Click handler that opens UnlockPictureActivity for a hot item. It passes the item itself as the
 * discoverHotItem extra and plays the zoomin and zoomout transition.
 */
package com.talrera.common.module.discover.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talrera.common.module.discover.UnlockPictureActivity;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.reliao.R;

class UnlockPictureClickListener implements View.OnClickListener {
    final DiscoverHotAdapter adapter;
    private final DiscoverHotItem item;

    UnlockPictureClickListener(DiscoverHotAdapter discoverHotAdapter, DiscoverHotItem item) {
        adapter = discoverHotAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UnlockPictureActivity.class);
        // Putting the item in an Intent requires DiscoverHotItem to be Serializable or Parcelable.
        intent.putExtra("discoverHotItem", item);
        // The cast that follows assumes the adapter's context is an Activity; any other Context
        // type throws ClassCastException.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
