/*
 * Builds the two gift IQ requests and sends them over XMPP: one for the gifts of a given user, and
 * one for a page of received-gift records. Each request bean gets its namespace string and
 * parameters, then XMPPUtils.sendIQ sends it with a respond listener that forwards the result or
 * error to the caller's ResultCallback. A NoNetworkException thrown while sending becomes an
 * onError call on that same callback, so callers handle a missing network like any other failure.
 */
package com.talrera.common.module.gifts;

import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gifts.bean.GiftRecordResults;
import com.talrera.common.module.gifts.bean.MyGiftResults;
import com.talrera.common.module.gifts.bean.ReqGiftRecordParams;
import com.talrera.common.module.gifts.bean.ReqMyGiftParams;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

public class GiftApi {

	/**
	 * touid is sent as the request's jid. MineGiftsActivity passes the shown vcard's jid here.
	 */
	public void requestMyGifts(String touid, ResultCallback<MyGiftResults> callback) {
		ReqMyGiftParams reqMyGiftParams = new ReqMyGiftParams();
		reqMyGiftParams.setXmlns("jabber:texas:gift:selflist");
		reqMyGiftParams.setJid(touid);

		// With no network the callback gets a 503 error.
		try {
			XMPPUtils.sendIQ(reqMyGiftParams, new MyGiftsRespondListener(this, callback), "gift.mk");
		} catch (NoNetworkException e) {
			e.printStackTrace();
			callback.onError(XMPPError.noNetwork());
		}
	}

	public void requestGiftRecords(int offset, int end, ResultCallback<GiftRecordResults> callback) {
		ReqGiftRecordParams reqGiftRecordParams = new ReqGiftRecordParams();
		reqGiftRecordParams.setXmlns("jabber:texas:gift:receive:detail:record");
		// offset and end travel together as one Index, for example 10 and 20 for the second page
		// of ten.
		reqGiftRecordParams.setIndex(new Index(offset, end));

		try {
			XMPPUtils.sendIQ(reqGiftRecordParams, new GiftRecordRespondListener(this, callback), "gift.mk");
		} catch (NoNetworkException e) {
			e.printStackTrace();
			callback.onError(XMPPError.noNetwork());
		}
	}

}
