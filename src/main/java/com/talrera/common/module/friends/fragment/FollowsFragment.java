/*
 * Shows a paged list of followed users and keeps it current by listening for the follow and
 * unfollow success broadcasts. initData registers a receiver that reloads from the start on either
 * action, and onDestroy unregisters it, so the two must stay paired. Loads go through FriendsApi
 * with a FollowsCallback, which reaches the adapter and listener fields at package scope. The
 * first load appends to the empty adapter; later reloads replace the whole list.
 */
package com.talrera.common.module.friends.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talrera.common.module.friends.FriendsApi;
import com.talrera.common.module.friends.TabCountListener;
import com.talrera.common.module.friends.adapter.FollowsAdapter;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

public class FollowsFragment extends BaseFragment {

	private ListView listView;

	FollowsAdapter adapter;

	private int pageSize = 10;

	TabCountListener listener;

	private FollowsReceiver receiver;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof TabCountListener) {
			this.listener = (TabCountListener) activity;
		} else {
			throw new IllegalStateException("must implement OnItemSizeListener!");
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		receiver = new FollowsReceiver();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.talrera.common.action_follow_success");
		intentFilter.addAction("com.talrera.common.action_unfollow_success");
		// The receiver is registered on the host activity, so onDestroy must unregister it from
		// that same activity.
		getActivity().registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here stops broadcasts from triggering loads after this fragment is
		// destroyed.
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_follow;
	}

	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);

		listView = (ListView) rootView.findViewById(R.id.lv_follow);
		adapter = new FollowsAdapter(getActivity());
		listView.setAdapter(adapter);

		// The first load starts from the adapter's current count, which is 0 here, and asks for
		// the empty tip.
		loadData(true, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	private void loadData(boolean showEmptyTip, boolean refresh) {
		int offset = 0;
		int end = 0;

		// A refresh always fetches the first page, 0 to 10. Otherwise the range follows the rows
		// held, for example 10 to 20 after one page.
		if (refresh) {
			offset = 0;
			end = pageSize;
		} else {
			offset = adapter.getCount();
			end = adapter.getCount() + pageSize;
		}

		FriendsApi friendsApi = Singletons.getInstance(FriendsApi.class);
		friendsApi.fetchFollows(offset, end, new FollowsCallback(this, showEmptyTip, refresh));
	}

	private class FollowsReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Both actions trigger the same full reload, which replaces the list and shows the tip
			// if no follows are left.
			if (action.equals("com.talrera.common.action_follow_success")) {
				loadData(true, true);
			} else if (action.equals("com.talrera.common.action_unfollow_success")) {
				loadData(true, true);
			}
		}

	}

}
