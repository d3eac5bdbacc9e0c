/*
 * Sets the report reason from the button tapped in the type dialog, shows it in typeView in the
 * normal text colour, and dismisses the dialog. Cancel resets the reason to the report_type
 * string. Any other view keeps the previous reportType but still refreshes the view and dismisses
 * the dialog.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class ReportTypeSelectCallback implements OnClickListener {

    final ReportOneActivity activity;

    ReportTypeSelectCallback(ReportOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel stores the report_type text, so this path still leaves reportType holding
                // a string.
                activity.reportType = activity.getString(R.string.report_type);
                break;
            case R.id.btn_seyx:
                activity.reportType = activity.getString(R.string.text_seyx);
                break;
            case R.id.btn_rubbish:
                activity.reportType = activity.getString(R.string.rubbish_ad);
                break;
            case R.id.btn_abuse:
                activity.reportType = activity.getString(R.string.abuse);
                break;
            case R.id.btn_other:
                activity.reportType = activity.getString(R.string.other);
                break;
            default:
                break;
        }

        activity.typeView.setText(activity.reportType);
        // The colour switches for every tap, cancel included, even when the text is the
        // report_type string.
        activity.typeView.setTextColor(
                activity.getResources().getColor(R.color.text_black_nick));
        dialog.dismiss();
    }
}
