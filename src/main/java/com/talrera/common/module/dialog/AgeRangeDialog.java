/*
 * Builds forty-three age texts from 18 to 60 and inflates a bottom sheet with two wheels over that
 * same array. Each wheel starts on the earlier pick, or on one end of the list when there is none.
 * The close and confirm buttons are wired before the dialog is shown. The confirm listener gets
 * both wheels and the array, so a wheel index maps straight back to an age text.
 */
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
 * Picks an age range on two wheels, the lowest and the highest age. It shows itself when made; the
 * callback gets the two ages as texts, the lower first.
 */
public class AgeRangeDialog {

    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 60;

    /**
     * @param ageRange the range picked before ({min, max}), or null
     */
    public AgeRangeDialog(Context context, WheelPickerDialogs.PickCallback callback, String[] ageRange) {
        // The length is 60 - 18 + 1 = 43, and index i holds 18 + i, so index 7 is "25" and index
        // 42 is "60".
        String[] ages = new String[MAX_AGE - MIN_AGE + 1];
        for (int i = 0; i < ages.length; i++) {
            ages[i] = String.valueOf(MIN_AGE + i);
        }
        View rootView = View.inflate(context, R.layout.dialog_sanwei_picker, null);
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setContentHolder(new ViewHolder(rootView))
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(true)
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .create();
        // A null range, or an age outside 18 to 60, falls back to index 0, which is "18".
        WheelView minWheel = initWheel(context, rootView, R.id.wv_bust, ages,
                indexOf(ages, ageRange == null ? null : ageRange[0], 0));
        // Here the fallback is the last index, 42, which is "60", so a fresh dialog spans the
        // whole range.
        WheelView maxWheel = initWheel(context, rootView, R.id.wv_waistline, ages,
                indexOf(ages, ageRange == null ? null : ageRange[1], ages.length - 1));
        rootView.findViewById(R.id.iv_diss).setOnClickListener(new PickerDismissListener(dialog));
        rootView.findViewById(R.id.iv_timesave).setOnClickListener(
                new AgeRangeConfirmListener(dialog, minWheel, maxWheel, ages, callback));
        dialog.show();
    }

    private static WheelView initWheel(Context context, View rootView, int id, String[] ages, int current) {
        WheelView wheel = (WheelView) rootView.findViewById(id);
        wheel.setVisibility(View.VISIBLE);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, ages));
        wheel.setVisibleItems(5);
        wheel.setCurrentItem(current);
        return wheel;
    }

    private static int indexOf(String[] ages, String age, int defaultIndex) {
        for (int i = 0; i < ages.length; i++) {
            // No entry of ages is null, so a null age matches nothing and the loop ends on the
            // default index.
            if (ages[i].equals(age)) {
                return i;
            }
        }
        return defaultIndex;
    }
}
