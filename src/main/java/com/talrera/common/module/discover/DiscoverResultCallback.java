/*
 * Applies the outcome of a discover-list request to a NewModelActivity. On success it hides the
 * loading indicator if one was shown, and replaces or appends the adapter's items. It shows a
 * no-data tip when the adapter ends up empty, then hides the lock views and background image and
 * shows the list. On error it hides loading and ends only the refresh or load-more state that was
 * pending. The three flags are fixed at construction, so one instance serves one request mode.
 */
package com.talrera.common.module.discover;

import android.view.View;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

/**
 * 发现结果回调
 * 
 */
class DiscoverResultCallback implements ResultCallback<DiscoverResults> {

	final NewModelActivity activity;
	private final boolean showLoading;
	/**
	 * refresh matters only when replace is false; it then marks a load-more request whose footer
	 * must be closed.
	 */
	private final boolean refresh;
	private final boolean replace;

	DiscoverResultCallback(NewModelActivity activity, boolean showLoading, boolean refresh, boolean replace) {
		this.activity = activity;
		this.showLoading = showLoading;
		this.refresh = refresh;
		this.replace = replace;
	}

	@Override
	public void onSuccess(DiscoverResults results) {
		if (showLoading) {
			activity.hideLoading();
		}
		// replace takes precedence: with both replace and refresh true, only onRefreshComplete
		// runs.
		if (replace) {
			activity.listView.onRefreshComplete();
			activity.adapter.replaceList(results.getItems());
		} else {
			if (refresh) {
				activity.listView.onLoadmoreComplete();
			}
			activity.adapter.addListAtEnd(results.getItems());
		}

		// Checked after the merge, so an empty page appended to a non-empty list shows no tip.
		if (activity.adapter.getCount() == 0) {
			activity.showTip(activity.getString(R.string.no_data));
		}
		
		activity.unlockNameView.setVisibility(View.GONE);
		activity.lockLayout.setVisibility(View.GONE);
		
		activity.listView.setVisibility(View.VISIBLE);
		
		activity.imageView.setBackgroundDrawable(null);
		activity.imageView.setVisibility(View.GONE);
	}

	@Override
	public void onError(XMPPError err) {
		// Runs whatever showLoading was set to.
		activity.hideLoading();
		if (replace) {
			activity.listView.onRefreshComplete();
		} else if (refresh) {
			activity.listView.onLoadmoreComplete();
		}
	}

}
