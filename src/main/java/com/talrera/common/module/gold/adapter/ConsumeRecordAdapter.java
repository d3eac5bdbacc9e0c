/*
 * Renders each bill record as a list row with its description, gold amount and formatted time. Row
 * views are reused through a holder stored in each view's tag, and each row is filled from mList
 * by position.
 */
package com.talrera.common.module.gold.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrera.common.module.gold.bean.BillRecordItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.reliao.R;

public class ConsumeRecordAdapter extends CommonBaseAdapter<BillRecordItem> {

    public ConsumeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsumeRecordHolder holder;
        // Only a fresh row inflates the layout and looks up its views. A recycled row already
        // carries its holder in the tag set below, so the lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_consume_record, null);
            holder = new ConsumeRecordHolder();
            
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_consume_record_name);
            holder.goldView = (TextView) convertView.findViewById(R.id.tv_consume_gold);			//消耗的金额
            holder.goldUnitView = (TextView) convertView.findViewById(R.id.tv_consume_gold_unit);// 金币（元宝）
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_consume_time);		// 消耗的时间

            convertView.setTag(holder);
        } else {
            holder = (ConsumeRecordHolder) convertView.getTag();
        }

        BillRecordItem item = mList.get(position);
        holder.goldView.setText(item.getGold());
        holder.nameView.setText(item.getDesc());
        // The date is multiplied by 1000, so it is read as seconds and turned into milliseconds;
        // for example 1500000000 becomes 1500000000000. The L suffix makes the product a long.
        holder.timeView.setText(ALTimeUtils.formartSystemNoticeTime(context,item.getDate()*1000L));

        return convertView;
    }

    /**
     * Caches one row's views so a recycled row needs no findViewById calls.
     */
    class ConsumeRecordHolder {
        TextView goldView;// 消耗的金额
        TextView nameView;
        TextView timeView;// 消耗的时间
        TextView goldUnitView;// 金币（元宝）
    }

}
