/*
 * Click listener that starts a search in SearchActivity, passing true just as the keyboard search
 * action does.
 */
package com.talrera.common.module.discover;

import android.view.View;

/**
 * 点击搜索监听器
 * 
 */
class SearchClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.search(true);
	}

}
