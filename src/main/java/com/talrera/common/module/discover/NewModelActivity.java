/*
 * Shows a paged list of new-model profiles behind a VIP lock. initWidgets uses the user's VIP
 * level and a saved flag to decide whether to load the list or show a lock screen; tapping the
 * unlock label either saves the flag and loads, or opens the VIP screen. loadData turns the
 * adapter's current size into a start and end window, and the first load, refresh and load-more
 * all call it with different flags, which DiscoverResultCallback receives along with the reply.
 */
package com.talrera.common.module.discover;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.discover.adapter.DiscoverModelAdapter;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.vip.VipOpenActivity;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.LoadmoreListview;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class NewModelActivity extends BaseTitleActivity implements LoadmoreListview.LoadmoreListener, PullToRefreshListview.RefreshListener {

    @ViewInject(R.id.lv_new_model)
    PullToRefreshListview listView;
    DiscoverModelAdapter adapter;
    @ViewInject(R.id.iv_new_model)
    ImageView imageView;
    @ViewInject(R.id.layout_find_lock)
    RelativeLayout lockLayout;
    @ViewInject(R.id.tv_unlock_name)
    TextView unlockNameView;

    /**
     * Width of each request window, ten rows per request.
     */
    private int pageSize = 10;
    /**
     * Private preferences file holding the isOPen flag that records the user has unlocked this
     * screen.
     */
    private SharedPreferences preferences;
    /**
     * Cached profile of the local user; its VIP level decides between lock screen and list.
     */
    private Vcard vcard;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_model;
    }

    @Override
    protected void initBaseState() {
        super.initBaseState();
        preferences = getSharedPreferences("new_model_config", MODE_PRIVATE);
        vcard = TalreraApplication.getLocalTalrera().getVcard();
        adapter = new DiscoverModelAdapter(this);
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitle(getString(R.string.model_region));
        listView.setAdapter(adapter);
        listView.setLoadmore(true);
        listView.setOnLoadmoreListener(this);
        listView.setOnRefreshListener(this);
        // Both conditions are needed: a VIP who never tapped unlock still sees the lock screen.
        if (vcard.getViplevel() > 0 && preferences.getBoolean("isOPen", false)) {
            imageView.setVisibility(View.GONE);
            unlockNameView.setVisibility(View.GONE);
            lockLayout.setVisibility(View.GONE);
            loadData(true, false, false);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap("2130837808"), imageView, ImageLoaderConfig.defaultDisplayOptions);
            // While locked the list is hidden and only the lock layout with its unlock label is
            // visible.
            listView.setVisibility(View.GONE);
            lockLayout.setVisibility(View.VISIBLE);
            unlockNameView.setText(getString(R.string.unlock_new_model));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the cached vcard is refreshed after the VIP screen returns with 101; nothing is
        // redrawn, so the next tap on unlock reads the new VIP level.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            this.vcard = TalreraApplication.getLocalTalrera().getVcard();
        }
    }

    /**
     * flag shows the full loading view, append starts the list's load-more footer, and clearList
     * asks for the first page instead of the next one.
     */
    private void loadData(boolean flag, boolean append, boolean clearList) {
        int start = 0, end = 0;
        if (flag) {
            showLoading();
        }
        if (append) {
            listView.startLoadmore();
        }
        // Example with pageSize 10 and 25 rows shown: a refresh asks for 0 to 10, a load-more for
        // 25 to 35.
        if (clearList) {
            end = pageSize;
            start = 0;
        } else {
            start = adapter.getCount();
            end = adapter.getCount() + pageSize;
        }
        DiscoverResultCallback callback = new DiscoverResultCallback(this, flag, append, clearList);
        try {
            Singletons.getInstance(DiscoverService.class).queryNewModel(start, end, callback);
        } catch (NoNetworkException e) {
            showToast(R.string.no_network);
            // A missing network goes down the same error path as a failed reply, with a null
            // error.
            callback.onError(null);
            e.printStackTrace();
        }

    }

    /**
     * Returns true exactly when the cached vcard has a VIP level above 0.
     */
    private boolean showConflictDialog() {
        if (vcard.getViplevel() > 0) {
            return true;
        }
        return false;
    }


    @OnClick(R.id.tv_unlock_name)
    public void unlockNewmodel(View view) {
        if (showConflictDialog()) {
            // commit writes the flag synchronously, so later launches of this screen skip the
            // lock.
            preferences.edit().putBoolean("isOPen", true).commit();
            loadData(true, false, false);
        } else {
            // Request code 101 is the one onActivityResult checks.
            startActivityForResult(new Intent(this, VipOpenActivity.class), 101);
        }

    }

    /**
     * 上拉加载监听
     */
    @Override
    public void onLoadmore(int nextPage) {
        // nextPage is not used; the offset comes from the adapter size.
        loadData(false, true, false);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads from offset 0 without the full-screen loading view.
        loadData(false, false, true);
    }
}
