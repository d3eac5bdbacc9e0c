/*
 * Opens the gift confirmation dialog for the tapped grid cell. It looks up the GiftItem by
 * position in ShopActivity's adapter, whose items GiftListCallback adds.
 */
package com.talrera.common.module.shop;

import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.shop.bean.GiftItem;

class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopActivity activity;

    ShopItemClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        final GiftItem item = (GiftItem) activity.adapter.getItem(position);
        activity.showGiftDialog(item);
    }
}
