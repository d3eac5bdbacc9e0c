/*
 * Tabbed screen that pairs a RadioGroup of tabs with a ViewPager of fragments, which the subclass
 * supplies through getTabs. initWidgets builds one weighted RadioButton per map entry, in the
 * map's insertion order. It stores the fragments in an array that the pager adapter serves by
 * index. It then attaches PageTabCheckListener and PageChangeListener to link the tab group and
 * the pager. A tab's position, its RadioButton id, its child index and its fragment index are the
 * same number, and highlightTab and selectTab rely on that. The selected tab gets a highlight
 * color and an underline drawable sized from its text.
 */
package com.talrera.common.ui.base.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talrera.reliao.R;

import java.util.LinkedHashMap;
import java.util.Set;

public abstract class BasePageViewActivity extends BaseTitleActivity {

    protected RadioGroup tabGroup;

    ViewPager viewPager;

    private Fragment[] fragments;
    private int currentIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.pageview_layout;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        tabGroup = (RadioGroup) findViewById(R.id.rg_nav_content);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Up to three pages on each side of the current page stay attached instead of being
        // destroyed.
        viewPager.setOffscreenPageLimit(3);
        LinkedHashMap<String, Fragment> tabs = getTabs();
        // initTabs must fill fragments before setAdapter is called, because getCount reads
        // fragments.length.
        initTabs(tabs);
        viewPager.setAdapter(new TabFragmentPagerAdapter(this.getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        tabGroup.setOnCheckedChangeListener(new PageTabCheckListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    final void selectTab(int position) {
        // Every tab is reset to black with no underline before the new tab is recorded as
        // currentIndex and highlighted.
        for (int i = 0; i < fragments.length; i++) {
            RadioButton radioButton = (RadioButton) tabGroup.getChildAt(i);
            radioButton.setTextColor(getResources().getColor(R.color.black));
            radioButton.setCompoundDrawables(null, null, null, null);
        }
        currentIndex = position;
        highlightTab(position);
    }


    /**
     * 初始化tab
     *
     * @param tabs
     */
    private void initTabs(LinkedHashMap<String, Fragment> tabs) {
        Set<String> set = tabs.keySet();
        Object[] names = set.toArray();
        this.fragments = new Fragment[set.size()];
        for (int i = 0; i < names.length; i++) {
            Fragment fragment = tabs.get(names[i].toString());
            RadioButton radioButton = (RadioButton) View.inflate(this, R.layout.pager_tab, null);
            // The id equals the index, so tabGroup.check(index) selects the button at that child
            // index; this assumes the group had no children before.
            radioButton.setId(i);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.FILL_PARENT);
            lp.weight = 1;
            lp.gravity = Gravity.CENTER;
            radioButton.setLayoutParams(lp);
            tabGroup.addView(radioButton);
            this.fragments[i] = fragment;
            radioButton.setText(names[i].toString());
        }

        highlightTab(currentIndex);
    }

    public void highlightTab(int index) {
        tabGroup.check(index);
        RadioButton radioButton = (RadioButton) tabGroup.getChildAt(index);
        radioButton.setTextColor(getResources().getColor(R.color.tab_text_selected));
        Drawable drawable = getResources().getDrawable(R.drawable.shape_tab_selected);
        // The width is the text size times the trimmed character count, cast to int and then
        // halved by integer division. For example, 45.0px and a three-letter title give 135 / 2 =
        // 67 pixels. The height is the drawable's own.
        drawable.setBounds(0, 0, (int)(radioButton.getPaint().getTextSize()*radioButton.getText().toString().trim().length())/2, drawable.getIntrinsicHeight());
        radioButton.setCompoundDrawables(null, null, null, drawable);
    }

    public void setTabTitle(int index, String title) {
        RadioButton radioButton = (RadioButton) tabGroup.getChildAt(index);
        radioButton.setText(title);
        radioButton.setTextColor(this.getResources().getColor(R.color.text_black_nick));
        // The title color is reset on any tab, but the underline is resized for the new text only
        // on the current tab.
        if (index == currentIndex) {
            Drawable drawable = getResources().getDrawable(R.drawable.shape_tab_selected);
            drawable.setBounds(0, 0, (int)(radioButton.getPaint().getTextSize()*radioButton.getText().toString().trim().length())/2, drawable.getIntrinsicHeight());
            radioButton.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * 显示tab对应的fragment
     * key 为 tab名称 value为 fragment
     *
     * @return
     */
    abstract protected LinkedHashMap<String, Fragment> getTabs();

    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int p) {
            return fragments[p];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

    }


}
