package com.talrera.common.xmpp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.ParamsIQ;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.service.XMPPService;
import com.talrera.reliao.R;

import java.io.File;
import java.net.URLEncoder;

public class XMPPUtils {

    /**
     * Gets the reply to one IQ, on the main thread. The String is the replying service's jid.
     */
    public interface OnIQRespondListener<T extends BaseIQResults> {

        void onRespond(String from, T result);

        void OnError(String from, XMPPError error);
    }

    /**
     * Sends {@code <iq type="get" to="..">} with the bean as its query.
     */
    public static <T extends BaseIQResults> void sendIQ(BaseReqIQParams params, OnIQRespondListener<T> listener,
            String to) throws NoNetworkException {
        sendIQ(params, listener, to, IQ.Type.GET);
    }

    public static <T extends BaseIQResults> void sendIQ(BaseReqIQParams params, OnIQRespondListener<T> listener,
            String to, IQ.Type type) throws NoNetworkException {
        Context context = TalreraApplication.instances;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new NoNetworkException();
        }
        ParamsIQ iq = new ParamsIQ(params);
        iq.setTo(to);
        iq.setType(type);
        XMPPService.getConnection(context).sendIQ(iq, listener);
    }

    /**
     * The app's connection. Off the main thread, a lost session is first connected and logged in
     * again with the saved login info.
     */
    public static XMPPConnection getXMPPConnection() {
        XMPPConnection connection = XMPPService.getConnection(TalreraApplication.instances);
        if (Looper.myLooper() != Looper.getMainLooper() && !connection.isAuthenticated()
                && XMPPConnection.getLoginInfo() != null) {
            connection.resume();
        }
        return connection;
    }

    /**
     * Forgets the saved login and closes the connection.
     */
    public static void logout() {
        XMPPConnection.cleanLoginInfo();
        new Thread(new LogoutTask(XMPPService.getConnection(TalreraApplication.instances))).start();
    }

    public static String getUploadUrl() {
        return httpBase() + "upload/picture";
    }

    public static String getUploadAudioUrl(String localAudioPath) {
        String name = new File(localAudioPath).getName();
        try {
            name = URLEncoder.encode(name, "UTF-8");
        } catch (Exception ignored) {
        }
        return httpBase() + "upload/audio?filename=" + name;
    }

    /**
     * The download URL of an uploaded file's id; a full URL comes back as it is.
     */
    public static String getdownloadUrl(String fileId) {
        if (fileId == null || fileId.length() == 0 || fileId.contains("://")) {
            return fileId;
        }
        return httpBase() + "file/fileid/" + fileId;
    }

    public static String getDownLoadAudioUrl(String audioFileId) {
        return getdownloadUrl(audioFileId);
    }

    private static String httpBase() {
        String base = TalreraApplication.instances.getString(R.string.http_base);
        return base.endsWith("/") ? base : base + "/";
    }
}
