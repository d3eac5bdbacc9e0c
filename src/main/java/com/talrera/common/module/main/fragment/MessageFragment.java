/*
 * Lists chat conversations in a pull-to-refresh view backed by the shared messages list.
 * MessageRecordQueryTask queries the records on a new background thread on each resume, on a
 * pull-down, and when a Multiterm broadcast arrives. The refreshing flag makes
 * MessageRefreshListener ignore pull-downs while a load is marked as running. Long-pressing a row
 * opens a delete dialog whose confirmation removes the record from the database and from the list.
 * Tab badge 2 shows the sum of unread counts over all rows.
 */
package com.talrera.common.module.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.message.MessageAdapter;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.view.listview.PullRefreshAndLoadMoreView;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;

/***
 * 消息界面
 */
public class MessageFragment extends BaseFragment {
    /**
     * 聊天消息列表
     */
	PullRefreshAndLoadMoreView listView;
	/**
	 * Built over the same messages list object, so changes to messages show up after
	 * notifyDataSetChanged.
	 */
	MessageAdapter adapter;
	/**
	 * 是否正在刷新
	 */
	boolean refreshing = false;

	/**
	 * Shared with the item listeners and the delete and query tasks. Those listeners shift list
	 * positions down by one before indexing into it.
	 */
	ArrayList<ChatMessage> messages;

	public Handler handler = new MessageFragmentHandler(this);

	private MessageReceiver receiver;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_message;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		listView = (PullRefreshAndLoadMoreView) view.findViewById(R.id.lv_message);
		listView.setBackgroundResource(R.color.app_background);
		listView.getListView().setOnItemClickListener(chatItemClickListener);
		listView.getListView().setOnItemLongClickListener(chatItemLongClickListener);
		listView.setLoadStateListener(loadStateListener);
		listView.setListDivider();
		listView.removeFootView();
		listView.updateLoadMoreState(false);
		listView.setSoundEffectsEnabled(false);

		// Created only when absent, so rows loaded earlier survive a rebuilt view.
		if (messages == null) {
			messages = new ArrayList<ChatMessage>();
		}
		adapter = new MessageAdapter(getActivity(), messages);
		listView.setAdapter(adapter);
	}

	/**
	 * listview数据加载监听
	 */
	private PullRefreshAndLoadMoreView.LoadStateListener loadStateListener = new MessageRefreshListener(this);

    /**
     * 聊天列表的点击监听
     */
    public AdapterView.OnItemClickListener chatItemClickListener = new MessageItemClickListener(this);//点击查看谁喜欢我，系统消息和聊天

    private AdapterView.OnItemLongClickListener chatItemLongClickListener = new MessageItemLongClickListener(this);

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// The receiver registered here is removed in onDestroy, which assumes initData ran first.
		registerReceiver2();
		getMyUserDetails();
	}

	private void registerReceiver2() {
		receiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.talrera.common.module.main.fragment.Multiterm");
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	public void getMyUserDetails() {
		Handler mHandler = new Handler();
		// VcardLoadTask runs one second later on the looper of the thread that calls this method.
		mHandler.postDelayed(new VcardLoadTask(this), 1000);
	}

	@Override
    public void onResume() {
        super.onResume();
        DebugLog.debug("onResume");
        // Set before the query starts, so a pull-down during this load is only logged by
        // MessageRefreshListener.
        refreshing = true;
        getChatMessage(1);
    }

	protected void showDeleteDialog(int position) {
		DialogUtils.showMessageDialog(getActivity(), getString(R.string.Txt_msg_center),
				getString(R.string.Txt_cancle),
				getString(R.string.Txt_delete), DialogPlus.Gravity.CENTER,
        		new EmptyActionListener(MessageFragment.this),
				new DeleteMessageTask(MessageFragment.this, position));
	}

	/**
	 * Deletes the record by the row's id in the database first, then removes the row from the list
	 * and redraws. The empty page appears when the last row goes. The position must be a valid
	 * index into messages.
	 */
	public void deleteMessage(int postion) {
		TalreraApplication.getLocalTalrera().getDatabaseUtil().deleteChatMessage(messages.get(postion).getId());
		messages.remove(messages.get(postion));

		adapter.setList(messages);
		adapter.notifyDataSetChanged();

		updateEmptyView();
	}

	/**
	 * 在后台线程查询消息记录
	 */
	public void getChatMessage(int index) {
		new Thread(new MessageRecordQueryTask(MessageFragment.this, index)).start();
	}

	public void getRefresh() {
		refreshing = true;
		getChatMessage(1);
	}

	/**
	 * refresh Tabhost Badge
	 */
	protected void refreshTabBadge() {
		// Example: rows with 3, 0 and 5 unread show "8", and a total of 120 shows "99". No rows,
		// or a total of zero, hides badge 2.
		if (messages == null || messages.size() == 0) {
			//无新消息
			((MainActivity) getActivity()).hideBadge(2);
		} else {
			int count = 0;
			for (int i = 0; i < messages.size(); i++) {
				count += messages.get(i).getMsgCount();
			}
			if (count == 0) {
				//无新消息
				((MainActivity) getActivity()).hideBadge(2);
			} else if (count > 99) {
				((MainActivity) getActivity()).setBadgeText(2, "99");
			} else {
				((MainActivity) getActivity()).setBadgeText(2, String.valueOf(count));
			}
		}
	}

	/**
	 * 更新结果集
	 */
	class MessageReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			//判断接收的Action是否正确
			if (action != null && action.equals("com.talrera.common.module.main.fragment.Multiterm")) {
				MessageFragment.this.getRefresh();
			}
		}
	}

	/**
	 * This only shows the empty page; nothing here hides it again when rows exist.
	 */
	protected void updateEmptyView() {
		if (messages == null || messages.size() == 0) {
			listView.showNoDataInfo(R.drawable.blankpage_news, getString(R.string.txt_msg_nodata));
		}
	}
}
