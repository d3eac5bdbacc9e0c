/*
 * Keeps the audio directory, the HTTP server address and the debug flag for the app. The
 * constructor parses the address once from the http_base string resource and stores it as a
 * ServerInfo, which getServerInfo hands out unchanged.
 */
package com.talrera.common.application;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.talrera.reliao.BuildConfig;
import com.talrera.reliao.R;

/**
 * 版本配置：服务器地址与本地目录
 */
public class VersionConfig {

    /**
     * 语音文件目录
     */
    public static final String AUDIO_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/talrera/audio/";

    private final ServerInfo serverInfo;

    /**
     * The HTTP server (pictures and audio) is the one the resource http_base names.
     */
    VersionConfig(Context context) {
        Uri base = Uri.parse(context.getString(R.string.http_base));
        // Uri reports -1 when the base names no port, and that case becomes 80, the default HTTP
        // port.
        serverInfo = new ServerInfo(base.getHost(), base.getPort() == -1 ? 80 : base.getPort());
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public boolean isDebugVersion() {
        return BuildConfig.DEBUG;
    }

    /**
     * 服务器地址
     */
    public static class ServerInfo {
        /**
         * Holds the URI's host, which may be a host name rather than a numeric address.
         */
        private final String ip;
        private final int port;

        ServerInfo(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        public String getIp() {
            return ip;
        }

        public int getPort() {
            return port;
        }
    }
}
