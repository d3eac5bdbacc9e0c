/*
 * Handles a tap on a like icon in a DiscoverFindAdapter row. If UserConfigManeger reports the
 * item's jid as blacklisted, it shows a short toast and sends nothing; otherwise it hands the item
 * to the adapter's love method.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;
import android.widget.Toast;

import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

class LoveClickListener implements View.OnClickListener {
    private final DiscoverItem item;
	final DiscoverFindAdapter adapter;

    LoveClickListener(DiscoverFindAdapter adapter, DiscoverItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UserConfigManeger configManeger = Singletons.getInstance(UserConfigManeger.class);
        // The blacklist check runs on every tap, so blocking someone after the row was bound still
        // stops the like.
        if (configManeger.isBlackOne(item.getJid())) {
            Toast.makeText(
                    this.adapter.context,
                    this.adapter.context.getResources().getString(
                            R.string.black_love_tips), Toast.LENGTH_SHORT)
                    .show();
        } else {
            this.adapter.love(item);
        }
    }
}
