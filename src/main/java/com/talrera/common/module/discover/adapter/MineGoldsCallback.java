/*
 * Cancel callback for a DialogUtils dialog that, when invoked, starts MineGoldsActivity from the
 * hot adapter's context.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Intent;

import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.utils.dialog.DialogUtils;

class MineGoldsCallback implements DialogUtils.CancelCallback {
   final DiscoverHotAdapter adapter;
    MineGoldsCallback(DiscoverHotAdapter discoverHotAdapter) {
        this.adapter=discoverHotAdapter;
    }

    @Override
    public void onCancel() {

        Intent intent = new Intent(adapter.context, MineGoldsActivity.class);
        // Unlike the vcard listeners, this launches through the context itself rather than an
        // adapter method.
        adapter.context.startActivity(intent);

    }
}
