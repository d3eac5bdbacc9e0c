/*
 * Lets the user choose search filters (location, age range, cup, body part and a
 * VIP-authenticated-only switch) and starts FilterResultActivity with them. initWidgets reads the
 * current vcard and restores saved conditions from UserConfigManeger into both the item hints and
 * filterParams. It then wires the click listeners and the complete button. Every choice passes
 * through putFilter, which drops no-limit values from filterParams. applyFilter lets only VIP
 * users continue, sending each remaining condition as an intent extra and saving it. EventBus
 * registration in initWidgets lets onEvent raise vipUser and refresh the vcard while the screen is
 * open.
 */
package com.talrera.common.module.discover;

import static com.talrera.common.module.discover.DiscoverLogic.FILTER_BODYPARTY;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_CITY;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_CUP;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_MAXAGE;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_MINAGE;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_PROVINCE;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_VAUTHED;

import android.content.Intent;
import android.view.View;

import de.greenrobot.event.EventBus;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.dialog.AgeRangeDialog;
import com.talrera.common.module.dialog.LocationDialog;
import com.talrera.common.module.dialog.ListPickerDialog;
import com.talrera.common.module.event.EventMessage;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.SettingNextItemIconView;
import com.talrera.common.utils.RangeFormatter;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  功能：筛选条件
 */
public class FilterActivity extends BaseTitleActivity implements View.OnClickListener {
	@ViewInject(R.id.snt_nearby)
	SettingNextItemIconView nearbyItem;

	@ViewInject(R.id.snt_age)
	SettingNextItemIconView ageItem;

	@ViewInject(R.id.snt_bust)
	SettingNextItemIconView bustItem;

	@ViewInject(R.id.snt_part)
	SettingNextItemIconView partItem;

	@ViewInject(R.id.snt_authen)
	private SwitchButton authenSwitch;     //只看VIP认证用户

	/**
	 * Tracks the switch state; onClick toggles this flag and sets the switch from it instead of
	 * reading the switch.
	 */
	private boolean authenChecked = false;
	private boolean vipUser;
	private Vcard vcard;
	/**
	 * Chosen conditions keyed by the DiscoverLogic FILTER_ names. putFilter creates the map
	 * lazily, so it stays null until a condition is set.
	 */
	private Map<String, String> filterParams;
	private String sex;
	/**
	 * Localized no-limit text; a choice equal to it means the condition is cleared rather than
	 * stored.
	 */
	private String noLimitText;
	/**
	 * Starts as the user's own province and city, so the location dialog opens there until a saved
	 * location replaces it.
	 */
	String[] location; //省,城市
	String[] ageRange; //年龄范围
	/**
	 * Current cup and body part, handed to the list pickers as the preselected entry; each is null
	 * until a value is restored or assigned.
	 */
	String cup;
	String bodyPart;

	@Override
	protected void initWidgets() {
		super.initWidgets();
		EventBus.getDefault().register(this);

		noLimitText = getResources().getString(R.string.no_limit);    //默认无限制
		// The application vcard must already be loaded, since its province, city, VIP level and
		// sex are read right away.
		vcard = TalreraApplication.instances.getVcard();
		location = new String[]{vcard.getProvince(), vcard.getCity()};
		vipUser = vcard.getViplevel() > 0;
		sex = vcard.getSex();

		setTitleRes(R.string.filter);
		// Sets the default off state before restoreFilters, which may turn it on from saved
		// settings.
		authenSwitch.setChecked(authenChecked);  //开关默认关闭
		restoreFilters();
		bindClickListeners();
		addRightText(getString(R.string.complete), new CompleteCallback(this));
	}

	/**
	 * 恢复筛选条件
	 */
	private void restoreFilters() {
		// Only a male user sees the bust item; for any other sex it is hidden.
		if ("male".equals(sex)) {
			bustItem.setVisibility(View.VISIBLE);
		} else {
			bustItem.setVisibility(View.GONE);
		}

		int color = getResources().getColor(R.color.text_deep_gray);
		bustItem.setHintTextColor(color);
		ageItem.setHintTextColor(color);
		nearbyItem.setHintTextColor(color);
		partItem.setHintTextColor(color);

		// Each saved condition fills its item's hint and goes through putFilter, so the screen
		// reopens with the last applied filter ready to send again.
		ConcurrentHashMap<String, String> params = ServiceLocator.get(UserConfigManeger.class).getFilterConditions();
		if (params != null && params.size() > 0) {
			if (params.containsKey(UserConfigManeger.FILTER_CUP)) {
				cup = params.get(UserConfigManeger.FILTER_CUP);
				bustItem.setHintText(cup);
				putFilter(FILTER_CUP, params.get(UserConfigManeger.FILTER_CUP));
			}

			if (params.containsKey(UserConfigManeger.FILTER_MINAGE)) {
				// Age is restored only when a minimum age was saved; the maximum is read alongside
				// it and is null if it was never saved.
				ageRange = new String[]{params.get(UserConfigManeger.FILTER_MINAGE), params.get(UserConfigManeger.FILTER_MAXAGE)};
				ageItem.setHintText(RangeFormatter.format(this, ageRange));
				putFilter(FILTER_MINAGE, params.get(UserConfigManeger.FILTER_MINAGE));
				putFilter(FILTER_MAXAGE, params.get(UserConfigManeger.FILTER_MAXAGE));
			}

			if (params.containsKey(UserConfigManeger.FILTER_CITY)) {
				// Location is restored when a city was saved, paired with the saved province.
				location = new String[]{params.get(UserConfigManeger.FILTER_PROVINCE), params.get(UserConfigManeger.FILTER_CITY)};
				nearbyItem.setHintText(RangeFormatter.format(location[0], location[1]));
				putFilter(FILTER_CITY, params.get(UserConfigManeger.FILTER_CITY));
				putFilter(FILTER_PROVINCE, params.get(UserConfigManeger.FILTER_PROVINCE));
			}

			if (params.containsKey(UserConfigManeger.FILTER_PART)) {
				bodyPart = params.get(UserConfigManeger.FILTER_PART);
				partItem.setHintText(bodyPart);
				putFilter(FILTER_BODYPARTY, params.get(UserConfigManeger.FILTER_PART));
			}

			if (params.containsKey(UserConfigManeger.FILTER_AUTHEN)) {
				// Any saved value other than 0 turns the switch on, and the condition is re-sent
				// as 1 or 0.
				if ("0".equals(params.get(UserConfigManeger.FILTER_AUTHEN))) {
					authenChecked = false;
					putFilter(FILTER_VAUTHED, "0");
				} else {
					authenChecked = true;
					putFilter(FILTER_VAUTHED, "1");
				}
				authenSwitch.setChecked(authenChecked);
			}
		}
		if ("male".equals(vcard.getSex())) {
		}
	}


	private void bindClickListeners() {
		nearbyItem.setOnClickListener(this);
		ageItem.setOnClickListener(this);
		bustItem.setOnClickListener(this);
		partItem.setOnClickListener(this);
		authenSwitch.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.snt_age:
				showAgeDialog();
				break;

			case R.id.snt_bust:
				showBustDialog();
				break;

			case R.id.snt_part:
				showPartDialog();
				break;

			case R.id.snt_nearby:
				showNearbyDialog();
				break;

			case R.id.snt_authen:
				// Both 1 and 0 stay in filterParams, so switching off still sends an explicit 0
				// rather than removing the condition.
				authenChecked = !authenChecked;
				authenSwitch.setChecked(authenChecked);

				if (authenChecked) {
					putFilter(FILTER_VAUTHED, "1");
				} else {
					putFilter(FILTER_VAUTHED, "0");
				}
				break;
		}
	}

	/**
	 *附近
	 */
	private void showNearbyDialog() {
		new LocationDialog(this, true, new NearbyCallback(this), location);
	}

	/**
	 * 胸型
	 */
	private void showBustDialog() {
		// Picker entries come from the busts string array, with the current cup preselected.
		String[] busts = getResources().getStringArray(R.array.busts);
		ServiceLocator.get(ListPickerDialog.class)
				.show(this, true, busts, 2, 5, new BustCallback(this), cup);
	}

	/**
	 * 年龄
	 */
	private void showAgeDialog() {
		new AgeRangeDialog(this, new AgeCallback(this), ageRange);
	}

	/**
	 * 部位
	 */
	private void showPartDialog() {
		String[] parts = getResources().getStringArray(R.array.bodyParts);
		ServiceLocator.get(ListPickerDialog.class)
				.show(this, true, parts, 1, 5, new PartCallback(this), bodyPart);
	}

	/**
	 * 确定筛选
	 */
	final void applyFilter() {
		// The VIP check comes first, so a non-VIP user sees the upgrade dialog even with no
		// conditions chosen.
		if (!vipUser) {        // 提示开通VIP
			showVipDialog();
			return;
		}

		// filterParams is null when no condition was ever set, and empty when every choice was set
		// back to no limit.
		if (filterParams == null || filterParams.isEmpty()) {    // 没有筛选
			showToast(R.string.filter_no_select_tips);
			return;
		}

		Intent it = new Intent(this, FilterResultActivity.class);
		// Each present key is put on the intent under the same name and saved under the matching
		// UserConfigManeger key, so restoreFilters finds it next time.
		if (filterParams.containsKey(FILTER_BODYPARTY)) {
			it.putExtra(FILTER_BODYPARTY, filterParams.get(FILTER_BODYPARTY));
			ServiceLocator.get(UserConfigManeger.class).saveFilter(UserConfigManeger.FILTER_PART, filterParams.get(FILTER_BODYPARTY));
		}
		if (filterParams.containsKey(FILTER_CUP)) {
			it.putExtra(FILTER_CUP, filterParams.get(FILTER_CUP));
			ServiceLocator.get(UserConfigManeger.class).saveFilter(UserConfigManeger.FILTER_CUP, filterParams.get(FILTER_CUP));
		}
		if (filterParams.containsKey(FILTER_CITY)) {
			it.putExtra(FILTER_CITY, filterParams.get(FILTER_CITY));
			ServiceLocator.get(UserConfigManeger.class).saveFilter(UserConfigManeger.FILTER_CITY, filterParams.get(FILTER_CITY));
		}

		if (filterParams.containsKey(FILTER_MAXAGE)) {
			it.putExtra(FILTER_MAXAGE, filterParams.get(FILTER_MAXAGE));
			ServiceLocator.get(UserConfigManeger.class).saveFilter(UserConfigManeger.FILTER_MAXAGE, filterParams.get(FILTER_MAXAGE));
		}
		if (filterParams.containsKey(FILTER_MINAGE)) {
			it.putExtra(FILTER_MINAGE, filterParams.get(FILTER_MINAGE));
			ServiceLocator.get(UserConfigManeger.class).saveFilter(UserConfigManeger.FILTER_MINAGE, filterParams.get(FILTER_MINAGE));
		}
		if (filterParams.containsKey(FILTER_PROVINCE)) {
			it.putExtra(FILTER_PROVINCE, filterParams.get(FILTER_PROVINCE));
			ServiceLocator.get(UserConfigManeger.class).saveFilter(UserConfigManeger.FILTER_PROVINCE, filterParams.get(FILTER_PROVINCE));
		}
		if (filterParams.containsKey(FILTER_VAUTHED)) {
			it.putExtra(FILTER_VAUTHED, filterParams.get(FILTER_VAUTHED));
			ServiceLocator.get(UserConfigManeger.class).saveFilter(UserConfigManeger.FILTER_AUTHEN, filterParams.get(FILTER_VAUTHED));
		}
		startActivity(it);
	}

	/**
	 * VIP提示
	 */
	private void showVipDialog() {
		DialogUtils.show(this, getString(R.string.filter_VIP_tips),
				getString(R.string.cancel),
				getString(R.string.open),
				DialogPlus.Gravity.CENTER,
				null,
				new VipCallback(this));
	}

	/**
	 * 保存参数
	 */
	void putFilter(String key, String value) {
		// Creates the map on first use.
		if (filterParams == null) {
			filterParams = new HashMap<>();
		}
		// Example: putFilter(filter_cup, B) stores B; a later putFilter(filter_cup, no-limit text)
		// removes the key and passes the no-limit text to saveFilter under filter_cup, so no cup
		// is sent. A null value does not match and is stored as is.
		if (noLimitText.equals(value)) {
			if (filterParams.containsKey(key)) {
				filterParams.remove(key);
			}
			ServiceLocator.get(UserConfigManeger.class).saveFilter(key, noLimitText);
		} else {
			filterParams.put(key, value);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initWidgets.
		EventBus.getDefault().unregister(this);
	}

	public void onEvent(EventMessage em) {
		// An event can only grant VIP access; a zero level leaves vipUser as it was.
		if (em != null && em.getVipLevel() > 0) {
			vipUser = true;
		}

		if (em != null && em.isVcardUpdated()) {
			// Only the vcard is refreshed; sex, location and the bust item visibility set in
			// initWidgets keep their old values.
			vcard = TalreraApplication.instances.getVcard();
		}
	}
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_filter;
	}
}
