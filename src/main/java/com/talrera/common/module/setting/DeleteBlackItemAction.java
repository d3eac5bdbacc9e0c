/*
 * Confirms deleting a black list entry. It copies the activity's items, drops the one at
 * selectedPosition from the copy, and submits the remaining items as the new list.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.setting.bean.BlackItem;
import com.talrera.common.utils.dialog.DialogUtils.ConfirmCallback;

import java.util.ArrayList;
import java.util.List;

class DeleteBlackItemAction implements ConfirmCallback{
	final BlackListActivity activity;
	
	 DeleteBlackItemAction(BlackListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		List<BlackItem> list = new ArrayList<BlackItem>();
		// Working on a copy leaves activity.blackItems unchanged while the request is pending.
		list.addAll(activity.blackItems);
		list.remove(activity.selectedPosition);
		activity.submitBlackList(activity.toAddItems(list));
	}
}
