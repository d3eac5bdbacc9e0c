/*
 * Wraps each subclass page in a FrameLayout that stacks the inflated layout, a tip view (icon over
 * text) and a centred progress bar, in that order, so later children draw on top. Subclasses give
 * the layout id and override the init hooks. The show and hide methods only change visibility, and
 * they do nothing until onCreateView has built the views. The root is kept for the fragment's
 * life, so these fields stay valid after the first build.
 */
package com.talrera.common.ui.base.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Fragment基类：子类页面外包一层，带加载进度和提示（空数据）视图。
 * initData runs in onCreate; initView and initViews run once, after the page layout is
 * inflated. A view kept by the fragment is handed back as it is when the pager asks again.
 */
public abstract class BaseFragment extends Fragment {

    private FrameLayout rootView;
    protected View contentView;
    private ProgressBar progressBar;
    private LinearLayout tipLayout;
    private ImageView tipIcon;
    private TextView tipText;

    /**
     * 子类返回页面布局ID
     */
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            // A view can have only one parent, so the kept root is detached from its old container
            // before the new one adds it; adding it while still attached would throw.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = new FrameLayout(getActivity());
        // Passing the FrameLayout as parent with attachToRoot false gives the page FrameLayout
        // LayoutParams from its own layout attributes; the next line adds it by hand.
        contentView = inflater.inflate(getLayoutId(), rootView, false);
        rootView.addView(contentView);

        tipLayout = new LinearLayout(getActivity());
        tipLayout.setOrientation(LinearLayout.VERTICAL);
        tipLayout.setGravity(Gravity.CENTER);
        tipIcon = new ImageView(getActivity());
        tipText = new TextView(getActivity());
        tipText.setGravity(Gravity.CENTER);
        tipLayout.addView(tipIcon);
        tipLayout.addView(tipText);
        // Starts hidden; only showTip brings it up, and it covers the whole frame above the page.
        tipLayout.setVisibility(View.GONE);
        rootView.addView(tipLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Added last, so it draws above both the page and the tip.
        progressBar = new ProgressBar(getActivity());
        progressBar.setVisibility(View.GONE);
        rootView.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Both hooks get the same inflated page, in this order. contentView is already set, so the
        // hooks can use the field as well.
        initView(contentView);
        initViews(contentView);
        return rootView;
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView(View contentView) {
    }

    protected void initViews(View contentView) {
    }

    /**
     * 显示进度，页面保持可见
     */
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves contentView as it is, so a page hidden by showLoading stays hidden until hideLoading.
     */
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载，页面隐藏（INVISIBLE保持布局）
     */
    public void showLoading() {
        // The progressBar check stands for the whole tree, because onCreateView builds it all at
        // once; contentView is non-null whenever progressBar is.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null icon leaves the tip icon as it was.
     */
    public void showTip(String tip, Drawable tipDrawable) {
        // tipText and tipIcon are created together with tipLayout, so checking tipLayout covers
        // them.
        if (tipLayout != null) {
            tipText.setText(tip);
            if (tipDrawable != null) {
                tipIcon.setImageDrawable(tipDrawable);
            }
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideTip() {
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
    }
}
