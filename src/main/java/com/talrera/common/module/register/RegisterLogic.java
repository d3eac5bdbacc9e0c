/*
 * Builds the XMPP IQ requests for account registration and sends each one through
 * XMPPUtils.sendIQ. The three requests are checking whether a phone number may register, asking
 * the server for a random nickname, and submitting the registration with device details. Every
 * method returns as soon as the request is sent. The answer arrives later through an
 * IqCallbackListener that wraps the caller's IqCallback together with this instance. The class
 * keeps no state, so the three calls can be made in any order, and each may throw
 * NoNetworkException from the send.
 */
package com.talrera.common.module.register;

import android.content.Context;

import com.talrera.common.constant.Constant;
import com.talrera.common.module.common.callback.IqCallback;
import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.register.bean.CheckPhoneResults;
import com.talrera.common.module.register.bean.RandomNameResults;
import com.talrera.common.module.register.bean.RegisterResults;
import com.talrera.common.module.register.bean.ReqCheckPhoneParams;
import com.talrera.common.module.register.bean.ReqRegisterParams;
import com.talrera.common.utils.device.DeviceInfo;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * @description 注册业务逻辑
 */
public class RegisterLogic {

    /**
     * Result codes 500 to 504 name the registration failures noted beside each constant.
     */
    public static final int ERROR_NICK_EXISTED        = 500;    // 昵称已被使用
    public static final int ERROR_EMAIL_EXISTED       = 501;    // 邮箱已被使用
    public static final int ERROR_PASSWORD_TOO_SHORT  = 502;    // 密码太弱
    public static final int ERROR_PHONE_EXISTED       = 503;    // 手机号已被注册
    public static final int ERROR_DEVICE_HAVE_REGISTER = 504;    // 设备已经注册

    /**
     * 检查手机号是否可以注册
     * 
     * @param phone
     * @param callback
     * @throws NoNetworkException
     */
    public void checkPhoneEnable(String phone, final IqCallback<CheckPhoneResults> callback) throws NoNetworkException {
        ReqCheckPhoneParams req = new ReqCheckPhoneParams();
        // The namespace is all that tells this request apart from the other two built here; the
        // phone number is its only field.
        req.setXmlns("jabber:iq:register:phone:check");
        req.setPhone(phone);
        XMPPUtils.sendIQ(req, new IqCallbackListener<CheckPhoneResults>(this, callback), "registercheck.mk");
    }

    /**
     * 生成随机用户名
     * 
     * @param callback
     * @throws NoNetworkException
     */
    public void generRandomName(final IqCallback<RandomNameResults> callback) throws NoNetworkException {
        BaseReqIQParams req = new BaseReqIQParams();
        // The random-name request has no fields beyond its namespace, so a plain BaseReqIQParams
        // is enough; it goes to the same target as the phone check.
        req.setXmlns("jabber:iq:register:nick:random");
        XMPPUtils.sendIQ(req, new IqCallbackListener<RandomNameResults>(this, callback), "registercheck.mk");
    }

    /**
     * 注册新用户
     * 
     * @param context
     * @param randomName 随机用户名
     * @param callback
     * @throws NoNetworkException
     */
    public void register(Context context, String randomName, final IqCallback<RegisterResults> callback)
            throws NoNetworkException {

        // One key encrypts both the unique id and the MAC address below; the OS, SDK version,
        // model and app version are sent as plain values.
        String encryptKey = Constant.getEncryptKey();// 密钥
        ReqRegisterParams req = new ReqRegisterParams();
        req.setXmlns("jabber:iq:register");
        req.setNick(randomName);
        req.setOs(DeviceInfo.getOs());
        req.setUniqueid(DES.encryptDES(DeviceInfo.getUniqueId(context), encryptKey));
        req.setSdkversion(DeviceInfo.getSdkVersion());
        req.setMac(DES.encryptDES(DeviceInfo.getMac(context), encryptKey));
        req.setModel(DeviceInfo.getModel());
        req.setVersion(AppInfo.getVersionName(true));

        // Registration is sent to a different target than the two check requests above.
        XMPPUtils.sendIQ(req, new IqCallbackListener<RegisterResults>(this, callback), "register.mk");
    }
}
