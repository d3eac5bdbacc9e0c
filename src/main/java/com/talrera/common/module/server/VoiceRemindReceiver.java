/*
 * Broadcast receiver that turns incoming-message broadcasts into either a notification or a sound.
 * onReceive reads the ChatMessage extra, checks the user's voice-remind setting, and runs the
 * message through a set of filters. If the app is in the background it calls showNotification;
 * otherwise it hands playback to a VoiceRemindSoundListener on its SoundPool. The static
 * chatUserId and isChat fields are set outside this class and tell it which conversation is open,
 * so that messages from that partner stay silent.
 */
package com.talrera.common.module.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.talrera.common.constant.User;
import com.talrera.common.module.chat.ChatMainActivity;
import com.talrera.common.module.message.WhoLikeMeActivity;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.utils.android.AndroidUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

/**
 * 语音提示
 *
 */
public class VoiceRemindReceiver extends BroadcastReceiver {

    Context context = null;
    boolean voiceRemind = true;
    private SoundPool soundPool;
    /**
     * This raw resource is loaded into the SoundPool and is also turned into an android.resource
     * URI for the notification sound.
     */
    int soundResId = R.raw.message_sang;
    private Notification notification;// 新建立一个顶部提示
    private NotificationManager notificationManager;// 创建Notification 广播管理
    /**
     * A single id shared by every notification, so each new one replaces the previous one instead
     * of stacking.
     */
    public static final int mNotificationId = 0x1;
    /**
     * Static and set outside this class. It is compared with the sender id so that messages from
     * the open conversation are silenced.
     */
    public static String chatUserId = "";// 当前聊天人
    public static boolean isChat = false;// 一对一
    private void loadSound(Context context) {
        // STREAM_SYSTEM ties the volume to the system stream, and the last argument is the source
        // quality.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5); // 设置最多能同时播放的声音数为10个
        soundPool.load(context, soundResId, 1); // 从res目录下加载声音文件
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The SoundPool is created lazily on the first broadcast this instance receives and reused
        // afterwards.
        if (null == soundPool) {
            loadSound(context);
        }
        // 聊天消息
        if (TextUtils.equals(action, "com.talrera.common.module.server.voicereminind")) {
            ChatMessage message = (ChatMessage) intent.getSerializableExtra("message");
            UserConfigManeger userConfigManeger = Singletons.getInstance(UserConfigManeger.class);
            // Read again on every broadcast, so a changed setting applies to the very next
            // message.
            voiceRemind = userConfigManeger.getVoiceRemind();
            // Delayed messages produce neither sound nor notification, whatever the setting.
            if (message.isDelay()) {
                return;
            }
            // 如果是Toast
            if (voiceRemind && !(TextUtils.equals(message.getChatType(), ChatMessage.CHAT_MESSAGE) && TextUtils.equals(message.getMsgType(), ChatMessage.MSG_TYPE_TOAST))
                    && !TextUtils.equals(message.getChatType(), "msgreaded")&&
                    !(TextUtils.equals(message.getChatType(), ChatMessage.CHAT_MESSAGE) && isChat && TextUtils.equals(chatUserId, VoiceUrlUtils.beforeAt(message.getFromId())))
                    && !(TextUtils.equals(message.getChatType(), "msgsendfailed") && TextUtils.equals("blacklist", message.getMsgType()))) {
                // Reaching this line requires voice remind to be on, and the message must not be a
                // chat toast, a "msgreaded" chat type, a chat from the open partner, or a
                // "msgsendfailed" with "blacklist". For example, a chat from user 42 is silenced
                // while isChat is true and chatUserId is "42".
                boolean isBackground = AndroidUtils.isRunningInBackground(context);
                DebugLog.debug("是否运行在后台：" + "isBackground->>" + isBackground);
                if (isBackground) {
                    showNotification(message, context);
                } else {
                    if (null == soundPool) {
                        loadSound(context);
                    }
                    // In the foreground no notification is posted. Instead,
                    // VoiceRemindSoundListener is registered to react once a sound finishes
                    // loading.
                    soundPool.setOnLoadCompleteListener(new VoiceRemindSoundListener(this));
                }
            }
        }
    }

    /**
     * Posts a notification only for like messages and one-to-one chat messages; system messages
     * and any other chat type post nothing. Both branches reuse mNotificationId and request code 0
     * with FLAG_UPDATE_CURRENT, so a newer notification and its intent extras replace the older
     * ones.
     */
    public void showNotification(ChatMessage message, Context context) {
        // 点赞
        if (TextUtils.equals(message.getChatType(), ChatMessage.MEACH_MESSAGE)) {
            Intent myIntent = null;
            PendingIntent pendingIntent = null;
            myIntent = new Intent(context, WhoLikeMeActivity.class);
            pendingIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification = new Notification.Builder(context).setAutoCancel(true).setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher).setTicker(context.getString(R.string.app_name))
                    .setContentTitle(context.getString(R.string.TxtLookNotice))
                    .setContentText(message.getMsgText())
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResId))
                    .setContentIntent(pendingIntent).build();
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(mNotificationId, notification);
        }
        // 系统消息不发通知
        else if (TextUtils.equals(message.getChatType(), ChatMessage.SYSTEM_MESSAGE)) {
        }
        // 一对一聊天消息
        else if (TextUtils.equals(message.getChatType(), ChatMessage.CHAT_MESSAGE)) {
            PendingIntent pendingIntent = null;
            Intent intent = new Intent(context, ChatMainActivity.class);
            User user = new User();
            user.setId(message.getId());
            user.setNick(message.getNick());
            user.setAvatarUrl(message.getAvatarUrl());
            user.setSex(message.getSex());
            // The jid is built from the message id through VoiceUrlUtils.normalizeSuffix, not
            // taken from getJid.
            user.setJid(VoiceUrlUtils.normalizeSuffix(message.getId()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            intent.putExtras(bundle);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The preview depends on msgType: text shows the message text, while audio and pic
            // show a bracketed label. Any other type leaves the preview empty, so the notification
            // reads just "nick: ".
            String Content = "";
            if (message.getMsgType().equals(ChatMessage.MSG_TYPE_TEXT)) {
                Content = message.getMsgText();
            } else if (message.getMsgType().equals(ChatMessage.MSG_TYPE_VOICE)) {
                Content = "[" + context.getString(R.string.Txt_voice) + "]";
            } else if (message.getMsgType().equals(ChatMessage.MSG_TYPE_PIC)) {
                Content = "[" + context.getString(R.string.btn_photos_text) + "]";
            }
            notification = new Notification.Builder(context).setAutoCancel(true).setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher).setTicker(context.getString(R.string.app_name))
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(message.getNick() + ": " + Content)
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResId))
                    .setContentIntent(pendingIntent).build();
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(mNotificationId, notification);
        }
    }
}
