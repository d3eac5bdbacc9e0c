/*
 * Abstract base screen that places each subclass page inside a shared frame of title bar, content
 * container, loading area and tip area. onCreate registers the activity with ActivityCollector and
 * sets up window and screen-metric state. It then inflates activity_base, inserts the optional
 * title layout and the page layout from getLayoutResId, and runs ViewUtils injection. Last, it
 * calls the initWidgets and initListeners hooks; injection and the hooks need the page views to be
 * in place already. While the activity is resumed, a receiver listens for the connection-closed
 * broadcast and opens a re-login dialog when that broadcast reports a conflict. The show and hide
 * helpers post runnables through runOnUiThread, so they can be called from background threads.
 */
package com.talrera.common.ui.base.activity;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.talrera.common.ui.base.loading.LoadingDialog;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

public abstract class BaseActivity extends FragmentActivity {

    protected LayoutInflater layoutInflater;

    //UI基本数据
    protected float density;
    public int screenWidth;
    public int screenHeight;

    //内容容器
    protected ViewGroup contentLayout;

    //顶部标题栏
    protected RelativeLayout titleLayout;

    //提示加载进展
    protected ProgressBar progressBar;
    protected RelativeLayout loadingLayout;
    protected TextView tipText;

    //加载状态图标
    protected ImageView tipIcon;
    protected ViewGroup tipLayout;

    //loading加载视图
    protected LoadingDialog loadingDialog;

    protected View pageView;
    protected ViewGroup rootView;
    
    /**
     * A new receiver is created in each onResume and unregistered in onPause, so one is registered
     * only while the activity is in the foreground.
     */
    ConnectionReceiver connectionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is added before super.onCreate and removed in onDestroy, so
        // ActivityCollector holds it from creation until destruction.
        ActivityCollector.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // initBaseState must run before setContentView, because requestWindowFeature fails once
        // content is set. initViews also needs the layoutInflater that initBaseState creates.
        initBaseState();
        setContentView(R.layout.activity_base);
        initViews();
        // Injection runs after initViews, so the views of the inflated page are available to it.
        ViewUtils.inject(this);
        initWidgets();
        initListeners();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	ActivityCollector.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	connectionReceiver=new ConnectionReceiver();
    	IntentFilter intentFilter = new IntentFilter("com.talrera.common.action.connection_closed_error");
    	registerReceiver(connectionReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	unregisterReceiver(connectionReceiver);
    }
    
    private void showConflictDialog() {
		// Cancel triggers LogoutListener and the re-login button triggers ReconnectListener, and
		// both are bound to this activity.
		DialogUtils.showMessageDialogCancelable(this,
				getString(R.string.account_by_other_device_login),
				getString(R.string.cancel),
				getString(R.string.login_again),
				DialogPlus.Gravity.CENTER,
				new LogoutListener(this),
				new ReconnectListener(this),false);
	}
    
    protected void initListeners() {
	}
    
    
    
    private void initViews(){
        contentLayout=(ViewGroup)findViewById(R.id.content_layout);
        rootView =(ViewGroup) findViewById(R.id.rootView);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        tipText=(TextView)findViewById(R.id.tv_tip);
        tipLayout=(ViewGroup)findViewById(R.id.tip_layout);
        tipIcon=(ImageView)findViewById(R.id.iv_tip);
        progressBar=(ProgressBar)findViewById(R.id.progress);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        if(getTitleLayoutResId()!=-1){
            // Views are inflated with no parent, so the params passed to addView set their size:
            // both the title and the page fill their containers.
            View titleView=layoutInflater.inflate(getTitleLayoutResId(), null);
            titleLayout.addView(titleView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //加入页面视图
        pageView=layoutInflater.inflate(getLayoutResId(), null);
        contentLayout.addView(pageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 子类返回标题栏布局ID
     * 返回-1时不添加标题栏
     * @return
     */
    protected int getTitleLayoutResId(){
        return -1;
    }

    protected abstract int getLayoutResId();

    public void showTip(String tip) {
        showTip(tip, null);
    }

    public void showTip(String tip, Drawable tipDrawable) {
        // hideLoading is queued first, so its runnable reaches the UI thread ahead of the tip
        // runnable.
        hideLoading();
        runOnUiThread(new ShowStatusTextRunnable(this, tip, tipDrawable));
    }

    public void showTip(int tipId) {
        // Unlike the text overloads, this overload does not hide the loading view first.
        runOnUiThread(new ShowStatusResRunnable(this, tipId));
    }

    public void hideTip() {
        runOnUiThread(new HideStatusRunnable(this));
    }

    public void showLoading() {
        runOnUiThread(new ShowCustomViewRunnable(this));
    }

    public void hideLoading() {
        runOnUiThread(new HideCustomViewRunnable(this));
    }


    protected void initBaseState() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initScreenMetrics();
        hideActionBar();
        loadingDialog = new LoadingDialog(this);
        layoutInflater = LayoutInflater.from(this);
    }

    private void hideActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Width and height are raw pixels of the default display. density is the dp-to-pixel
        // factor: at 3.0, for example, 10dp spans 30 pixels.
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.density = dm.density;
    }

    protected void initWidgets() {
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void showToast(String msg) {
        runOnUiThread(new ShowToastRunnable(this, msg));
    }

    public void showToast(int msgId) {
        runOnUiThread(new ShowToastResRunnable(this, msgId));
    }


    public void showContent() {
        runOnUiThread(new CheckIdleRunnable(this));
    }

    public void hideContent() {
        runOnUiThread(new PrimaryActionRunnable(this));
    }

    public void showLoadingDialog() {
        runOnUiThread(new CheckIdleRunnable(this));
    }

    public void dismissLoadingDialog() {
        runOnUiThread(new PrimaryActionRunnable(this));
    }
    
    
    
    class ConnectionReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// The action is checked again even though the filter admits only this one. A missing
			// conflict extra counts as false, so no dialog is shown.
			if (intent.getAction().equals("com.talrera.common.action.connection_closed_error")) {
				// 被其他设备登陆
				boolean isConflict = intent.getBooleanExtra("conflict", false);
				if (isConflict) {
					showConflictDialog(); 
				}
			} 
		}
    	
    }
    
}
