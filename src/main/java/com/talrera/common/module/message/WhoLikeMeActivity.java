/*
 * Shows who has liked the current user: VIP users get a paged list fetched over XMPP, and everyone
 * else gets a prompt with their fan count and a button into VipActivity. On every start the
 * activity makes sure its own Vcard is known, fetching it through VcardCallback when the jid is
 * empty. updateVipState then picks the view and, for a VIP, requests the first page. Replies reach
 * LikesResponseListener, which writes back into the package-visible fields; refresh and load-more
 * check and set requesting, and the listener clears it.
 */
package com.talrera.common.module.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.friends.bean.ReqParams;
import com.talrera.common.module.message.bean.LikeItem;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.common.utils.android.ViewVisibility;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.view.listview.PullRefreshAndLoadMoreView;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

import java.util.ArrayList;

public class WhoLikeMeActivity extends BaseXMPPActivity implements View.OnClickListener,PullRefreshAndLoadMoreView.LoadStateListener{
	WhoLikeMeAdapter adapter;
	private RelativeLayout vipLayout;
	private RelativeLayout likeLayout;
	private Button vipButton;
	Vcard vcard;
	private TextView likeNumText;
	PullRefreshAndLoadMoreView listView;
	/**
	 * This is the very list object the adapter holds; LikesResponseListener changes it in place
	 * and then notifies the adapter.
	 */
	ArrayList<LikeItem> likes;
	/**
	 * When true the pending reply is appended, and when false it replaces the rows.
	 */
	boolean loadingMore = false;
	/**
	 * Set by onRefresh and onLoadMore before sending, and cleared by LikesResponseListener on
	 * reply or error, or by loadLikes when there is no network.
	 */
	boolean requesting = false;
	boolean hasMore = false;
	/**
	 * Request window sent as the Index. It starts at 0..19, onRefresh resets it to that, and each
	 * reply overwrites it with the server's returned index.
	 */
	int start = 0;
	int end = 19;
	/**
	 * Only ever set to true, so once a Vcard shows a VIP level the screen stays in list mode.
	 */
	private boolean isVip = false;


	@Override
	protected int getLayoutResId() {
		return R.layout.activity_who_like_me;
	}
	
	@Override
	protected void initWidgets() {
		super.initWidgets();
		setTitle(getString(R.string.Txt_who_like_me_title));
		setBackIcon(getResources().getDrawable(R.drawable.register_icon_return));
		vipLayout = (RelativeLayout)findViewById(R.id.rl_showVip);
		likeLayout = (RelativeLayout)findViewById(R.id.rl_like_list);
		vipButton = (Button)findViewById(R.id.bt_goto_vip);
		likeNumText = (TextView)findViewById(R.id.tv_like_num);
		listView = (PullRefreshAndLoadMoreView)findViewById(R.id.lv_likeme_list);
		listView.setBackgroundResource(R.color.app_background);
		listView.setListDivider();
		listView.removeFootView();
		listView.updateLoadMoreState(hasMore);
		listView.setSoundEffectsEnabled(false);
		
		// The new Vcard is replaced at once by the application's cached one; loadVcardIfNeeded
		// calls vcard.getJid() directly, so that cached value must not be null.
		vcard = new Vcard();
		likes = new ArrayList<LikeItem>();
		vcard = TalreraApplication.getLocalTalrera().getVcard();
		adapter = new WhoLikeMeAdapter(likes, this);
		listView.setAdapter(adapter);
		listView.getListView().setOnItemClickListener(itemClickListener);
		listView.getListView().setOnItemLongClickListener(longClickListener);
		listView.setLoadStateListener(this);
		
	}
	

	protected void loadVcardIfNeeded() {
		// An empty jid is treated as a card not yet loaded, so it is fetched and VcardCallback
		// later calls updateVipState; otherwise the view is chosen right away.
		if (TextUtils.isEmpty(vcard.getJid())) {
			try {
				Singletons.getInstance(UserInfoLogic.class).getVcard(new VcardCallback(this));
			} catch (NoNetworkException e) {
				showToast(R.string.no_network);
				e.printStackTrace();
			}
		} else {
			updateVipState();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		loadVcardIfNeeded();
		// Stored like messages are cleared by a task submitted to the TaskExecutor keyed by this
		// class's name.
		TaskExecutor.getInstance(WhoLikeMeActivity.class.getName()).submit(
				new ClearLikeCacheTask(this));
	}

	public void updateVipState() {
		// A viplevel above 0 turns isVip on, while a level of 0 leaves an earlier true in place.
		if(vcard.getViplevel() > 0)
			isVip = true;
		if(isVip){
			ViewVisibility.show(likeLayout);
			ViewVisibility.hide(vipLayout);
			// Runs on every onStart for a VIP, using the current start and end and without setting
			// requesting.
			loadLikes();
		}else {
			ViewVisibility.show(vipLayout);
			ViewVisibility.hide(likeLayout);
			
			// "male" gets the girl background, and any other sex, null included, gets the boy one.
			if(TextUtils.equals(vcard.getSex(), "male"))		//换背景
				vipLayout.setBackground(getResources().getDrawable(R.drawable.chat_girl_bg));
			else	
				vipLayout.setBackground(getResources().getDrawable(R.drawable.chat_boy_bg));
			
			// Text is Txt_like1, then the fan count, then Txt_like2.
			likeNumText.setText(new StringBuilder(getString(R.string.Txt_like1))
								.append(vcard.getFansnum())
								.append(getString(R.string.Txt_like2)).toString());
			
			vipButton.setOnClickListener(this);
		}

	}

	
	/**
	 * Both listeners are built when the activity is constructed, before initWidgets attaches them
	 * to the list.
	 */
	private AdapterView.OnItemLongClickListener longClickListener = new LikeLongClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new LikeItemClickListener(this);

	private void loadLikes() {
		// The request carries the like namespace and the current window, goes to "favorites.mk",
		// and its reply is handled by a new LikesResponseListener.
		Index index = new Index(start, end);
		ReqParams params = new ReqParams();
		params.setXmlns("jabber:iq:favorites:like");
		params.setIndex(index);
		try {
			XMPPUtils.sendIQ(params, new LikesResponseListener(this), "favorites.mk");
		} catch (NoNetworkException e) {
			showToast(R.string.no_network);
			e.printStackTrace();
			// No request went out, so no listener callback will come; requesting is cleared and
			// the loading indicator is closed here instead.
			requesting = false;
			listView.onLoadCompleted();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_goto_vip:
			Intent intent = new Intent(this,VipActivity.class);
			intent.putExtra("vcard", this.vcard);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView view) {
		// A trigger that arrives while a request is pending only closes the loading indicator.
		// Load-more does not move start or end itself, and resends the window the last reply set.
		if(!requesting){
			loadingMore = true;
			requesting = true;
			loadLikes();
		}else
			listView.onLoadCompleted();
	}

	@Override
	public void onRefresh(PullRefreshAndLoadMoreView view) {
		if(!requesting){
			// A refresh restarts from the first window and replaces the rows.
			start = 0;
			end = 19;
			loadingMore = false;
			requesting = true;
			loadLikes();
		}else
			listView.onLoadCompleted();
	}


}
