package com.talrera.common.module.chat;

import android.text.TextUtils;

import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.common.ui.view.ImageCycleView;
import com.talrera.reliao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo pager: reads a list of photos and a start index from the intent, builds one
 * image path per photo, and hands the paths to an ImageCycleView while showing the position as a
 * title. readExtras runs inside initWidgets, and initListeners then passes the filled imageUrls to
 * the pager.
 */
public class LargerPhotoActivity extends BaseXMPPActivity {

	private ImageCycleView pager;
	private ArrayList<ImgThumbBean> photos;
	private List<String> imageUrls;
	protected int currentPosition = 0;
	private int currentId = 0;

	/**
	 * 返回当前Activity布局文件
	 * 
	 * @return
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.larger_photo_layout;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();
		pager = (ImageCycleView) findViewById(R.id.photo_pager);
		setTitleBarColor(getResources().getColor(R.color.black));
		setBackIconRes(getResources().getColor(R.color.transparent));
		readExtras();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		pager.setImages(imageUrls, currentId, false, new LargerPhotoPagerListener(this));
	}

	/**
	 * Reads the photos and the start index from the intent and collects the image paths.
	 */
	@SuppressWarnings("unchecked")
	public void readExtras() {
		photos = (ArrayList<ImgThumbBean>) getIntent().getSerializableExtra(
				"photos");
		// Defaults to 1 when the extra is absent; the "photos" extra must be present for the loop
		// below.
		currentId = getIntent().getIntExtra("currentID", 1);
		if (imageUrls == null) {
			imageUrls = new ArrayList<>();
		}
		for (int i = 0; i < photos.size(); i++) {
			// A remote URL wins; only photos without one fall back to their local absolute path.
			if (TextUtils.isEmpty(photos.get(i).getImgUrl())) {
				imageUrls.add(photos.get(i).getAbsolutePath());
			} else {
				imageUrls.add(photos.get(i).getImgUrl());
			}
		}
		updateTitle(currentId, imageUrls.size());
	}

	/**
	 * @param currentIndex
	 * @param countnumber
	 */
	public void updateTitle(int currentIndex, int countnumber) {
		// The index is zero-based, so currentIndex 2 of 5 photos gives "(3/5)".
		String title = "(" + (currentIndex + 1) + "/" + countnumber + ")";
		setTitle(title);
	}
}
