/*
 * Binds discover-list user entries to recycled row views. Each row caches its child views in a
 * holder stored as the view's tag. The row is then filled with the nickname, joined measurements,
 * avatar, age badge, a gold or charm count chosen by sex, a verification label, a like icon and a
 * VIP badge. Tapping the icon of an unliked row goes to a LoveClickListener. The love method
 * submits a LoveRunnable to a task executor keyed by this class's name.
 */
package com.talrera.common.module.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.common.bean.VauthEnum;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.ui.view.SetAgeSexView;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 发现好友适配器
 * 
 */
public class DiscoverFindAdapter extends CommonBaseAdapter<DiscoverItem> {

	public DiscoverFindAdapter(Context context) {
		super(context);

	}

	/**
	 * Holds a row's child views so recycled rows skip findViewById; one holder is stored as the
	 * tag of each inflated row.
	 */
	private static class ViewHolder2 {
		ImageView userImage;
		TextView userName;
		TextView authentication;
		TextView userAge;
		TextView measurements;
		TextView charmNum;
		ImageView charmIcon;
		ImageView vipIcon;
		SetAgeSexView ageSexView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 vh;
		// A null convertView means a new row, which is inflated and cached; otherwise the holder
		// is read back from the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_find_discover, null);
			vh = new ViewHolder2();
			vh.userImage = (ImageView) convertView.findViewById(R.id.iv_user_image);
			vh.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
			vh.authentication = (TextView) convertView.findViewById(R.id.tv_authentication);
			vh.userAge = (TextView) convertView.findViewById(R.id.tv_user_age);
			vh.measurements = (TextView) convertView.findViewById(R.id.tv_girl_mersure);
			vh.charmNum = (TextView) convertView.findViewById(R.id.tv_charm_num);
			vh.charmIcon = (ImageView) convertView.findViewById(R.id.iv_charm_icon);

			vh.vipIcon = (ImageView) convertView.findViewById(R.id.iv_mine_user_vip);
			vh.ageSexView = (SetAgeSexView) convertView.findViewById(R.id.sasv_user_age);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder2) convertView.getTag();
		}
		DiscoverItem item = mList.get(position);
		vh.userName.setText(item.getNick());
		// The four measurements are joined by TextFormatter and placed after the Measurements
		// label and a space.
		String sizeStr = TextFormatter.joinWithDashes(item.getCup(), item.getBust(), item.getWaistline(), item.getHipline());
		vh.measurements.setText(new StringBuilder(context.getString(R.string.Measurements)).append(" ").append(sizeStr).toString());

		// The avatar display options depend on whether the sex string equals male exactly.
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getLargeavatar()), vh.userImage,
				TalreraApplication.getLocalTalrera().getImageLoader().getNormalRectImageDisplayOption("male".equals(item.getSex())));

		TextFormatter.setAgeBadge(context, vh.userAge, item.getSex(), item.getAge());

		// Only male and female are handled, so for any other constant the measurements visibility
		// and count text stay as the recycled row had them.
		SexEnum se = SexEnum.sex(item.getSex());
		switch (se) {
		case male:
			vh.measurements.setVisibility(View.GONE);
			// Males get glamour formatted into the gold string and females into the charm string;
			// measurements are shown only for females.
			vh.charmNum.setText(String.format(context.getString(R.string.find_user_gold), item.getGlamour()));
			break;
		case female:
			vh.measurements.setVisibility(View.VISIBLE);
			vh.charmNum.setText(String.format(context.getString(R.string.find_user_charm), item.getGlamour()));
			break;
		}

		// Any value not matched below leaves the label from the recycled row unchanged.
		VauthEnum ve = VauthEnum.valueOf(item.getVauth());
		switch (ve) {
		case unVauth:
			vh.authentication.setText(R.string.unvauth);
			break;
		case vauthed:
			vh.authentication.setText(R.string.vauthed);
			break;
		case vauthing:
			vh.authentication.setText(R.string.vauthing);
			break;
		default:
			break;
		}
		// A like status of zero means not liked today and makes the icon clickable. Any other
		// value shows the pressed icon and clears the listener, so a recycled row keeps no stale
		// handler.
		if (item.getTodaylikestatus() == 0) {
			vh.charmIcon.setImageResource(R.drawable.find_icon_like);
			vh.charmIcon.setOnClickListener(new LoveClickListener(this, item));
		} else {
			vh.charmIcon.setImageResource(R.drawable.othershome_love_icon_pre);
			vh.charmIcon.setOnClickListener(null);
		}

		// Any positive VIP level shows the badge; zero or a negative level hides it.
		if (item.getViplevel() > 0) {
			vh.vipIcon.setVisibility(View.VISIBLE);
		} else {
			vh.vipIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Chooses among four icons by sex and like flag. Male uses the pressed love icon or the wealth
	 * icon, and any other sex uses the pressed or plain like icon.
	 */
	private void setCharmIcon(ImageView iv, String sex, boolean islike ) {
		if ("male".equals(sex)){
			if(islike)
				iv.setImageResource(R.drawable.othershome_love_icon_pre);
			else
				iv.setImageResource(R.drawable.find_icon_wealth);
		}
			
		else {
			if (islike)
				iv.setImageResource(R.drawable.find_icon_like_press);
			else
				iv.setImageResource(R.drawable.find_icon_like);
		}
	}

	/**
	 * 赞
	 */
	final void love(final DiscoverItem item) {
		// Each call submits a new LoveRunnable for the item to the executor keyed by this class's
		// name, so repeated calls submit separate tasks.
		TaskExecutor.getInstance(DiscoverFindAdapter.class.getName()).submit(new LoveRunnable(this, item));
	}
}
