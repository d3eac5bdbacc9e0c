/*
 * Builds black list rows from the BlackItem entries in mList using a view holder. A new row
 * inflates item_blacklist and caches its views in a ViewHolder2 tag, and a recycled row reads that
 * tag back. Each row shows the nick and an avatar loaded through ImageLoader from the XMPPUtils
 * download URL. The avatar's display option depends on whether sex equals "male". Each row also
 * shows an age badge and, when present, a formatted time.
 */
package com.talrera.common.module.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.setting.bean.BlackItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BlackListAdapter extends CommonBaseAdapter<BlackItem>{

	public BlackListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final BlackItem album = mList.get(position);
		
		ViewHolder2 holder = null;
		// A null view means nothing to recycle, so the layout is inflated and its views are looked
		// up once.
		if (view == null) {
			view = View.inflate(context, R.layout.item_blacklist, null);
			holder = new ViewHolder2();
			holder.nickView = (TextView) view
					.findViewById(R.id.tv_nick);
			holder.delButton = (Button) view
					.findViewById(R.id.btn_del_fans);
			holder.headView = (ImageView) view.findViewById(R.id.iv_head);
			holder.ageView = (TextView) view.findViewById(R.id.sasv_user_age);
			holder.sigView = (TextView) view.findViewById(R.id.tv_sig);
			view.setTag(holder);
		} else {
			holder = (ViewHolder2) view.getTag();
		}
		
		String nick = album.getNick();
		album.getValue();
		holder.nickView.setText(nick);
		// "male".equals(...) yields false for a null sex, so those entries get the non-male
		// option.
		ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(album.getAvatar()), holder.headView, TalreraApplication.getLocalTalrera().getImageLoader().getNormalRectImageDisplayOption("male".equals(album.getSex())));
		TextFormatter.setDiscoverAgeBadge(context, holder.ageView, album.getSex(), album.getAge());
		
		// Visibility is set in both branches because a recycled row may still carry the other
		// state. Time 0 hides the view.
		if(album.getTime() == 0){
			holder.sigView.setVisibility(View.GONE);
		}else{
			holder.sigView.setVisibility(View.VISIBLE);
			// Time is in seconds; for example 1500 becomes 1500000 ms.
			holder.sigView.setText(ALTimeUtils.formartSystemNoticeTime(context, album.getTime() * 1000L));
		}
		return view;
	}
	
	private static class ViewHolder2 {
		ImageView headView;
		TextView nickView;
		TextView ageView;
		TextView sigView;
		Button delButton;
	}
}
