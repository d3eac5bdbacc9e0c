/*
 * Editor action listener that runs a search only for the IME search action. It returns true only
 * in that case, so the text view keeps its default handling for every other action.
 */
package com.talrera.common.module.discover;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 用户点击输入法搜索监听器
 * 
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = true;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.search(true);
		} else {
			result = false;
		}
		return result;
	}

}
