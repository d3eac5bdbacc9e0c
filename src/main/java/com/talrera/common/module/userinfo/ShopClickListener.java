/*
 * Opens ShopActivity for the shown profile, passing its vcard and a vcard_gift extra of 1. Unlike
 * the editing listeners, it opens for any profile.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.shop.ShopActivity;

class ShopClickListener implements View.OnClickListener {

    final VcardActivity activity;

    ShopClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(activity,ShopActivity.class);
        intent.putExtra("vcard", activity.vcard);
        intent.putExtra("vcard_gift",1);
        activity.startActivity(intent);
    }
}
