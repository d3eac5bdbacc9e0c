/*
 * Applies a successful black list update. It removes the selected entry from activity.blackItems.
 * If entries remain, it refreshes the adapter and passes the submitted list to
 * UserConfigManeger.motifyBlackList. If none remain, it shows the no-data tip and clears the
 * stored list. Either way a VcardEventData with index 6 is posted. Errors only hide content and
 * show a failure toast.
 */
package com.talrera.common.module.setting;

import de.greenrobot.event.EventBus;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

import java.util.List;

class DeleteBlackItemCallback implements ResultCallback<Integer>{
	final BlackListActivity activity;
	/**
	 * The list that was submitted, handed to motifyBlackList when entries remain.
	 */
	private final List blackList;
	DeleteBlackItemCallback(BlackListActivity activity, List blackList) {
		super();
		this.activity = activity;
		this.blackList = blackList;
	}

	@Override
	public void onSuccess(Integer o) {
		activity.hideContent();
		activity.showToast(R.string.del_blanck_ok);
		// The local entry is dropped only here, after a reply; onError leaves blackItems
		// untouched.
		activity.blackItems.remove(activity.selectedPosition);
		if(activity.blackItems.size() > 0){
			activity.adapter.replaceList(activity.blackItems);
			UserConfigManeger m = Singletons.getInstance(UserConfigManeger.class);
			m.motifyBlackList(blackList);
		}else{
			activity.showTip(activity.getString(R.string.no_data), activity.getResources().getDrawable(R.drawable.blankpage_blacklist));
			UserConfigManeger m = Singletons.getInstance(UserConfigManeger.class);
			m.clearBlackList();
		}
		VcardEventData eventData = new VcardEventData();
		eventData.setIndex(6);
		EventBus.getDefault().post(eventData);
	}

	@Override
	public void onError(XMPPError error) {
		activity.hideContent();
		activity.showToast(R.string.del_blanck_fail);
	}
}
