/*
 * Handles one page of followed users for FollowsFragment, either as a first load or as a reload
 * after a follow change. The replaceList flag, which the fragment sets on refresh, decides whether
 * the page replaces the adapter's rows or is appended after them. The result's count is then
 * reported as tab 0.
 */
package com.talrera.common.module.friends.fragment;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.friends.bean.Friend;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class FollowsCallback implements ResultCallback<Friend> {

	final FollowsFragment followsFragment;
	private final boolean showEmptyTip;
	/**
	 * True when the request was a refresh from offset 0, so the page must replace the old rows
	 * rather than be added after them.
	 */
	private final boolean replaceList;

	FollowsCallback(FollowsFragment followsFragment, boolean showEmptyTip, boolean replaceList) {
		this.followsFragment = followsFragment;
		this.showEmptyTip = showEmptyTip;
		this.replaceList = replaceList;
	}

	@Override
	public void onSuccess(Friend result) {
		// An empty result with the tip requested shows the tip and, on a refresh, empties the adapter.
		// Any other result hides the tip, then replaces or appends.
		if (result.getItems().size() == 0 && showEmptyTip) {
			followsFragment.showTip(followsFragment.getString(R.string.follow_empty), followsFragment.getResources().getDrawable(R.drawable.blankpage_follow));
			if (replaceList) {
				followsFragment.adapter.replaceList(result.getItems());
			}
		} else {
			followsFragment.hideTip();

			if (replaceList) {
				followsFragment.adapter.replaceList(result.getItems());
			} else {
				followsFragment.adapter.addListAtEnd(result.getItems());
			}
		}

		// Reports the count carried by the result, not the number of rows held, so a partial page
		// still shows the full total.
		if (followsFragment.listener != null) {
			followsFragment.listener.onTabCountChanged(0, result.getCount());
		}
	}

	@Override
	public void onError(XMPPError error) {
	}

}
