/*
 * Shows, in a grid, the gifts of the user whose Vcard arrives under USER_VCARD in the launching
 * intent. When that jid's part before the @ matches the user ID held by UserConfigManeger, the
 * title marks the gifts as the user's own and a record icon opens GiftsRecordActivity. Otherwise
 * the title uses the other user's nick. initListeners then requests the gifts once through
 * GiftApi, and MyGiftsCallback fills the adapter.
 */
package com.talrera.common.module.gifts;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.module.gifts.adapter.MineGiftsAdapter;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.GridViewWithHeaderAndFooter;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

public class MineGiftsActivity extends BaseTitleActivity {

	MineGiftsAdapter adapter;

	public static final String USER_VCARD = "user_vcard";
	@ViewInject(R.id.gv_secret_photo)
	private GridViewWithHeaderAndFooter gridView;

	private Vcard vcard;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_mine_gift;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();

		// The vcard is read before any title is set, and loadGifts later uses its jid to choose
		// whose gifts to request.
		vcard = (Vcard) getIntent().getSerializableExtra(USER_VCARD);

		if (vcard != null) {
			// The jid is compared by its part before @, so a full jid with a domain still matches
			// the bare user ID.
			if (vcard.getJid() != null && VoiceUrlUtils.beforeAt(vcard.getJid()).equals(Singletons.getInstance(UserConfigManeger.class).getUserID())) {
				setTitle(getString(R.string.myself_gifts));
				addRightIcon(getResources().getDrawable(R.drawable.myself_icon_record), new RecordClickListener(this));
				
			} else {
				setTitle(String.format(getString(R.string.someone_gifts), vcard.getNick()));
			}
		}

		adapter = new MineGiftsAdapter(this);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		// Passing true shows the loading view and enables the empty tip for this single load.
		loadGifts(true);
	}

	private void loadGifts(boolean showEmptyTip) {
		if (showEmptyTip) {
			showLoading();
		}

		GiftApi giftApi = Singletons.getInstance(GiftApi.class);
		giftApi.requestMyGifts(vcard.getJid(), new MyGiftsCallback(this, showEmptyTip));
	}

}
