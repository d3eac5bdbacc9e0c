/*
 * Supplies a fixed list of prebuilt views as ViewPager pages. A page's view is added to the pager
 * when the pager asks for that position and removed when it discards it.
 */
package com.talrera.common.module.guide.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><strong> 功能描述:</strong> 引导界面主页面适配器
 */
public class BasePagerAdapter extends PagerAdapter {
	
	private List<View> pageViews = new ArrayList<View>();
	
	public BasePagerAdapter(List<View> pageViews){
		this.pageViews = pageViews;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The key object for each page is the view itself, as returned by instantiateItem, so
		// identity comparison matches a page to its view.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(pageViews.get(position));
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(pageViews.get(position));
		return pageViews.get(position);
	}

}
