/*
 * Shows a swipeable guide of four full-screen images with a row of indicator dots. On the last
 * page the dots are swapped for an enter button with a frame animation. initWidgets builds the
 * pages and dots together in initPages and hands the pages to BasePagerAdapter, and onPageSelected
 * keeps the dots, the enter button and the animation in step with the current page. Tapping enter
 * finishes the activity; only when the first-launch flag was passed does it first open the login
 * screen or the main screen, depending on whether login info exists.
 */
package com.talrera.common.module.guide;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.guide.adapter.BasePagerAdapter;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;

/**
 * <p><strong> 功能描述:</strong> app引导界面</p>
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Set to this activity in initWidgets before initPages, which needs it to create the page and
     * dot views.
     */
    private Context context;

    /**
     * <p><strong> 标题:</strong> 启动动画的图片资源</p>
     */
    private int[] guideImageIds;

    /**
     * <p><strong> 标题:</strong> 主界面</p>
     */
    private ViewPager viewPager;

    /**
     * <p><strong> 标题:</strong> 主界面的额页面的适配器</p>
     */
    private PagerAdapter pagerAdapter;

    /**
     * <p><strong> 标题:</strong> 自定义的分页的点点父布局</p>
     */
    private LinearLayout indicatorLayout;

    /**
     * <p><strong> 标题:</strong> 启动界面最后一个页面进入应用按钮</p>
     */
    private RelativeLayout startLayout;

    private ImageView progressBar2;

    private TextView startTextView;

    /**
     * <p><strong> 标题:</strong> 进入应用界面的加载动画</p>
     */
    private AnimationDrawable progressAnimation;

    /**
     * <p><strong> 标题:</strong> 引导图片资源</p>
     */
    private ArrayList<View> pageViews;

    /**
     * <p><strong> 标题:</strong> 自定义分页的点点</p>
     */
    private ImageView[] indicatorDots = null;

    /**
     * <p><strong> 标题:</strong> 是否是第一次启动应用的标记</p>
     */
    private boolean isFirstLaunch;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initBaseState() {
        super.initBaseState();
        // 获取上一个页面是否传递了是否第一次启动应用的标记
        isFirstLaunch = getIntent().getBooleanExtra("isFirstLauch", false);
    }

    @Override
    protected void initWidgets() {

        super.initWidgets();
        context = this;
        guideImageIds = new int[]{R.drawable.guide01, R.drawable.guide02,
                R.drawable.guide03, R.drawable.guide04};
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        startLayout = (RelativeLayout) findViewById(R.id.layout_start);
        startLayout.setOnClickListener(this);
        progressBar2 = (ImageView) findViewById(R.id.start_progressBar);
        startTextView = (TextView) findViewById(R.id.tv_start_enter);
        // initPages must run before the adapter is built because it fills pageViews. It also needs
        // indicatorLayout and context assigned above.
        initPages();
        // 装载启动画面图片
        pagerAdapter = new BasePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    private void initPages() {
        pageViews = new ArrayList<View>();
        // One dot per guide image, so indicatorDots.length equals the page count and
        // onPageSelected uses it to find the last page.
        indicatorDots = new ImageView[guideImageIds.length];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 0, 0);

        for (int i = 0; i < guideImageIds.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            // This call replaces the margin params set just above with MATCH_PARENT params, so
            // each page fills the pager.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The drawable id is turned into a string and wrapped in the loader's drawable scheme,
            // so the image loads through ImageLoader with the shared default display options.
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(guideImageIds[i] + ""),
                    imageView, ImageLoaderConfig.defaultDisplayOptions);
            pageViews.add(imageView);
            indicatorDots[i] = new ImageView(context);
            indicatorDots[i].setBackgroundResource(R.drawable.indicator_dot_default);
            indicatorDots[i].setLayoutParams(params);
            if (i == 0) {
                indicatorDots[i].setBackgroundResource(R.drawable.indicator_dot_choice);
            }
            indicatorLayout.addView(indicatorDots[i]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // With four images the last index is 3. Selecting page 3 hides the dots and shows the
        // enter button with its animation; any other page restores the dots and stops the
        // animation.
        if (arg0 == (indicatorDots.length - 1)) {
            indicatorLayout.setVisibility(View.GONE);
            startLayout.setVisibility(View.VISIBLE);
            startProgressAnimation();
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
            startLayout.setVisibility(View.GONE);
            stopProgressAnimation();
        }

        // 改变分页指示器的状态，一个选中，其他默认
        for (int i = 0; i < indicatorDots.length; i++) {
            // Each pass marks the selected dot and resets the others, so after the loop exactly
            // one dot is chosen. For page 2, dots 0, 1 and 3 get the default background.
            indicatorDots[arg0].setBackgroundResource(R.drawable.indicator_dot_choice);
            if (arg0 != i) {
                indicatorDots[i].setBackgroundResource(R.drawable.indicator_dot_default);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_start:
                // 第一次启动应用时，按登录状态进入登录界面或首页
                if (isFirstLaunch) {
                    // Null login info opens LoginOrRegisterActivity, otherwise MainActivity opens.
                    if (XMPPConnection.getLoginInfo() == null)
                        openActivity(LoginOrRegisterActivity.class);
                    else
                        openActivity(MainActivity.class);
                }
                // Runs in every case, so the guide closes whether or not a next screen was opened.
                finish();
                break;
            default:
                break;
        }
    }

    // 开始加载动画
    private void startProgressAnimation() {
        // The drawable is read from progressBar2's background on each call, and the cast requires
        // it to be an AnimationDrawable.
        progressAnimation = (AnimationDrawable) progressBar2.getBackground();
        progressAnimation.start();
    }

    // 停止加载动画
    private void stopProgressAnimation() {
        progressAnimation = (AnimationDrawable) progressBar2.getBackground();
        progressAnimation.stop();
    }
}
