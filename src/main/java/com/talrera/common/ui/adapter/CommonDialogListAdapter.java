/*
 * Renders DialogItem entries from the inherited mList as rows of simple_list_item, each with a
 * name and an optional icon. The first time a row is built, getView inflates it and caches its
 * text and image views in a ViewHolder2 tag. Recycled rows reuse that tag instead of looking the
 * views up again.
 */
package com.talrera.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.module.common.bean.DialogItem;
import com.talrera.reliao.R;

/**
 * 对话框列表的Adapter
 *
 */
public class CommonDialogListAdapter extends
        CommonBaseAdapter<DialogItem>
{


    private LayoutInflater inflater;


    public CommonDialogListAdapter(Context context){
        super(context);
        // The inflater is fetched once here and reused for every new row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder2 holder;

        if(convertView == null){

            // 获得View及绑定ViewHolder
            convertView = inflater.inflate(R.layout.simple_list_item, parent, false);
            holder = new ViewHolder2();
            holder.textView = (TextView)convertView.findViewById(R.id.text_view);
            holder.iconView = (ImageView)convertView.findViewById(R.id.image_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2)convertView.getTag();
        }
        // 设置数据
        DialogItem item = mList.get(position);
        holder.textView.setText(item.getName());
        if(item.getIcon() != null) {
            holder.iconView.setImageDrawable(item.getIcon());
        } else {
            // The icon must be cleared here, because a recycled row would otherwise keep the
            // previous item's drawable.
            holder.iconView.setImageDrawable(null);
        }
        return convertView;
    }

    private static class ViewHolder2{
        TextView textView;
        ImageView iconView;
    }


}
