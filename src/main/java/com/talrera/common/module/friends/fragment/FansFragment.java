/*
 * Shows a paged list of fans. When its views are built, it creates a FansAdapter and requests the
 * first page from FriendsApi, and FansCallback fills the adapter and reports the count to the
 * host's TabCountListener. The adapter and listener fields are package-visible so the callback can
 * reach them. There is no refresh path here: each loadData call continues after the rows already
 * held.
 */
package com.talrera.common.module.friends.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.talrera.common.module.friends.FriendsApi;
import com.talrera.common.module.friends.TabCountListener;
import com.talrera.common.module.friends.adapter.FansAdapter;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

public class FansFragment extends BaseFragment {

	private ListView listView;

	FansAdapter adapter;

	private int pageSize = 10;

	TabCountListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement TabCountListener, and attaching to any other activity
		// throws, so the callbacks always have a host to report tab counts to.
		if (activity instanceof TabCountListener) {
			this.listener = (TabCountListener) activity;
		} else {
			throw new IllegalStateException("must implement OnItemSizeListener!");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_fans;
	}

	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);
		listView = (ListView) rootView.findViewById(R.id.lv_fans);
		adapter = new FansAdapter(getActivity());
		listView.setAdapter(adapter);

		// The initial load passes true, so an empty first page shows the fans-empty tip rather
		// than a blank list.
		loadData(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	protected void loadData(boolean showEmptyTip) {
		FriendsApi friendsApi = Singletons.getInstance(FriendsApi.class);
		// Requests the range after the rows already shown: with 20 rows held and pageSize 10, this
		// asks for 20 to 30.
		friendsApi.fetchFans(adapter.getCount(), adapter.getCount() + pageSize, new FansCallback(this, showEmptyTip));
	}

}
