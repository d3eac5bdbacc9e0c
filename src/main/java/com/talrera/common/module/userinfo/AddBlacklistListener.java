/*
 * Handles the server's reply after a user is added to the blacklist. It hides the loading content,
 * shows a success toast, writes the activity's blackList into user settings, and then unregisters
 * itself. It reaches the activity through the runnable that created it.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.core.PacketListener;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.packet.Packet;
import com.talrera.reliao.R;

class AddBlacklistListener implements PacketListener {

    /**
     * This is the owner whose activity holds both the UI and the blackList that this listener
     * reports on.
     */
    final PrivacyBlacklistRunnable runnable;

    private final XMPPConnection connection;

    AddBlacklistListener(PrivacyBlacklistRunnable runnable, XMPPConnection connection) {
        this.runnable = runnable;
        this.connection = connection;
    }

    @Override
    public void processPacket(Packet packet) {
        runnable.activity.hideContent();
        runnable.activity.showToast(runnable.activity.getString(R.string.addblack_ok_tips));
        // 更新个人设置
        Singletons.getInstance(UserConfigManeger.class)
                .motifyBlackList(runnable.activity.blackList);

        // Removing itself makes this a one-shot listener; left registered, later packets reaching
        // it would repeat the toast and the settings write.
        connection.removePacketListener(this);
    }
}
