/*
 * Edits a vcard passed as the user_vcard extra. initWidgets shows the section for the mode and
 * fills it from that vcard. Taps, pickers and returning activities then store pending values in
 * fields such as age, birthday and height, and in the nick label. Camera or gallery results are
 * shown in the avatar view, after which uploadAvatar starts an EditAvatarUploadRunnable on a new
 * thread. sendEdits gathers the mode's fields into a fresh EditVcard for
 * UserInfoLogic.motifyVcard, while applyEdits writes changes into the vcard, the application's
 * copy and an EventBus event.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.userinfo.bean.Avatar;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.BirthdayPickerDialog;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.common.ui.view.CircleImageView;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.img.ImageEffectUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One screen serves three edit modes, chosen by the EDITE_USER_INFO extra. Changes are sent only
 * when the user leaves with the back icon or the back key, both of which call sendEdits.
 */
public class VcardEditActivity extends BaseXMPPActivity implements View.OnClickListener{
	/**
	 * VCARD_USER_NICK keys the nick both in the request to MotifyNickActivity and in its reply.
	 */
	public static final String VCARD_USER_INFO = "vcard_user_info";
	public static final String VCARD_USER_NICK = "vcard_user_nick";
	public static final String VCARD_USER_SELF_INTRO = "vcard_user_self_intro";
	public static final String VCARD_USER_AGE = "vcard_user_age";
	/**
	 * This extra is read with a default of 0, so a missing extra opens self-introduction mode.
	 */
	public final static String EDITE_USER_INFO = "edit_user_info";
	
	public final static int EDITE_TYPE_SELFE_INTRO = 0;//编辑自我介绍
	public final static int EDITE_TYPE_USER_NICK = 1;//编辑昵称
	/**
	 * An editType that matches none of these three shows no section, fills nothing and sends an
	 * EditVcard without running any collector.
	 */
	public final static int EDITE_TYPE_USER_INFO = 2;//编辑头像，年，性别
	
	int editType = EDITE_TYPE_SELFE_INTRO;// 0 自我介绍 1 昵称 2 个人资料
	@ViewInject(R.id.ll_layout_userinfo)
	private LinearLayout userInfoLayout;//个人资料
	@ViewInject(R.id.rl_layout_self_intro)
	private RelativeLayout selfIntroLayout;//自我介绍
	@ViewInject(R.id.rl_layout_nick)
	private RelativeLayout nickLayout;//昵称

	@ViewInject(R.id.iv_vc_et_userimge)
	private CircleImageView avatarImage;//头像
	@ViewInject(R.id.et_vc_et_nick)
	private TextView nickText;//昵称
	@ViewInject(R.id.tv_vc_et_sex)
	private TextView sexText;//性别
	@ViewInject(R.id.tv_vc_et_age)
	TextView ageText;//年龄
	@ViewInject(R.id.tv_vc_et_height)
	TextView heightText;//身高
	@ViewInject(R.id.tv_vc_et_voice)
	private TextView voiceText;
	
	@ViewInject(R.id.et_mine_nick)
	private EditText nickInput;
	@ViewInject(R.id.et_mine_self_intro)
	private EditText selfIntroInput;
	@ViewInject(R.id.rl_updatetime)
	private RelativeLayout updateTimeLayout;//年份变更对话框
	@ViewInject(R.id.iv_diss)
	private TextView dissButton;//取消更改按钮
	@ViewInject(R.id.iv_timesave)
	private TextView saveTimeButton;//确认更改按钮
	
	/**
	 * The default is kept when the vcard's age is null, empty or "0". It is replaced by a loaded
	 * age or by the birthday picker, and it is always sent in user-info mode.
	 */
	int age = 20;//userage ;默认20岁
	/**
	 * This stays null until the birthday picker sets it; a null or empty value is left out of both
	 * the request and the vcard.
	 */
	String birthday;
	String sig;
	String nick;
	/**
	 * Holds centimetres as an integer string from the height picker, e.g. "170"; null means
	 * unchanged.
	 */
	String height;//身高
	EditVcard editVcard;
	
	/**
	 * Holds the camera target from createImageFile or the gallery image's own file; only a camera
	 * cancel deletes it.
	 */
	File photoFile; 
	/**
	 * collectUserInfo sends an Avatar when either URL is non-empty and passes both, so one of them
	 * may be null.
	 */
	String smallAvatarUrl, largeAvatarUrl;
	private final String largeUrlKey = "largeurl";
	private final String smallUrlKey = "smallurl";
	Vcard vcard;
	
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_vc_et_age:
			// vcard must be non-null here because its birthday seeds the picker; the callback
			// stores both the birthday and the age.
			new BirthdayPickerDialog(VcardEditActivity.this ,vcard.getBirthday() ,new BirthdayPickerDialog.DateSelectedCallback() {
						public void onDateSelected(String birthday, int age) {
							VcardEditActivity.this.birthday = birthday;
							ageText.setText(String.valueOf(age));
							VcardEditActivity.this.age = age;
						}
					});
			break;
		case R.id.tv_vc_et_height:
			showHeightDialog();
			break;
		case R.id.iv_diss:
			updateTimeLayout.setVisibility(View.GONE);
			break;
		case R.id.iv_timesave:
			// Confirm only hides the panel and reprints the stored age; age itself changes only in
			// the birthday callback.
			updateTimeLayout.setVisibility(View.GONE);
			ageText.setText(String.valueOf(age));
			break;
		}
	}
	
	/**
	 * 显示高度对话框
	 */
	private void showHeightDialog(){
		// The picked string is parsed later with Integer.parseInt in applyEdits, so every item
		// must stay a plain integer.
		String [] items = new String[]{"140","150","160","165","170","175","180","185","190","195","200","205"};
		// values[0] is the chosen item and is shown with a cm suffix, so "170" becomes "170cm".
		Singletons.getInstance(WheelPickerDialogs.class).showItemPicker(VcardEditActivity.this, items,3,7, new WheelPickerDialogs.PickCallback() {
			
			@Override
			public void onPicked(String... values) {
				String result = values[0];
				height = result;
				heightText.setText(height+"cm");
				// When the user-info section is off screen, the pick is applied locally at once
				// rather than waiting for sendEdits.
				if(!userInfoLayout.isShown()){
					applyEdits();
				}
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_vcard_edit;
	}
	
	@Override
	protected void initWidgets() {
		super.initWidgets();
		setBackIcon(getResources().getDrawable(R.drawable.register_icon_return), new View.OnClickListener(){
			public void onClick(View v) {
				sendEdits();
			}
			
		});
		Intent intent = getIntent();
		editType = intent.getIntExtra(EDITE_USER_INFO, 0);
		// This may be null, in which case fillVcardFields leaves every control at its layout
		// default.
		vcard = (Vcard) intent.getSerializableExtra("user_vcard");
		switch(editType){
		case EDITE_TYPE_SELFE_INTRO:
			setTitle(getString(R.string.vcard_self_introduction));
			selfIntroLayout.setVisibility(View.VISIBLE);
			break;
		case EDITE_TYPE_USER_NICK:
			setTitle(getString(R.string.edit_title_motifynick));
			nickLayout.setVisibility(View.VISIBLE);
			break;
		case EDITE_TYPE_USER_INFO:
			setTitle(getString(R.string.edit_title_userinfo));
			userInfoLayout.setVisibility(View.VISIBLE);
			break;
		}
		
		// This must run after editType is set, because it fills only the chosen mode's controls.
		fillVcardFields(editType);
		
		initClickListeners();
	}
	
	private void initClickListeners() {
		ageText.setOnClickListener(this);
		dissButton.setOnClickListener(this);
		saveTimeButton.setOnClickListener(this);
		heightText.setOnClickListener(this);
	}

	private void fillVcardFields(int editType){
		//显示原来的内容
		if(vcard != null){
			switch(editType){
			case EDITE_TYPE_SELFE_INTRO:
				selfIntroInput.setText(vcard.getSig());
				break;
			case EDITE_TYPE_USER_NICK:
				nickInput.setText(vcard.getNick());
				break;
			case EDITE_TYPE_USER_INFO:
				//初始化用户的头像
				if (vcard.getAvatar() != null) {
					// The display options depend on whether the sex is "male"; the image itself
					// comes from the small avatar's download URL.
					DisplayImageOptions cycleImageDisplayOptions = TalreraApplication.getLocalTalrera().getImageLoader().getCycleImageDisplayOptions("male".equals(vcard.getSex()));
					ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(vcard.getAvatar().getSmallavatar()),
							avatarImage, cycleImageDisplayOptions);
				}
				//设置昵称
				if(TextUtils.isEmpty(vcard.getNick())){
					nickText.setText(getString(R.string.edit_vc_nick_tips));
				}else{
					nickText.setText(vcard.getNick());
				}
				//设置性别
				sexText.setText(getSexText(vcard.getSex()));
				//设置年龄
				if(vcard.getAge() != null && !"0".equals(vcard.getAge()) && !TextUtils.isEmpty(vcard.getAge())){
					ageText.setText(vcard.getAge()+"");
					age = Integer.parseInt(vcard.getAge());
				}else{
					ageText.setText(age+"");
				}
				//初始化录音长度
				if(vcard.getVoiceintro() != null){
					showVoiceLength(vcard.getVoiceintro().getLen());
				}
				//初始化身高
				if(vcard.getHeight() != 0){
					heightText.setText(TextFormatter.formatCentimetersInts(vcard.getHeight()));
				}else{
					heightText.setText(TextFormatter.formatCentimetersInts(18));
				}
				break;
			}
		}
	}
	
	/**
	 * A zero length shows the red record prompt at text size 12; any other length shows the play
	 * background with the length and an apostrophe, so 12 gives "12'".
	 */
	private void showVoiceLength(int len){
		if(len == 0){
			voiceText.setBackgroundResource(R.drawable.myhome_disk_bg);
			voiceText.setText(getString(R.string.record));
			voiceText.setTextColor(getResources().getColor(R.color.text_light_red));
			voiceText.setTextSize(12);
		}else{
			voiceText.setTextSize(16);
			voiceText.setBackgroundResource(R.drawable.myhome_play2);
			voiceText.setPadding(10, 0, 0, 0);
			voiceText.setTextColor(getResources().getColor(R.color.white));
			voiceText.setText(String.format("%s%s", len, "'"));
		}
	}
	
	/**
	 * 获取性别
	 */
	private String getSexText(String sex){
		// The label follows vcard's sex: any value other than "male", null included, gives the
		// women label.
		if(vcard != null && "male".equals(vcard.getSex())){
			return getString(R.string.txt_man);
		}
		return getString(R.string.txt_women);
	}

	/**
	 * Each call builds a fresh EditVcard, so it holds only the fields that the current mode's
	 * collector sets.
	 */
	final void sendEdits() {
		editVcard = new EditVcard();
		switch(editType){
		case EDITE_TYPE_SELFE_INTRO:
			collectSig();
			break;
		case EDITE_TYPE_USER_NICK:
			collectNick();
			break;
		case EDITE_TYPE_USER_INFO:
			collectUserInfo();
			break;
		}
		
		try {
			// showContent comes before the request, and a NoNetworkException shows a toast and
			// hides the progress view again.
			showContent();
			Singletons.getInstance(UserInfoLogic.class).motifyVcard(editVcard, new EditVcardCallback(this));
		} catch (NoNetworkException e) {
			showToast(R.string.no_network);
			hideContent();
			e.printStackTrace();
		}
	}

	/**
	 * Copies the edits into the shared vcard and announces them. In user-info mode it reads
	 * editVcard, which sendEdits creates.
	 */
	final void applyEdits() {
		// The event carries the nick as its name, or the avatar and the birthday as its remark;
		// self-introduction mode posts it with none of these set.
		VcardEventData vcardEventData = new VcardEventData();
		switch(editType){
		case EDITE_TYPE_SELFE_INTRO:
			vcard.setSig(sig);
			break;
		case EDITE_TYPE_USER_NICK:
			vcard.setNick(nick);
			vcardEventData.setName(nick);
			break;
		case EDITE_TYPE_USER_INFO:
			vcard.setAge(String.valueOf(age));
			if(editVcard.getAvatar() != null){
				vcard.setAvatar(editVcard.getAvatar());
				vcardEventData.setAvatar(editVcard.getAvatar());
			}
			if(editVcard.getNick() != null){
				vcard.setNick(editVcard.getNick());
			}
			if(height != null){
				vcard.setHeight(Integer.parseInt(height));
			}
			if(!TextUtils.isEmpty(birthday)){
				vcard.setBirthday(birthday);
				vcardEventData.setRemark(birthday);
			}
			break;
		}
		
		// This runs in every mode, so the application's vcard is replaced and the event is posted
		// even when nothing changed.
		TalreraApplication.instances.setVcard(vcard);
		EventBus.getDefault().post(vcardEventData);
	}

	private void collectUserInfo() {
		// The nick is read from the label that onActivityResult updates from MotifyNickActivity,
		// not from nickInput.
		String nowName = nickText.getText().toString().trim();
		if (!TextUtils.isEmpty(nowName)) {
			editVcard.setNick(nowName);
		}

		if (!TextUtils.isEmpty(smallAvatarUrl) || !TextUtils.isEmpty(largeAvatarUrl)) {
			Avatar avatar = new Avatar();
			avatar.setLargeavatar(largeAvatarUrl);
			avatar.setSmallavatar(smallAvatarUrl);
			editVcard.setAvatar(avatar);
		}
		if (!TextUtils.isEmpty(birthday)) {
			editVcard.setBirthday(birthday);
		}
		if (height != null) {
			editVcard.setHeight(Integer.valueOf(height));
		}
		// Age is sent unconditionally, so an untouched screen still sends the loaded age or 20.
		editVcard.setAge(age);
	}
	
	/**
	 * 获取编辑自我了介绍的内容
	 */
	private void collectSig() {
		// The text is trimmed first, so whitespace-only input counts as empty and is not sent.
		sig = selfIntroInput.getText().toString().trim();
		if (!TextUtils.isEmpty(sig)) {// sig不为空，传道服务器
			editVcard.setSig(sig);
		}
	}

	/**
	 * 获取编辑昵称内容
	 */
	private void collectNick() {
		// Trimming applies here too, so an all-space nick leaves editVcard without a nick.
		nick = nickInput.getText().toString().trim();
		if (!TextUtils.isEmpty(nick)) {// nickname 如果不为空
			editVcard.setNick(nick);
		}
	}
	
	/**
	 * 删除昵称
	 * @param v
	 */
	@OnClick(R.id.iv_delete_nick)
	public void deleteNick(View v){
		// This clears only the input; nothing is sent until sendEdits runs.
		nickInput.setText("");
	}
	
	/**
	 * 编辑昵称
	 * @param v
	 */
	@OnClick(R.id.rl_nick)
	public void motifyNick(View v){
		Intent intent = new Intent(this, MotifyNickActivity.class);
		intent.putExtra(VcardEditActivity.VCARD_USER_NICK, vcard.getNick());
		// Uses request code 1; onActivityResult copies a returned nick into nickText.
		startActivityForResult(intent, 1);
	}
	
	/**
	 * 录制音频介绍
	 */
	@OnClick(R.id.rl_voice_intro)
	public void recordVoice(View view){
		// Uses request code 5; a returned voice_len redraws the length and posts a
		// VcardEventData(true).
		startActivityForResult(new Intent(this, RecordActivity.class), 5);
	}
	
	//切换用户头像
    @OnClick(R.id.tv_change_header)
	public void changeHeader(View v){
		PhotoSourceDialogListener dialogClickListener = new PhotoSourceDialogListener(this);
		DialogUtils.showHolderDialog(this, new ViewHolder(R.layout.dialog_exit), DialogPlus.Gravity.BOTTOM, dialogClickListener);
	}
    
    /**
     * 拍照
     */
    final void takePhoto(){
		// The file is created before launch so that onActivityResult can show, upload or delete it
		// for request 100.
		photoFile = createImageFile();
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		takePhotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET); 
		takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		startActivityForResult(takePhotoIntent, 100);
    }
    
    /**
     * 从相册中取照片
     */
    final void pickPhoto(){
    	Intent takePhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
		takePhotoIntent.setType("image/*");
		takePhotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET); 
		takePhotoIntent.putExtra("return-data", true);
		// Uses request 101; the returned content Uri is resolved to a file path in
		// onActivityResult.
		startActivityForResult(takePhotoIntent, 101);
    }
    
    private void deleteTempPhoto(){
    	// Null and missing files are skipped.
    	if(photoFile != null && photoFile.exists()){
        	photoFile.delete();
        }
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel from the camera deletes photoFile if it exists. A cancel from any request stops.
		if(resultCode == RESULT_CANCELED){
			if(requestCode == 100){
				deleteTempPhoto();
			}
			return;
		}
		//拍照回调
		if(requestCode == 100 && resultCode == RESULT_OK){
			// photoFile must still hold the camera target here; it is shown as a file URI and then
			// uploaded.
			ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photoFile.getAbsolutePath()), avatarImage);
			uploadAvatar();
		}
		//从相册中选择
		if (requestCode == 101 && resultCode == RESULT_OK) {
			Uri originalUri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			// 好像是android多媒体数据库的封装接口，具体的看Android文档
			Cursor cursor = managedQuery(originalUri, proj, null, null, null);
			// 按我个人理解 这个是获得用户选择的图片的索引值
			int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			// 将光标移至开头 ，这个很重要，不小心很容易引起越界
			// 最后根据索引值获取图片路径
			String path = (column_index < 0 || !cursor.moveToFirst()) ? null : cursor.getString(column_index);
			// The path is null when the cursor is null, lacks the DATA column or is empty; the
			// pick is then dropped without an upload.
			if(path == null){
				return;
			}
			
			// The gallery original becomes photoFile, and because deleteTempPhoto runs only on
			// camera cancels, this file is not deleted on this path.
			photoFile = new File(path);
			ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photoFile.getAbsolutePath()), avatarImage);
			uploadAvatar();
		}
		if(requestCode == 5 && resultCode == RESULT_OK){
			// Without voice_len nothing is redrawn or posted.
			if(data.hasExtra("voice_len")){
				int len = data.getIntExtra("voice_len", 0);
				showVoiceLength(len);
				EventBus.getDefault().post(new VcardEventData(true));
			}
		}
		/**
		 * 编辑昵称
		 */
		if (requestCode == 1 && resultCode == RESULT_OK ) {
			if(data.hasExtra(VcardEditActivity.VCARD_USER_NICK)){
				nickText.setText(data.getStringExtra(VcardEditActivity.VCARD_USER_NICK));
			}
			return;
		}
	}
    
	private void uploadAvatar(){
		// Shows progress first, then starts one new thread per upload.
		showContent();
		new Thread(new EditAvatarUploadRunnable(this)).start();
	}
	
	private File createImageFile() {
		Date date = new Date(System.currentTimeMillis());
		// Names are IMG_ followed by yyyyMMdd_HHmmss and .png, in the head cache directory, so two
		// shots within one second share a name.
		SimpleDateFormat imgNameFromat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss",Locale.CHINA);
		File cacheDirectory = CacheDirectoryHelper.getCacheDirectory(VcardEditActivity.this, "head");
		return new File(cacheDirectory,imgNameFromat.format(date) + ".png");
	}
	
	/**
	 * 压缩头像，返回缩小后的头像本地路径
	 * @param imgFile 原头像
	 * @return 缩小后的头像文件
	 */
	protected File compressPhoto(File imgFile) {
		// Every call reuses a single decode.png and deletes the previous copy first.
		File decodeFile = CacheDirectoryHelper.getCacheDirectory(TalreraApplication.getLocalTalrera(), "decode.png");
		if(decodeFile.exists()){
			decodeFile.delete();
		}
		// 按特定大小压缩
		Bitmap dstBitmap = ImageEffectUtils.decodeSampledBitmap(imgFile.getAbsolutePath(), 640, 640);
		try {
			FileOutputStream fOut = new FileOutputStream(decodeFile);
			try {
				// PNG is lossless, so the quality of 80 is ignored; a failed compress skips the
				// flush but still closes the stream.
				if (dstBitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut)) {
					fOut.flush();
				}
			} finally {
				fOut.close();
			}
		} catch (Exception e) {
			// Errors, including a null bitmap, are only logged, so the returned file may not
			// exist.
			DebugLog.error("文件bitmap转文件失败:" + e.getMessage());
		}
		return decodeFile;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default handling does not finish the
		// activity here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			sendEdits();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
