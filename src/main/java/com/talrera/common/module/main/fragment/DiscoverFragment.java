/*
 * Shows the discover module as a two-page ViewPager, with find at page 0 and hot at page 1, under
 * two text tabs. initData builds the fragment list that the pager adapter reads, and initView
 * binds the views and attaches that adapter. Tab clicks and swipes both go through updateTabState,
 * which highlights the active tab, shows its underline, and shows the unlock-type button only on
 * the hot page. That button opens a bottom dialog built from the dialog_unlock_type layout.
 */
package com.talrera.common.module.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.module.discover.bean.ReqDiscoverHotParams;
import com.talrera.common.module.discover.fragment.DiscoverFindFragment;
import com.talrera.common.module.discover.fragment.DiscoverHotFragment;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现模块
 */
public class DiscoverFragment extends BaseFragment implements View.OnClickListener {

    private ViewPager  viewPager;
    private TextView   findTab;
    private TextView   hotTab;
    private ImageView  unlockTypeView;
    private View       findLine;
    private View       hotLine;


    /**
     * Package-private, so other classes in this package can reach the hot page directly.
     */
    DiscoverHotFragment hotFragment;
    private DiscoverFragmetAdapter adapter;
    private DiscoverFindFragment   findFragment;
    /**
     * Page list in pager order; while it is null, the adapter reports zero pages and returns null
     * items.
     */
    private List<Fragment> fragments;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        bindViews(v);
    }

    /**
     * The add order fixes the page indexes: findFragment is 0 and hotFragment is 1, matching
     * updateTabState and onClick.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        findFragment = new DiscoverFindFragment();
        fragments.add(findFragment);
        hotFragment = new DiscoverHotFragment();
        fragments.add(hotFragment);
    }

    private void bindViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.vp_content);
        findTab = (TextView) view.findViewById(R.id.tv_find);
        findTab.setOnClickListener(this);
        hotTab = (TextView) view.findViewById(R.id.tv_hot);
        hotTab.setOnClickListener(this);
        findLine = view.findViewById(R.id.line_find);
        hotLine = view.findViewById(R.id.line_hot);
        unlockTypeView = (ImageView) view.findViewById(R.id.iv_unlock_type);
        unlockTypeView.setOnClickListener(this);

        // Uses the child fragment manager because the pages are fragments nested inside this
        // fragment.
        adapter = new DiscoverFragmetAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        final DiscoverFragment activity;

        PageChangeListener(DiscoverFragment activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(final int pos) {
            activity.updateTabState(pos);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    void updateTabState(int position) {
        // Any position other than 0 is treated as the hot page, so position 1 gives white hot
        // text, the hot underline and a visible unlock button.
        if (position == 0) {
            findTab.setTextColor(getResources().getColor(R.color.white));
            findLine.setVisibility(View.VISIBLE);
            hotLine.setVisibility(View.GONE);
            hotTab.setTextColor(getResources().getColor(R.color.text_title_color));
            unlockTypeView.setVisibility(View.GONE);
        } else {
            findTab.setTextColor(getResources().getColor(R.color.text_title_color));
            hotTab.setTextColor(getResources().getColor(R.color.white));
            findLine.setVisibility(View.GONE);
            hotLine.setVisibility(View.VISIBLE);
            unlockTypeView.setVisibility(View.VISIBLE);
        }
    }

    public static interface UnlockTypeListener {
        public void onChange(ReqDiscoverHotParams.UnlockTYpe type);
    }


    /**
     * Serves pages straight from fragments. FragmentPagerAdapter calls getItem only when the
     * manager does not already hold a page's fragment, so later changes to the list do not replace
     * pages that already exist.
     */
    public class DiscoverFragmetAdapter extends FragmentPagerAdapter {

        public DiscoverFragmetAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find:
                // Updates the tabs directly as well, because setCurrentItem on the page already
                // shown does not fire onPageSelected.
                updateTabState(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_hot:
                updateTabState(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_unlock_type:
                showUnlockTypeDialog();
                break;
        }
    }

    private void showUnlockTypeDialog() {
        DiscoverDialogClickListener onClickListener = new DiscoverDialogClickListener(this);
        // Clicks in the dialog go to DiscoverDialogClickListener, which was given this fragment.
        DialogUtils.showHolderDialog(getActivity(), new ViewHolder(R.layout.dialog_unlock_type), DialogPlus.Gravity.BOTTOM, onClickListener);
    }
}
