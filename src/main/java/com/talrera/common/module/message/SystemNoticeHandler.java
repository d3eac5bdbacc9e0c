/*
 * Applies a page of system notices, arriving as what=1 with an ArrayList<ChatMessage> in obj, to
 * SystemNoticeActivity's rows and pull-refresh view; other what values are ignored.
 */
package com.talrera.common.module.message;

import android.os.Handler;
import android.os.Message;

import com.talrera.common.module.server.ChatMessage;

import java.util.ArrayList;

class SystemNoticeHandler extends Handler {
	final SystemNoticeActivity activity;
	SystemNoticeHandler(SystemNoticeActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: // notices loaded from the database
			@SuppressWarnings("unchecked")
			ArrayList<ChatMessage> data = (ArrayList<ChatMessage>) msg.obj;
			if (data != null && data.size() > 0) {
				// A full page of 10 rows enables load-more and fewer rows disable it; a null or
				// empty result leaves loadMoreEnabled as it was.
				if (data.size() == 10) {
					activity.loadMoreEnabled = true;
				} else {
					activity.loadMoreEnabled = false;
				}
				// A reload replaces the rows and a load-more appends.
				if(!activity.isLoadMore)
					activity.messages.clear();
				activity.messages.addAll(data);
				activity.pullRefreshView.showRefereshListView();
				activity.adapter.notifyDataSetChanged();
			}
			// These steps run for empty results too, so the spinner always stops and isLoading is
			// reset.
			if (activity.pullRefreshView.isRefreshing()) {
				activity.pullRefreshView.onLoadCompleted();
			}
			activity.pullRefreshView.updateLoadMoreState(activity.loadMoreEnabled);
			activity.showNoDataIfEmpty();
			activity.isLoading = false;
			break;
		default:
			break;
		}
	}
	
}
