/*
 * Shows a full-width date picker dialog for a birthday string of the form year-month-day and
 * reports the choice through DateSelectedCallback. The constructor builds, shows and sizes the
 * dialog itself, so creating it is enough to display it. Separate listener classes read and write
 * the package-private fields selectedDate and yearRange, and the confirm listener hands both to
 * the callback.
 */
package com.talrera.common.module.userinfo.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.talrera.reliao.R;

import java.util.Calendar;

public class BirthdayPickerDialog extends Dialog {
    DateSelectedCallback callback;
    String selectedDate;
    /**
     * Number of years before the current year used for the default date; the date-change listener
     * overwrites it with the distance to the picked year.
     */
    int yearRange = 20;

    public interface DateSelectedCallback {
        void onDateSelected(String str, int i);
    }

    public BirthdayPickerDialog(Context context, String birthdayStr, DateSelectedCallback callback) {
        super(context, R.style.Normal_dialog);
        this.callback = callback;
        this.selectedDate = birthdayStr;
        View dateView = View.inflate(context, R.layout.dialog_data_picker, null);
        bindViews(dateView);
        WindowManager.LayoutParams dp = getWindow().getAttributes();
        dp.gravity = 81;
        onWindowAttributesChanged(dp);
        setContentView(dateView);
        show();
        dp.width = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getWidth();
        getWindow().setAttributes(dp);
    }

    private void bindViews(View dateView) {
        TextView timeText = (TextView) dateView.findViewById(R.id.tv_showtime);
        DatePicker datePicker = (DatePicker) dateView.findViewById(R.id.dp_time);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(1);
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        // With no stored date, the picker opens at today's month and day but yearRange years back,
        // by default 20. The text shows month + 1 because Calendar months start at 0.
        if (TextUtils.isEmpty(this.selectedDate)) {
            timeText.setText(new StringBuilder(String.valueOf(year - this.yearRange)).append("-").append(month + 1).append("-").append(day).toString());
            year -= this.yearRange;
        } else {
            timeText.setText(this.selectedDate);
            // A stored date must hold three dash-separated integers with a 1-based month; anything
            // else makes the indexing or parseInt throw.
            String[] dateParts = this.selectedDate.split("-");
            year = Integer.parseInt(dateParts[0]);
            month = Integer.parseInt(dateParts[1]) - 1;
            day = Integer.parseInt(dateParts[2]);
        }
        datePicker.init(year, month, day, new DateChangedListener(this, timeText, currentYear));
        dateView.findViewById(R.id.iv_diss).setOnClickListener(new DatePickerDismissListener(this));
        dateView.findViewById(R.id.iv_timesave).setOnClickListener(new DatePickerConfirmListener(this));
    }
}
