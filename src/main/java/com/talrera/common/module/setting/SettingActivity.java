/*
 * Settings menu whose rows open the account center, feedback, about, message-reminder and
 * blacklist screens, ask for logout confirmation, or send the user to the app's store page. Logout
 * only shows a centered dialog: LogoutListener receives the exit choice, and the cancel button is
 * given no listener.
 */
package com.talrera.common.module.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

public class SettingActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.setting);
    }

    @OnClick(R.id.ll_logout)
    public void logout(View v) {
        showLogoutDialog();
    }

    @OnClick(R.id.rl_account_center)
    public void accountCenter(View v) {
        openActivity(AccountCenterActivity.class);
    }

    /**
     * 显示退出登录对话框
     */
    public void showLogoutDialog() {
        DialogUtils.showMessageDialog(this, getString(R.string.logout_warning), getString(R.string.exit),
                getString(R.string.cancel), DialogPlus.Gravity.CENTER, new LogoutListener(this), null);
    }

    @OnClick(R.id.rl_feedback)
    public void feedback(View v) {
        openActivity(IdeaFeedbackActivity.class);
    }

    @OnClick(R.id.rl_about)
    public void about(View v) {
        openActivity(AboutActivity.class);
    }

    @OnClick(R.id.rl_msg_alert)
    public void msgAlert(View v) {
        openActivity(MessageRemindActivity.class);
    }

    @OnClick(R.id.rl_blacklist)
    public void blacklist(View v) {
        openActivity(BlackListActivity.class);
    }
    
    @OnClick(R.id.rl_rate)
    public void rateApplication(View v) {
        // The store app's market scheme with this package name is tried first. If no installed
        // activity handles it, the catch opens the same details page over HTTP instead.
        Uri uri = Uri.parse("market://details?id="+getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try{
            startActivity(intent);
         }catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
        }
    }
    
}
