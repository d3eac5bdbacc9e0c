/*
 * Shows a user's gold balance and the gold vouchers that can be bought. The card comes from the
 * launching intent or else from the local user. The balance is refreshed from the local user's
 * card when a card-change broadcast arrives or after a successful charge. The price list is
 * requested once when listeners are set up and filled by GoldResultsCallback. Tapping a voucher
 * opens the charge screen through VoucherClickListener, and the title's right text opens the
 * consume record screen.
 */
package com.talrera.common.module.gold;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.gold.adapter.GoldVoucherAdapter;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

public class MineGoldsActivity extends BaseTitleActivity {

	/**
	 * Intent key for a serialized Vcard; when it is absent the local user's card is shown.
	 */
	public static final String USER_VCARD = "user_vcard";
	@ViewInject(R.id.lv_gold)
	private ListView goldListView;
	@ViewInject(R.id.tv_gold_num)
	private TextView goldNumView;

	private Vcard vcard;
	/**
	 * Package-visible so GoldResultsCallback and VoucherClickListener can fill and read it.
	 */
	GoldVoucherAdapter voucherAdapter;

	/**
	 * Registered in initBaseState and unregistered in onDestroy, so the balance follows card
	 * changes for the activity's whole life.
	 */
	private VcardChangeReceiver vcardReceiver;

	@Override
	protected void initBaseState() {
		super.initBaseState();
		vcardReceiver = new VcardChangeReceiver();
		// This action string must match the one checked in onReceive.
		registerReceiver(vcardReceiver, new IntentFilter("com.talrera.common.action_vcard_change"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(vcardReceiver);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_mine_golds;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();
		Intent intent = getIntent();
		if (intent.hasExtra(USER_VCARD))
			vcard = (Vcard) intent.getSerializableExtra(USER_VCARD);
		else
			vcard = TalreraApplication.getLocalTalrera().getVcard();

		// With a null card the balance text keeps its layout value; otherwise it is the gold
		// number followed by the gold label.
		if (vcard != null)
			goldNumView.setText(vcard.getGold() + getString(R.string.gold));

		setTitle(getString(R.string.mine_gold));
		addRightText(getString(R.string.mine_gold_record), new OpenConsumeRecordListener(this));
		initList();
	}

	/**
	 * Request code 10 is the one VoucherClickListener starts the charge screen with. On success
	 * the balance is read again from the local user's card, and the card from the server, which
	 * has credited the gold bought.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			vcard = TalreraApplication.getLocalTalrera().getVcard();
			if (vcard != null)
				goldNumView.setText(vcard.getGold() + getString(R.string.gold));
			try {
				// With no network only a stack trace is printed; the balance already set from the
				// local card stays.
				Singletons.getInstance(UserInfoLogic.class).getVcard(new VcardReloadCallback(this));
			} catch (NoNetworkException e) {
				e.printStackTrace();
			}
		}
	}

	private void initList() {
		voucherAdapter = new GoldVoucherAdapter(this);
		goldListView.setAdapter(voucherAdapter);
		goldListView.setOnItemClickListener(new VoucherClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// This spinner is hidden by GoldResultsCallback, or in the catch below when there is no
		// network.
		showLoading();
		try {
			// Prices are requested in rmb only.
			Singletons.getInstance(GoldLogic.class).getGoldPrice(GoldLogic.CurrencyType.rmb, new GoldResultsCallback(this));
		} catch (NoNetworkException e1) {
			hideLoading();
			showToast(R.string.no_network);
			e1.printStackTrace();
		}
	}

	/**
	 * An inner class, so it can set vcard and the balance view of the activity directly.
	 */
	private class VcardChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The action is checked again, so only card-change broadcasts update the balance.
			if ("com.talrera.common.action_vcard_change".equals(intent.getAction())) {
				vcard = TalreraApplication.getLocalTalrera().getVcard();
				goldNumView.setText(vcard.getGold() + getString(R.string.gold));
			}
		}
	}
}
