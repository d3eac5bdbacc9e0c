/*
 * Lists recharge offers as rows showing the gold amount, an optional bonus line and the price on
 * the recharge button, each built from a format string resource. Row views are recycled through a
 * holder stored in the view tag. The Resources are fetched once in the constructor for the string
 * lookups.
 */
package com.talrera.common.module.gold.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.module.gold.bean.VoucherItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.reliao.R;

public class GoldVoucherAdapter extends CommonBaseAdapter<VoucherItem> {
    /**
     * Resources from the constructor's context, used to read the three format strings for every
     * row.
     */
    private Resources rec;

    public GoldVoucherAdapter(Context context) {
        super(context);
        rec = context.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoldVoucherHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_gold_voucher, null);
            holder = new GoldVoucherHolder();

            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_gold_item1);
            holder.goldView = (TextView) convertView.findViewById(R.id.tv_gold_item1);
            holder.extraView = (TextView) convertView.findViewById(R.id.tv_gold_item_a1);
            holder.rechargeButton = (TextView) convertView.findViewById(R.id.tv_recharge);//充值金额

            convertView.setTag(holder);
        } else {
            holder = (GoldVoucherHolder) convertView.getTag();
        }

        VoucherItem item = mList.get(position);
        holder.goldView.setText(String.format(rec.getString(R.string.gold_text), item.getGold()));
        // The bonus line is hidden when rewardSilver is null, empty or exactly "0". Any other
        // text, such as "50", shows the line with that value put into gold_extra_text. Setting
        // VISIBLE in the else branch matters because a recycled row may have been hidden for an
        // earlier item.
        if (TextUtils.isEmpty(item.getRewardSilver()) || "0".equals(item.getRewardSilver())) {
            holder.extraView.setVisibility(View.GONE);
        } else {
            holder.extraView.setVisibility(View.VISIBLE);
            holder.extraView.setText(String.format(rec.getString(R.string.gold_extra_text), item.getRewardSilver()));
        }

        holder.rechargeButton.setText(String.format(rec.getString(R.string.gold_money), item.getRmb()));
        return convertView;
    }

    class GoldVoucherHolder {
        ImageView iconView;
        TextView goldView;
        TextView extraView;
        TextView rechargeButton;//充值金额
    }

}
