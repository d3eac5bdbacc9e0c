/*
 * Serializable value object for one chat, system or like message together with the sender's
 * profile, passed between components as an Intent extra. VoiceRemindReceiver, for example, reads
 * it from the "message" extra. Every String field starts as an empty string rather than null, so
 * getters return "" until a value is set. The long constructor fills the core message fields and
 * leaves the rest at their defaults. The static constants are the values compared against
 * getMsgType and getChatType.
 */
package com.talrera.common.module.server;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @描述: 聊天消息的实体
 */
public class ChatMessage implements Serializable {

	/**
	 * Explicit serial version. Changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * getJid uses this to build a fallback jid, and VoiceRemindReceiver uses it to build the chat
	 * partner for a notification.
	 */
	private String id = ""; // 用户id
	private String jid = ""; // 用户jid
	private String nick = ""; // 用户昵称
	private String age = ""; // 用户年龄
	private String sex = ""; // 用户性别
	private String avatarUrl = "";// 用户头像
	private String sign = "";// 用户签名
	private String lastLogintm = "";// lastlogintm
	/**
	 * VoiceRemindReceiver compares this with CHAT_MESSAGE, SYSTEM_MESSAGE and MEACH_MESSAGE, and
	 * also with "msgreaded" and "msgsendfailed".
	 */
	private String chatType = "";// 消息小类型
	/**
	 * Compared with the MSG_TYPE_ constants; VoiceRemindReceiver also checks it against
	 * "blacklist".
	 */
	private String msgType = "";// 消息大类型
	/**
	 * Kept as a plain string, and no format is enforced in this class.
	 */
	private String msgTime = "";
	private String msgText = "";// 消息内容
	private int msgCount = 0;// 未读消息数量
	private int isSuccess = 0;// 发送消息为1，代表发送消息成功
	private int issend = 0;
	private String newsid = "";
	/**
	 * VoiceRemindReceiver passes this through VoiceUrlUtils.beforeAt before comparing it with
	 * chatUserId.
	 */
	private String fromId = "";// 消息来源id
	private String toId = "";// 消息发送到id
	private String voicetime = ""; // voice time
	private String voicefield = ""; // voice url
	private String localVoicePath = ""; // voice localPath
	private String localPicPath = "";
	private String thumbfield = ""; // pic thumbfield url
	private String largefield = ""; //

	private String type = "";

	private String title = "";
	private String text = "";
	private String link = "";
	private String pic = "";
	private String btntitle = "";
	private String audio = "";

	private String optType = "";
	private boolean isTurnafterread = false;
	private boolean isCountDown = false;//是否倒计时
	/**
	 * The countdown length, used together with the isCountDown flag. Both are set through methods
	 * named setCountDown, distinguished only by parameter type.
	 */
	private int countDown = 6;//倒计时时间
	
	/**
	 * When true, VoiceRemindReceiver returns before producing any sound or notification.
	 */
	private boolean isDelay = false;//是否延时
	private boolean isVip = false;//是否VIP
	private String reserve1 = "";//预留字段1
	private String rbSessionid = "";
	/**
	 * Kept as a string and starting at "0", unlike the empty-string defaults of the other String
	 * fields.
	 */
	private String rbIndex = "0";
	private String magicPic = "";//表情图片地址

	private boolean isMessageLimit = false; //是否属于被限制的人

	public ChatMessage() {
		super();
	}

	/**
	 * Sets the core message fields in one call. The sign, reserve1, rbSessionid, rbIndex and
	 * magicPic strings, the countDown length and all six boolean flags keep their defaults and
	 * need setters. Arguments are stored as given, so passing null replaces the empty-string
	 * default.
	 */
	public ChatMessage(String id, String jid, String nick, String age,
			String sex, String avatarUrl, String lastLogintm, String chatType,
			String msgType, String msgTime, String msgText, int msgCount,
			int isSuccess, int issend, String newsid, String fromId,
			String toId, String voicetime, String voicefield,
			String localVoicePath, String localPicPath, String thumbfield,
			String largefield, String type, String title, String text,
			String link, String pic, String btntitle, String audio,
			String optType) {
		super();
		this.id = id;
		this.jid = jid;
		this.nick = nick;
		this.age = age;
		this.sex = sex;
		this.avatarUrl = avatarUrl;
		this.lastLogintm = lastLogintm;
		this.chatType = chatType;
		this.msgType = msgType;
		this.msgTime = msgTime;
		this.msgText = msgText;
		this.msgCount = msgCount;
		this.isSuccess = isSuccess;
		this.issend = issend;
		this.newsid = newsid;
		this.fromId = fromId;
		this.toId = toId;
		this.voicetime = voicetime;
		this.voicefield = voicefield;
		this.localVoicePath = localVoicePath;
		this.localPicPath = localPicPath;
		this.thumbfield = thumbfield;
		this.largefield = largefield;
		this.type = type;
		this.title = title;
		this.text = text;
		this.link = link;
		this.pic = pic;
		this.btntitle = btntitle;
		this.audio = audio;
		this.optType = optType;
	}

	public boolean isVip() {
		return isVip;
	}

	public void setVip(boolean isVip) {
		this.isVip = isVip;
	}

	public String getReserve1() {
		return reserve1;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJid() {
		// Falls back to id + "@mk" when jid is null or empty. For example, id "123" gives
		// "123@mk", and an empty id gives just "@mk".
		if (TextUtils.isEmpty(jid)){
			return getId() + "@mk";
		}
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getLastLogintm() {
		return lastLogintm;
	}

	public void setLastLogintm(String lastLogintm) {
		this.lastLogintm = lastLogintm;
	}

	public String getChatType() {
		return chatType;
	}

	public void setChatType(String chatType) {
		this.chatType = chatType;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public String getMsgText() {
		return msgText;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	/**
	 * An int rather than a boolean; this class gives no meaning to any value.
	 */
	public int getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getIssend() {
		return issend;
	}

	public void setIssend(int issend) {
		this.issend = issend;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getToId() {
		return toId;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public String getVoicetime() {
		return voicetime;
	}

	public void setVoicetime(String voicetime) {
		this.voicetime = voicetime;
	}

	public String getVoicefield() {
		return voicefield;
	}

	public void setVoicefield(String voicefield) {
		this.voicefield = voicefield;
	}

	public String getLocalVoicePath() {
		return localVoicePath;
	}

	public void setLocalVoicePath(String localVoicePath) {
		this.localVoicePath = localVoicePath;
	}

	public String getLocalPicPath() {
		return localPicPath;
	}

	public void setLocalPicPath(String localPicPath) {
		this.localPicPath = localPicPath;
	}

	public String getThumbfield() {
		return thumbfield;
	}

	public void setThumbfield(String thumbfield) {
		this.thumbfield = thumbfield;
	}

	public String getLargefield() {
		return largefield;
	}

	public void setLargefield(String largefield) {
		this.largefield = largefield;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getBtntitle() {
		return btntitle;
	}

	public void setBtntitle(String btntitle) {
		this.btntitle = btntitle;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getOptType() {
		return optType;
	}

	public void setOptType(String optType) {
		this.optType = optType;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	// 消息内容类型：
	// 文本：text，语音：audio，图片：pic
	public static final String MSG_TYPE_TEXT = "text";// 文本
	/**
	 * In notifications, text shows the message text, while audio and pic show a bracketed label.
	 * Other types, such as cartoon, give an empty preview, and a chat-type toast is filtered out
	 * before any notification is built.
	 */
	public static final String MSG_TYPE_VOICE = "audio";// 语音
	public static final String MSG_TYPE_CARTOON = "cartoon";// 卡通表情
	public static final String MSG_TYPE_PIC = "pic";// 图片
	public static final String MSG_TYPE_TOAST = "toast";// 提示

	// 消息的类型：
	// 聊天消息：chat
	// 系统消息：system
	// 点赞消息：favoritelike
	public static final String CHAT_MESSAGE = "chat";
	/**
	 * In VoiceRemindReceiver.showNotification, SYSTEM_MESSAGE posts nothing, while MEACH_MESSAGE
	 * posts a notification that opens WhoLikeMeActivity when tapped.
	 */
	public static final String SYSTEM_MESSAGE = "system";
	public static final String MEACH_MESSAGE = "favoritelike";

	public boolean isTurnafterread() {
		return isTurnafterread;
	}

	public void setTurnafterread(boolean isTurnafterread) {
		this.isTurnafterread = isTurnafterread;
	}

	public boolean isCountDown() {
		return isCountDown;
	}

	/**
	 * Sets the isCountDown flag, whereas the int overload sets the countDown length.
	 */
	public void setCountDown(boolean isCountDown) {
		this.isCountDown = isCountDown;
	}

	public int getCountDown() {
		return countDown;
	}

	public void setCountDown(int countDown) {
		this.countDown = countDown;
	}

	public boolean isDelay() {
		return isDelay;
	}

	public void setDelay(boolean isDelay) {
		this.isDelay = isDelay;
	}

	public String getRbSessionid() {
		return rbSessionid;
	}

	public void setRbSessionid(String rbSessionid) {
		this.rbSessionid = rbSessionid;
	}

	public String getRbIndex() {
		return rbIndex;
	}

	public void setRbIndex(String rbIndex) {
		this.rbIndex = rbIndex;
	}

	public String getMagicPic() {
		return magicPic;
	}

	public void setMagicPic(String magicPic) {
		this.magicPic = magicPic;
	}

	public boolean isMessageLimit() {
		return isMessageLimit;
	}

	public void setMessageLimit(boolean messageLimit) {
		isMessageLimit = messageLimit;
	}
}
