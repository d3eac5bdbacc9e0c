/*
 * Builds XMPP chat messages from ChatMessage values, sends them over the connection from
 * XMPPUtils, and hands picture and audio uploads to background tasks. Those tasks read header
 * names from this object, write their results into uploadedImage or uploadedAudioUrl, and then
 * notify the caller's Handler. Each send call overwrites the connection, chat and message fields.
 */
package com.talrera.common.module.server;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.img.ImageEffectUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.media.ImageBean;
import com.talrera.common.xmpp.core.Chat;
import com.talrera.common.xmpp.core.ChatManager;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.packet.Message;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 消息发送器
 */
public class MessageSender {

	private XMPPConnection xmppConnection;
	private ChatManager chatManager;
	private Chat chat;
	private Message outgoingMessage;
	ImageBean uploadedImage;
	/**
	 * Response header names the upload tasks look up: large and small image URLs for pictures, and
	 * url for audio.
	 */
	String largeUrlHeader = "largeurl";
	String smallUrlHeader = "smallurl";
	String urlHeader = "url";
	/**
	 * Starts empty and is replaced only after a successful audio upload that has a url header;
	 * failure messages carry its current value.
	 */
	String uploadedAudioUrl = "";

	/**
	 * 发送传值类型消息对象
	 * @param message 即将要发送的message对象
	 */
	public void sendChatMessage(ChatMessage message) {

		try {

			xmppConnection = XMPPUtils.getXMPPConnection();
			chatManager = xmppConnection.getChatManager();
			chat = chatManager.createChat(message.getToId(), null);
			outgoingMessage = new Message();
			outgoingMessage.setAge(message.getAge());
			outgoingMessage.setNick(message.getNick());
			outgoingMessage.setSex(message.getSex());
			outgoingMessage.setAvatar(message.getAvatarUrl());
			outgoingMessage.setFrom(message.getFromId());
			outgoingMessage.setTo(message.getToId());
			outgoingMessage.setLanguage("en");
			outgoingMessage.setChattype(message.getChatType());
			outgoingMessage.setNewstype(message.getMsgType());
			outgoingMessage.setTurnafterread(String.valueOf(message.isTurnafterread()));
			outgoingMessage.setTime(message.getMsgTime());
			outgoingMessage.setNewsId(message.getNewsid());
			outgoingMessage.setVip(message.isVip());
			outgoingMessage.setSessionid(message.getRbSessionid());
			outgoingMessage.setIndex(message.getRbIndex());

			// Only the text, pic, audio and cartoon types add a payload; any other type goes out
			// with only the common fields set above.
			if(TextUtils.equals(message.getMsgType(),"text")) {
				outgoingMessage.setBody(message.getMsgText());
			}else if(TextUtils.equals(message.getMsgType(),"pic")) {
				outgoingMessage.setLargefield(message.getLargefield());
				outgoingMessage.setThumbfield(message.getThumbfield());
			}else if(TextUtils.equals(message.getMsgType(),"audio")) {
				outgoingMessage.setLen(message.getVoicetime());
				outgoingMessage.setVoicefield(message.getVoicefield());
			}else if(TextUtils.equals(message.getMsgType(),"cartoon")) {
				outgoingMessage.setMagicPic(message.getMagicPic());
			}

			// 记录发给对方的消息条数，最多记到10
			int count = TalreraApplication.getLocalTalrera().getSpManager().getInt("sendTaLength"+VoiceUrlUtils.beforeAt(message.getToId()),0);
			if(count<10){
				TalreraApplication.getLocalTalrera().getSpManager().putInt("sendTaLength"+VoiceUrlUtils.beforeAt(message.getToId()),
						(count+1));
				TalreraApplication.getLocalTalrera().getSpManager().commit();
			}


			chat.sendMessage(outgoingMessage);

		} catch (Exception e) {
			DebugLog.error("发送聊天失败" + e.toString());
		}
	}

	/**
	 * 上传图片
	 * @param messageRecord 用于获取任务执行器
	 * @param file 图片文件
	 */
	public void uploadPicture(String messageRecord, File file, Handler handler) {
		// The result arrives on the handler as message 110 with the uploaded ImageBean, or as 111
		// on failure.
		TaskExecutor.getInstance(messageRecord).submit(new PictureUploadTask(this, file, handler));
	}

	protected File saveAsPng(File file) {
		// Every call uses the same cache file, deleting the previous one first, so each conversion
		// replaces the last.
		File tempFile = CacheDirectoryHelper.getCacheDirectory(TalreraApplication.getLocalTalrera(), "decode.png");
		if(tempFile.exists()){
			tempFile.delete();
		}

		// 先压缩打吧
		Bitmap bitmap = ImageEffectUtils.decodeSampledBitmap(file.getAbsolutePath(),640,640);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(tempFile);
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
				fos.flush();
			}
		}catch (Exception ex){
			DebugLog.error("文件bitmap转文件失败:"+ex.getMessage());
		}finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception ignored) {
				}
			}
		}
		return tempFile;
	}

	/**
	 * 上传语音
	 * @param audioPath 语音文件路径
	 * @param messageRecord 用于获取任务执行器
	 * @param handler handler
	 */
	public void uploadAudio(String audioPath, String messageRecord, Handler handler) {
		// Reported as 112 with the extracted voice id on success, and as 113 otherwise.
		TaskExecutor.getInstance(messageRecord).submit(new AudioUploadTask(this, audioPath, handler));
	}

	/**
	 * 发送传值类型msg消息对象
	 * @param message 即将要发送的message对象
	 */
	public void sendBasicMessage(ChatMessage message) {

		try {

			xmppConnection = XMPPUtils.getXMPPConnection();
			chatManager = xmppConnection.getChatManager();
			chat = chatManager.createChat(message.getToId(), null);
			outgoingMessage = new Message();
			outgoingMessage.setFrom(message.getFromId());
			outgoingMessage.setTo(message.getToId());
			outgoingMessage.setLanguage("en");
			// Unlike sendChatMessage, chattype comes from getType(), and no profile fields,
			// payload or sent-count update are added.
			outgoingMessage.setChattype(message.getType());
			outgoingMessage.setNewstype(message.getMsgType());
			outgoingMessage.setTurnafterread(String.valueOf(message.isTurnafterread()));
			outgoingMessage.setTime(message.getMsgTime());
			outgoingMessage.setNewsId(message.getNewsid());

			chat.sendMessage(outgoingMessage);

		} catch (Exception e) {
			DebugLog.error("发送聊天失败" + e.toString());
		}
	}

}
