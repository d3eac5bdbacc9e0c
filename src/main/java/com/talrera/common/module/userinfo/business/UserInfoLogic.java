/*
 * Builds and sends the user-profile IQ requests. Each sending method fills a request-params bean
 * with an xmlns and its payload. It then hands the bean to XMPPUtils.sendIQ, together with a
 * target name and a listener from this package that turns the reply into a ResultCallback success
 * or error. Methods that call sendIQ directly declare NoNetworkException for their caller. The two
 * photo-authentication methods go through sendAuthenIQ instead, which reports the exception to the
 * callback. The edit, voice upload, label, clear, bind, report and commit requests pass
 * IQ.Type.SET, and the rest use the overload without a type.
 */
package com.talrera.common.module.userinfo.business;

import android.text.TextUtils;
import android.widget.ImageView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.Constant;
import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.module.register.bean.ReqVerifyCodeParams;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.userinfo.bean.AuthenStatusNotify;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Label;
import com.talrera.common.module.userinfo.bean.ReportResults;
import com.talrera.common.module.userinfo.bean.ReqAuthenPhotoParams;
import com.talrera.common.module.userinfo.bean.ReqReportParams;
import com.talrera.common.module.userinfo.bean.ReqVcardChangeLabelParams;
import com.talrera.common.module.userinfo.bean.ReqVcardEditParams;
import com.talrera.common.module.userinfo.bean.ReqVcardSimpleParams;
import com.talrera.common.module.userinfo.bean.ReqVoiceintroParams;
import com.talrera.common.module.userinfo.bean.UserParam;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.bean.VcardSimpleResults;
import com.talrera.common.module.userinfo.bean.Vavatar;
import com.talrera.common.module.userinfo.bean.Voice;
import com.talrera.common.utils.device.DeviceIdUtils;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

import java.util.List;

public class UserInfoLogic {

    /**
     * Fixed success string; ChangeLabelListener and VoiceintroListener pass the same literal
     * directly rather than this constant.
     */
    public static final String SUCESS = "sucess";

    /**
     * Shared instance created lazily by getInstance. It is public and non-final, so other code can
     * replace it.
     */
    public static UserInfoLogic mLogic;

    /**
     * Builds the instance on the first call and returns that same object afterwards, unless mLogic
     * is reassigned.
     */
    public static UserInfoLogic getInstance() {
        if (mLogic == null)
            mLogic = new UserInfoLogic();
        return mLogic;
    }


    public static void setUserHeader(ImageView photo, String gender) {
        // Any gender other than the exact string "male" gets the woman drawable, including null.
        // Calling equals on the literal keeps a null gender from throwing.
        if ("male".equals(gender)) {

            photo.setImageResource(R.drawable.man);
        } else {
            photo.setImageResource(R.drawable.woman);
        }
    }

    /**
     * 获取vcard信息
     */
    public void getVcard(ResultCallback<Vcard> callback) throws NoNetworkException {
        // Only the namespace is set and no jid is attached, unlike the overload below that takes a
        // jid.
        BaseReqIQParams params = new BaseReqIQParams();
        params.setXmlns("jabber:iq:vcard");
        XMPPUtils.sendIQ(params, new VcardFetchListener(this, callback), "vcard.mk");
    }


    /**
     * 获取vcard信息
     */
    public void getVcard(final String jid, final ResultCallback<Vcard> callback) {
        // Starts a new thread per call running VcardRequestTask with the jid and callback. This
        // overload therefore returns at once and declares no NoNetworkException.
        new Thread(new VcardRequestTask(this, jid, callback)).start();
    }


    /**
     * 获取vcard简单信息
     */
    public void getVcardSimple(List<UserParam> userParams, ResultCallback<VcardSimpleResults> callback) throws NoNetworkException {
        ReqVcardSimpleParams params = new ReqVcardSimpleParams();
        params.setXmlns("jabber:iq:vcard:simple");
        // The list is placed in the request as given; an empty list is still sent.
        params.setUserlist(userParams);
        XMPPUtils.sendIQ(params, new VcardSimpleIqListener(this, callback), "vcard.mk");
    }


    /**
     * 保存编辑信息
     */
    public void motifyVcard(final EditVcard editVcard, final ResultCallback<EditVcard> callback) throws NoNetworkException {
        ReqVcardEditParams params = new ReqVcardEditParams();
        params.setXmlns("jabber:iq:vcard:edit");
        params.setVcard(editVcard);
        // The same EditVcard is given to VcardEditListener, which hands that object back on
        // success instead of reading the reply.
        XMPPUtils.sendIQ(params, new VcardEditListener(this, callback, editVcard), "vcard.mk", IQ.Type.SET);
    }

    public void sendVoiceintro(List<Voice> items, ResultCallback<String> callback) throws NoNetworkException {
        ReqVoiceintroParams params = new ReqVoiceintroParams();
        params.setXmlns("jabber:iq:voiceintro");
        params.setItems(items);
        // Unlike the vcard requests, the voice upload and fetch go to the "voiceanalyze.mk"
        // target.
        XMPPUtils.sendIQ(params, new VoiceintroListener(this, callback), "voiceanalyze.mk", IQ.Type.SET);
    }

    public void getVoiceintros(ResultCallback<List<Voice>> callback) throws NoNetworkException {
        BaseReqIQParams params = new BaseReqIQParams();
        params.setXmlns("jabber:iq:voiceintro:get");
        XMPPUtils.sendIQ(params, new VoiceintrosListener(this, callback), "voiceanalyze.mk");
    }

    public void changelabel(List<Label> label, ResultCallback<String> callback) throws NoNetworkException {
        ReqVcardChangeLabelParams params = new ReqVcardChangeLabelParams();
        params.setXmlns("jabber:iq:vcard:changelabel");
        params.setUserlabel(label);
        XMPPUtils.sendIQ(params, new ChangeLabelListener(this, callback), "vcard.mk", IQ.Type.SET);
    }

    public void getMyPoint(ResultCallback<String> callback) throws NoNetworkException {
        BaseReqIQParams params = new BaseReqIQParams();
        params.setXmlns("jabber:gift:userpoints");
        XMPPUtils.sendIQ(params, new PointsListener(this, callback), "gift.mk");
    }

    public void pointshistory(Index type, ResultCallback<String> callback) {
    }

    /**
     * 清除接口
     */
    public void clearPointHistory(ResultCallback<String> callback) throws NoNetworkException {
        BaseReqIQParams params = new BaseReqIQParams();
        params.setXmlns("jabber:iq:pointshistory:clear");
        XMPPUtils.sendIQ(params, new ClearHistoryListener(this, callback), "moneyhistory.mk", IQ.Type.SET);
    }


    /**
     * 获取绑定手机的验证码
     */
    public void getBindVerificationCode(String phone, String code, final ResultCallback<BindResults> callback) throws NoNetworkException {
        // Removes every plus sign before encryption, so "+123" becomes "123". phone must be
        // non-null or contains throws.
        if (phone.contains("+")) {
            phone = phone.replace("+", "");
        }
        ReqVerifyCodeParams params = new ReqVerifyCodeParams();
        params.setXmlns("jabber:iq:obind:bind");
        // The phone, the device unique id and, when present, the code are each DES-encrypted with
        // the key from Constant.getEncryptKey before being set.
        params.setPhone(DES.encryptDES(phone, Constant.getEncryptKey()));
        params.setUniqueid(DES.encryptDES(DeviceIdUtils.getUniqueId(TalreraApplication.instances), Constant.getEncryptKey()));
        // A null or empty code leaves verifycode unset; a non-empty one is sent encrypted
        // alongside the phone.
        if (!TextUtils.isEmpty(code)) {
            params.setVerifycode(DES.encryptDES(code, Constant.getEncryptKey()));
        }
        XMPPUtils.sendIQ(params, new BindResultsIqListener(this, callback), "obind.mk", IQ.Type.SET);
    }

    /**
     * 举报用户
     */
    public void reportUser(String jid, String reason, String content, final ResultCallback<ReportResults> callback) throws NoNetworkException {
        ReqReportParams params = new ReqReportParams();
        params.setXmlns("jabber:iq:accusation:charge");
        params.setJid(jid);
        params.setReason(reason);
        params.setContent(content);
        XMPPUtils.sendIQ(params, new ReportResultsIqListener(this, callback), "accusation.mk", IQ.Type.SET);
    }

    /**
     * 提交写真认证: the uploaded selfie (url, smallurl) and the album photo to authenticate (vavatar)
     */
    public void commitPhotoAuthen(ImgThumbBean uploaded, ImgThumbBean authen, ResultCallback<AuthenStatusNotify> callback) {
        ReqAuthenPhotoParams params = new ReqAuthenPhotoParams();
        params.setXmlns("jabber:iq:vauth:commit");
        // url and smallurl come from the uploaded image, while the Vavatar carries the index and
        // thumbnail of the album photo being authenticated.
        params.setUrl(uploaded.getImgUrl());
        params.setSmallurl(uploaded.getImgThumb());
        Vavatar vavatar = new Vavatar();
        vavatar.setIndex(authen.getIndex());
        vavatar.setVavatar(authen.getImgThumb());
        params.setVavatar(vavatar);
        sendAuthenIQ(params, callback, IQ.Type.SET);
    }

    /**
     * 获取写真认证状态
     */
    public void getAuthenStatus(ResultCallback<AuthenStatusNotify> callback) {
        BaseReqIQParams params = new BaseReqIQParams();
        params.setXmlns("jabber:iq:vauth:status");
        sendAuthenIQ(params, callback, IQ.Type.GET);
    }

    /**
     * Shared sender for the two authentication requests, both sent to "vcard.mk" with the given
     * type. A NoNetworkException is turned into XMPPError.noNetwork() on the callback, so these
     * callers never see the exception. The callback must be non-null for that path.
     */
    private void sendAuthenIQ(BaseReqIQParams params, ResultCallback<AuthenStatusNotify> callback, IQ.Type type) {
        try {
            XMPPUtils.sendIQ(params, new AuthenIqListener(callback), "vcard.mk", type);
        } catch (NoNetworkException e) {
            callback.onError(XMPPError.noNetwork());
        }
    }

}
