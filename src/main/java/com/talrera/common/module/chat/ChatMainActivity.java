/*
 * Runs a one-to-one chat screen. It builds the local and remote users from the launch intent, the
 * stored vcard and the XMPP connection, then shows each message as an inflated row in a scrolling
 * LinearLayout. Outgoing text, sticker, photo and voice messages are built here, appended to
 * messageList and shown at once, while saving, sending and uploading run on worker threads or on
 * the TaskExecutor tagged with this class name. Broadcasts handled by MessageReceiver and EventBus
 * events update messages, and most updates redraw every row. Per-chat preferences hold the
 * burn-after-read switch and a gift gate that can hold back messages.
 */
package com.talrera.common.module.chat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.application.VersionConfig;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.constant.User;
import com.talrera.common.module.chat.face.FaceConversionUtil;
import com.talrera.common.module.chat.face.FaceItem;
import com.talrera.common.module.chat.face.FaceRelativeLayout;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.module.server.MessageSender;
import com.talrera.common.module.server.VoiceRemindReceiver;
import com.talrera.common.module.shop.ShopActivity;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.common.ui.view.CircleImageView;
import com.talrera.common.utils.android.ALDisplayMetricsManager;
import com.talrera.common.utils.android.ToastHelper;
import com.talrera.common.utils.android.ViewVisibility;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.utils.formater.NumberParser;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.keyboard.KeyboardUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.media.player.AudioPlayTask;
import com.talrera.common.utils.media.voice.VoiceRecordPopup;
import com.talrera.common.utils.net.download.ALHttpDownloadTask;
import com.talrera.common.utils.nets.UploadMediaRequest;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the click, touch, sticker, recording, audio-download and upload callbacks itself, so
 * every listener registered with this routes back here; the UploadMediaCallback methods have empty
 * bodies, and upload results arrive through mHandler instead.
 */
public class ChatMainActivity extends BaseXMPPActivity implements
		View.OnClickListener, View.OnTouchListener, FaceRelativeLayout.OnFaceSelectListener,
		VoiceRecordPopup.RecordCallback, AudioPlayTask.AudioDownloadListener,
		UploadMediaRequest.UploadMediaCallback {
	private Button pressTalkButton; // 按住说话
	private ImageButton faceButton; // 表情按钮
	RelativeLayout photoContainer, faceChooseLayout; // 图片面板父容器 表情键盘父容器
	private LinearLayout photographLayout, photoLayout; // 相册 、 拍照

	ScrollView scrollView; // 对话滑动窗口
	LinearLayout messageContainer; // 对话消息父容器

	ImageView rotateView; // 消息发送失败 重发图标

	ImageView voiceSwitchButton, writeSwitchButton, addButton, sendImageView,
			destroyImageView; // 语音键盘切换 文字键盘切换 加号 发送 阅后即焚
	private ImageView giftImageView; // 送礼物

	EditText inputEditText; // 输入框

	User selfUser; // 本人信息
	User chatUser; // 聊天对象

	/**
	 * Every delayed scroll in this class is posted here, so those runnables run on the main thread
	 * after the layout has had time to change.
	 */
	Handler uiHandler = new Handler(Looper.getMainLooper()); // 更新UI线程

	/**
	 * Starts at 1; onTouch passes the current value to getMessageList and then increments it each
	 * time the top is reached while canLoadMore is true.
	 */
	int pageIndex = 1; // 拉取对话数据第几页

	/**
	 * Rows rebuilt by removeMessage and by the update and read broadcasts are drawn from this list
	 * in order, so it must stay in the same order as the rows on screen.
	 */
	ArrayList<ChatMessage> messageList; // 聊天消息集合
	/**
	 * Reset to whichever message is drawn first on each rebuild; setViewData compares its time
	 * with a row's time to decide whether that row's time label is hidden.
	 */
	private ChatMessage firstMessage; // 第一条消息

	/**
	 * Seconds timestamp of the previously drawn row, or -1 before any row; setViewData reads it
	 * and then overwrites it for each row, so the order rows are drawn in decides which time
	 * labels appear.
	 */
	long lastMessageTime; // 上一条消息的时间
	boolean isDestroyMode = false; // 是否开启了阅后即焚

	/**
	 * Both widths are in dip and are converted to pixels at the end of calcVoiceWidth.
	 */
	private int voiceMinWidth = 120;// 语音消息最小宽度
	private int voiceMaxWidth = 240;// 语音消息最大宽度

	/**
	 * onTouch only requests another page while this is true and clears it before the request, so
	 * repeated move events at the top start one load.
	 */
	protected boolean canLoadMore = false;// 是否可以下拉刷新

	/**
	 * True from a top-of-list load until the user scrolls to the very bottom; while true, the
	 * broadcast redraws skip their scroll to the end.
	 */
	private boolean isLoadingMore = false;// 是否正在刷新

	AudioPlayTask audioPlayer; // 语音播放器
	
	private VoiceRecordPopup audioRecorder; // 录音控制器

	PopupWindow textPopupWindow; // 文字
	PopupWindow mediaPopupWindow; // 语音 图片

	private MessageReceiver messageReceiver;

	String imagePath; // 图片地址
	File imageFile; // 图片文件

	/**
	 * Static, so it is shared by every instance of this activity; stopVoiceAnimation resets its
	 * animation and time label even when another row is now being played.
	 */
	public static ImageView playImageView; // 正在播放语音的图标

	ChatMessage lastAudioMessage; // 缓述刚发送的录音消息
	ChatMessage lastPicMessage; // 缓述刚发送的图片消息

	boolean isPlayingVoice = false; // 是否正在播放语音消息[左]
	ImageView playIconView; // 当前在播放的语音消息的播放图标[左]
	/**
	 * Taken from the last drawn message that carries a session id; each new outgoing message
	 * copies the id and sends rbIndex plus one, so after a row with index "3" the next message
	 * gets "4".
	 */
	private String rbSessionId = ""; // 会话ID
	private int rbIndex = 0;

	/**
	 * Both must be set before playVoiceSig or stopVoice run, because the animation code looks up
	 * the play button and time label inside voiceItemView and reads the duration from
	 * voiceMessage.
	 */
	View voiceItemView; // 语音消息父布局
	ChatMessage voiceMessage; // 缓述语音消息

	/**
	 * Saved when playback starts so stopVoiceAnimation can put the full duration back on the label
	 * that progress updates overwrote.
	 */
	private int voiceSeconds; // 语音秒数 自动停止播放后显示为之前的秒数
	private TextView playTimeText; // 语音时间

	MessageSender uploader; // 上传图片和语音

	/**
	 * Read again from the "sendGiftTa" preference for this chat before each send and each row
	 * render, not cached between them.
	 */
	boolean hasSentGift = false; // 是否已经向对方送过礼物

	/**
	 * Set by the popup methods so the shared popup listeners know which message to act on; only
	 * one target is tracked at a time, and each new popup replaces it.
	 */
	String currentNewsId; // 当前弹窗长按的消息newsId
	String currentMsgText; // 当前弹窗长按的消息文本
	/**
	 * Must be non-null when onEvent receives an index 7 event, since that path changes and resends
	 * this message directly.
	 */
	ChatMessage currentMessage; // 送礼物后待重发的受限消息
	private TextView sendLimitTipView; // 发送消息未收礼物限制tips
	/**
	 * One Timer per message newsid; startCountDown replaces an existing entry, and onDestroy
	 * cancels each timer and deletes its message from the database.
	 */
	private final HashMap<String, Timer> countDownTimers = new HashMap<String, Timer>(); // 阅后即焚倒计时

	/**
	 * Passed to every picture and audio upload and to the thread started in showImageMessage.
	 */
	@SuppressLint("HandlerLeak")
	public ChatUploadHandler mHandler = new ChatUploadHandler(this);

	@Override
	protected int getLayoutResId() {

		return R.layout.activity_chat_main;
	}

	/**
	 * The order matters: initData fills selfUser and chatUser, initButtonView reads selfUser for
	 * the sticker panel, initCenterView needs chatUser's id and pressTalkButton for the recorder,
	 * and only then is the first history page requested.
	 */
	@Override
	protected void initWidgets() {

		super.initWidgets();

		// Registered before anything else so onEvent can receive events; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		initData();
		initButtonView();
		initCenterView();

		getMessageList(pageIndex);

	}

	/**
	 * Set to this activity in initButtonView and used as the Context for the full-screen dialog
	 * and the sticker resource lookup.
	 */
	Context appContext;

	// 初始化数据
	public void initData() {

		// Every later method dereferences chatUser, so the screen relies on the caller always
		// putting a User in the "user" extra.
		chatUser = (User) getIntent().getSerializableExtra("user");

		selfUser = new User();

		// 获取自己的Vcard
		Vcard vcard = TalreraApplication.getLocalTalrera().getVcard();

		// Prefers the jid of the live XMPP user and falls back to the stored vcard jid; if both
		// are empty, selfUser has no jid or id. The id is the jid passed through
		// VoiceUrlUtils.beforeAt.
		if (XMPPConnection.getUser() != null
				&& !TextUtils.isEmpty(XMPPConnection.getUser().getJid())) {
			selfUser.setJid(XMPPConnection.getUser().getJid());
			selfUser.setId(VoiceUrlUtils.beforeAt(selfUser.getJid()));
		} else if (!TextUtils.isEmpty(vcard.getJid())) {
			selfUser.setId(VoiceUrlUtils.beforeAt(vcard.getJid()));
			selfUser.setJid(vcard.getJid());
		}

		selfUser.setNick(vcard.getNick());
		selfUser.setVip(vcard.getViplevel() > 0);

		// 自己性别
		if (TextUtils.isEmpty(vcard.getSex()) && XMPPConnection.getUser() != null) {
			// The connection user's sex is used only when the vcard has none and a connection user
			// exists; otherwise the vcard value is taken, even if empty.
			selfUser.setSex(XMPPConnection.getUser().getSex());
		} else {
			selfUser.setSex(vcard.getSex());
		}

		// 自己年龄
		if (TextUtils.isEmpty(vcard.getAge())) {
			// An empty vcard age becomes the string "20".
			selfUser.setAge("20");
		} else {
			selfUser.setAge(vcard.getAge());
		}

		selfUser.setIndestblacklist(vcard.isIndestblacklist());

		// 自己头像
		if (vcard.getAvatar() != null
				&& !TextUtils.isEmpty(vcard.getAvatar().getSmallavatar())) {
			selfUser.setAvatarUrl(vcard.getAvatar().getSmallavatar());
		}

		// 设置标题
		setTitle(chatUser.getNick() + "");
		// 设置返回按钮
		setBackIcon(getResources().getDrawable(R.drawable.register_icon_return));
		// 设置菜单按钮
		addRightIcon(getResources().getDrawable(R.drawable.bar_icon_ta),
				new OpenVcardClickListener(this));

		// A lastMessageTime of -1 tells setViewData that no row has been drawn yet, so the first
		// row always shows its time.
		messageList = new ArrayList<ChatMessage>();
		firstMessage = new ChatMessage();
		lastMessageTime = -1;

		messageBroadcast = new ChatMessageBroadCast();

		messageReceiver = new MessageReceiver();
		uploader = new MessageSender();

		// All five actions go to the same receiver, which stays registered until onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.talrera.common.module.chat.showMessage");
		intentFilter.addAction("com.talrera.common.module.chat.singleMessage");
		intentFilter.addAction("com.talrera.common.module.chat.toastMessage");
		intentFilter.addAction("com.talrera.common.module.chat.updateMessage");
		intentFilter
				.addAction("com.talrera.common.module.chat.msgreadedMessage");
		registerReceiver(messageReceiver, intentFilter);

	}

	/**
	 * 初始化录音控制器
	 */
	private void initAudioRecorder() {
		// Binds recording to the press-to-talk button inside LinearLayout1; the last argument
		// joins both user ids with a fixed suffix, so chatUser and selfUser must be filled before
		// this runs.
		audioRecorder = new VoiceRecordPopup(getApplicationContext(),
				VersionConfig.AUDIO_PATH,
				findViewById(R.id.LinearLayout1), pressTalkButton, true,
				chatUser.getId() + selfUser.getId() + "MSG_TOAST");
		
		// 启动录音交互
		audioRecorder.setCallback(this);
		audioRecorder.setEnabled(true);
	}

	/**
	 * 初始化语音播放器
	 */
	private void initAudioPlayer() {
		// Created with an empty audio id; playVoiceSig fills in the URL from the id when only the
		// id is set.
		audioPlayer = new AudioPlayTask(this, "", VersionConfig.AUDIO_PATH, this);
		audioPlayer.setEnabled(true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The static fields on VoiceRemindReceiver mark that a chat with this user id is in the
		// foreground; onStop clears both.
		VoiceRemindReceiver.isChat = true;
		VoiceRemindReceiver.chatUserId = chatUser.getId();
	}

	@Override
	protected void onStop() {
		super.onStop();
		VoiceRemindReceiver.isChat = false;
		VoiceRemindReceiver.chatUserId = "";
	}

	/**
	 * 拉取聊天记录
	 * 
	 * @param pageIndex
	 *            页码
	 */
	public void getMessageList(int pageIndex) {
		// The pageIndex argument is only logged; LoadHistoryRunnable is given the activity itself
		// and runs on the executor tagged with this class name, whose tasks onDestroy cancels.
		if (chatUser != null) {
			DebugLog.debug("传进来的分页page：" + pageIndex);
			TaskExecutor.getInstance(ChatMainActivity.class.getName())
					.submit(new LoadHistoryRunnable(this));
		}
	}

	// 初始化底部按钮部分
	public void initButtonView() {

		// Set here, before any row is drawn, because setViewData uses it for the sticker lookup.
		appContext = this;

		voiceSwitchButton = (ImageView) findViewById(R.id.iv_voice); // 切换语音键盘
		writeSwitchButton = (ImageView) findViewById(R.id.iv_write); // 切换文字键盘
		addButton = (ImageView) findViewById(R.id.iv_add); // 打开图片面板
		sendImageView = (ImageView) findViewById(R.id.iv_send); // 发送消息按钮
		inputEditText = (EditText) findViewById(R.id.et_sendmessage);// 输入框
		pressTalkButton = (Button) findViewById(R.id.btnPressTalk);
		// 按住说话按钮
		faceButton = (ImageButton) findViewById(R.id.btn_face); // 表情按钮
		photoContainer = (RelativeLayout) findViewById(R.id.rlPhoto); // 底部添加图片父容器
		faceChooseLayout = (RelativeLayout) findViewById(R.id.rl_facechoose); // 底部表情选择键盘父容器
		photographLayout = (LinearLayout) findViewById(R.id.LLphotograph);
		photoLayout = (LinearLayout) findViewById(R.id.LLphoto);

		faceLayout = (FaceRelativeLayout) findViewById(R.id.FaceRelativeLayout); // 表情选择键盘

		// Receives whether the user is VIP and whether selfUser's sex equals "male"; onEvent calls
		// it again when a VIP event arrives.
		faceLayout.setFaceSelectListener(this); // 设置表情选择键盘监听
		faceLayout.setVipMode(selfUser.isVip(),
				TextUtils.equals(selfUser.getSex(), "male"));

		destroyImageView = (ImageView) findViewById(R.id.iv_destroy); // 右下角阅后即焚
		giftImageView = (ImageView) findViewById(R.id.iv_gift); // 右下角送礼物

		// 设置监听
		destroyImageView.setOnClickListener(this);
		giftImageView.setOnClickListener(this);
		inputEditText.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		voiceSwitchButton.setOnClickListener(this);
		sendImageView.setOnClickListener(this);
		writeSwitchButton.setOnClickListener(this);
		photographLayout.setOnClickListener(this);
		photoLayout.setOnClickListener(this);

		pressTalkButton.setOnClickListener(this);

		inputEditText.addTextChangedListener(textChangedListener); // 监听输入框变化
		inputEditText.setOnLongClickListener(new NoOpLongClickListener(this));

	}

	/**
	 * A field initializer, so the watcher already exists when initButtonView attaches it.
	 */
	public TextWatcher textChangedListener = new ChatInputWatcher(this);

	// 初始化 消息对话窗口
	public void initCenterView() {
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		messageContainer = (LinearLayout) findViewById(R.id.linearLayout_message);
		scrollView.setOnTouchListener(this);

		// Burn-after-read mode is stored per chat under "isDestroy" plus the chat user id and
		// defaults to off; the background and icon are set to match the stored value.
		isDestroyMode = TalreraApplication
				.getLocalTalrera()
				.getSpManager()
				.getBoolean("isDestroy" + chatUser.getId(),
						false);

		if (isDestroyMode) {
			scrollView.setBackgroundResource(R.drawable.chat_talk_open_bg);
			destroyImageView
					.setImageResource(R.drawable.chat_icon_destroy_open);
		} else {
			scrollView.setBackgroundResource(R.drawable.chat_talk_bg);
			destroyImageView
					.setImageResource(R.drawable.chat_icon_destroy_close);
		}

		// Runs after initButtonView has found pressTalkButton, which the recorder is bound to.
		initAudioRecorder();

		initAudioPlayer();

	}

	@Override
	protected void initListeners() {

		super.initListeners();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Opens the shop with a Vcard that holds only the chat user's normalized jid, plus a
		// "vcard_gift" extra of 2.
		case R.id.iv_gift: { // 送礼物
			Vcard vcd = new Vcard();
			Intent intent = new Intent(ChatMainActivity.this,
					ShopActivity.class);
			vcd.setJid(VoiceUrlUtils.normalizeSuffix(chatUser.getId()));
			intent.putExtra("vcard", vcd);
			intent.putExtra("vcard_gift", 2);
			startActivity(intent);
		}
			break;

		case R.id.iv_destroy: { // 阅后即焚

			// 是否第一次开启阅后即焚模式
			boolean isFist = TalreraApplication.getLocalTalrera().getSpManager()
					.getBoolean("isFistSetDestroy", true);

			// Turning the mode off writes false and commits at once. Turning it on goes through a
			// tip dialog while "isFistSetDestroy" is still true, its default; otherwise it saves
			// true and updates the background, icon and toast directly.
			if (isDestroyMode) {
				// 关闭阅后即焚
				isDestroyMode = false;
				TalreraApplication
						.getLocalTalrera()
						.getSpManager()
						.putBoolean(
								"isDestroy"
										+ chatUser.getId(), false);
				TalreraApplication.getLocalTalrera().getSpManager().commit();

				scrollView.setBackgroundResource(R.drawable.chat_talk_bg);
				destroyImageView
						.setImageResource(R.drawable.chat_icon_destroy_close);

				ToastHelper.getInstance().showToast(
						ChatMainActivity.this
								.getString(R.string.Txt_isDestroy_close));
			} else {
				if (isFist) {
					// The keyboard is hidden first so it does not cover the centered tip dialog.
					KeyboardUtils.hideKeyboard(this);
					DialogUtils.showTipDialog(ChatMainActivity.this, getString(R.string.Txt_isDestroy_txt), getString(R.string.I_see), DialogPlus.Gravity.CENTER, new DestroyModeEnabler(this));
				} else {
					TalreraApplication
							.getLocalTalrera()
							.getSpManager()
							.putBoolean(
									"isDestroy"
											+ chatUser.getId(), true);
					TalreraApplication.getLocalTalrera().getSpManager().commit();

					isDestroyMode = true;
					scrollView.setBackgroundResource(R.drawable.chat_talk_open_bg);
					destroyImageView
							.setImageResource(R.drawable.chat_icon_destroy_open);
					ToastHelper.getInstance().showToast(
							ChatMainActivity.this
									.getString(R.string.Txt_isDestroy_open));

				}

			}

		}

			break;

		// Switches the bar to press-to-talk mode: keyboard, photo and sticker panels, text input
		// and sticker button are hidden, and the talk button and the write switch are shown.
		case R.id.iv_voice: // 语音键盘
			KeyboardUtils.hideKeyboard(this);

			if (photoContainer.getVisibility() == View.VISIBLE) {
				photoContainer.setVisibility(View.GONE);
			}

			if (faceChooseLayout.getVisibility() == View.VISIBLE) {
				faceChooseLayout.setVisibility(View.GONE);
			}

			if (inputEditText.getVisibility() == View.VISIBLE) {
				inputEditText.setVisibility(View.GONE);
			}

			if (pressTalkButton.getVisibility() == View.GONE) {
				pressTalkButton.setVisibility(View.VISIBLE);
			}

			if (writeSwitchButton.getVisibility() == View.GONE) {
				voiceSwitchButton.setVisibility(View.GONE);
				writeSwitchButton.setVisibility(View.VISIBLE);
			}

			if (faceButton.getVisibility() == View.VISIBLE) {
				faceButton.setVisibility(View.GONE);
			}

			break;

		// Reverses the voice case; the keyboard is opened only when the input was hidden before,
		// that is, when coming back from voice mode.
		case R.id.iv_write: // 文本键盘
			if (pressTalkButton.getVisibility() == View.VISIBLE) {
				pressTalkButton.setVisibility(View.GONE);
			}

			if (faceChooseLayout.getVisibility() == View.VISIBLE) {
				faceChooseLayout.setVisibility(View.GONE);
			}

			if (photoContainer.getVisibility() == View.VISIBLE) {
				photoContainer.setVisibility(View.GONE);
			}

			if (inputEditText.getVisibility() == View.GONE) {
				inputEditText.setVisibility(View.VISIBLE);
				inputEditText.requestFocus();
				KeyboardUtils.showKeyboard(this);
			}

			if (faceButton.getVisibility() == View.GONE) {
				faceButton.setVisibility(View.VISIBLE);
			}

			writeSwitchButton.setVisibility(View.GONE);

			if (voiceSwitchButton.getVisibility() == View.GONE) {

				voiceSwitchButton.setVisibility(View.VISIBLE);
			}
			// 软键盘弹出需要时间滚动
			uiHandler.postDelayed(new ScrollViewFullScrollTask(this), 200);
			break;
		// Toggles the sticker panel. Closing it brings back the keyboard; opening it hides the
		// keyboard and photo panel and, when in voice mode, swaps back to the text input so the
		// switch buttons stay consistent.
		case R.id.btn_face: // 表情

			inputEditText.setFocusable(true);
			inputEditText.requestFocus();
			inputEditText.setFocusableInTouchMode(true);

			if (faceChooseLayout.getVisibility() == View.VISIBLE) {
				faceChooseLayout.setVisibility(View.GONE);
				inputEditText.requestFocus();
				KeyboardUtils.showKeyboard(this);
			} else {
				faceChooseLayout.setVisibility(View.VISIBLE);

				if (photoContainer.getVisibility() == View.VISIBLE) {
					photoContainer.setVisibility(View.GONE);
				}

				if (pressTalkButton.getVisibility() == View.VISIBLE) {

					pressTalkButton.setVisibility(View.GONE);
					inputEditText.setVisibility(View.VISIBLE);
					inputEditText.requestFocus();
				}

				if (writeSwitchButton.getVisibility() == View.VISIBLE) {
					writeSwitchButton.setVisibility(View.GONE);
				}
				if (voiceSwitchButton.getVisibility() == View.GONE) {

					voiceSwitchButton.setVisibility(View.VISIBLE);
				}

				KeyboardUtils.hideKeyboard(this);
			}
			uiHandler.postDelayed(new ScrollChatToEndRunnable(this), 200);
			break;

		// Toggles the photo panel and always closes the sticker panel, with the keyboard hidden
		// first.
		case R.id.iv_add: // 添加图片
			KeyboardUtils.hideKeyboard(this);
			if (photoContainer.getVisibility() == View.VISIBLE) {
				photoContainer.setVisibility(View.GONE);

			} else {
				photoContainer.setVisibility(View.VISIBLE);

			}

			if (faceChooseLayout.getVisibility() == View.VISIBLE) {
				faceChooseLayout.setVisibility(View.GONE);
			}

			uiHandler.postDelayed(new ScrollChatToLatestRunnable(this), 200);
			break;

		// Input that is empty or only whitespace sends nothing, but the input is cleared either
		// way.
		case R.id.iv_send: // 发送消息(文字消息)
			if (photoContainer.getVisibility() == View.VISIBLE) {
				photoContainer.setVisibility(View.GONE);
			}
			String content = inputEditText.getText().toString().trim();
			if (!TextUtils.isEmpty(content)) {
				ChatMessage chatMessage = new ChatMessage();
				chatMessage.setMsgText(content);
				chatMessage.setFromId(selfUser.getJid());
				chatMessage.setToId(VoiceUrlUtils.normalizeSuffix(chatUser
						.getId()));
				chatMessage.setChatType("chat");
				chatMessage.setVip(chatUser.isVip());
				chatMessage.setMsgType("text");
				// 消息id（随机id + 8位随机字符）
				chatMessage.setNewsid(ALTimeUtils.getRandomMessageId() + ""
						+ ALTimeUtils.getRandomString(8));
				// 发送消息
				chatMessage.setIssend(0);

				// 发送消息时间
				chatMessage.setMsgTime(ALTimeUtils.getSystemTimes());
				// Vcard id
				chatMessage.setId(chatUser.getId());
				// 根据连接状态设置发送状态
				if (XMPPUtils.getXMPPConnection() != null
						&& XMPPUtils.getXMPPConnection().isAuthenticated()) {
					// Status 0 is drawn as sent, with no spinner or resend icon; status 1 shows
					// the resend icon (see setViewData).
					chatMessage.setIsSuccess(0);
				} else {
					chatMessage.setIsSuccess(1);
				}

				// 聊天对象头像
				chatMessage.setAvatarUrl(chatUser.getAvatarUrl());

				chatMessage.setNick(chatUser.getNick());
				chatMessage.setSex(chatUser.getSex());
				chatMessage.setMsgCount(0);
				chatMessage.setTurnafterread(isDestroyMode);

				if (!TextUtils.isEmpty(rbSessionId)) {
					chatMessage.setRbSessionid(rbSessionId);
					chatMessage.setRbIndex((rbIndex + 1) + "");
				}

				// 是否已向对方送过礼物
				if (TalreraApplication.getLocalTalrera().getSpManager()
						.getBoolean("sendGiftTa" + chatUser.getId(), false)) {
					hasSentGift = true;
				} else {
					hasSentGift = false;
				}

				// The gate holds a message when no gift flag is stored for this chat, the
				// "sendTaLength" counter is at least 1 and selfUser's sex is "male". Example:
				// counter 1, no flag, male sender gives status 1 and the limit mark, and the
				// message goes to ChatMessageShowTask instead of SendChatMessageTask.
				int giftNum = TalreraApplication.getLocalTalrera().getSpManager()
						.getInt("sendTaLength" + chatUser.getId(), 0);

				// 未送过礼物，限制发送
				if (!hasSentGift && giftNum >= 1
						&& TextUtils.equals(selfUser.getSex(), "male")) {
					// 标记为受限消息
					chatMessage.setIsSuccess(1);
					chatMessage.setMessageLimit(true);
					new Thread(new ChatMessageShowTask(this, chatMessage)).start();

				} else {
					new Thread(new SendChatMessageTask(this, chatMessage)).start();
				}
				// Runs on the UI thread right after the worker thread starts, whichever branch was
				// taken; sendChatMessage only appends and draws.
				sendChatMessage(chatMessage);
			}

			inputEditText.getText().clear();
			break;

		case R.id.et_sendmessage: // 点击输入框

			inputEditText.setFocusable(true);
			inputEditText.setFocusableInTouchMode(true);
			inputEditText.requestFocus();

			if (faceChooseLayout.getVisibility() == View.VISIBLE) {
				faceChooseLayout.setVisibility(View.GONE);
			}
			if (photoContainer.getVisibility() == View.VISIBLE) {
				photoContainer.setVisibility(View.GONE);
			}
			// The scroll waits 200 ms so it happens after the panels have closed and the layout
			// has changed.
			uiHandler.postDelayed(new ScrollChatToBottomRunnable(this), 200);
			break;

		case R.id.LLphotograph: // 打开相册

			getByAlbum();

			break;

		case R.id.LLphoto: // 调用相机

			getTakePhone();

			break;

		}
	}

	/**
	 * 调用相机
	 */
	public void getTakePhone() {
		// 存放相机拍摄照片的路径
		imageFile = createImageFile();
		// imageFile is created first and its Uri passed as EXTRA_OUTPUT, so a RESULT_OK under
		// ALBUM_PHOTOGRAPH can use imageFile directly and a cancel can delete it.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra("outputX", 640);
		intent.putExtra("outputY", 640);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
		startActivityForResult(intent, ALBUM_PHOTOGRAPH);
	}

	/**
	 * 打开相册
	 */
	public void getByAlbum() {
		// The result comes back under ALBUM_SELECT, where onActivityResult reads the file path
		// from the MediaStore DATA column.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra("outputX", 640);
		intent.putExtra("outputY", 640);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, ALBUM_SELECT);
	}

	/**
	 * 创建一个图片文件
	 * 
	 * @return 图片文件
	 */
	private File createImageFile() {
		// Named from the current time with the literal IMG prefix, to the second, inside the
		// "image" cache directory from CacheDirectoryHelper.
		Date time = new Date(System.currentTimeMillis());
		SimpleDateFormat mformat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
		File imageParentFile = CacheDirectoryHelper.getCacheDirectory(
				ChatMainActivity.this, "image");
		return new File(imageParentFile, mformat.format(time) + ".png");
	}

	// 相册选择和拍照的请求码
	private static final int ALBUM_SELECT = 101;
	/**
	 * Both codes must stay distinct, as onActivityResult tells camera results from gallery results
	 * only by these values.
	 */
	private static final int ALBUM_PHOTOGRAPH = 100;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//用户取消
		if (resultCode == RESULT_CANCELED) {
			// 取消掉创建文件
			if (requestCode == ALBUM_PHOTOGRAPH) {
				// Only the camera request created a file in advance, so only that case deletes
				// one; a cancelled gallery pick leaves imageFile unchanged.
				deleteImageFile();
			}
		} else {
			//从相册中获取选择文件
			if (requestCode == ALBUM_SELECT && resultCode == RESULT_OK) {
				// The chosen Uri is turned into a file path through the MediaStore DATA column; a
				// null cursor, an empty cursor or an empty path ends the handling without showing
				// anything.
				Uri uri = data.getData();
				Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (cursor == null) {
					return;
				}
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (!cursor.moveToFirst()) {
					return;
				}

				/* 获取图片路径 */

				String picturePath = cursor.getString(column_index);
				if (TextUtils.isEmpty(picturePath)) {
					return;
				}
				imageFile = new File(picturePath);

				// showImageMessage must run before upload: it builds lastPicMessage from imageFile
				// and adds its row, and upload then sends the same imageFile.
				showImageMessage();
				upload();

			}
			//相机拍照返回
			if (requestCode == ALBUM_PHOTOGRAPH && resultCode == RESULT_OK) {
				// Uses the imageFile that getTakePhone created before launching the camera.
				showImageMessage();
				upload();
			}

		}
	}

	/**
	 * Builds an outgoing pic message from imageFile's local path with status 2 (spinner) when
	 * connected or 1 otherwise, and shows it at once; rows with a local path always draw the file
	 * from disk.
	 */
	public void showImageMessage() {

		// 展示图片消息
		lastPicMessage = new ChatMessage();
		lastPicMessage.setLocalPicPath(imageFile.getAbsolutePath());
		lastPicMessage.setFromId(selfUser.getJid());
		lastPicMessage.setToId(VoiceUrlUtils.normalizeSuffix(chatUser.getId()));
		lastPicMessage.setMsgType("pic");
		lastPicMessage.setMsgText("[" + getString(R.string.Txt_photos) + "]");
		lastPicMessage.setNewsid(ALTimeUtils.getRandomMessageId() + ""
				+ ALTimeUtils.getRandomString(8));
		lastPicMessage.setIssend(0);

		lastPicMessage.setMsgTime(ALTimeUtils.getSystemTimes());
		lastPicMessage.setId(chatUser.getId());
		if (XMPPUtils.getXMPPConnection() != null
				&& XMPPUtils.getXMPPConnection().isAuthenticated()) {
			lastPicMessage.setIsSuccess(2);
		} else {
			lastPicMessage.setIsSuccess(1);
		}
		lastPicMessage.setChatType("chat");

		lastPicMessage.setAvatarUrl(chatUser.getAvatarUrl());

		lastPicMessage.setNick(chatUser.getNick());
		lastPicMessage.setSex(chatUser.getSex());
		lastPicMessage.setMsgCount(0);
		lastPicMessage.setTurnafterread(isDestroyMode);
		lastPicMessage.setVip(chatUser.isVip());

		if (!TextUtils.isEmpty(rbSessionId)) {
			lastPicMessage.setRbSessionid(rbSessionId);
			lastPicMessage.setRbIndex((rbIndex + 1) + "");
		}
		// Started on its own thread with the upload handler before the row is added.
		new Thread(new SaveGiftImageTask(mHandler)).start();
		//更新UI,显示发送的图片
		sendChatMessage(lastPicMessage);
	}

	/**
	 * Uploads imageFile tagged with this class name; results go to mHandler, the same handler used
	 * for audio uploads.
	 */
	public void upload() {
		DebugLog.debug("开始上传图片,图片地址：" + imageFile.getAbsolutePath());
		uploader.uploadPicture(ChatMainActivity.class.getName(), imageFile, mHandler);
	}

	/**
	 * Called by ChatUploadHandler for every upload result: dismisses the loading dialog if one is showing.
	 */
	void onUploadFinished() {
		hideContent();
	}

	private void deleteImageFile() {
		if (imageFile != null && imageFile.exists()) {
			imageFile.delete();
		}
	}

	/**
	 * 更新消息列表，并添加View
	 * 
	 * @param chatMessage
	 *            聊天消息对象
	 */
	public void sendChatMessage(ChatMessage chatMessage) {
		// Only appends and draws; nothing is sent here. The message becomes firstMessage when the
		// list was empty, and callers start any sending themselves.
		messageList.add(chatMessage);
		if (messageList.size() == 1)
			firstMessage = chatMessage;
		addMessageView(chatMessage);
	}

	/**
	 * 保存消息到数据库
	 * 
	 * @param message
	 *            聊天消息对象
	 */
	protected void saveMessageToDb(ChatMessage message) {
		// Returns quietly on null. The message is saved first, then its avatar, sex and nick are
		// overwritten with the chat partner's before the conversation record keyed by
		// message.getId() is updated or inserted, so the caller's object changes too.
		if (message == null) {
			DebugLog.debug("空对象进来了想干嘛呢");
			return;
		}

		TalreraApplication.getLocalTalrera().getDatabaseUtil().saveChatMessage(message);

		message.setAvatarUrl(chatUser.getAvatarUrl());
		message.setSex(chatUser.getSex());
		message.setNick(chatUser.getNick());

		// 已有聊天记录则更新，否则新增
		if (TalreraApplication.getLocalTalrera().getDatabaseUtil()
				.hasChatRecord(message.getId())) {
			TalreraApplication.getLocalTalrera().getDatabaseUtil()
					.updateChatRecord(message);
		} else {
			TalreraApplication.getLocalTalrera().getDatabaseUtil()
					.insertChatRecord(message);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Any touch on the message area closes both panels and the keyboard.
		case MotionEvent.ACTION_DOWN: // 触碰
			if (faceChooseLayout.getVisibility() == View.VISIBLE) {
				faceChooseLayout.setVisibility(View.GONE);
			}
			if (photoContainer.getVisibility() == View.VISIBLE) {
				photoContainer.setVisibility(View.GONE);
			}

			KeyboardUtils.hideKeyboard(this);

			break;
		case MotionEvent.ACTION_MOVE: // 滑动
			// Compares the scroll offset and visible height with the measured height of the
			// ScrollView's only child, the column of rows.
			int scrollY = v.getScrollY();
			int height = v.getHeight();
			int scrollViewMeasuredHeight = scrollView.getChildAt(0)
					.getMeasuredHeight(); // 获取scrollView布局里组件高度 即 对话记录高度

			// At the top (scrollY 0) one page load starts: canLoadMore is cleared first so later
			// move events do nothing, and pageIndex++ passes the current page before incrementing
			// it, for example requesting 1 and leaving pageIndex at 2.
			if (scrollY == 0) { // 滑动到顶部
				DebugLog.debug("滑动到了顶端 view.getScrollY()=" + scrollY);
				if (canLoadMore) {
					canLoadMore = false;
					getMessageList(pageIndex++);
					isLoadingMore = true;
				}
			}
			// scrollY plus the view height equals the content height only at the very bottom, for
			// example 700 + 800 = 1500 for 1500 px of rows; reaching it ends the load-more state.
			if ((scrollY + height) == scrollViewMeasuredHeight) { // 滑动到底部
				DebugLog.debug("滑动到了底部 view.getScrollY()=" + scrollY);
				isLoadingMore = false;
			}
			break;
		default:
			break;
		}
		// Returning false lets the ScrollView handle the same touch, so scrolling still works.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Matches the registration in initWidgets.
		EventBus.getDefault().unregister(this);

		// Playback is stopped before the player is disabled.
		if (audioPlayer != null) {
			if (audioPlayer.isPlaying()) {
				audioPlayer.stop();
			}
			audioPlayer.setEnabled(false);
		}
		// Every message whose countdown started while this screen was open is deleted from the
		// database for this chat, and its timer cancelled.
		for (String newsid : countDownTimers.keySet()) {
			countDownTimers.get(newsid).cancel();
			TalreraApplication.getLocalTalrera().getDatabaseUtil().deleteMessage(newsid, chatUser.getId());
		}
		countDownTimers.clear();

		// Cancels the history and gift tasks submitted under this class name.
		TaskExecutor.getInstance(ChatMainActivity.class.getName()).cancelTasks(
				ChatMainActivity.class.getName(), true);

		// Must be unregistered before the views are nulled below, since every branch of the
		// receiver touches messageContainer.
		unregisterReceiver(messageReceiver);
		// 手动释放图片资源 防止内存泄露
		ImageLoader.getInstance().clearMemoryCache();
		// Views are removed before the fields are nulled; faceLayout and rootView are cleared the
		// same way.
		messageContainer.removeAllViews();
		faceLayout.removeAllViews();
		rootView.removeAllViews();

		messageContainer = null;
		faceLayout = null;
		rootView = null;

		System.gc();

	}

	/**
	 * These row view fields are overwritten on every setViewData call, so after a render they
	 * refer to the last row built; listeners find their message through view tags instead.
	 */
	private ImageView picView; // 图片

	private TextView timeView; // 消息相隔 时间 提示
	private TextView toastView; // 消息提示

	private TextView playTimeView; // 播放语音 时间显示
	private CircleImageView headView; // 头像
	private ImageView playButton; // 播放语音按钮

	private LinearLayout textLayout, gifLayout, voiceLayout, photoImageLayout; // 文本
																		// 表情
																		// 语音
																		// 图片

	private RelativeLayout chatMainLayout; // 聊天主界面

	private GifImageView gifView; // 动态表情

	/**
	 * 设置View显示的数据
	 * 
	 * @param chatMessage
	 *            聊天消息
	 * @param view
	 *            Item View
	 * @param isUser
	 *            是否为自己发送的消息
	 * @param position
	 *            当前所在的位置
	 */
	public void setViewData(ChatMessage chatMessage, View view, boolean isUser,
			final int position) {
		// Only own rows carry the tip view; the branch at the end of setViewData relies on this
		// assignment having happened for isUser.
		if (isUser) {
			sendLimitTipView = (TextView) view.findViewById(R.id.tv_send_limit_tips);
		}

		headView = (CircleImageView) view.findViewById(R.id.iv_icon);
		timeView = (TextView) view.findViewById(R.id.tvTime);
		toastView = (TextView) view.findViewById(R.id.tvToast);
		chatMainLayout = (RelativeLayout) view.findViewById(R.id.llChatMain);
		rotateView = (ImageView) view.findViewById(R.id.ivRotate);
		textLayout = (LinearLayout) view.findViewById(R.id.llchattv); // 聊天文字内容
		TextView chatTextView = (TextView) view.findViewById(R.id.chattv); // 聊天内容

		voiceLayout = (LinearLayout) view.findViewById(R.id.llplayView);
		playTimeView = (TextView) view.findViewById(R.id.playTime);
		playButton = (ImageView) view.findViewById(R.id.btnPlay); // 语音按钮

		photoImageLayout = (LinearLayout) view.findViewById(R.id.llivPhoto);
		picView = (ImageView) view.findViewById(R.id.ivPhoto);
		gifLayout = (LinearLayout) view.findViewById(R.id.llchatGif);
		gifView = (GifImageView) view.findViewById(R.id.chatGif);
		TextView picTextView = (TextView) view.findViewById(R.id.tv_showPicText); // 提示图片阅后即焚文字

		ImageView destroyIconView = (ImageView) view.findViewById(R.id.iv_destroy_show); // 阅后即焚标识
		TextView countDownView = (TextView) view.findViewById(R.id.tv_destroy_time); // 阅后即焚时间
		ProgressBar sendProgress = (ProgressBar) view.findViewById(R.id.p_bar);
		LinearLayout sendLayout = (LinearLayout) view.findViewById(R.id.ll_showsend);

		// The tag lets MessageLongClickListener find the message behind a toast row.
		toastView.setTag(chatMessage);
		toastView.setOnLongClickListener(new MessageLongClickListener(this));

		// 获取会话ID
		if (!TextUtils.isEmpty(chatMessage.getRbSessionid())) {
			rbSessionId = chatMessage.getRbSessionid();
			// Integer.parseInt throws NumberFormatException when a message has a session id but a
			// non-numeric index.
			rbIndex = Integer.parseInt(chatMessage.getRbIndex());
		}
		// 自己发送的消息 true 对方发送的消息 false
		if (isUser) {
			// isMale is true only for the exact value "male", and picks the placeholder avatar
			// options.
			boolean isMale = false;
			String sex = selfUser.getSex();
			if (!TextUtils.isEmpty(sex)) {
				isMale = "male".equals(sex);
			}
			ImageLoader.getInstance()
					.displayImage(
							XMPPUtils.getdownloadUrl(selfUser.getAvatarUrl()),
							headView,
							TalreraApplication.getLocalTalrera()
									.getImageLoader()
									.getCycleImageDisplayOptions(isMale));
			headView.setOnClickListener(new OpenUserVcardListener(this));

		} else {

			boolean isMale = false;
			String sex = chatUser.getSex();
			if (!TextUtils.isEmpty(sex)) {
				isMale = "male".equals(sex);
			}
			ImageLoader.getInstance()
					.displayImage(
							XMPPUtils.getdownloadUrl(chatUser.getAvatarUrl()),
							headView,
							TalreraApplication.getLocalTalrera()
									.getImageLoader()
									.getCycleImageDisplayOptions(isMale));
			headView.setOnClickListener(new OpenTargetVcardListener(this));

		}

		// 与上一条消息相隔3分钟及以上时显示时间
		long nowTime = NumberParser.toLong(chatMessage.getMsgTime());
		if (lastMessageTime == -1) {
			showMessageTime(timeView, nowTime, true); // 第一条消息显示时间
		} else if (isOver3MinGap(nowTime, lastMessageTime)) {
			showMessageTime(timeView, nowTime, true);
		} else if (nowTime != NumberParser
				.toLong(firstMessage.getMsgTime())) {
			showMessageTime(timeView, nowTime, false);
		}
		// Overwritten only after the check so showMessageTime still sees the previous row's time.
		lastMessageTime = nowTime;

		if (TalreraApplication.getLocalTalrera().getSpManager()
				.getBoolean("sendGiftTa" + chatUser.getId(), false)) {
			hasSentGift = true;
		} else {
			hasSentGift = false;
		}
		// 设置发送进度条
		if (chatMessage.getIsSuccess() == 0) {
			// Status 0: the send row is hidden.
			sendLayout.setVisibility(View.GONE);
			rotateView.setVisibility(View.GONE);

		} else if (chatMessage.getIsSuccess() == 1) {
			// Status 1: the resend icon is shown with the message in its tag, so
			// ResendClickListener knows what to resend.
			sendLayout.setVisibility(View.VISIBLE);
			rotateView.setVisibility(View.VISIBLE);
			sendProgress.setVisibility(View.GONE);
			rotateView.setTag(chatMessage);
			rotateView.setOnClickListener(new ResendClickListener(this));
		} else if (chatMessage.getIsSuccess() == 2) {
			// Status 2: only the progress spinner is shown.
			sendLayout.setVisibility(View.VISIBLE);
			rotateView.setVisibility(View.GONE);
			sendProgress.setVisibility(View.VISIBLE);
		}

		if (TextUtils.equals(chatMessage.getMsgType(), "text")) {

			ViewVisibility.hide(voiceLayout);
			ViewVisibility.hide(picView);
			ViewVisibility.hide(photoImageLayout);
			ViewVisibility.hide(gifLayout);

			ViewVisibility.show(chatMainLayout);
			ViewVisibility.show(textLayout);

			ViewVisibility.show(chatTextView);

			if (chatMessage.isTurnafterread()) {
				ViewVisibility.show(destroyIconView);
			} else {
				ViewVisibility.hide(destroyIconView);
			}

			// 是别人发过来的消息 并且是焚毁消息
			if (!isUser && chatMessage.isTurnafterread()) {
				// An incoming burn-after-read text shows a placeholder string instead of its
				// content.
				ViewVisibility.showText(chatTextView,
						getString(R.string.Txt_chat_text_des));
			} else {
				ViewVisibility
						.showText(chatTextView, FaceConversionUtil.getInstace()
								.getExpressionString(this,
										chatMessage.getMsgText(), 1));
			}
			if (chatMessage.isCountDown()) {
				// Set by the read broadcast; each redraw calls startCountDown again, which
				// replaces the old timer for this newsid.
				ViewVisibility.show(countDownView);
				startCountDown(countDownView, chatMessage); 
			}
			textLayout.setTag(chatMessage);
			textLayout
					.setOnLongClickListener(new TextMessageLongClickListener(
							this));

			// 对方发来的阅后即焚消息 点击查看
			if (chatMessage.isTurnafterread() && !isUser) {
				// Only incoming burn-after-read texts open on tap; the listener gets the countdown
				// and text views to update.
				textLayout.setOnClickListener(new TextMessageClickListener(
						this, countDownView, chatTextView));
			}

		} else if (TextUtils.equals(chatMessage.getMsgType(), "toast")) {

			// A toast row hides the main bubble and the avatar and shows only the centered notice
			// text.
			ViewVisibility.show(toastView);
			ViewVisibility.hide(voiceLayout);
			ViewVisibility.hide(picView);
			ViewVisibility.hide(chatTextView);
			ViewVisibility.hide(textLayout);
			ViewVisibility.hide(gifLayout);
			ViewVisibility.hide(chatMainLayout);
			ViewVisibility.hide(headView);

			ViewVisibility.showText(toastView, chatMessage.getMsgText());

		} else if (TextUtils.equals(chatMessage.getMsgType(), "pic")) {

			ViewVisibility.show(chatMainLayout);
			ViewVisibility.hide(voiceLayout);
			ViewVisibility.hide(gifLayout);
			ViewVisibility.hide(chatTextView);
			ViewVisibility.hide(textLayout);
			ViewVisibility.show(picView);
			ViewVisibility.show(photoImageLayout);

			photoImageLayout.setTag(chatMessage);
			String localPath = chatMessage.getLocalPicPath();

			if (!isUser && chatMessage.isTurnafterread()) {
				// An incoming burn-after-read picture shows a text notice instead of the image.
				ViewVisibility.show(picTextView);
				ViewVisibility.hide(picView);
			} else {
				ViewVisibility.show(picView);
				ViewVisibility.hide(picTextView);

			}

			if (!TextUtils.isEmpty(localPath) && !localPath.equals("")) {

				// A local file path wins over the server thumbnail, so own pictures show from disk
				// even before the upload finishes.
				Uri uri = Uri.fromFile(new File(localPath));
				ImageLoader.getInstance().displayImage(uri.toString(), picView,
						TalreraApplication.getLocalTalrera().getImageLoader().imageRoundOptions);
			} else {
				DebugLog.debug("getLargefield:" + chatMessage.getLargefield()
						+ "--getThumbfield:" + chatMessage.getLargefield());
				DebugLog.debug("图片路径地址:"
						+ XMPPUtils.getdownloadUrl(chatMessage.getThumbfield()));
				// The thumbnail comes from the server through its download URL; the listener gets
				// the send row and spinner so it can change them as loading proceeds.
				ImageLoader.getInstance().displayImage(
						XMPPUtils.getdownloadUrl(chatMessage.getThumbfield()),
						picView,
						TalreraApplication.getLocalTalrera().getImageLoader().imageRoundOptions,
						new ImageLoadStateListener(this, sendLayout,
								sendProgress));
			}

			if (chatMessage.isTurnafterread()) {
				ViewVisibility.show(destroyIconView);
			} else {
				ViewVisibility.hide(destroyIconView);
			}

			if (chatMessage.isCountDown()) {
				ViewVisibility.show(countDownView);
				startCountDown(countDownView, chatMessage);
			}

			// Whether the row is the user's own is passed on, so the tap and long-press handlers
			// can act differently for each side.
			photoImageLayout.setOnClickListener(new LargePhotoClickListener(
					this, isUser));
			photoImageLayout
					.setOnLongClickListener(new MessageLongClickListener2(this,
							isUser));

		} else if (TextUtils.equals(chatMessage.getMsgType(), "audio")) {

			ViewVisibility.show(chatMainLayout);
			ViewVisibility.show(voiceLayout);
			ViewVisibility.hide(textLayout);
			ViewVisibility.hide(gifLayout);
			ViewVisibility.hide(chatTextView);
			ViewVisibility.hide(picView);
			ViewVisibility.hide(photoImageLayout);

			playTimeView
					.setText(chatMessage.getVoicetime() + "\"");// 显示时长
			voiceLayout.setTag(chatMessage);

			LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);

			ll.width = 0;
			// The bubble width grows with the recorded seconds; see calcVoiceWidth for the scale.
			ll.width = calcVoiceWidth(NumberParser.toInt(chatMessage.getVoicetime()));
			// A fixed height of 50 dip, converted to pixels.
			ll.height = ViewVisibility.dip2px(this, 50.0F);

			voiceLayout.setLayoutParams(ll);

			if (chatMessage.isTurnafterread()) {
				ViewVisibility.show(destroyIconView);
			} else {
				ViewVisibility.hide(destroyIconView);
			}

			if (chatMessage.isCountDown()) {
				ViewVisibility.show(countDownView);
				startCountDown(countDownView, chatMessage);
			}

			voiceLayout.setOnClickListener(new VoicePlayClickListener(this, isUser));
			voiceLayout
					.setOnLongClickListener(new ChatMessageLongClickListener(
							this));

		} else if (TextUtils.equals(chatMessage.getMsgType(), "cartoon")) {

			ViewVisibility.show(chatMainLayout);
			ViewVisibility.show(gifLayout);
			ViewVisibility.show(gifView);
			ViewVisibility.hide(textLayout);
			ViewVisibility.hide(voiceLayout);
			ViewVisibility.hide(chatTextView);
			ViewVisibility.hide(picView);
			ViewVisibility.hide(photoImageLayout);
			ViewVisibility.hide(destroyIconView);

			if (!TextUtils.isEmpty(chatMessage.getMagicPic())) {
				// The sticker code is used as a drawable name in this package; getIdentifier
				// returns 0 when no drawable has that name.
				gifView.setImageResource(getResources().getIdentifier(
						chatMessage.getMagicPic(), "drawable",
						appContext.getPackageName()));
			}
		}

		// The tip shows only on own rows that are limited, not yet sent, and while no gift is
		// stored for this chat.
		if (isUser && chatMessage.isMessageLimit() && chatMessage.getIsSuccess() != 0 && !hasSentGift) {
			// The retry text is put into the tip through String.format and then colored
			// text_light_red, so tapping the tip means retry.
			SpannableStringBuilder builder = TextFormatter.colorKeywords(getResources()
							.getColor(R.color.text_light_red),
					String.format(getString(R.string.send_message_limit_tips),
							getString(R.string.send_retry)),
					new String[] { getString(R.string.send_retry) });
			sendLimitTipView.setText(builder);
			ViewVisibility.show(sendLimitTipView);

			sendLimitTipView.setTag(chatMessage);
			sendLimitTipView.setOnClickListener(new GiftClickListener(this));
		} else if (isUser) {
			// Own rows that are not held hide the tip, since the layout may show it by default.
			ViewVisibility.hide(sendLimitTipView);
		}
	}

	/**
	 * 显示拉大的图片
	 * 
	 * @param messageInfo
	 *            图片消息
	 */
	protected void showFullScreenPhoto(ChatMessage messageInfo) {

		// A full-screen dialog with no title; the large image comes from getLargefield, and
		// ImageCountdownListener receives the dialog and its time view.
		Dialog allScreenDialog = new Dialog(appContext,
				R.style.allScrnDialog);
		View allScreenDialogView = View.inflate(appContext,
				R.layout.dialog_photo_allsc_layout, null);
		// 去掉标题栏
		allScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 将自定义的view设置成对话框的主页面
		allScreenDialog.setContentView(allScreenDialogView);
		// 设置dialog布局为全屏
		allScreenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		ImageView largefield = (ImageView) allScreenDialogView
				.findViewById(R.id.iv_photo);
		TextView timeView = (TextView) allScreenDialogView
				.findViewById(R.id.tv_time);

		// 根据大图地址取大图
		ImageLoader.getInstance().displayImage(
				XMPPUtils.getdownloadUrl(messageInfo.getLargefield()), largefield,
				ImageLoaderConfig.defaultDisplayOptions, new ImageCountdownListener(this, messageInfo, timeView, allScreenDialog));

		allScreenDialog.show();

	}

	/**
	 * 长按语音框弹出窗口
	 * 
	 * @param view
	 *            目标View
	 * @param chatMsg
	 *            消息对象
	 * @param voiceUrl
	 *            语音地址
	 */
	protected void showConfirmDialog(final View view, final ChatMessage chatMsg, String voiceUrl) {
		// Pairs VoicePlayCallback for the audio URL with MessageDeleteCallback for the message.
		DialogUtils.showFullScreenDialog(this, new VoicePlayCallback(this, voiceUrl), new MessageDeleteCallback(this, chatMsg));

	}

	/**
	 * 标记消息已读
	 * 
	 * @param chatMessage
	 *            消息对象
	 */
	protected void markMessageRead(ChatMessage chatMessage) {
		// Reuses the given object: sender and receiver become self and chat user, type becomes
		// msgreaded, time becomes now and turnafterread is set; SaveMessageRunnable then runs on a
		// new thread.
		chatMessage.setFromId(selfUser.getJid());
		chatMessage.setToId(chatUser.getJid());
		chatMessage.setTurnafterread(true);
		chatMessage.setType("msgreaded");
		chatMessage.setMsgTime(ALTimeUtils.getSystemTimes());
		new Thread(new SaveMessageRunnable(this, chatMessage)).start();
	}

	/**
	 * 阅后即焚消息 开始显示倒计时时间
	 * 
	 * @param targetView
	 *            时间View
	 * @param messageInfo
	 *            消息对象
	 */
	protected void startCountDown(final TextView targetView, final ChatMessage messageInfo) {

		// Removing an older timer for the same newsid first keeps redraws from stacking several
		// countdowns on one message.
		Timer oldTimer = countDownTimers.remove(messageInfo.getNewsid());
		if (oldTimer != null) {
			oldTimer.cancel();
		}
		Timer timer = new Timer();
		countDownTimers.put(messageInfo.getNewsid(), timer);
		// Delay 0 and period 1000 ms: the task runs at once and then every second on the Timer's
		// own thread, not the UI thread.
		timer.schedule(new MessageCountdownTask(this, messageInfo, targetView, timer), 0, 1000);
	}

	/**
	 * 显示TextView长按弹出的PopupWindow
	 * 
	 * @param chatMessage
	 *            消息对象
	 * @param targetView
	 *            目标聊天 Item View
	 */
	public void showTxtMessagePopupWindow(ChatMessage chatMessage, View targetView) {
		// y is the anchor height plus 38 dip, used to lift the popup above the row.
		int x = 0, y = 0;
		if (targetView instanceof LinearLayout) {
			LinearLayout l = (LinearLayout) targetView;
			x = l.getMeasuredWidth() / 2 - 80;
			y = l.getMeasuredHeight()
					+ ALDisplayMetricsManager.dip2px(this, 38);
		} else {
			x = targetView.getMeasuredWidth() / 2 - 80;
			y = targetView.getMeasuredHeight()
					+ ALDisplayMetricsManager.dip2px(this, 38);
		}

		// Stored before the popup opens so the delete and copy listeners act on this message.
		currentNewsId = chatMessage.getNewsid(); // 缓述事件绑定
		currentMsgText = chatMessage.getMsgText();

		// 以下为PopupWindow代码
		if (textPopupWindow == null) {
			// Created once and reused; its listeners read currentNewsId and currentMsgText at
			// click time.
			View layout = TalreraApplication.getLocalTalrera().mGlobalLayoutInflater
					.inflate(R.layout.txt_chat_msg_pop, null);
			textPopupWindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
			textPopupWindow.setFocusable(true);
			textPopupWindow.setOutsideTouchable(true);
			textPopupWindow.setBackgroundDrawable(new BitmapDrawable()); // 要为popWindow设置一个背景才有效

			TextView delTxt = (TextView) (layout.findViewById(R.id.tv_del));
			TextView copyTxt = (TextView) (layout.findViewById(R.id.tv_copy));

			delTxt.setOnClickListener(new DeleteMessageClickListener(this));
			copyTxt.setOnClickListener(new CopyTextClickListener(this));
		}
		// showAsDropDown places the popup below the anchor; an offset of -y lifts it by the
		// anchor's height plus 38 dip, 18 px in from its left edge.
		textPopupWindow.showAsDropDown(targetView, 18, -y);

	}



	protected void removeMessage(String messageId) {
		// Drops entries whose newsid equals messageId, then rebuilds every row from messageList
		// and resets firstMessage to the first entry.
		if (messageList != null) {
			for (int i = 0; i < messageList.size(); i++) {
				if (messageList.get(i).getNewsid().equals(messageId)) {
					messageList.remove(i);
				}
			}
		}

		messageContainer.removeAllViews();
		for (int i = 0; i < messageList.size(); i++) {
			ChatMessage cMsg = messageList.get(i);
			if (i == 0) {
				firstMessage = cMsg;
			}

			View view = null;
			// issend 0 marks the user's own message, drawn with the right-hand layout; any other
			// value uses the left one.
			if (cMsg.getIssend() == 0) {
				view = View.inflate(this, R.layout.item_chat_main_right, null);
				setViewData(cMsg, view, true, i);
			} else {
				view = View.inflate(this, R.layout.item_chat_main_left, null);
				setViewData(cMsg, view, false, i);
			}
			messageContainer.addView(view);
		}
	}

	/**
	 * 切换语音播放：正在播放则停止，否则开始播放
	 */
	protected void onRecordStopped() {
		// Toggles playback: stops it if audio is playing, otherwise starts the prepared audio.
		if (audioPlayer.isPlaying()) {
			stopVoice();
		} else { // 播放语音
			playVoiceSig();
		}
	}

	/**
	 * 播放语音
	 */
	public void playVoiceSig() {
		// Needs an audio id or a URL; when only the id is set, the URL is built with
		// XMPPUtils.getDownLoadAudioUrl before playing.
		if (!TextUtils.isEmpty(audioPlayer.getAudioId()) || !TextUtils.isEmpty(audioPlayer.getAudioUrl())) {
			if (TextUtils.isEmpty(audioPlayer.getAudioUrl())) {
				audioPlayer.setAudioUrl(XMPPUtils.getDownLoadAudioUrl(audioPlayer.getAudioId()));
			}
			audioPlayer.play();
			startVoiceAnimation();
		}
	}

	/**
	 * 开始播放语音动画
	 */
	private void startVoiceAnimation() { // 保证接收和发送可以共用

		// Runs only while isPlayingVoice is false, the state the send and receive rows share.
		if (!isPlayingVoice) {
			AnimationDrawable voiceAnimation = null;

			voiceAnimation = (AnimationDrawable) voiceItemView.findViewById(R.id.btnPlay).getBackground();

			playImageView = (ImageView) voiceItemView.findViewById(R.id.btnPlay);
			playTimeText = (TextView) voiceItemView.findViewById(R.id.playTime);
			// Keeps the full duration so stopVoiceAnimation can restore the label.
			voiceSeconds = NumberParser.toInt(voiceMessage.getVoicetime());

			if (voiceAnimation != null) {
				voiceAnimation.start();
			}

		}

	}

	/**
	 * 停止播放语音
	 */
	protected void stopVoice() {
		// The player is stopped before the animations are reset.
		audioPlayer.stop();
		stopVoiceAnimation();
	}

	/**
	 * 停止动画
	 */
	private void stopVoiceAnimation() {
		AnimationDrawable voiceAnimation = null;
		// The current row's animation is reset to frame 0 and stopped, then the row held in
		// playImageView is reset too, in case it is a different row.
		voiceAnimation = (AnimationDrawable) voiceItemView.findViewById(R.id.btnPlay).getBackground();

		if (voiceAnimation != null && voiceAnimation.isRunning()) {
			voiceAnimation.selectDrawable(0);
			voiceAnimation.stop();
		}

		if (playImageView != null) {
			// 完成
			AnimationDrawable voiceAnimation1 = (AnimationDrawable) playImageView.getBackground();
			playTimeText.setText(voiceSeconds + "\"");

			if (voiceAnimation1 != null && voiceAnimation1.isRunning()) {
				voiceAnimation1.selectDrawable(0);
				voiceAnimation1.stop();
			}
		}

	}

	/**
	 * 10 s or less gives 120 dip and 60 s or more gives 240 dip; between them the width is 120 +
	 * 120 * seconds / 60. Example: 30 s gives 120 * 0.5 + 120 = 180 dip, then converted to pixels.
	 */
	private int calcVoiceWidth(int voiceTime) {
		int voiceWidth = 0;
		float proportion = 0f;

		int delVoiceWidth = voiceMaxWidth - voiceMinWidth;

		// Fraction of a minute, used only in the middle range.
		proportion = (float) (NumberParser.toDouble(voiceTime, 0.0F) / ((double) 60));

		if (voiceTime <= 10) {
			voiceWidth = voiceMinWidth;
		} else if (voiceTime >= 60) {
			voiceWidth = voiceMaxWidth;
		} else {
			voiceWidth = (int) (delVoiceWidth * proportion + voiceMinWidth);
		}
		return ViewVisibility.dip2px(this, voiceWidth);
	}

	/**
	 * 相隔多久显示一条时间提醒
	 * 
	 * @param now
	 *            当前时间
	 * @param last
	 *            上一条消息时间
	 * @return 是否相隔3分钟及以上
	 */
	private boolean isOver3MinGap(long now, long last) {
		// True when the two times differ by 180 seconds or more in either direction; for example
		// now 500 and last 700 differ by 200, so true, while a 179 s difference gives false.
		if (now - last > 180 || now - last == 180 || last - now > 180
				|| last - now == 180) {
			return true;
		}
		return false;
	}

	/**
	 * 显示或隐藏消息时间
	 * 
	 * @param timeText
	 *            时间View
	 * @param mls
	 *            消息时间戳（秒）
	 * @param visible
	 *            是否显示
	 */
	private void showMessageTime(TextView timeText, long mls, boolean visible) {

		// mls为时间戳
		if (visible) {
			// Timestamps are stored in seconds and turned into milliseconds for ALTimeUtils.
			mls = mls * 1000;
			long lastTime = -1;
			if (lastMessageTime != -1) {
				lastTime = lastMessageTime * 1000;
			}
			timeText.setVisibility(View.VISIBLE);
			// lastTime -1 means no previous row and falls through to hour and minute, as does the
			// same day; only different days pick the longer formats, chosen by whether YearOfNum
			// returns 1.
			if (!ALTimeUtils.isTheSameDay(mls, lastTime) && lastTime != -1) {
				if (ALTimeUtils.YearOfNum(mls, lastTime) == 1)
				{
					timeText.setText(ALTimeUtils.getChatTime2(this, mls));
				} else {
					timeText.setText(ALTimeUtils.getChatTime(this, mls));
				}
			} else {
				timeText.setText(ALTimeUtils.formatHourMinute(mls));
			}

		} else {
			timeText.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加 显示消息View
	 * 
	 * @param chatMessage
	 *            消息对象
	 */
	private void addMessageView(ChatMessage chatMessage) {
		// Any exception while building the row is logged and the row is left out.
		try {

			View messageView = null;
			if (chatMessage.getIssend() == 0) {
				messageView = View.inflate(this, R.layout.item_chat_main_right,
						null);
				setViewData(chatMessage, messageView, true, messageList.size());
			} else {
				messageView = View.inflate(this, R.layout.item_chat_main_left,
						null);
				setViewData(chatMessage, messageView, false, messageList.size());
			}
			messageContainer.addView(messageView);
			// A 5 ms delay lets the new row be laid out before scrolling to the end.
			uiHandler.postDelayed(new ScrollToBottomRunnable(this), 5);
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.debug("添加单条数据显示失败");
		}

	}

	/**
	 * 长按语音、图片弹出删除面板
	 * 
	 * @param chatMsg
	 *            消息对象
	 * @param targetView
	 *            目标Item View
	 */
	@SuppressLint("InflateParams")
	protected void showMediaPopup(ChatMessage chatMsg, View targetView) {
		// Unlike the text popup, this one is shifted sideways by x: half the row width minus 40
		// px.
		int x = 0, y = 0;
		if (targetView instanceof LinearLayout) {
			LinearLayout l = (LinearLayout) targetView;
			y = l.getMeasuredHeight()
					+ ALDisplayMetricsManager.dip2px(this, 38);
			x = l.getMeasuredWidth() / 2 - 40;
		} else {
			y = targetView.getMeasuredHeight()
					+ ALDisplayMetricsManager.dip2px(this, 38);
			x = targetView.getMeasuredWidth() / 2 - 40;
		}

		// Only the newsid is stored, since this popup offers only delete.
		currentNewsId = chatMsg.getNewsid(); // 缓述事件绑定

		// 以下为PopupWindow代码
		if (mediaPopupWindow == null) {
			View layout = TalreraApplication.getLocalTalrera().mGlobalLayoutInflater
					.inflate(R.layout.media_chat_msg_pop, null);
			mediaPopupWindow = new PopupWindow(layout,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			mediaPopupWindow.setFocusable(true);
			mediaPopupWindow.setOutsideTouchable(true);
			mediaPopupWindow.setBackgroundDrawable(new BitmapDrawable()); // 要为popWindow设置一个背景才有效

			TextView delTxt = (TextView) (layout.findViewById(R.id.tv_del));
			delTxt.setOnClickListener(new DeleteDialogClickListener(this));
		}
		// The negative y offset lifts the popup above the row by its height plus 38 dip.
		mediaPopupWindow.showAsDropDown(targetView, x, -y);

	}

	@Override
	public void onMusicPlay() {

	}

	@Override
	public void onMusicStop() {
		// Icon-only playback is reset through playIconView; otherwise the animation stops and the
		// label goes back to the message's full duration.
		if (isPlayingVoice) {
			playIconView.setImageDrawable(getResources().getDrawable(
					R.drawable.chat_voice_play));
			isPlayingVoice = false;
		} else {
			stopVoiceAnimation();

			if (voiceMessage != null && voiceItemView != null) {

				TextView voiceTime = (TextView) voiceItemView
						.findViewById(R.id.playTime);
				int timeLength = NumberParser.toInt(voiceMessage
						.getVoicetime());
				voiceTime.setText(timeLength + "\"");
			}
		}

	}

	@Override
	public void onMusicPause() {

	}

	@Override
	public void onMusicError() {

	}

	@Override
	public void onMusicProgressChanged(int offset) {

		// Only for row playback, and only for non-negative offsets; the offset is written with a
		// trailing double quote, like the duration label.
		if (!isPlayingVoice && offset >= 0) {
			TextView voiceTime = (TextView) voiceItemView
					.findViewById(R.id.playTime);

			voiceTime.setText((offset) + "\"");
		}

	}

	@Override
	public void onSuccess(UploadMediaRequest paramT, String destUrl) {
	}

	@Override
	public void onFailed(UploadMediaRequest request, int statusCode) {
	}

	@Override
	public void onCancelled(UploadMediaRequest request) {
	}

	@Override
	public void onProcessing(UploadMediaRequest request, long current,
			long total) {

	}


	// 消息广播
	ChatMessageBroadCast messageBroadcast;

	FaceRelativeLayout faceLayout; // 表情键盘

	/**
	 * 下载语音回掉
	 */
	@Override
	public void onDownloadFinish(String filePath) { // 下载成功

	}

	@Override
	public void onPreDownload() {

	}

	@Override
	public void onUpdateProcess(int current) {

	}

	@Override
	public void onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode code) {
	}

	@Override
	public void onAudioSaved(String amrPath, int amrTimerLength) {
		DebugLog.debug("MSG语音保存成功 " + amrPath + " 语音长度 " + amrTimerLength);
		// Recordings shorter than 1 are dropped without a message.
		if (amrTimerLength >= 1) {
			ChatMessage chatMessage = new ChatMessage();
			chatMessage.setMsgText("[" + getString(R.string.Txt_voice) + "]");
			chatMessage.setLocalVoicePath(amrPath);

			chatMessage.setVoicetime(String.valueOf(amrTimerLength));
			chatMessage.setFromId(selfUser.getJid());
			chatMessage.setToId(VoiceUrlUtils.normalizeSuffix(chatUser.getId()));
			chatMessage.setMsgType("audio");
			chatMessage.setNewsid(ALTimeUtils.getRandomMessageId() + ""
					+ ALTimeUtils.getRandomString(8)); // 消息id（随机id
														// + 8位随机字符）
			chatMessage.setIssend(0); // 发送消息
			chatMessage.setMsgCount(0);
			chatMessage.setId(chatUser.getId());

			chatMessage.setMsgTime(ALTimeUtils.getSystemTimes());
			chatMessage.setChatType("chat");

			chatMessage.setAvatarUrl(chatUser.getAvatarUrl());

			chatMessage.setNick(chatUser.getNick());
			chatMessage.setSex(chatUser.getSex());
			chatMessage.setTurnafterread(isDestroyMode);

			chatMessage.setVip(chatUser.isVip());

			if (!TextUtils.isEmpty(rbSessionId)) {
				chatMessage.setRbSessionid(rbSessionId);
				chatMessage.setRbIndex((rbIndex + 1) + "");
			}

			// The upload starts only when connected; offline recordings get status 1 and the
			// resend icon.
			if (XMPPUtils.getXMPPConnection() != null
					&& XMPPUtils.getXMPPConnection().isAuthenticated()) {
				chatMessage.setIsSuccess(2);
				uploader.uploadAudio(amrPath, ChatMainActivity.class.getName(), mHandler);
				DebugLog.debug("请求上传语音 ");
			} else {
				chatMessage.setIsSuccess(1);
			}
			// Started whether or not the upload began.
			new Thread(new RetryMessageRunnable(this, chatMessage)).start();
			lastAudioMessage = new ChatMessage();
			// Held as the pending audio message; the gift retry in onEvent sets the same field
			// before an audio upload.
			lastAudioMessage = chatMessage;
			sendChatMessage(chatMessage);
		}

	}

	@Override
	public void onWindowShowed() {
		DebugLog.debug("录音开始");
		// Any playing audio stops when the recording popup opens, so playback and recording do not
		// overlap.
		if (audioPlayer.isPlaying()) {
			stopVoice();
		}
	}

	// 录音弹出窗口关闭
	@Override
	public void onWindowDismissed() {
	}

	@Override
	public void faceSelct(FaceItem faceItem) {
		// A sticker with an empty code sends nothing.
		if (!TextUtils.isEmpty(faceItem.getCode())) {
			ChatMessage chatMessage = new ChatMessage();
			chatMessage.setMagicPic(faceItem.getCode());
			chatMessage.setFromId(selfUser.getJid());
			chatMessage.setToId(VoiceUrlUtils.normalizeSuffix(chatUser.getId()));
			chatMessage.setMsgType("cartoon");
			// 消息id（随机id + 8位随机字符）
			chatMessage.setNewsid(ALTimeUtils.getRandomMessageId() + ""
					+ ALTimeUtils.getRandomString(8));
			// 发送消息
			chatMessage.setIssend(0);
			// 发送消息时间
			chatMessage.setMsgTime(ALTimeUtils.getSystemTimes());
			// Vcard id
			chatMessage.setId(chatUser.getId());
			chatMessage.setChatType("chat");
			chatMessage.setAvatarUrl(chatUser.getAvatarUrl());
			chatMessage.setNick(chatUser.getNick());
			chatMessage.setSex(chatUser.getSex());
			chatMessage.setMsgCount(0);
			chatMessage.setVip(chatUser.isVip());
			// Stickers are never burn-after-read, whatever the current mode.
			chatMessage.setTurnafterread(false);
			if (!TextUtils.isEmpty(rbSessionId)) {
				chatMessage.setRbSessionid(rbSessionId);
				chatMessage.setRbIndex((rbIndex + 1) + "");
			}
			// 根据连接状态设置发送状态
			if (XMPPUtils.getXMPPConnection() != null
					&& XMPPUtils.getXMPPConnection().isAuthenticated()) {
				chatMessage.setIsSuccess(0);
			} else {
				chatMessage.setIsSuccess(1);
			}

			//设置是否通过限制
			if (TalreraApplication.getLocalTalrera().getSpManager()
					.getBoolean("sendGiftTa" + chatUser.getId(), false)) {
				hasSentGift = true;
			} else {
				hasSentGift = false;
			}

			// Same gift gate as text messages: no gift flag, counter at least 1 and a male sender
			// marks the message as held.
			int giftNum = TalreraApplication.getLocalTalrera().getSpManager()
					.getInt("sendTaLength" + chatUser.getId(), 0);
			// 未送过礼物，限制发送
			if (!hasSentGift && giftNum >= 1
					&& TextUtils.equals(selfUser.getSex(), "male")) {
				
				// 标记为受限消息
				chatMessage.setIsSuccess(1);
				chatMessage.setMessageLimit(true);
				// Held stickers go to ReloadMessageRunnable, others to SendMessageRunnable; both
				// are shown right after.
				new Thread(new ReloadMessageRunnable(this, chatMessage)).start();

			} else { // 显示消息
				new Thread(new SendMessageRunnable(this, chatMessage)).start();
			}
			sendChatMessage(chatMessage);
		}
	}

	/**
	 * EventBus calls onEvent methods by name for the event type registered in initWidgets.
	 */
	public void onEvent(VcardEventData event) {

		if (event != null && event.getType() > 0) {
			// Any positive type turns selfUser into a VIP and refreshes the sticker panel.
			selfUser.setVip(true);
			faceLayout.setVipMode(selfUser.isVip(), TextUtils.equals(selfUser.getSex(), "male"));

		}
	
		// Index 7 stores the gift flag, resets the counter and releases currentMessage for sending
		// again.
		if (event != null && event.getIndex() == 7) {
			// 发送礼物通知重试
			TalreraApplication.getLocalTalrera().getSpManager()
					.putBoolean("sendGiftTa" + VoiceUrlUtils.beforeAt(chatUser.getJid()), true);
			TalreraApplication.getLocalTalrera().getSpManager()
					.putInt("sendTaLength" + chatUser.getId(), 0);
			TalreraApplication.getLocalTalrera().getSpManager().commit();

			// Status 0 and no limit mark, so the next redraw hides the tip and the resend icon.
			currentMessage.setIsSuccess(0);
			currentMessage.setMessageLimit(false);
			// Removing by equality and inserting at the found index keeps the message in its
			// place; an unmatched message goes to index 0.
			int location = findMessageIndex(currentMessage);
			messageList.remove(currentMessage);
			messageList.add(location, currentMessage);

			TaskExecutor.getInstance(ChatMainActivity.class.getName()).submit(new SaveGiftMessageRunnable(this));

			ChatMessageBroadCast.addUpdateMessage(currentMessage);

			// A held picture that never reached the server is uploaded again from its local file
			// with status 2.
			if (TextUtils.equals(currentMessage.getMsgType(), "pic")
					&& TextUtils.isEmpty(currentMessage.getThumbfield())) {
				lastPicMessage = currentMessage;
				String localPicPath = currentMessage.getLocalPicPath();
				imageFile = new File(localPicPath);
				currentMessage.setIsSuccess(2);

				upload();

			} else if (TextUtils.equals(currentMessage.getMsgType(), "audio")
					&& TextUtils.isEmpty(currentMessage.getVoicefield())) {
				// A held recording without a server file is uploaded again from its local path.
				lastAudioMessage = currentMessage;
				currentMessage.setIsSuccess(2);

				uploader.uploadAudio(currentMessage.getLocalVoicePath(),
						ChatMainActivity.class.getName(), mHandler);
				DebugLog.debug("请求上传语音 ");
			} else {
				// Messages with nothing to upload are handed to UpdateGiftMessageRunnable.
				TaskExecutor.getInstance(ChatMainActivity.class.getName()).submit(new UpdateGiftMessageRunnable(this));

			}
		}
	}

	/**
	 * Matches by newsid and returns 0 when no entry matches.
	 */
	private int findMessageIndex(ChatMessage currentMessage) {
		for (int i = 0; i < messageList.size(); i++) {
			if (messageList.get(i).getNewsid()
					.equals(currentMessage.getNewsid())) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * registerReceiver without a Handler delivers broadcasts on the main thread, so this receiver
	 * touches views directly.
	 */
	class MessageReceiver extends BroadcastReceiver {
		final ChatMainActivity chatActivity = ChatMainActivity.this;

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action != null) {
				if (TextUtils.equals("com.talrera.common.module.chat.showMessage",
						action)) {
					try {

						DebugLog.debug("得高度-onReceive thread id=" + Thread.currentThread().getId());
						// This local list hides the field: the branch draws the list kept in
						// ChatMessageBroadCast.map for this user and leaves messageList as it is.
						ArrayList<ChatMessage> messageList = ChatMessageBroadCast.map.get(chatUser.getId());
						if (messageList == null || messageList.size() <= 0) {// 没有消息时不刷新
							return;
						}
						messageContainer.removeAllViews();
						for (int i = 0; i < messageList.size(); i++) {
							ChatMessage cMsg = messageList.get(i);
							if (i == 0) {
								firstMessage = cMsg;
							}
							View view = null;
							if (cMsg.getIssend() == 0) {
								view = View.inflate(ChatMainActivity.this,
										R.layout.item_chat_main_right, null);
								setViewData(cMsg, view, true, i);
							} else {
								view = View.inflate(ChatMainActivity.this,
										R.layout.item_chat_main_left, null);
								setViewData(cMsg, view, false, i);
							}
							messageContainer.addView(view);
						}

						// Keeps the scroll position while older history is being loaded.
						if (isLoadingMore) { // 正在加载更多时不滚动到底部
							return;
						}
						
						uiHandler.post(new ScrollViewFitTask(this));
					} catch (Exception e) {
						e.printStackTrace();
						DebugLog.debug("聊天记录显示出问题啦");
					}
				}

				if (TextUtils.equals(
						"com.talrera.common.module.chat.singleMessage", action)) {
					ChatMessage chatMessage = (ChatMessage) intent
							.getSerializableExtra("message");

					// 发给 某人 的 message
					if (chatMessage.getId().equals(chatUser.getId())) {
						// Only messages for the open chat are shown; others are ignored here.
						sendChatMessage(chatMessage);

						// Started on a new thread after the message is shown.
						new Thread(new DeleteChatHistoryTask(this)).start();
					}

				}

				if (TextUtils.equals(action,
						"com.talrera.common.module.chat.updateMessage")) {

					ChatMessage chatMsgUp = (ChatMessage) intent
							.getSerializableExtra("messageUp");

					// The id is passed through VoiceUrlUtils.beforeAt before comparing with the
					// chat user's id.
					if (VoiceUrlUtils.beforeAt(chatMsgUp.getId()).equals(chatUser.getId())) {

						for (ChatMessage cm : messageList) {
							if (cm.getNewsid().equals(chatMsgUp.getNewsid())) {
								cm.setIsSuccess(chatMsgUp.getIsSuccess());
								if (!TextUtils.isEmpty(chatMsgUp.getMsgTime())) {
									cm.setMsgTime(chatMsgUp.getMsgTime());
								}
								// The matched message becomes lastPicMessage whatever its type.
								lastPicMessage = null;
								lastPicMessage = cm;
								break;
							}
						}
						// Nothing is redrawn when the list is empty.
						if (messageList == null || messageList.size() <= 0) {
							return;
						}
						messageContainer.removeAllViews();
						for (int i = 0; i < messageList.size(); i++) {
							ChatMessage cMsg = messageList.get(i);
							if (i == 0) {
								firstMessage = cMsg;
							}
							View view = null;
							if (cMsg.getIssend() == 0) {
								view = View.inflate(ChatMainActivity.this,
										R.layout.item_chat_main_right, null);
								setViewData(cMsg, view, true, i);
							} else {
								view = View.inflate(ChatMainActivity.this,
										R.layout.item_chat_main_left, null);
								setViewData(cMsg, view, false, i);
							}
							messageContainer.addView(view);

						}
						if (isLoadingMore) { // 正在加载更多时不滚动到底部
							return;
						}
						uiHandler.post(new ScrollViewFitRetryTask(this));
					}

				} else if (TextUtils.equals(action,
						"com.talrera.common.module.chat.msgreadedMessage")) {

					ChatMessage chatMsgReaded = (ChatMessage) intent
							.getSerializableExtra("messageReaded");
					// The read notice only sets countDown on the matching message; the redraw then
					// starts its timer through setViewData.
					if (VoiceUrlUtils.beforeAt(chatMsgReaded.getId()).equals(chatUser.getId())) {
						boolean hasFind = false;
						for (ChatMessage cm : messageList) {
							if (TextUtils.equals(cm.getNewsid(),
									chatMsgReaded.getNewsid())) {
								cm.setCountDown(true);
								hasFind = true;
								break;
							}

						}
						// Rows are redrawn only when a message matched.
						if (hasFind && messageList != null
								&& messageList.size() > 0) {
							messageContainer.removeAllViews();
							for (int i = 0; i < messageList.size(); i++) {
								ChatMessage cMsg = messageList.get(i);
								if (i == 0) {
									firstMessage = cMsg;
								}

								View view = null;
								if (cMsg.getIssend() == 0) {
									view = View
											.inflate(
													ChatMainActivity.this,
													R.layout.item_chat_main_right,
													null);
									setViewData(cMsg, view, true, i);
								} else {
									view = View
											.inflate(
													ChatMainActivity.this,
													R.layout.item_chat_main_left,
													null);
									setViewData(cMsg, view, false, i);
								}
								messageContainer.addView(view);

							}
							if (isLoadingMore) { // 正在加载更多时不滚动到底部
								return;
							}
							uiHandler.post(new ScrollViewFitDelayTask(this));

						}
					}
				}
			}
		}

	}

}
