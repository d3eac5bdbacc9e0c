/*
 * Applies search results to SearchActivity in one of two modes fixed at construction. In replace
 * mode it loads a fresh result set; otherwise it appends the results as a load-more page. An error
 * ends load-more when appending and hides the content progress in both modes.
 */
package com.talrera.common.module.discover;

import android.view.View;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.SearchResults;
import com.talrera.common.xmpp.packet.XMPPError;

/**
 * 搜索结果回调
 * 
 */
class SearchResultCallback implements ResultCallback<SearchResults> {

	final SearchActivity activity;
	private final boolean replace;

	SearchResultCallback(SearchActivity activity, boolean replace) {
		this.activity = activity;
		this.replace = replace;
	}

	@Override
	public void onSuccess(SearchResults results) {
		// A null result or item list only ends a pending load-more, and hideContent is then not called.
		if (results != null && results.getItems() != null) {
			if (replace) {
				// An empty fresh search hides the list and shows the second tip layout, and the
				// adapter's previous items are left in place.
				if (results.getItems().size() == 0) {
					activity.tipLayout2.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				} else {
					activity.listView.setVisibility(View.VISIBLE);
					activity.adapter.replaceList(results.getItems());
				}
				activity.hideContent();
			} else {
				// Appending an empty list still ends load-more.
				activity.adapter.addListAtEnd(results.getItems());
				activity.listView.onLoadmoreComplete();
			}
		} else if (!replace) {
			activity.listView.onLoadmoreComplete();
		}

	}

	@Override
	public void onError(XMPPError err) {
		if (!replace) {
			activity.listView.onLoadmoreComplete();
		}
		activity.hideContent();
	}

}
