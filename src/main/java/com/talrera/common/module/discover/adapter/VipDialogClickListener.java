/*
 * Click handler that shows a centered message dialog with the open_vip_tip text and cancel and
 * open labels.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;

import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

class VipDialogClickListener implements View.OnClickListener {
    final DiscoverHotAdapter adapter;
   
    VipDialogClickListener(DiscoverHotAdapter discoverHotAdapter) {
        adapter=discoverHotAdapter;
    }

    @Override
    public void onClick(View view) {
        // VipDialogCallback is passed as the DialogUtils.CancelCallback, so its onCancel is what
        // starts VipActivity; the argument before it is null.
        DialogUtils.showMessageDialog(adapter.context, adapter.context.getString(R.string.open_vip_tip),
                adapter.context.getString(R.string.cancel), adapter.context.getString(R.string.open), DialogPlus.Gravity.CENTER, null, new VipDialogCallback(this));
    }
}
