/*
 * Builds XMPP IQ request beans for the discovery features and sends them with XMPPUtils.sendIQ,
 * wrapping the caller's IqCallback in a per-request callback object that also gets this instance.
 * Each request sets its own namespace and goes to the search.mk service, except the gift and VIP
 * unlock requests, which go to gift.mk. getFindData, getHotData, search and getFilterData catch
 * NoNetworkException and report REQUEST_CODE_NO_NETWORK with null data, while getNewModel and both
 * unlock methods throw it to the caller. The FILTER_ keys are shared with the filter screens as
 * map keys and intent extra names.
 */
package com.talrera.common.module.discover;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.talrera.common.module.common.StateCode;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.common.callback.IqCallback;
import com.talrera.common.module.discover.bean.DiscoverHotResults;
import com.talrera.common.module.discover.bean.DiscoverIndex;
import com.talrera.common.module.discover.bean.DiscoverResults;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.module.discover.bean.ReqDiscoverHotParams;
import com.talrera.common.module.discover.bean.ReqDiscoverParams;
import com.talrera.common.module.discover.bean.ReqFilterParams;
import com.talrera.common.module.discover.bean.ReqGiftUnlockRandomParams;
import com.talrera.common.module.discover.bean.ReqNewModelParams;
import com.talrera.common.module.discover.bean.ReqSearchParams;
import com.talrera.common.module.discover.bean.SearchResults;
import com.talrera.common.module.discover.bean.VipUnlockResults;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

import java.util.Map;

/**
 * 功能： 发现
 */
public class DiscoverLogic {

	/**
	 * Keys of the filter map and of intent extras; getFilterData copies only the values stored
	 * under these keys into the request.
	 */
	public static final String FILTER_BODYPARTY = "filter_part";      // 部位
	public static final String FILTER_CUP = "filter_cup";        // 罩杯
	public static final String FILTER_CITY = "filter_city";        // 城市
	public static final String FILTER_PROVINCE = "filter_province";     //省份
	public static final String FILTER_MAXAGE = "filter_max_age";     //最大年龄
	public static final String FILTER_MINAGE = "filter_min_age";      //最小年龄
	public static final String FILTER_VAUTHED = "filter_authen";      //是否认证用户

	/**
	 * 获取发现中的用户
	 */
	public void getFindData(long time, SexEnum sex, final IqCallback<DiscoverResults> iqCallback) {
		final ReqDiscoverParams req = new ReqDiscoverParams();
		req.setXmlns("jabber:iq:search:users:discovery");

		// The index pairs the caller's time value with a fixed page size of 10.
		DiscoverIndex index = new DiscoverIndex();
		index.setTime(time);
		index.setCount(10);
		req.setIndex(index);

		// Only female is sent as female; male and a null sex both fall through to male.
		if (sex == SexEnum.female) {
			req.setSex(SexEnum.female.value());
		} else {
			req.setSex(SexEnum.male.value());
		}

		try {
			XMPPUtils.sendIQ(req, new FindCallback(this, iqCallback), "search.mk");
		} catch (NoNetworkException e) {
			e.printStackTrace();
			// With a null callback the network failure is only printed.
			if (iqCallback != null) {
				iqCallback.onResult(StateCode.REQUEST_CODE_NO_NETWORK, null);
			}
		}
	}

	public void getHotData(int start, int end, SexEnum sex, ReqDiscoverHotParams.UnlockTYpe type, final IqCallback<DiscoverHotResults> iqCallback) {
		final ReqDiscoverHotParams req = new ReqDiscoverHotParams();
		req.setXmlns("jabber:iq:search:users:privatephotolist");
		Index idx = new Index(start, end);
		// sex and type must not be null, or value() throws a NullPointerException before anything
		// is sent.
		req.setSex(sex.value());
		req.setUnlocktype(type.value());
		req.setIndex(idx);
		try {
			XMPPUtils.sendIQ(req, new HotCallback(this, iqCallback), "search.mk");
		} catch (NoNetworkException e) {
			e.printStackTrace();
			if (iqCallback != null) {
				iqCallback.onResult(StateCode.REQUEST_CODE_NO_NETWORK, null);
			}

		}
	}

	/**
	 * @param type 		 0:uid搜索 1:城市搜索
	 */
	public void search(String keywords, int start, int end, int type, final IqCallback<SearchResults> iqCallback) {
		ReqSearchParams req = new ReqSearchParams();
		req.setKeyword(keywords);
		// A type other than 0 or 1 leaves the search type unset on the request.
		if (type == 0) {
			req.setType(ReqSearchParams.SearchType.uid.value());
		} else if (type == 1) {
			req.setType(ReqSearchParams.SearchType.city.value());
		}
		req.setIndex(new Index(start, end));
		req.setXmlns("jabber:iq:vcard:search");
		try {
			XMPPUtils.sendIQ(req, new SearchCallback(this, iqCallback), "search.mk");
		} catch (NoNetworkException e) {
			e.printStackTrace();
			if (iqCallback != null) {
				iqCallback.onResult(StateCode.REQUEST_CODE_NO_NETWORK, null);
			}
		}
	}

	/**
	 * 按性别设置年龄标签
	 */
	public static void setTextViewAge(Context context, TextView tv, String sex, int age) {
		Resources res = context.getResources();
		// sex is matched against the enum constant names, so it must not be null; a value that is
		// neither female nor male leaves the view unchanged.
		if (sex.equals(SexEnum.female.name())) {
			tv.setBackgroundResource(R.drawable.bg_girl);
			tv.setText(String.valueOf(age));
			tv.setCompoundDrawablesWithIntrinsicBounds(
					res.getDrawable(R.drawable.find_icon_girl), null, null, null);
		} if (sex.equals(SexEnum.male.name())) {
			tv.setBackgroundResource(R.drawable.bg_boy);
			tv.setText(String.valueOf(age));
			tv.setCompoundDrawablesWithIntrinsicBounds(
					res.getDrawable(R.drawable.find_icon_boy), null, null, null);
		}

	}

	/**
	 * Unlike getFindData, a missing network is thrown to the caller instead of being reported
	 * through the callback.
	 */
	public void getNewModel(int start, int end, final IqCallback<DiscoverResults> iqCallback) throws NoNetworkException {
		final ReqNewModelParams req = new ReqNewModelParams();
		req.setXmlns("jabber:iq:search:users:populist");

		// Start and end go in as given; no page size is added.
		Index index = new Index();
		index.setStart(start);
		index.setEnd(end);
		req.setIndex(index);

		XMPPUtils.sendIQ(req, new NewModelCallback(this, iqCallback), "search.mk");
	}

	public void getGiftUnlockRandom(String smalId, unlocktype type, final IqCallback<GiftUnlockResults> iqCallback) throws NoNetworkException {
		final ReqGiftUnlockRandomParams req = new ReqGiftUnlockRandomParams();
		req.setXmlns("jabber:texas:gift:rand");
		// The enum's string, private or vauthed, is what gets sent.
		req.setUnlocktype(type.value);

		req.setSmall_pic(smalId);

		XMPPUtils.sendIQ(req, new GiftUnlockCallback(this, iqCallback), "gift.mk");
	}

	/**
	 * Reuses the gift request bean under the VIP namespace and sends no unlock type, only the
	 * picture id.
	 */
	public void getVIPUnlockRandom(String smalId, final IqCallback<VipUnlockResults> iqCallback) throws NoNetworkException {
		final ReqGiftUnlockRandomParams req = new ReqGiftUnlockRandomParams();
		req.setXmlns("jabber:iq:users:vip:unlockprivatephoto");

		req.setSmall_pic(smalId);

		XMPPUtils.sendIQ(req, new VipUnlockCallback(this, iqCallback), "gift.mk");
	}

	/**
	 * The caller chooses the page size through count.
	 */
	public void getFilterData(long time, int count, Map<String, String> filterParams, final IqCallback<DiscoverResults> iqCallback) {
		final ReqFilterParams req = new ReqFilterParams();
		req.setXmlns("jabber:iq:vcard:high:search");

		DiscoverIndex index = new DiscoverIndex();
		index.setTime(time);
		index.setCount(count);
		req.setIndex(index);

		// A null or empty map sends only the index. Otherwise each key present is copied, so a map
		// holding just filter_cup and filter_min_age sets only cup and minage and leaves the rest
		// unset.
		if (filterParams != null && filterParams.size() > 0) {
			if (filterParams.containsKey(FILTER_BODYPARTY)) {
				req.setBodyparty(filterParams.get(FILTER_BODYPARTY));
			}
			if (filterParams.containsKey(FILTER_CUP)) {
				req.setCup(filterParams.get(FILTER_CUP));
			}
			if (filterParams.containsKey(FILTER_CITY)) {
				req.setCity(filterParams.get(FILTER_CITY));
			}
			if (filterParams.containsKey(FILTER_MAXAGE)) {
				req.setMaxage(filterParams.get(FILTER_MAXAGE));
			}
			if (filterParams.containsKey(FILTER_MINAGE)) {
				req.setMinage(filterParams.get(FILTER_MINAGE));
			}
			if (filterParams.containsKey(FILTER_PROVINCE)) {
				req.setProvince(filterParams.get(FILTER_PROVINCE));
			}
			if (filterParams.containsKey(FILTER_VAUTHED)) {
				req.setVauthed(filterParams.get(FILTER_VAUTHED));
			}
		}

		try {
			XMPPUtils.sendIQ(req, new FilterCallback(this, iqCallback), "search.mk");
		} catch (NoNetworkException e) {
			e.printStackTrace();
			if (iqCallback != null) {
				iqCallback.onResult(StateCode.REQUEST_CODE_NO_NETWORK, null);
			}
		}
	}

	/**
	 * Unlock kinds, each carrying the lowercase string sent to the server.
	 */
	public enum unlocktype {
		privateType("private"),
		vauthedType("vauthed");

		private String value;

		private unlocktype(String value) {
			this.value = value;
		}

		public String value() {
			return this.value;
		}
	}
}
