/*
 * Takes the reply to the IQ sent by WhoLikeMeActivity.loadLikes and writes it straight into the
 * activity's package-visible fields: paging window, hasMore, list contents and adapter. The
 * success path and the error path both end the view's refresh, set the load-more state and clear
 * requesting, which lets the next refresh or load-more through.
 */
package com.talrera.common.module.message;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.message.bean.Likes;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class LikesResponseListener implements XMPPUtils.OnIQRespondListener{
	final WhoLikeMeActivity activity;
	LikesResponseListener(WhoLikeMeActivity activity){
		this.activity = activity;
	};
	@Override
	public void onRespond(String jid, BaseIQResults response) {
		handleLikes(jid, (Likes) response);
	}

	@Override
	public void OnError(String jid, XMPPError error) {
		DebugLog.debug("获取喜欢我的列表数据失败" + error.getMessage());
		if (activity.listView.isRefreshing()) {
			activity.listView.onLoadCompleted();
		}
		activity.listView.updateLoadMoreState(activity.hasMore);
		activity.requesting = false;
	}

	public void handleLikes(String jid, Likes likes) {
		// The window the server returns replaces start and end, so the next load-more sends these
		// values.
		activity.start = likes.getIndex().getStart();
		activity.end = likes.getIndex().getEnd();
		activity.hasMore = likes.isMore();
		if (likes.getItems() != null && likes.getItems().size() > 0) {
			// A refresh (loadingMore false) replaces the rows and a load-more appends to them; an
			// empty or null item list leaves the rows untouched.
			if(!activity.loadingMore)
				activity.likes.clear();
			activity.likes.addAll(likes.getItems());
			activity.listView.showRefereshListView();
			activity.adapter.setList(activity.likes);
			activity.adapter.notifyDataSetChanged();
			
		} else if (activity.likes.size() == 0) {

			DebugLog.debug("列表为空");
			
		}
		
		if (activity.listView.isRefreshing()) {
			activity.listView.onLoadCompleted();
		}
		
		activity.listView.updateLoadMoreState(activity.hasMore);
		activity.requesting = false;
	}
}
