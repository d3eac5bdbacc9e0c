/*
 * Hosts the app's four bottom tabs and handles startup chores. It reopens the user database in the
 * background when the application has none, saves the user config black list, builds the tabs, and
 * checks for a newer version on a separate thread. A version that is found goes back to the UI
 * thread as an update dialog through CheckVersionTask and ShowUpdateDialogTask. Back presses use a
 * two-step exit: the first press sets exitPrompted and shows a toast, and ExitHandler clears the
 * flag two seconds later, so only a second press inside that window finishes the activity.
 */
package com.talrera.common.module.main;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.main.fragment.DiscoverFragment;
import com.talrera.common.module.main.fragment.MeFragment;
import com.talrera.common.module.main.fragment.MessageFragment;
import com.talrera.common.module.main.fragment.RankingFragment;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.ui.base.activity.BaseTabActivity;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.bean.Dispatcher;
import com.talrera.common.xmpp.bean.Version;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.reliao.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseTabActivity {

    private Tab discoverTab;
    private Tab rankingTab;
    private Tab messageTab;
    private Tab meTab;
    /**
     * Tab list returned by createTabs; its insertion order sets the tab indexes that onTabSelected
     * switches on.
     */
    private List<Tab> tabs2 = new ArrayList<>();

    boolean exitPrompted = false;
    /**
     * Bound to the main looper, so the reset of exitPrompted runs on the UI thread, the same
     * thread that reads the flag in onKeyDown.
     */
    private Handler exitHandler = new ExitHandler(this, Looper.getMainLooper());

    @Override
    protected void initBaseState() {
        super.initBaseState();

        reopenDatabaseIfNeeded();

        //save black-list
        UserConfigManeger userConfigManeger = Singletons.getInstance(UserConfigManeger.class);
        userConfigManeger.saveBlack();

        //init tabs
        tabs2.clear();
        // The list is cleared just before this, so a repeated initBaseState does not append a
        // second set of tabs.
        discoverTab = new Tab(getResources().getDrawable(R.drawable.tab_find_selector), getResources().getDrawable(R.drawable.tab_bg), getResources().getColor(R.color.tab_text_default), getResources().getColor(R.color.tab_text_selected), new DiscoverFragment(), getString(R.string.discover));
        messageTab = new Tab(getResources().getDrawable(R.drawable.tab_news_selector),
                getResources().getDrawable(R.drawable.tab_bg), getResources().getColor(R.color.tab_text_default), getResources().getColor(R.color.tab_text_selected), new MessageFragment(), getString(R.string.message));
        rankingTab = new Tab(getResources().getDrawable(R.drawable.tab_top_selector), getResources().getDrawable(R.drawable.tab_bg), getResources().getColor(R.color.tab_text_default), getResources().getColor(R.color.tab_text_selected), new RankingFragment(), getString(R.string.ranking));
        meTab = new Tab(getResources().getDrawable(R.drawable.tab_me_selector), getResources().getDrawable(R.drawable.tab_bg), getResources().getColor(R.color.tab_text_default), getResources().getColor(R.color.tab_text_selected), new MeFragment(), getString(R.string.me));
        // Tabs are added in the order discover, ranking, message, me, giving indexes 0 to 3, which
        // differs from the order they are built in above.
        tabs2.add(discoverTab);
        tabs2.add(rankingTab);
        tabs2.add(messageTab);
        tabs2.add(meTab);

        //check version
        new Thread(new CheckVersionTask()).start();
    }

    private void reopenDatabaseIfNeeded() {
        // The null check runs on the calling thread but the open happens on a new thread, so the
        // database may still be null right after this returns.
        if (TalreraApplication.getLocalTalrera().getDatabaseUtil() == null) {
            //需要重新打开一次数据库
            new Thread(new InitDatabaseTask(this)).start();
        }

    }

    @Override
    protected List<Tab> createTabs() {
        return tabs2;
    }

    @Override
    protected void onTabSelected(int i) {
        switch (i) {
            // Index 2 is messageTab, the third tab added in initBaseState.
            case 2:
                DebugLog.debug("--进入消息模块--");
                initViews();
                break;
        }
    }

    public void initViews() {
        Fragment messageFragment = messageTab.fragment;
    }


    /**
     * \u60f3\u8981\u7ec8\u7ed3\u7a0b\u5e8f
     *
     * @param keyCode \u70b9\u51fb\u4e86\u54ea\u4e2a\u6309\u952e
     * @param event   \u4e8b\u4ef6\u7684\u7ec6\u8282
     * @return \u662f\u5426\u5b8c\u6210\u4e86\u8fd9\u6b21\u70b9\u51fb
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (exitPrompted) {
                    finish();
                } else {
                    exitPrompted = true;
                    // Example: a back press at t=0 sets the flag and shows the toast. A second
                    // press before t=2000 ms finishes the activity; after that the handler has
                    // cleared the flag, so the user is prompted again.
                    exitHandler.sendEmptyMessageDelayed(0x100, 2000);
                    showToast(getString(R.string.exit_app_Prompt));
                }
                break;
            default:
                // Other keys keep the default behavior, while back is always reported as handled.
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /*
     * 检查版本信息
     */
    class CheckVersionTask implements Runnable {

        final MainActivity activity = MainActivity.this;

        @Override
        public void run() {
            Dispatcher dispatcher = XMPPConnection.getDispatcher();
            if (dispatcher == null) {
                return;
            }

            Version version = dispatcher.getVersion();
            // Stops when the dispatcher reports the unknown marker for either the version or the
            // URL, so no dialog is shown without real version data.
            if (version == null || "unkownver".equals(version.getVer()) || "unkownurl".equals(version.getUrl())) {
                return;
            }

            // Dialogs must be shown on the UI thread, so the task is posted with runOnUiThread
            // rather than run here on the worker thread.
            runOnUiThread(new ShowUpdateDialogTask(this, version));
        }
    }
}
