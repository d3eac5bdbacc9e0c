/*
 * Collects nickname, gender and avatar to complete a profile after registration. initBaseState
 * prefills these from third-party profile JSON cached in SharedPreferences, choosing the entry by
 * the registration type in the "type" extra. initWidgets copies those values into the views and
 * starts loading any remote avatar. The avatar can be replaced by a camera capture (request 100)
 * or a gallery pick (request 101), and either one triggers a background upload. submit validates
 * the form and sends a vcard edit as a SET IQ to vcard.mk.
 */
package com.talrera.common.module.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.register.bean.ReqCompleteDataParams;
import com.talrera.common.module.userinfo.bean.Avatar;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.validator.InputValidator;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.sina.weibo.sdk.openapi.models.User;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteUserDataActivtiy extends BaseTitleActivity {
	@ViewInject(R.id.iv_head)
	ImageView headImage;
	@ViewInject(R.id.rg_sex)
	private RadioGroup sexGroup;
	@ViewInject(R.id.et_name)
	EditText nameEdit;
	@ViewInject(R.id.rb_girl)
	RadioButton girlRadio;
	@ViewInject(R.id.rb_man)
	RadioButton manRadio;
	@ViewInject(R.id.iv_clean_name)
	ImageView cleanNameView;
	private final String largeUrlKey = "largeurl", smallUrlKey = "smallurl";
	/**
	 * gender is "male", "female" or empty; submit refuses to continue while it is empty.
	 */
	String gender = "", smallAvatarUrl, largeAvatarUrl;
	private String nickname = "";
	private String avatarUrl = "";
	/**
	 * avatarFile must be non-null for submit to proceed; lastAvatarFile keeps the previous file so
	 * a cancelled capture can restore it.
	 */
	File avatarFile;
	private File lastAvatarFile;
	int avatarSize = 640; // longest side the avatar is scaled to before upload

	@Override
	protected int getLayoutResId() {
		return R.layout.activtiy_complete_user_data;
	}

	@Override
	protected void initBaseState() {
		super.initBaseState();
		// The registration type arrives as a Serializable extra; without it, nickname, gender and
		// avatarUrl keep their empty defaults.
		BaseRegisterActivity.registerType type = (BaseRegisterActivity.registerType) getIntent()
				.getSerializableExtra("type");
		if (type != null)
			try {
				switch (type) {
				case qq:
					SharedPreferences sp = getSharedPreferences(
							BaseRegisterActivity.THIRD_PART_REGISTER_INFO,
							MODE_PRIVATE);
					// A missing entry yields an empty string, which new JSONObject rejects with a
					// JSONException; the catch below keeps whatever fields were already set before
					// the failure.
					String qqInfo = sp.getString("qq_info", "");
					JSONObject qqJSON = new JSONObject(qqInfo);
					nickname = qqJSON.getString("nickname");
					String qqGender = qqJSON.getString("gender");
					// Only an exact match with the stored comparison string maps to male; any
					// other string becomes female.
					gender = qqGender.equals("男") ? "male" : "female";
					avatarUrl = qqJSON.getString("figureurl_qq_2");
					break;
				case weixin:
					SharedPreferences weixinSP = getSharedPreferences(
							BaseRegisterActivity.THIRD_PART_REGISTER_INFO,
							MODE_PRIVATE);
					String weixinInfo = weixinSP.getString("weixin_info", "");
					JSONObject weixinJSON = new JSONObject(weixinInfo);
					nickname = weixinJSON.getString("nickname");
					int sex = weixinJSON.getInt("sex");
					// A sex value of 1 maps to male; any other number, such as 0 or 2, maps to
					// female.
					gender = sex == 1 ? "male" : "female";
					avatarUrl = weixinJSON.getString("headimgurl");
					break;
				case weibo:
					SharedPreferences weiboSP = getSharedPreferences(
							BaseRegisterActivity.THIRD_PART_REGISTER_INFO,
							MODE_PRIVATE);
					String weiboInfo = weiboSP.getString("weibo_info", "");
					User user = User.parse(weiboInfo);
					nickname = user.screen_name;
					String weiboGender = user.gender;
					// Only "m" maps to male; every other value becomes female.
					gender = weiboGender.equals("m") ? "male" : "female";
					avatarUrl = user.avatar_hd;
					break;
				default:
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Does nothing when no avatar URL was prefilled; otherwise the image loader fetches the image
	 * asynchronously and passes it to AvatarLoadingListener.
	 */
	private void loadAvatar() {
		if (!TextUtils.isEmpty(avatarUrl)) {
			ImageLoader.getInstance().loadImage(avatarUrl,
					new AvatarLoadingListener(this));
		}
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();
		setTitleRes(R.string.complete_data);
		setBackIconRes(R.drawable.register_icon_return);
		addRightText(getString(R.string.complete),
				new CompleteDataClickListener(this));
		// The prefilled gender is applied before the change listener is attached, so this
		// programmatic check is not delivered to SexCheckedListener.
		if (!TextUtils.isEmpty(gender)) {
			if (gender.equals("male"))
				sexGroup.check(R.id.rb_man);
			else
				sexGroup.check(R.id.rb_girl);
		}
		// The clear icon appears only when a prefilled nickname is present.
		if (!TextUtils.isEmpty(nickname)) {
			nameEdit.setText(nickname);
			cleanNameView.setVisibility(View.VISIBLE);
		}
		sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
		nameEdit.addTextChangedListener(new NickLengthWatcher(this));
		loadAvatar();
	}

	/**
	 * Checks run in a fixed order (empty name, empty gender, no avatar file, then nickname
	 * length), and the first failure shows a message and returns without sending anything.
	 */
	final void submit() {
		String name = nameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			showToast("名字不能为空");
			return;
		}

		if (TextUtils.isEmpty(gender)) {
			showToast("性别不能为空");
			return;
		}

		if (avatarFile == null) {
			showToast("请设置头像");
			return;
		}

		if (!InputValidator.isNickLengthValid(name)) {
			showTip("用户名不能超过12字符");
			return;
		}

		// The request carries the gender, the trimmed name and both avatar URLs.
		Avatar avatar = new Avatar();
		avatar.setSmallavatar(smallAvatarUrl);
		avatar.setLargeavatar(largeAvatarUrl);
		EditVcard vcard = new EditVcard();
		vcard.setSex(gender);
		vcard.setNick(name);
		vcard.setAvatar(avatar);
		ReqCompleteDataParams params = new ReqCompleteDataParams();
		params.setXmlns("jabber:iq:vcard:edit");
		params.setVcard(vcard);

		showContent();
		try {
			XMPPUtils.sendIQ(params, new CompleteDataIQListener(this),
					"vcard.mk", IQ.Type.SET);
		} catch (NoNetworkException e) {
			showToast(R.string.no_network);
			hideContent();
			e.printStackTrace();
		}
	}

	@OnClick(R.id.iv_clean_name)
	public void cleanContent(View v) {
		nameEdit.setText("");
		cleanNameView.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.iv_head)
	public void changeHead(View v) {
		PhotoDialogClickListener listener = new PhotoDialogClickListener(this);
		DialogUtils.showHolderDialog(this, new ViewHolder(R.layout.dialog_exit),
				DialogPlus.Gravity.BOTTOM, listener);
	}

	/**
	 * Saves the current avatar before pointing avatarFile at a new target, so the camera writes
	 * into that path through EXTRA_OUTPUT; request code 100 marks camera results.
	 */
	final void takePhoto() {
		lastAvatarFile = avatarFile;
		avatarFile = createAvatarFile();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
		startActivityForResult(intent, 100);
	}

	/**
	 * Request code 101 marks gallery results, which onActivityResult resolves to a file path.
	 */
	final void pickFromGallery() {
		Intent local = new Intent();
		local.setType("image/*");
		local.setAction("android.intent.action.GET_CONTENT");
		local.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		local.putExtra("return-data", true);
		startActivityForResult(local, 101);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String imgPath;
		// A cancelled capture deletes the newly created target file and restores the previous
		// avatar; a cancelled gallery pick changes nothing.
		if (resultCode == RESULT_CANCELED) {
			if (requestCode == 100) {
				deleteTempPhoto();
				avatarFile = lastAvatarFile;
			}
		} else {
			if (requestCode == 100 && resultCode == RESULT_OK)
				ImageLoader.getInstance().displayImage(
						ImageDownloader.Scheme.FILE.wrap(avatarFile.getAbsolutePath()),
						headImage, ImageLoaderConfig.defaultDisplayOptions);
			// The content Uri is resolved through the MediaStore DATA column; a null cursor, empty
			// result, missing column or null path returns early, so avatarFile keeps its old value
			// and no upload starts.
			if (requestCode == 101 && resultCode == RESULT_OK) {
				Uri mUri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(mUri, proj, null, null, null);
				if (cursor == null || !cursor.moveToFirst())
					return;
				int column_index = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				if (column_index < 0 || cursor.isNull(column_index))
					return;
				imgPath = cursor.getString(column_index);
				avatarFile = new File(imgPath);
				ImageLoader.getInstance().displayImage(
						ImageDownloader.Scheme.FILE.wrap(avatarFile.getAbsolutePath()),
						headImage, ImageLoaderConfig.defaultDisplayOptions);
			}
			// Reached after any result that is not a cancel, except when the gallery lookup above
			// returns early; the upload uses the current avatarFile.
			uploadAvatar();
		}
	}

	/**
	 * Shows progress and runs UploadAvatarTask on its own thread so the upload stays off the UI
	 * thread.
	 */
	final void uploadAvatar() {
		showContent();
		new Thread(new UploadAvatarTask(this)).start();
	}

	private void deleteTempPhoto() {
		if (avatarFile != null && avatarFile.exists())
			avatarFile.delete();
	}

	/**
	 * Builds the name from the current time in the IMG_yyyyMMdd_HHmmss pattern plus .png inside
	 * the head cache directory, so two captures in the same second get the same name.
	 */
	final File createAvatarFile() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss",
				Locale.CHINA);
		final File extDir = CacheDirectoryHelper.getCacheDirectory(this,
				"head");
		return new File(extDir, format.format(date) + ".png");
	}
}
