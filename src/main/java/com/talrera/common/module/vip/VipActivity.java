/*
 * Shows the user's VIP status screen. initWidgets picks a vcard, with the intent's copy overriding
 * the application's, then sets the title, buttons, name, gold and avatar from it and creates the
 * description list. initListeners then queries VIP props, and VipPropsCallback stores the reply
 * and fills that list. Either open button starts VipOpenActivity with the stored props reply. The
 * activity stays registered on EventBus from initWidgets until onDestroy, so VcardEventData posts,
 * such as the one BuyToolCallback makes after a purchase, refresh the status and gold.
 */
package com.talrera.common.module.vip;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.module.vip.adapter.VIPDescAdapter;
import com.talrera.common.module.vip.bean.PropsResult;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.CircleImageView;
import com.talrera.common.ui.view.MyScrollViewListView;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VipActivity extends BaseTitleActivity implements View.OnClickListener {

	/**
	 * Intent extra key for a serialized Vcard; BuyToolCallback also uses it on its vcard-change
	 * broadcast.
	 */
	public static final String VCARD = "vcard";

	@ViewInject(R.id.lv_vip_desc)
	private MyScrollViewListView descList;
	/**
	 * Filled from VipPropsCallback and read by position in VipDescItemClickListener.
	 */
	VIPDescAdapter descAdapter;
	/**
	 * Last VIP props reply, set by VipPropsCallback and handed to VipOpenActivity; it stays null
	 * until that reply arrives.
	 */
	PropsResult propsResult;

	@ViewInject(R.id.iv_find_buttom_user_img)
	private CircleImageView avatarImage;
	@ViewInject(R.id.tv_user_name)
	private TextView nameText;
	@ViewInject(R.id.tv_gold)
	private TextView goldText;
	@ViewInject(R.id.iv_vip)
	private ImageView vipImage;
	@ViewInject(R.id.btn_bottom_open)
	private Button openButton;
	@ViewInject(R.id.tv_open_top)
	private TextView openTopText;
	private Vcard vcard;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_vip;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();

		// Pairs with the unregister in onDestroy; without that call the bus would keep delivering
		// events to a destroyed activity.
		EventBus.getDefault().register(this);

		Intent intent = getIntent();

		vcard = TalreraApplication.instances.getVcard();

		// An intent-supplied vcard replaces the application's cached one for display.
		if (intent.hasExtra(VCARD)) {
			vcard = (Vcard) intent.getSerializableExtra(VCARD);
		}

		// A null vcard counts as not VIP: the title becomes the open-VIP title, and showVcard
		// returns early, leaving the views as laid out.
		if (vcard != null && vcard.getViplevel() > 0) {
			setVipTitle(true);
		} else {
			setVipTitle(false);
		}

		initViews();

		showVcard(vcard);
		initList();
	}

	private void setVipTitle(boolean openVip) {
		if (openVip) {
			setTitleRes(R.string.vip_mine);
		} else {
			setTitleRes(R.string.vip_open);
		}
	}

	private void initList() {
		descAdapter = new VIPDescAdapter(this);
		descList.setAdapter(descAdapter);
		descList.setOnItemClickListener(new VipDescItemClickListener(this));
	}

	/**
	 * Returns early on null, so the name, gold, buttons and avatar keep what they showed before.
	 */
	private void showVcard(Vcard vcard) {
		if (vcard == null) {
			return;
		}

		nameText.setText(vcard.getNick());
		if (vcard.getViplevel() > 0) {
			updateVipButtons(true);
		} else {
			updateVipButtons(false);
		}

		goldText.setText(String.format(getString(R.string.vip_gold),
				vcard.getGold()));

		// With an avatar, the small avatar URL loads with round display options chosen by whether
		// sex equals "male"; without one, UserInfoLogic sets a default header from the sex.
		if (vcard.getAvatar() != null) {
			ImageLoader.getInstance().displayImage(
					XMPPUtils.getdownloadUrl(vcard.getAvatar().getSmallavatar()),
					avatarImage,
					TalreraApplication.instances.getImageLoader()
							.getCycleImageDisplayOptions("male".equals(vcard.getSex())));

		} else {
			UserInfoLogic.setUserHeader(avatarImage, vcard.getSex());
		}

	}

	/**
	 * Non-VIP hides the VIP badge and labels both buttons open_vip; VIP shows the badge and labels
	 * both renew.
	 */
	private void updateVipButtons(boolean isVip) {
		if (!isVip) {
			vipImage.setVisibility(View.GONE);
			openButton.setText(getString(R.string.open_vip));
			openTopText.setText(getString(R.string.open_vip));
		} else {
			vipImage.setVisibility(View.VISIBLE);
			openButton.setText(getString(R.string.renew));
			openTopText.setText(getString(R.string.renew));
		}
	}

	private void initViews() {
		openTopText.setVisibility(View.VISIBLE);

		openButton.setOnClickListener(this);
		openTopText.setOnClickListener(this);

	}

	@Override
	protected void initListeners() {
		super.initListeners();

		// The reply arrives through VipPropsCallback. A NoNetworkException only shows a toast,
		// leaving the list empty and propsResult null.
		PropsLogic logic = Singletons.getInstance(PropsLogic.class);

		try {
			logic.searchProps(PropsLogic.PROPS_VIP, null,
					new VipPropsCallback(this));
		} catch (NoNetworkException e) {
			showToast(R.string.no_network);
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_open_top:
			Intent intent = new Intent(this, VipOpenActivity.class);
			intent.putExtra(VipOpenActivity.VIP_PROP, propsResult);
			startActivity(intent);
			break;
		case R.id.btn_bottom_open:
			Intent i = new Intent(this, VipOpenActivity.class);
			i.putExtra(VipOpenActivity.VIP_PROP, propsResult);
			startActivity(i);
			break;
		default:
			break;
		}
	}

	/**
	 * EventBus calls this for each VcardEventData post. A positive type switches the screen to VIP
	 * and reloads the cached vcard. A positive count shows gold minus count. Index 3 reloads the
	 * cached vcard. The checks are independent, so one event can trigger several of them.
	 */
	public void onEvent(VcardEventData event) {
		if (event != null) {
			if (event.getType() > 0) {
				updateVipButtons(true);
				setVipTitle(true);

				vcard = TalreraApplication.instances.getVcard();
				showVcard(vcard);
			}
			// The subtraction only changes the display: with gold 500 and count 100 the text shows
			// 400 while vcard keeps 500, so a later showVcard shows 500 again.
			if (event.getCount() > 0 && vcard != null) {
				goldText.setText(String.format(getString(R.string.vip_gold),
						vcard.getGold() - event.getCount()));
			}
			// index 3: reload the local vcard
			if (event.getIndex() == 3) {
				vcard = TalreraApplication.instances.getVcard();
				showVcard(vcard);
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

}
