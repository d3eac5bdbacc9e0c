package com.talrera.common.module.friends.fragment;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.friends.bean.Friend;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

/**
 * Applies a page of friends. replaceList carries the fragment's refresh flag.
 */
class FriendsCallback implements ResultCallback<Friend> {

	final FriendsFragment friendsFragment;
	private final boolean showEmptyTip;
	private final boolean replaceList;

	FriendsCallback(FriendsFragment friendsFragment, boolean showEmptyTip, boolean replaceList) {
		this.friendsFragment = friendsFragment;
		this.showEmptyTip = showEmptyTip;
		this.replaceList = replaceList;
	}

	@Override
	public void onSuccess(Friend result) {
		// An empty result with the tip requested shows the tip and only clears the adapter on a refresh. Any other result
		// hides the tip, then replaces or appends.
		if (result.getItems().size() == 0 && showEmptyTip) {
			friendsFragment.showTip(friendsFragment.getString(R.string.friend_empty), friendsFragment.getResources().getDrawable(R.drawable.blankpage_friend));
			if (replaceList) {
				friendsFragment.adapter.replaceList(result.getItems());
			}
		} else {
			friendsFragment.hideTip();

			if (replaceList) {
				friendsFragment.adapter.replaceList(result.getItems());
			} else {
				friendsFragment.adapter.addListAtEnd(result.getItems());
			}
		}

		if (friendsFragment.listener != null) {
			// Tab 2 gets the number of rows now in the adapter rather than a server total, so it
			// counts only the pages loaded so far.
			friendsFragment.listener.onTabCountChanged(2, friendsFragment.adapter.getCount());
		}
	}

	@Override
	public void onError(XMPPError error) {
	}

}
