/*
 * Fills the black list screen from a load result. The adapter gets the returned list and
 * activity.blackItems is refilled with the same entries. An empty list also shows the no-data tip
 * with the blacklist blank-page image. On success, hideLoading runs only when the constructor flag
 * is set; on error it always runs.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BlackListResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class BlackListLoadCallback implements ResultCallback<BlackListResults>{
	/**
	 * Set by the caller; when false, a successful load leaves the loading indicator shown.
	 */
	private final boolean refreshOnSuccess;
	final BlackListActivity activity;
	 BlackListLoadCallback(BlackListActivity activity, boolean refreshOnSuccess) {
		super();
		this.activity = activity;
		this.refreshOnSuccess = refreshOnSuccess;
	}

	@Override
	public void onSuccess(BlackListResults rusults) {
		if (rusults != null){
			activity.adapter.replaceList(rusults.getList());
			// Both branches end in addAll, so blackItems ends up holding exactly the result list;
			// clear only matters when it already has entries.
			if(activity.blackItems != null && !activity.blackItems.isEmpty()){
				activity.blackItems.clear();
				activity.blackItems.addAll(rusults.getList());
			}else{
				activity.blackItems.addAll(rusults.getList());
			}
		}
		if(rusults != null && rusults.getList().size() == 0){
			activity.showTip(activity.getString(R.string.no_data), activity.getResources().getDrawable(R.drawable.blankpage_blacklist));
		}
		
		if(refreshOnSuccess){
			activity.hideLoading();
		}
	}

	@Override
	public void onError(XMPPError error) {
		activity.hideLoading();
	}
}
