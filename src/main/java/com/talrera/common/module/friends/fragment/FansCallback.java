/*
 * Receives one page of fans for FansFragment: an empty page on a load that asked for the tip shows
 * the fans-empty tip, and any other page is appended to the fragment's adapter. Either way the
 * result's count is reported to the host as tab 1.
 */
package com.talrera.common.module.friends.fragment;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.friends.bean.Friend;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class FansCallback implements ResultCallback<Friend> {

	final FansFragment fansFragment;
	private final boolean showEmptyTip;

	FansCallback(FansFragment fansFragment, boolean showEmptyTip) {
		this.fansFragment = fansFragment;
		this.showEmptyTip = showEmptyTip;
	}

	@Override
	public void onSuccess(Friend result) {
		// An empty page on a load that did not ask for the tip still goes to addListAtEnd, with an
		// empty list.
		if (result.getItems().size() == 0 && showEmptyTip) {
			fansFragment.showTip(fansFragment.getString(R.string.fans_empty), fansFragment.getResources().getDrawable(R.drawable.blankpage_fans));
		} else {
			fansFragment.adapter.addListAtEnd(result.getItems());
		}

		if (fansFragment.listener != null) {
			fansFragment.listener.onTabCountChanged(1, result.getCount());
		}
	}

	@Override
	public void onError(XMPPError error) {
	}

}
