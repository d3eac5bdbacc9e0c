/*
 * Shows the gift shop for sending a gift to the user whose Vcard came in the intent. On start it
 * fetches the gift list over XMPP into a grid and shows the user's own gold, redrawing it on
 * vcard-change broadcasts. Tapping a gift opens a confirmation dialog, and confirming sends an
 * HTTP request through ShopApi. On success, onGiftSent records a toast chat message on a
 * background thread. giftType, read from the intent, decides whether SendGiftCallback closes the
 * shop after a successful send.
 */
package com.talrera.common.module.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.module.shop.adapter.ShopAdapter;
import com.talrera.common.module.shop.bean.GiftItem;
import com.talrera.common.module.shop.bean.ReqSendGiftParams;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 商店界面
 * 
 */

public class ShopActivity extends BaseTitleActivity {
	@ViewInject(R.id.tv_mygold)
	private TextView goldText;
	@ViewInject(R.id.gv_shop)
	private GridView giftGridView;
	/**
	 * Package-private because GiftListCallback and ShopItemClickListener reach it directly; it
	 * stays null until initWidgets runs.
	 */
	ShopAdapter adapter;
	private Vcard targetVcard;
	/**
	 * The reference returned by the application at start; the gold label, the receiver and the
	 * charge button all read from this same reference.
	 */
	private Vcard myVcard;
	private VcardChangeReceiver vcardChangeReceiver;
	public static final String VCARD_GIFT = "vcard_gift";
	public static final int GIFT_TYPE_VCARD = 1;
	public static final int GIFT_TYPE_CHAT = 2;
	/**
	 * 0 for a plain visit, otherwise GIFT_TYPE_VCARD or GIFT_TYPE_CHAT from the VCARD_GIFT extra;
	 * SendGiftCallback reads it and, in chat mode, resets it.
	 */
	int giftType = 0;

	@Override
	protected void initBaseState() {
		super.initBaseState();
		// Required: sendGift and onGiftSent dereference targetVcard, so a missing "vcard" extra
		// throws NullPointerException once a gift is confirmed.
		targetVcard = (Vcard) getIntent().getSerializableExtra("vcard");
		myVcard = TalreraApplication.getLocalTalrera().getVcard();

		if (getIntent().hasExtra(VCARD_GIFT)) {
			giftType = getIntent().getIntExtra(VCARD_GIFT, 0);
		}

		vcardChangeReceiver = new VcardChangeReceiver();
		IntentFilter filter = new IntentFilter("com.talrera.common.action_vcard_change");
		// Paired with the unregisterReceiver call in onDestroy.
		registerReceiver(vcardChangeReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(vcardChangeReceiver);
	}

	private class VcardChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.talrera.common.action_vcard_change"
					.equals(intent.getAction())) {
				// The label is redrawn from myVcard, the reference taken in initBaseState.
				if (TalreraApplication.getLocalTalrera().getVcard() != null) {
					if (goldText != null) {
						goldText.setText(myVcard.getGold()
								+ getString(R.string.gold));
					}
				}

			}
		}

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_shop;
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// The loading view goes up before the request. GiftListCallback takes it down on either
		// reply, and the catch below takes it down when there is no network.
		showLoading();

		try {
			Singletons.getInstance(ShopApi.class).fetchGiftList(
					new GiftListCallback(this));
		} catch (NoNetworkException e) {
			showToast(R.string.no_network);
			hideLoading();
			e.printStackTrace();
		}
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();
		setTitleRes(R.string.gift_shop);
		adapter = new ShopAdapter(this);
		giftGridView.setAdapter(adapter);
		giftGridView.setOnItemClickListener(onItemClickListener);
		// Depends on myVcard having been set in initBaseState.
		goldText.setText(myVcard.getGold() + getString(R.string.gold));
	}

	/**
	 * Built by a field initializer when the activity is constructed, before initWidgets attaches
	 * it to the grid.
	 */
	public AdapterView.OnItemClickListener onItemClickListener = new ShopItemClickListener(
			this);

	@OnClick(R.id.btn_shop_mygold)
	public void charge(View v) {
		Intent intent = new Intent(this, MineGoldsActivity.class);
		intent.putExtra("user_vcard", myVcard);
		startActivity(intent);
	}

	void showGiftDialog(final GiftItem item) {
		View headerView = View.inflate(this, R.layout.dialog_gift, null);
		final ImageView imageView = (ImageView) headerView
				.findViewById(R.id.iv_gift);
		final TextView titleText = (TextView) headerView
				.findViewById(R.id.tv_gift_title);
		// This local goldText belongs to the dialog and shadows the field. It shows the regular
		// price, while SendGiftCallback deducts the VIP price for VIP users.
		final TextView goldText = (TextView) headerView
				.findViewById(R.id.tv_gold);
		goldText.setText(item.getPrice() + getString(R.string.gold_unit));
		titleText.setText(item.getName());

		ImageLoader.getInstance().displayImage(
				XMPPUtils.getdownloadUrl(item.getUrl()), imageView);
		DialogUtils.showHolderDialogCancelable(this, new ViewHolder(headerView),
				DialogPlus.Gravity.CENTER, new GiftDialogClickListener(this,item), true);

	}

	/**
	 * From and to are the name parts of the two jids via StringUtils.parseName, smallpicid is
	 * always empty, and propid is the item id as text. The reply goes to SendGiftCallback with the
	 * same item.
	 */
	void sendGift(GiftItem item) {
		ReqSendGiftParams params = new ReqSendGiftParams();
		params.setFrom(StringUtils.parseName(XMPPConnection.getUser().getJid()));
		params.setTo(StringUtils.parseName(targetVcard.getJid()));
		params.setSmallpicid("");
		params.setToken(XMPPConnection.getUser().getToken());
		params.setPropid(item.getId() + "");
		Singletons.getInstance(ShopApi.class).sendGiftRequest(this, params,
				new SendGiftCallback(this,item));
	}

	protected void onGiftSent(GiftItem item) {
		ChatMessage msg = new ChatMessage();
		// The conversation id is the target jid as cut by VoiceUrlUtils.beforeAt; the same value
		// keys the preference below.
		msg.setId(VoiceUrlUtils.beforeAt(targetVcard.getJid()));
		msg.setChatType("chat");
		msg.setMsgType("toast");
		msg.setMsgTime(ALTimeUtils.getSystemTimes());
		msg.setMsgText(getString(R.string.Txt_success_send) + "\"" + item.getName()
				+ "\"");
		msg.setMsgCount(0);
		msg.setIssend(0);
		msg.setIsSuccess(0);
		// The news id is a random message id followed by 8 random characters from ALTimeUtils.
		msg.setNewsid(String.valueOf(ALTimeUtils.getRandomMessageId()) + ALTimeUtils.getRandomString(8));
		msg.setFromId(TalreraApplication.getLocalTalrera().getVcard().getJid());
		msg.setToId(targetVcard.getJid());
		
		// Stores true under "sendGiftTa" plus the target id, and commits it before the worker
		// thread starts.
		TalreraApplication.getLocalTalrera()
				.getSpManager()
				.putBoolean(
						"sendGiftTa"
								+ VoiceUrlUtils.beforeAt(targetVcard.getJid()),
						true);
		TalreraApplication.getLocalTalrera().getSpManager().commit();

		// The database save and the broadcast run off the UI thread, in SendGiftMessageTask.
		new Thread(new SendGiftMessageTask(this,msg)).start();
	}
}
