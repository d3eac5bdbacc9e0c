/*
 * Opens ChargeGoldActivity for the tapped voucher, passing the VoucherItem under the key voucher
 * and waiting for a result.
 */
package com.talrera.common.module.gold;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.gold.bean.VoucherItem;
import com.talrera.common.module.shop.ChargeGoldActivity;

/**
 * @FileName: com.talrera.common.module.gold.VoucherClickListener.java
 */
class VoucherClickListener implements AdapterView.OnItemClickListener {

    final MineGoldsActivity activity;
    VoucherClickListener(MineGoldsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as the adapter index.
        VoucherItem item = (VoucherItem) activity.voucherAdapter.getItem(position);
        Intent intent = new Intent(activity,ChargeGoldActivity.class);
        intent.putExtra("voucher",item);
        // Request code 10 must match the check in MineGoldsActivity.onActivityResult, or the
        // balance is not refreshed after a charge.
        activity.startActivityForResult(intent,10);
    }
}
