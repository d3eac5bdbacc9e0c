/*
 * Shows another user's private photos in a grid from a list passed by Intent. VIP status, taken
 * from the app-wide Vcard having a viplevel above zero, is handed to the adapter. VcardEventData
 * events can turn VIP on and replace the photo list; EventBus registration is paired with
 * unregister in onDestroy.
 */
package com.talrera.common.module.photos;

import android.content.Intent;
import android.widget.GridView;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.photos.adapter.SecrectPhotosAdapter;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;

public class SecrectPhotoActivity extends BaseTitleActivity {
	public final static String USER_PHOTOS_LIST = "user_photos_list";
	public final static String USER_ID = "user_id";

	@ViewInject(R.id.gv_photo)
	private GridView gridView;

	private SecrectPhotosAdapter adapter;
	/**
	 * Starts empty so the adapter still gets a list when the extra is absent.
	 */
	ArrayList<PrivatePhoto> privatePhotos = new ArrayList<PrivatePhoto>();
	String userId;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_photos;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();

		setTitle(getString(R.string.vcard_photovault));
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		Intent intent = getIntent();
		if (intent.hasExtra(USER_PHOTOS_LIST))
			privatePhotos = (ArrayList<PrivatePhoto>) intent
					.getSerializableExtra(USER_PHOTOS_LIST);
		if (intent.hasExtra(USER_ID))
			userId = intent.getStringExtra(USER_ID);

		initList();
	}

	private void initList() {
		adapter = new SecrectPhotosAdapter(this);
		gridView.setAdapter(adapter);
		adapter.addListAtEnd(privatePhotos);
		// 设置VIP状态
		adapter.setVIP(initViews());

		gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));
		gridView.setOnItemClickListener(new SecrectPhotoItemClickListener(this));
	}

	final boolean initViews() {
		if (TalreraApplication.instances.getVcard() != null
				&& TalreraApplication.instances.getVcard().getViplevel() > 0)
			return true;
		return false;
	}

	public void onEvent(VcardEventData data) {
		if (data != null) {
			// Any positive type turns VIP on; events never turn it off.
			if (data.getType() > 0)
				adapter.setVIP(true);
			// A null or empty photo list keeps the current grid.
			if (data.getPhotos() != null && !data.getPhotos().isEmpty()) {
				privatePhotos.clear();
				privatePhotos.addAll(data.getPhotos());

				adapter.replaceList(privatePhotos);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
		ImageLoader.getInstance().clearMemoryCache();
	}

}
