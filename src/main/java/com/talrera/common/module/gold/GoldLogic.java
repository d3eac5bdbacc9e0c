/*
 * Builds and sends the gold-related IQ requests: the price list for a currency, and a window of
 * bill history for a bill type. Each request wraps the caller's ResultCallback in a listener that
 * casts the response to the expected result type. getGoldPrice declares NoNetworkException for its
 * caller to handle, while getBillRecords catches it itself.
 */
package com.talrera.common.module.gold;

import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gold.bean.BillRecordResults;
import com.talrera.common.module.gold.bean.GoldResults;
import com.talrera.common.module.gold.bean.ReqBillParams;
import com.talrera.common.module.gold.bean.ReqGoldParams;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * @FileName: com.talrera.common.module.gold.GoldLogic.java
 */
public class GoldLogic {
	// 货币类型
	public enum CurrencyType {
		/**
		 * Each constant's string is what gets sent as the request's type.
		 */
		rmb("rmb"), dollar("dollar");

		private String value;

		private CurrencyType(String value) {
			this.value = value;
		}

		public String value() {
			return this.value;
		}
	}

	// 获取金币价格表
	public void getGoldPrice(CurrencyType type, ResultCallback<GoldResults> callback) throws NoNetworkException {
		ReqGoldParams params = new ReqGoldParams();
		params.setXmlns("jabber:iq:gold:price");
		// Reads the private field directly, which the enclosing class may do; it gives the same
		// string as value().
		params.setType(type.value);
		XMPPUtils.sendIQ(params, new GoldIQListener(this,callback), "goldprice.mk");
	}

	public enum BillType {
		/**
		 * The constant's string is sent as the bill type; nothing here filters records locally.
		 */
		consume("consume"), charge("charge"), award("award"), all("all");
		private String value;

		BillType(String value) {
			this.value = value;
		}

		public String value() {
			return this.value;
		}
	}

	/**
	 * start and end are sent as the row window. With no network the callback gets a 503 error.
	 */
	public void getBillRecords(BillType type, int start, int end, ResultCallback<BillRecordResults> callback) {
		ReqBillParams params = new ReqBillParams();
		params.setXmlns("jabber:iq:moneyhistory");
		params.setType(type.value);
		// Index carries the window; the second page of ten is start 10, end 20.
		params.setIndex(new Index(start, end));
		try {
			XMPPUtils.sendIQ(params, new BillIQListener(this,callback), "moneyhistory.mk");
		} catch (NoNetworkException e) {
			e.printStackTrace();
			callback.onError(XMPPError.noNetwork());
		}
	}


}
