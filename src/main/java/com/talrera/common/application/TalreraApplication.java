package com.talrera.common.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.db.DatabaseUtil;
import com.talrera.common.module.robot.RobotService;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.utils.img.ImageWorker;
import com.talrera.common.utils.media.player.AudioPlayTask;
import com.talrera.common.utils.sp.SharedPreference;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.service.XMPPService;

/**
 * 应用入口：持有XMPP连接、当前用户的数据库与资料，以及全局的图片、语音工具
 */
public class TalreraApplication extends Application implements ServiceConnection {

    public static TalreraApplication instances;

    public LayoutInflater mGlobalLayoutInflater;

    /**
     * Set by XmppBindTask under this object's lock.
     */
    XMPPConnection xmppConnection;

    private DatabaseUtil databaseUtil;
    private String databaseUserId;
    private Vcard vcard;
    private VersionConfig versionConfig;
    private ImageLoaderConfig imageLoader;
    private ImageWorker imageWorker;
    private AudioPlayTask audioPlayer;

    public static TalreraApplication getLocalTalrera() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        mGlobalLayoutInflater = LayoutInflater.from(this);
        versionConfig = new VersionConfig(this);
        // ImageLoaderConfig reads resources through getLocalTalrera(), so instances is set first.
        imageLoader = new ImageLoaderConfig(this);
        new Thread(new FaceTextLoader(this)).start();
        startService(new Intent(this, RobotService.class));
        // Started as well as bound, so the service stays after XmppBindTask unbinds.
        Intent intent = new Intent(this, XMPPService.class);
        startService(intent);
        bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        new Thread(new XmppBindTask(this, service)).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            xmppConnection = null;
        }
    }

    /**
     * The service's connection. Until the binding has handed it over, it is
     * taken from the service directly, so callers on any thread get it at once.
     */
    public XMPPConnection getXMPPConnection() {
        synchronized (this) {
            if (xmppConnection == null) {
                xmppConnection = XMPPService.getConnection(this);
            }
            return xmppConnection;
        }
    }

    public Context getContext() {
        return this;
    }

    public LayoutInflater getGlobalLayoutInflater() {
        return mGlobalLayoutInflater;
    }

    /**
     * Null until initDatabaseByUserId has run for the logged-in user.
     */
    public synchronized DatabaseUtil getDatabaseUtil() {
        return databaseUtil;
    }

    /**
     * 打开用户自己的数据库，已打开的数据库先关闭
     */
    public synchronized void initDatabaseByUserId(String userId) {
        if (databaseUtil != null && userId != null && userId.equals(databaseUserId)) {
            return; // already open (offline messages may come before the login broadcast)
        }
        if (databaseUtil != null) {
            databaseUtil.close();
        }
        databaseUtil = new DatabaseUtil(userId);
        databaseUserId = userId;
    }

    public SharedPreference getSpManager() {
        return SharedPreference.getInstance();
    }

    public Vcard getVcard() {
        return vcard;
    }

    public void setVcard(Vcard vcard) {
        this.vcard = vcard;
    }

    public ImageLoaderConfig getImageLoader() {
        return imageLoader;
    }

    public synchronized ImageWorker getImageWorker() {
        if (imageWorker == null) {
            imageWorker = new ImageWorker();
        }
        return imageWorker;
    }

    /**
     * Shared player whose speaker switch the other players use.
     */
    public synchronized AudioPlayTask getAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayTask(this, "", VersionConfig.AUDIO_PATH);
        }
        return audioPlayer;
    }

    public VersionConfig getVersionConfig() {
        return versionConfig;
    }
}
