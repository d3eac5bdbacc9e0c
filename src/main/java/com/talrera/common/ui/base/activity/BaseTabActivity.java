/*
 * Base activity with a bottom bar of radio-button tabs above a ViewPager of fragments, both built
 * from the list a subclass returns from createTabs. initBaseState creates the pager adapter, then
 * initWidgets finds the bar and pager and calls initPager. initPager builds the buttons, selects
 * the first tab and wires the two listeners. Tapping a button makes TabCheckedListener jump the
 * pager, and swiping makes TabPageChangeListener check the matching button, recolour the labels
 * and call onTabSelected.
 */
package com.talrera.common.ui.base.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.ui.view.NestRadioGroup;
import com.talrera.common.utils.display.DisplayUtils;
import com.talrera.reliao.R;

import java.util.List;

/**
 * @Title: BaseTabActivity.java
 * @Package com.talrera.common.ui.base.activity
 * @Description: 底部标签页切换的父类
 */
public abstract class BaseTabActivity extends BaseActivity {

    /**
     * Tab data from createTabs. The pager's pages and the bottom buttons both follow its
     * order, so a tab's index is also its page position and its button ID.
     */
    private List<Tab> tabs;

    NestRadioGroup tabGroup;
    ViewPager viewPager;

    /**
     * Created in initBaseState, so it must exist before initWidgets reaches initPager and hands it
     * to the pager.
     */
    private TabFragmentPagerAdapter pagerAdapter;

    /**
     * 初始化基本数据
     */
    @Override
    protected void initBaseState() {
        super.initBaseState();
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
    }

    /**
     * 获取主体布局资源ID
     *
     * @return 主体布局资源ID
     * @see com.talrera.common.ui.base.activity.BaseActivity#getLayoutResId()
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_tab;
    }

    /**
     * 初始化控件，完成最基本的控件查找与实例化
     *
     * @see com.talrera.common.ui.base.activity.BaseActivity#initWidgets()
     */
    @Override
    protected void initWidgets() {
        super.initWidgets();
        tabGroup = (NestRadioGroup) findViewById(R.id.rg_bottom_bar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // initPager builds the tab buttons and wires the pager; it needs tabGroup and
        // viewPager to be found first.
        initPager();
    }

    /**
     * Buttons are built and the first one checked before the listeners are attached, so that first
     * check does not try to move a pager that has no adapter yet.
     */
    protected void initPager() {
        initViews();

        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        // Keeps up to four pages on each side of the current one alive, so with five tabs or fewer
        // no fragment view is torn down while switching.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        // Set before the page listener is attached, so showing page 0 does not call onTabSelected
        // during setup.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Called with the new page position after the pager settles on a page and the labels are
     * recoloured.
     */
    protected abstract void onTabSelected(int position);

    /**
     * Supplies the tabs in display order and is called once, from initViews. The list must hold at
     * least one entry, because selectFirstTab reads the first.
     */
    protected abstract List<Tab> createTabs();

    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from the tab list, so page N is the fragment of tab N.
            return tabs.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }

    /**
     * Resets every button to its default colour, then gives the button at current its selected
     * colour; current must be a valid index into tabs. Buttons are looked up by ID, which
     * initViews sets equal to the position.
     */
    final void updateTabColors(int current) {
        for (int i = 0; i < tabs.size(); i++) {
            RadioButton tab = (RadioButton) tabGroup.findViewById(i);
            tab.setTextColor(tabs.get(i).defaultTextColor);
        }
        Tab currentTab = tabs.get(current);
        RadioButton tabView = (RadioButton) tabGroup.findViewById(current);
        tabView.setTextColor(currentTab.selectedTextColor);
    }

    /**
     * Display data for one tab; isDivide asks for a 1-pixel divider after it, drawn in
     * divideColor.
     */
    public class Tab {

        public String name;
        public Fragment fragment;
        public Drawable icon;
        public int defaultTextColor;
        public int selectedTextColor;
        public Drawable bg;
        public boolean isDivide = false;
        public int divideColor;

        /**
         * Leaves isDivide false, so no divider follows this tab.
         */
        public Tab(Drawable icon, Drawable bg, int defaultTextColor, int selectedTextColor, Fragment fragment, String name) {
            this.icon = icon;
            this.defaultTextColor = defaultTextColor;
            this.selectedTextColor = selectedTextColor;
            this.bg = bg;
            this.fragment = fragment;
            this.name = name;
        }

        public Tab(Drawable icon, Drawable bg, int defaultTextColor, int selectedTextColor, Fragment fragment, String name, boolean isDivide, int divideColor) {
            this.icon = icon;
            this.bg = bg;
            this.defaultTextColor = defaultTextColor;
            this.selectedTextColor = selectedTextColor;
            this.fragment = fragment;
            this.name = name;
            this.isDivide = isDivide;
            this.divideColor = divideColor;
        }
    }


    private void initViews() {
        tabs = createTabs();
        // 按标签数据逐个生成底部按钮，按钮ID即标签位置
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            // Inflated with no parent; the layout params are set by hand further down.
            RelativeLayout tabView = (RelativeLayout) layoutInflater.inflate(R.layout.bottom_tab, null);
            // The bottom_tab layout must have the radio button as its first child.
            RadioButton tab = (RadioButton) tabView.getChildAt(0);

            Tab tabData = tabs.get(i);
            // ID equals position. updateTabColors, TabCheckedListener and selectFirstTab all
            // rely on this.
            tab.setId(i);
            tab.setText(tabData.name);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.micro_front));
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its natural size first.
            tabData.icon.setBounds(0, 0, tabData.icon.getIntrinsicWidth(), tabData.icon.getIntrinsicHeight());
            tab.setCompoundDrawables(null, tabData.icon, null, null);
            tab.setCompoundDrawablePadding(0);
            tab.setTextColor(tabData.defaultTextColor);
            tab.setButtonDrawable(null);
            tab.setPadding(0, DisplayUtils.dip2px(this, 8.0F), 0, 0);

            NestRadioGroup.LayoutParams params = new NestRadioGroup.LayoutParams(
                    NestRadioGroup.LayoutParams.WRAP_CONTENT, NestRadioGroup.LayoutParams.MATCH_PARENT);
            // Every tab gets weight 1, so the tabs share the bar width equally.
            params.weight = 1;
            tabView.setLayoutParams(params);
            tabView.setGravity(Gravity.CENTER);
            tab.setBackgroundDrawable(tabData.bg);
            tabGroup.addView(tabView);
            // 除最后一个标签外，按需添加分割线
            if (tabData.isDivide && i != tabs.size() - 1) {
                View dividerView = new View(this);
                dividerView.setBackgroundColor(tabData.divideColor);
                // One pixel wide and as tall as the bar.
                NestRadioGroup.LayoutParams dividerParams = new NestRadioGroup.LayoutParams(1, NestRadioGroup.LayoutParams.MATCH_PARENT);
                tabGroup.addView(dividerView, dividerParams);
            }
        }

        selectFirstTab();
    }

    /**
     * Checks button ID 0 and gives it its selected colour; tabs must not be empty.
     */
    private void selectFirstTab() {
        tabGroup.check(0);
        RadioButton tab = (RadioButton) tabGroup.findViewById(0);
        tab.setTextColor(tabs.get(0).selectedTextColor);
    }

    /**
     * position is a child index of the group, and the dividers added in initViews also count as
     * children; no-op if there is no child at that index.
     */
    public void setBadgeText(int position, String text) {
        View tabView = tabGroup.getChildAt(position);
        if (tabView != null) {
            TextView badge = (TextView) tabView.findViewById(R.id.tv_circle);
            badge.setVisibility(View.VISIBLE);
            badge.setText(text);
        }
    }

    /**
     * Makes the badge invisible but still laid out; same indexing and no-op rule as setBadgeText.
     */
    public void hideBadge(int position) {
        View tabView = tabGroup.getChildAt(position);
        if (tabView != null) {
            TextView badge = (TextView) tabView.findViewById(R.id.tv_circle);
            badge.setVisibility(View.INVISIBLE);
        }
    }
}
