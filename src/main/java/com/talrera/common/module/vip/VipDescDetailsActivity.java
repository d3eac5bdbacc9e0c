/*
 * Shows one VIP feature description passed in the intent: its picture, its title and its text,
 * with the title also used as the screen title. When the extra is missing or null, nothing is
 * filled in.
 */
package com.talrera.common.module.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.vip.bean.Propdesc;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VipDescDetailsActivity extends BaseXMPPActivity {

	/**
	 * Extra key under which VipDescItemClickListener puts the Serializable Propdesc.
	 */
	public static final String VIP_DESC_ITEM = "vip_desc_item";

	@ViewInject(R.id.iv_desc_pic)
	private ImageView picImage;
	@ViewInject(R.id.tv_vip_title)
	private TextView titleText;
	@ViewInject(R.id.tv_vip_desc)
	private TextView descText;

	private Propdesc propdesc;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_vip_desc;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();

		Intent intent = getIntent();

		if (intent.hasExtra(VIP_DESC_ITEM)) {
			propdesc = (Propdesc) intent.getSerializableExtra(VIP_DESC_ITEM);
		}
		if (propdesc != null) {
			showDesc();
		}
	}

	private void showDesc() {

		// An empty or null pic skips the image load, leaving picImage as laid out.
		if (!TextUtils.isEmpty(propdesc.getPic())) {
			ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(propdesc.getPic()), picImage,
					ImageLoaderConfig.defaultDisplayOptions);
		}

		titleText.setText(propdesc.getTitle());
		descText.setText(propdesc.getDesc());

		setTitle(propdesc.getTitle());
	}
}
