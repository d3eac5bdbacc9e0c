/*
 * Shows the signed-in user's profile card (avatar, nick, id, gold and VIP state) and the
 * unread-gift count, and opens the matching screen when a row is tapped. Every card update ends in
 * showVcard. Sources are the locally cached Vcard, a server fetch through VcardCallback when the
 * cache has no jid, the vcard-change broadcast, EventBus VcardEventData events, and onResume. The
 * broadcast receiver registered in onCreate and the EventBus registration made in initView are
 * both undone in onDestroy. The unread gift count comes from UserConfigManeger and is mirrored on
 * the main activity's tab badge 3.
 */
package com.talrera.common.module.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.gifts.MineGiftsActivity;
import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.photos.MinePhotoActivity;
import com.talrera.common.module.setting.SettingActivity;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.module.userinfo.bean.Avatar;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.ui.view.CircleImageView;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MeFragment extends BaseFragment implements View.OnClickListener {
	public static final String MINE_VCARD = "mine_vcard";

	private RelativeLayout rlUserInfo;
	private RelativeLayout rlCoin;
	private RelativeLayout rlVip;
	private RelativeLayout rlGifts;
	private RelativeLayout rlOpenPhoto;
	private RelativeLayout rlSecretPhoto;
	private RelativeLayout rlSetting;

	private CircleImageView avatarImage;
	private TextView nameText;
	private TextView idText;
	private ImageView vipIcon;
	private TextView vipStatusText;
	private TextView giftNumText;
	private TextView openPhotoNumText;
	private TextView secretPhotoNumText;
	private TextView goldNumText;
	
	private VcardChangeReceiver vcardReceiver;// 接收VCard更改的广播

	/**
	 * The card currently shown, which is also passed to the launched screens. It may be null until
	 * the cache or the server supplies one.
	 */
	Vcard vcard;
	/**
	 * Set true the first time the page becomes visible and cleared in onDestroy. The server
	 * callback passes it to showVcard, which draws nothing while it is false.
	 */
	boolean userVisible;

	/**
	 * Starts true and is cleared by onStop. As a result, onResume reloads the card only after the
	 * fragment has been stopped at least once, and nothing in this class sets it back to true.
	 */
	private boolean stopped = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vcardReceiver = new VcardChangeReceiver();
		// Registered on the host activity here and unregistered in onDestroy, so the two calls
		// must stay paired.
		getActivity().registerReceiver(vcardReceiver, new IntentFilter("com.talrera.common.action_vcard_change"));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_me;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		// Paired with the unregister in onDestroy. While registered, EventBus delivers
		// VcardEventData to both onEvent and onEventMainThread.
		EventBus.getDefault().register(MeFragment.this);

		bindViews(view);

		// Show local Vcard first.
		vcard = TalreraApplication.getLocalTalrera().getVcard();
	}

	private void bindViews(View view) {
		rlUserInfo = (RelativeLayout) view.findViewById(R.id.rl_userinfo);
		rlUserInfo.setOnClickListener(this);

		rlVip = (RelativeLayout) view.findViewById(R.id.rl_layout_vip);
		rlVip.setOnClickListener(this);

		rlCoin = (RelativeLayout) view.findViewById(R.id.rl_layout_coin);
		rlCoin.setOnClickListener(this);

		nameText = (TextView) view.findViewById(R.id.tv_mine_user_name);
		idText = (TextView) view.findViewById(R.id.tv_mine_user_id);
		vipIcon = (ImageView) view.findViewById(R.id.iv_mine_user_vip);
		vipStatusText = (TextView) view.findViewById(R.id.tv_vip_isopen);
		avatarImage = (CircleImageView) view.findViewById(R.id.iv_mine_user_img);
		goldNumText = (TextView) view.findViewById(R.id.tv_goldNum);

		giftNumText = (TextView) view.findViewById(R.id.tv_mine_gift_num);
		openPhotoNumText = (TextView) view.findViewById(R.id.tv_mine_open_photo_num);
		secretPhotoNumText = (TextView) view.findViewById(R.id.tv_mine_secret_photo_num);

		rlGifts = (RelativeLayout) view.findViewById(R.id.rl_layout_gifts);
		rlGifts.setOnClickListener(this);

		rlOpenPhoto = (RelativeLayout) view.findViewById(R.id.rl_layout_open_photo);
		rlOpenPhoto.setOnClickListener(this);

		rlSecretPhoto = (RelativeLayout) view.findViewById(R.id.rl_layout_secret_photo);
		rlSecretPhoto.setOnClickListener(this);

		rlSetting = (RelativeLayout) view.findViewById(R.id.rl_layout_setting);
		rlSetting.setOnClickListener(this);

		// The gift label and tab badge are drawn as soon as the views exist, whether or not a
		// Vcard has been loaded yet.
		refreshGiftNum();
		refreshTabBadge();
	}

	/**
	 * Does nothing when the card is null or userVisible is false. Otherwise it stores the jid,
	 * loads the avatar, and draws the nick, the jid passed through VoiceUrlUtils.beforeAt as the
	 * id, and the gold count, then sets the VIP state from viplevel.
	 */
	final void showVcard(Vcard vcard, boolean userVisible) {
		if (vcard != null && userVisible) {
			if (!TextUtils.isEmpty(vcard.getJid())) {
				// The jid is saved only when it is non-empty, so a card without a jid leaves the
				// stored user id as it was.
				Singletons.getInstance(UserConfigManeger.class).saveUserID(vcard.getJid());
			}

			loadAvatar(vcard.getAvatar());

			nameText.setText(vcard.getNick());
			idText.setText(String.format(getString(R.string.user_id), VoiceUrlUtils.beforeAt(vcard.getJid())));

			this.goldNumText.setText(vcard.getGold() + "");
			// Example: a viplevel of 0 or -1 hides the VIP icon and shows the goto_open text,
			// while a viplevel of 2 shows the icon and the vip_al_open text.
			if (vcard.getViplevel() <= 0) {
				setVipVisible(false);
			} else {
				setVipVisible(true);
			}
		}
	}

	/**
	 * A count of 0 hides the label. Any other count, for example 3, is formatted into
	 * R.string.me_unread_count and shown.
	 */
	private void refreshGiftNum() {
		int unReadCount = Singletons.getInstance(UserConfigManeger.class).getUnreadGiftNumber();
		if (unReadCount == 0) {
			giftNumText.setVisibility(View.GONE);
		} else {
			giftNumText.setVisibility(View.VISIBLE);
			giftNumText.setText(String.format(getString(R.string.me_unread_count), unReadCount));
		}
	}

	/**
	 * With an avatar, its small image is loaded by ImageLoader, using circular display options
	 * chosen by whether the current card's sex is "male". Without one, it falls back to
	 * UserInfoLogic.setUserHeader with the current card's sex.
	 */
	private void loadAvatar(Avatar avatar) {
		if (null != avatar) {
			ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(avatar.getSmallavatar()), avatarImage, TalreraApplication.getLocalTalrera()
					.getImageLoader().getCycleImageDisplayOptions(vcard != null && "male".equals(vcard.getSex())));
		} else {
			UserInfoLogic.setUserHeader(avatarImage, vcard.getSex());
		}
	}

	private void setVipVisible(boolean b) {
		if (!b) {
			vipIcon.setVisibility(View.GONE);
			vipStatusText.setText(getString(R.string.goto_open));
		} else {
			vipIcon.setVisibility(View.VISIBLE);
			vipStatusText.setText(getString(R.string.vip_al_open));
		}
	}

	/**
	 * Only a true hint acts. It records visibility, then fetches from the server when there is no
	 * card or its jid is empty, and otherwise draws the cached card. A false hint leaves
	 * userVisible unchanged.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			userVisible = isVisibleToUser;

			if (vcard == null || TextUtils.isEmpty(vcard.getJid())) {// 当前用户的Vcard
				loadVcardFromServer();
			} else {
				showVcard(vcard, userVisible);
			}
		}
	}

	/**
	 * The fetch result arrives in VcardCallback, which stores and draws it. Without a network a
	 * long toast is shown and the current card stays as it was.
	 */
	private void loadVcardFromServer() {
		try {
			Singletons.getInstance(UserInfoLogic.class).getVcard(new VcardCallback(MeFragment.this));
		} catch (NoNetworkException e1) {
			Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_LONG).show();
			e1.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 用户信息、
			case R.id.rl_userinfo:
				startActivity(new Intent(getActivity(), VcardActivity.class));
				break;
			// V点
			case R.id.rl_layout_vip:
				Intent intent_vip = new Intent(getActivity(), VipActivity.class);
				intent_vip.putExtra("vcard", vcard);
				startActivity(intent_vip);
				break;
			// 礼券
			case R.id.rl_layout_coin:
				Intent intentCoin = new Intent(getActivity(), MineGoldsActivity.class);
				intentCoin.putExtra("user_vcard", vcard);
				startActivity(intentCoin);
				break;
			// 礼物
			case R.id.rl_layout_gifts:
				Intent giftIntent = new Intent(getActivity(), MineGiftsActivity.class);
				giftIntent.putExtra("user_vcard", vcard);
				startActivity(giftIntent);
				// The count is cleared before redrawing, so the label hides and tab badge 3 is
				// removed as the gift screen opens.
				Singletons.getInstance(UserConfigManeger.class).clearGiftCount();
				refreshGiftNum();
				refreshTabBadge();
				break;
			// 公开照片
			case R.id.rl_layout_open_photo:
				Intent openPhotoIntent = new Intent(getActivity(), MinePhotoActivity.class);
				openPhotoIntent.putExtra("photos_type", 0);
				openPhotoIntent.putExtra("user_vcard", vcard);
				startActivity(openPhotoIntent);
				break;
			// 私密照片
			case R.id.rl_layout_secret_photo:
				Intent secretPhotoIntent = new Intent(getActivity(), MinePhotoActivity.class);
				secretPhotoIntent.putExtra("photos_type", 1);
				secretPhotoIntent.putExtra("user_vcard", vcard);
				startActivity(secretPhotoIntent);
				break;
			// 设置
			case R.id.rl_layout_setting:
				startActivity(new Intent(getActivity(), SettingActivity.class));
				break;

			default:
				break;
		}
	}

	/**
	 * Updates views directly on the posting thread, and several branches can apply to one event. A
	 * type above zero turns VIP on and redraws the card from the application. Index 1 only swaps
	 * the stored card without drawing. A non-null name or avatar is drawn on its own. Index 3
	 * reloads and redraws the card.
	 */
	public void onEvent(VcardEventData event) {
		if (event != null) {
			if (event.getType() > 0) {// 开通vip
				setVipVisible(true);
				vcard = TalreraApplication.instances.getVcard();
				showVcard(vcard, true);
			}

			if (event.getIndex() == 1) {
				vcard = TalreraApplication.instances.getVcard();
			}

			if (event.getName() != null) {
				nameText.setText(event.getName());
			}

			if (event.getAvatar() != null) {
				loadAvatar(event.getAvatar());
			}

			if (event.getIndex() == 3) {
				vcard = TalreraApplication.instances.getVcard();
				showVcard(vcard, true);
			}
		}
	}

	/**
	 * Receives the same events on the main thread, but only index 4 acts. It redraws the gift
	 * label and the tab badge from the stored unread count.
	 */
	public void onEventMainThread(VcardEventData event) {
		if (event.getIndex() == 4) {// 礼物个数增加显示红点
			refreshGiftNum();
			refreshTabBadge();
		}
	}
	
    /**
     * Mirrors the unread gift count on tab 3 of the host, which must be a MainActivity for the
     * cast. For example, 0 hides the badge, 150 shows "99+" and 7 shows "7".
     */
    protected void refreshTabBadge() {
    	int num = Singletons.getInstance(UserConfigManeger.class).getUnreadGiftNumber();
        if (num == 0) {
            ((MainActivity) getActivity()).hideBadge(3);
        } else if (num > 99) {
        	((MainActivity) getActivity()).setBadgeText(3, "99+");
        } else {
        	((MainActivity) getActivity()).setBadgeText(3, String.valueOf(num));
        }
    }

	@Override
	public void onStop() {
		super.onStop();
		stopped = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// This is false only after an onStop, so the first resume draws nothing here. Later
		// resumes redraw from the cached card even when userVisible is false.
		if (!stopped) {
			vcard = TalreraApplication.getLocalTalrera().getVcard();
			showVcard(vcard, true);
		}
	}
	
	@Override
	public void onDestroy() {
		// Undoes both registrations. Clearing userVisible makes a late VcardCallback result skip
		// drawing.
		super.onDestroy();
		userVisible = false;
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(vcardReceiver);
	}
	
	private class VcardChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A matching action reloads the cached card and draws it, regardless of page
			// visibility.
			if ("com.talrera.common.action_vcard_change".equals(intent.getAction())) {
				vcard = TalreraApplication.getLocalTalrera().getVcard();
				showVcard(vcard, true);
			}
		}
	}

}
