/*
 * Shows the current user's public or private photos in a grid and lets them add more by camera or
 * gallery. initWidgets reads the photo type and Vcard from the launching Intent. initListeners
 * then builds two lists: photoList feeds the grid and ends with the shared addBean tile, and
 * photoThumbs holds only the photos that get copied into editVcard. A picked or captured image is
 * shown at once as a local file URI and handed to FileUploadManager, while uploadPhotos syncs
 * photoThumbs into editVcard and queues a VcardUploadTask. VcardEventData events with index 2
 * replace both lists; EventBus registration in initWidgets is paired with unregister in onDestroy.
 */
package com.talrera.common.module.photos;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.photos.adapter.PhotosAdapter;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Photo;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MinePhotoActivity extends BaseTitleActivity {
	/**
	 * Intent extra keys read in initWidgets: PHOTOS_TYPE carries an int and USER_VCARD a
	 * Serializable Vcard.
	 */
	public final static String PHOTOS_TYPE = "photos_type";
	public final static String USER_VCARD = "user_vcard";

	/**
	 * 公开照片-用户自己编辑
	 */
	public final static int PHOTOS_TYPE_OPEN = 0;
	/**
	 * 私密照片-用户自己编辑
	 */
	public final static int PHOTOS_TYPE_PRIVATE = 1;

	@ViewInject(R.id.gv_photo)
	private GridView gridView;

	@ViewInject(R.id.layout_privatephoto_tips)
	private RelativeLayout tipsLayout;

	private PhotosAdapter adapter;
	/**
	 * Grid data: the photos plus addBean as the last element. Every method that changes it removes
	 * and re-adds addBean so the tile stays last.
	 */
	private List<ImgThumbBean> photoList;
	/**
	 * Photos only, with no add tile; syncPhotosToVcard numbers these to build the list sent in
	 * editVcard. Images picked in onImageSelected are added only to photoList, not here.
	 */
	ArrayList<ImgThumbBean> photoThumbs;

	Vcard vcard;
	Context context;
	EditVcard editVcard;
	/**
	 * Falls back to the open type when the extra is missing. A value other than 0 or 1 gets no
	 * title, no photos and no sync branch.
	 */
	int photosType = PHOTOS_TYPE_OPEN;

	/**
	 * Target of the camera or path of the gallery pick, shared by takePhoto, onActivityResult and
	 * onImageSelected.
	 */
	private File captureFile;
	/**
	 * Single instance reused as the trailing add-photo tile; onImageSelected removes the last
	 * element assuming it is this tile.
	 */
	private ImgThumbBean addBean = new ImgThumbBean();

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_photos;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();

		// Needed so onEvent receives VcardEventData.
		EventBus.getDefault().register(this);

		Intent intent = getIntent();
		photosType = intent.getIntExtra(PHOTOS_TYPE, PHOTOS_TYPE_OPEN);
		vcard = (Vcard) intent.getSerializableExtra(USER_VCARD);

		if (photosType == PHOTOS_TYPE_OPEN) {
			setTitle(getString(R.string.myself_open_photo));
			tipsLayout.setVisibility(View.GONE);
		} else if (photosType == PHOTOS_TYPE_PRIVATE) {
			setTitle(getString(R.string.vcard_photovault));
			UserConfigManeger manager = Singletons
					.getInstance(UserConfigManeger.class);
			// The tips banner shows until closeTips stores the flag, after which it stays hidden
			// on later launches.
			if (!manager.getPrivatephotoTips())
				tipsLayout.setVisibility(View.VISIBLE);
		}

		addRightText(getString(R.string.add), new AddPhotoClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		context = this;
		editVcard = new EditVcard();

		// initPhotoLists reads vcard and photosType set in initWidgets, and initViews needs
		// photoList, so this order matters.
		initPhotoLists();
		initViews();
	}

	private void initPhotoLists() {
		photoList = new ArrayList<ImgThumbBean>();
		photoThumbs = new ArrayList<>();

		// With no Vcard the grid holds only the add tile.
		if (vcard != null) {
			switch (photosType) {
			case PHOTOS_TYPE_OPEN: {
				if (vcard.getPhotos() != null && !vcard.getPhotos().isEmpty()) {
					ImgThumbBean bean;
					for (Photo photo : vcard.getPhotos()) {
						bean = new ImgThumbBean();
						bean.setImgThumb(photo.getSmall_pic());
						bean.setImgUrl(photo.getLarge_pic());
						photoList.add(bean);
						photoThumbs.add(bean);
					}
				}
				break;
			}
			case PHOTOS_TYPE_PRIVATE: {
				if (vcard.getPrivatephotos() != null
						&& !vcard.getPrivatephotos().isEmpty()) {
					ImgThumbBean bean;
					for (PrivatePhoto photo : vcard.getPrivatephotos()) {
						bean = new ImgThumbBean();
						bean.setImgThumb(photo.getSmall_pic());
						bean.setImgUrl(photo.getLarge_pic());
						photoList.add(bean);
						photoThumbs.add(bean);
					}
				}
				break;
			}
			}
		}

		// Appended after the photos so the add tile is always the last grid cell.
		photoList.add(addBean);
	}

	private void initViews() {
		adapter = new PhotosAdapter(this);
		gridView.setAdapter(adapter);
		adapter.addListAtEnd(photoList);

		// Image loading is paused while the grid scrolls and while it flings (both flags true).
		gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	@OnClick(R.id.text_commit)
	public void closeTips(View v) {
		UserConfigManeger manager = Singletons
				.getInstance(UserConfigManeger.class);
		// Persisted so the tips banner is not shown again.
		manager.setPrivatephotoTips(true);
		tipsLayout.setVisibility(View.GONE);
	}

	final void showPhotoDialog() {
		PhotoDialogClickListener clickListener = new PhotoDialogClickListener(
				this);
		DialogUtils.showHolderDialog(this,
				new ViewHolder(R.layout.dialog_exit), DialogPlus.Gravity.BOTTOM,
				clickListener);
	}

	final void takePhoto() {
		// A new file for each capture, so an earlier capture is not overwritten unless it was
		// taken in the same second.
		captureFile = createCaptureFile();

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Passed through as-is to the camera app. EXTRA_OUTPUT makes it write into captureFile,
		// which is why case 100 in onActivityResult reads no data from the result Intent.
		intent.putExtra("outputX", 800);
		intent.putExtra("outputY", 800);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));

		// Request code 100 is the camera branch in onActivityResult; 101 below is the gallery
		// branch.
		this.startActivityForResult(intent, 100);
	}

	final void launchGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra("return-data", true);
		this.startActivityForResult(intent, 101);
	}

	private void deleteCaptureFile() {
		if ((this.captureFile != null) && (this.captureFile.exists())) {
			this.captureFile.delete();
		}
	}

	private File createCaptureFile() {
		Date currentTime = new Date(System.currentTimeMillis());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
		// Captures go into the "head" cache subdirectory.
		File head = CacheDirectoryHelper.getCacheDirectory(this, "head");
		return new File(head, simpleDateFormat
				.format(currentTime) + ".png");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		String imgPath = null;

		// 101: 相册选图, 100: 拍照
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 101: {
				Cursor cursor = managedQuery(intent.getData(),
						new String[] { MediaColumns.DATA }, null, null, null);
				// A null cursor or an empty result ends handling without changing the grid.
				if (cursor == null || !cursor.moveToFirst())
					break;
				int columnIndex = cursor
						.getColumnIndexOrThrow(MediaColumns.DATA);
				imgPath = cursor.getString(columnIndex);
				if (imgPath == null)
					break;
				// The gallery file is stored as captureFile so onImageSelected handles both
				// sources the same way.
				this.captureFile = new File(imgPath);

				onImageSelected();
				break;
			}
			case 100:
				onImageSelected();
				break;
			case 0:
				deleteCaptureFile();
				break;
			}
	}

	private void onImageSelected() {
		// Takes off the add tile so the new image goes in before it and the tile is re-added last.
		photoList.remove(photoList.size() - 1);
		// Wraps the path with the library's file scheme so ImageLoader can show the local file
		// before any upload finishes.
		String url = ImageDownloader.Scheme.FILE.wrap(this.captureFile.getAbsolutePath());
		ImgThumbBean thumbBean = new ImgThumbBean();
		thumbBean.setAbsolutePath(url);
		photoList.add(thumbBean);
		photoList.add(addBean);
		adapter.replaceList(photoList);

		// 上传照片
		if ((this.captureFile != null) && (this.captureFile.exists())) {
			showContent();
			FileUploadManager bizManager = Singletons
					.getInstance(FileUploadManager.class);
			bizManager.uploadFile(this.captureFile,
					new PhotoUploadCallback(this));
		}
	}

	/**
	 * thumbBean only decides whether photoThumbs is first copied into editVcard. With null, the
	 * task is still submitted using whatever editVcard already holds.
	 */
	void uploadPhotos(ImgThumbBean thumbBean) {
		if (thumbBean != null) {
			// 同步图片到vcard对象
			syncPhotosToVcard();
		}

		// Runs on the executor keyed by FileUploadManager's class name.
		TaskExecutor.getInstance(FileUploadManager.class.getName()).submit(
				new VcardUploadTask(this));
	}

	private void syncPhotosToVcard() {
		// Builds a new list each time, so editVcard holds exactly the current photoThumbs in the
		// branch matching photosType.
		switch (photosType) {
		case PHOTOS_TYPE_OPEN: {
			List<Photo> photos = new ArrayList<Photo>();
			Photo photo;
			ImgThumbBean thumbBean;
			for (int i = 0; i < photoThumbs.size(); i++) {
				photo = new Photo();
				// The index is the position in photoThumbs, e.g. three thumbs become indexes 0, 1
				// and 2.
				photo.setIndex(i);
				thumbBean = photoThumbs.get(i);
				photo.setSmall_pic(thumbBean.getImgThumb());
				photo.setLarge_pic(thumbBean.getImgUrl());
				photos.add(photo);
			}

			editVcard.setPhotos(photos);
			break;
		}

		case PHOTOS_TYPE_PRIVATE: {
			List<PrivatePhoto> photos = new ArrayList<PrivatePhoto>();
			PrivatePhoto photo = null;
			ImgThumbBean thumbBean;
			for (int i = 0; i < photoThumbs.size(); i++) {
				photo = new PrivatePhoto();
				photo.setIndex(i);
				thumbBean = photoThumbs.get(i);
				photo.setSmall_pic(thumbBean.getImgThumb());
				photo.setLarge_pic(thumbBean.getImgUrl());
				photos.add(photo);
			}

			editVcard.setPrivatephotos(photos);
			break;
		}
		}
	}

	public void onEvent(VcardEventData data) {
		// Only events with index 2 change this grid; others are ignored.
		if (data != null && data.getIndex() == 2) {
			photoList.clear();
			photoThumbs.clear();

			// Null thumbs clear the grid down to the add tile.
			if (data.getThumbs() != null) {
				photoList.addAll(data.getThumbs());
				photoThumbs.addAll(data.getThumbs());
			}

			photoList.add(addBean);
			adapter.replaceList(photoList);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		FileUploadManager manager = Singletons
				.getInstance(FileUploadManager.class);
		// Cancels the upload work on the shared manager so callbacks do not reach a destroyed
		// activity.
		manager.cancelRequestThread();
		EventBus.getDefault().unregister(this);
		// Frees decoded bitmaps that the grid held in ImageLoader's memory cache.
		ImageLoader.getInstance().clearMemoryCache();
	}

}
