/*
 * Lets the user report another user, whose JID arrives in the USER_JID extra. Tapping the type row
 * opens a bottom dialog that is handled by ReportTypeSelectCallback, and the submit text button
 * reaches submit through ReportSubmitClickListener. submit requires a report type and a non-blank
 * reason, then sends both with the JID through UserInfoLogic.reportUser using a ReportCallback.
 */
package com.talrera.common.module.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class ReportOneActivity extends BaseTitleActivity {
	public static final String USER_JID = "jid";
    @ViewInject(R.id.tv_report_type)
    TextView typeView;
    @ViewInject(R.id.et_report_reason)
    private EditText reasonEdit;

    /**
     * Package-private and not assigned in this class; submit will not send while it is null or
     * empty.
     */
    String reportType;
    private String reportedJid;

    @Override
    protected void initBaseState() {
        super.initBaseState();
        // getStringExtra returns null when the extra is absent, so this can be null.
        reportedJid = getIntent().getStringExtra(USER_JID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reportone;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitle(getString(R.string.report_someone));
        addRightText(getString(R.string.submit), new ReportSubmitClickListener(this));

    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @OnClick(R.id.ll_report_type)
    public void selectType(View v) {
        ReportTypeSelectCallback listener = new ReportTypeSelectCallback(this);
        DialogUtils.showHolderDialog(this, new ViewHolder(R.layout.dialog_report_type), DialogPlus.Gravity.BOTTOM, listener);
    }

    final void submit() {
        if (TextUtils.isEmpty(reportType)) {
            showToast(getString(R.string.selsect_report_type));
            return;
        }
        // Trimmed, so a reason made only of spaces counts as empty and is rejected.
        String reason = reasonEdit.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(R.string.enter_report_reason));
            return;
        }
        // showContent is called before the request; when there is no network, hideContent undoes
        // it and a toast reports the problem.
        showContent();
        try {
            Singletons.getInstance(UserInfoLogic.class).reportUser(reportedJid, reportType, reason, new ReportCallback(this));
        } catch (NoNetworkException e) {
            showToast(R.string.no_network);
            hideContent();
            e.printStackTrace();
        }
    }

}
