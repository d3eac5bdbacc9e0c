/*
 * Shows the app's about screen. After the base class inflates the layout, initWidgets puts the
 * same AppInfo version name into two labels, one inserted into the app_version format string, and
 * underlines the user-agreement text. The account-center button opens WebViewActivity with
 * url_type 0, and the version row opens GuideActivity.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.module.guide.GuideActivity;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.reliao.R;

/**
 * 关于
 *
 */
public class AboutActivity extends BaseTitleActivity {
    /**
     * Underlined in initWidgets by adding the underline flag to the paint flags.
     */
    @ViewInject(value = R.id.tv_user_deal)
    private TextView userDealView;

    @ViewInject(value = R.id.tv_ico_version)
    private TextView icoVersionView;

    @ViewInject(value = R.id.tv_version)
    private TextView versionView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.about);
        String version = AppInfo.getVersionName(true);
        icoVersionView.setText(version);
        // String.format puts the version into the placeholder of the app_version resource, so that
        // string must hold exactly one format slot.
        versionView.setText(String.format(getString(R.string.app_version), version));

        /*增加下划线*/
        userDealView.getPaint().setFlags(userDealView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(value = R.id.btn_account_center)
    public void accountCenter(View view) {
        Intent it = new Intent(this, WebViewActivity.class);
        // The extra key and its value 0 must match what WebViewActivity reads.
        it.putExtra("url_type", 0);
        startActivity(it);
    }

    @OnClick(value = R.id.tv_about_version)
    public void aboutVersion(View view) {
        openActivity(GuideActivity.class);
    }
}
