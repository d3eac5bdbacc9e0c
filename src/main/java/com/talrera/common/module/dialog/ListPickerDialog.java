package com.talrera.common.module.dialog;

import android.content.Context;
import android.view.View;

import com.fenbetec.adapter.ArrayWheelAdapter;
import com.fenbetec.widget.WheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.reliao.R;

/**
 * A one-wheel picker over a list of texts, shown at the bottom of the screen.
 */
public class ListPickerDialog {

    /**
     * @param cancelable   whether a tap outside closes the dialog
     * @param defaultIndex the item the wheel starts on when selected is not in items
     * @param visibleItems how many items the wheel shows at once
     * @param selected     the text picked before, or null
     */
    public void show(Context context, boolean cancelable, String[] items, int defaultIndex,
            int visibleItems, WheelPickerDialogs.PickCallback callback, String selected) {
        View rootView = View.inflate(context, R.layout.dialog_number_picker, null);
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setContentHolder(new ViewHolder(rootView))
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(cancelable)
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .create();
        int current = Math.min(Math.max(defaultIndex, 0), items.length - 1);
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(selected)) {
                current = i;
                break;
            }
        }
        WheelView wheel = (WheelView) rootView.findViewById(R.id.wv_time);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, items));
        wheel.setVisibleItems(visibleItems);
        wheel.setCurrentItem(current);
        rootView.findViewById(R.id.iv_diss).setOnClickListener(new PickerDismissListener(dialog));
        rootView.findViewById(R.id.iv_timesave).setOnClickListener(
                new ListPickConfirmListener(dialog, wheel, items, callback));
        dialog.show();
    }
}
