/*
 * Pages full-screen through an ImgThumbBean list passed by Intent, starting at a given index, and
 * shows a position counter in the title for open (0) or private (1) photos. If the viewer owns the
 * photos (no user id, or one equal to the stored user id) and showType is not USER_SMALL_IMAGE, an
 * edit icon is added. Camera or gallery results are uploaded through FileUploadManager, and
 * commitPhotos2 sends the whole list through PhotoLogic. onDestroy cancels uploads, drops the list
 * and releases the cycle view.
 */
package com.talrera.common.module.photos;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore.MediaColumns;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;
import com.talrera.common.module.photos.business.NormalDialog;
import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.ImageCycleView;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PictureShowActivity extends BaseTitleActivity {
    /**
     * showType for a single small image: no counter title, no back icon and no edit icon.
     */
    public final static int USER_SMALL_IMAGE = -1;

    /**
     * Intent extra keys; PIC_IMGTHUMBEAN_LIST carries a Serializable ArrayList of ImgThumbBean.
     */
    public final static String PIC_CURRENT_INDEX = "pic_current_index";
    public final static String PIC_IMGTHUMBEAN_LIST = "pic_imgthumbean_list";
    public final static String PIC_SHOW_URL_LIST = "pic_url_list";
    public final static String PIC_SHOW_TYPE = "pic_show_type";
    public final static String USER_ID = "user_id";

    @ViewInject(R.id.image_circleImageView)
    private ImageCycleView cycleView;

    ArrayList<ImgThumbBean> imgThumbs;

    /**
     * 0 means open photos, 1 private photos, USER_SMALL_IMAGE a single small image.
     */
    int showType = 0;
    int currentIndex = 0;
    String userId = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_show;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();

        readExtras();
        setTitleBarColor(getResources().getColor(R.color.black));

        // A null drawable removes the back icon.
        if (showType == USER_SMALL_IMAGE)
            setBackIcon((Drawable) null);

        // The edit icon appears only on the viewer's own photos.
        if (showType != USER_SMALL_IMAGE && isOwnProfile()) {
            setBackIcon(getResources().getDrawable(R.drawable.register_icon_return));
            addRightIcon(getResources().getDrawable(R.drawable.mine_photo_edit), new TakePhotoClickListener(this));
        }
    }

    private void readExtras() {
        // Starts empty so size() and isEmpty() work when the list extra is absent.
        imgThumbs = new ArrayList<ImgThumbBean>();

        Intent intent = getIntent();
        if (intent.hasExtra(PIC_IMGTHUMBEAN_LIST))
            imgThumbs = (ArrayList<ImgThumbBean>) intent
                    .getSerializableExtra(PIC_IMGTHUMBEAN_LIST);
        if (intent.hasExtra(PIC_CURRENT_INDEX))
            currentIndex = intent.getIntExtra(PIC_CURRENT_INDEX, 0);
        if (intent.hasExtra(PIC_SHOW_TYPE))
            showType = intent.getIntExtra(PIC_SHOW_TYPE, 0);
        if (intent.hasExtra(USER_ID))
            userId = intent.getStringExtra(USER_ID);

        // The title is 1-based, e.g. currentIndex 2 of 5 photos formats as 3 and 5.
        if (showType != USER_SMALL_IMAGE)
            updateTitle(currentIndex, imgThumbs.size());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // With no photos the cycle view is never filled.
        if (this.imgThumbs != null && !this.imgThumbs.isEmpty())
            initViews();
    }

    final void initViews() {
        cycleView.setImageResources(extractUrls(this.imgThumbs), currentIndex, false,
                new PictureCycleListener(this));
    }

    // 0: 公开照片, 1: 私密照片
    void updateTitle(int currentIndex, int total) {
        if (showType == 0) {
            setTitle(String.format(getString(R.string.picture_open_num),
                    currentIndex + 1, total));
        } else if (showType == 1) {
            setTitle(String.format(getString(R.string.picture_secrect_num),
                    currentIndex + 1, total));
        }
    }

    private List<String> extractUrls(ArrayList<ImgThumbBean> thumbs) {
        List<String> imgUrls = new ArrayList<String>();
        for (ImgThumbBean bean : thumbs) {
            // Null beans are skipped, so the URL list can be shorter than imgThumbs, e.g. [a,
            // null, c] gives [a, c] and position 1 shows c.
            if (bean != null)
                imgUrls.add(bean.getImgUrl());
        }
        return imgUrls;
    }

    /**
     * Package-visible so helper listeners can reach it. Case 101 sets it from the gallery path.
     */
    File captureFile;

    private void deleteCaptureFile() {
        if ((this.captureFile != null) && (this.captureFile.exists())) {
            this.captureFile.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        String imgPath = null;

        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 101:
                    Cursor cursor = managedQuery(intent.getData(),
                            new String[]{MediaColumns.DATA}, null, null, null);
                    // A null cursor ends handling with no upload.
                    if (cursor == null)
                        break;
                    int columnIndex = cursor
                            .getColumnIndexOrThrow(MediaColumns.DATA);
                    // An empty cursor leaves imgPath null, which the next check turns into an
                    // early exit.
                    if (cursor.moveToFirst())
                        imgPath = cursor.getString(columnIndex);
                    if (imgPath == null)
                        break;
                    this.captureFile = new File(imgPath);

                    uploadCaptureFile();
                    break;
                case 100:
                    uploadCaptureFile();
                    break;
                case 0:
                    deleteCaptureFile();
                    break;
            }
    }

    private void uploadCaptureFile() {
        // Only a file that exists is uploaded; PictureUploadCallback gets the result.
        if ((this.captureFile != null) && (this.captureFile.exists())) {
            showContent();

            FileUploadManager bizManager = Singletons.getInstance(FileUploadManager.class);
            // 上传照片
            bizManager.uploadFile(captureFile, new PictureUploadCallback(this));
        }
    }

    final void commitPhotos2() {
        showContent();
        PhotoLogic bizManager = Singletons.getInstance(PhotoLogic.class);
        // showType tells PhotoLogic whether the list is open or private photos.
        bizManager.commitPhotos(showType, imgThumbs,
                new PictureOperationCallback(this));
    }

    final void showDeleteDialog() {
        new NormalDialog(this, getString(R.string.del_photo_txt),
                getResources().getString(R.string.cancel), getString(R.string.Txt_delete),
                new PictureDeleteCallback(this));
    }

    private boolean isOwnProfile() {
        // No user id in the Intent means the viewer's own photos.
        if (userId == null)
            return true;

        if (userId != null && Singletons.getInstance(UserConfigManeger.class).getUserID().equals(userId))
            return true;

        return false;
    }

    /**
     * Remembers every URL that has loaded once so showContent and hideContent run only on the
     * first load of each image. The synchronized list guards it against concurrent callbacks.
     */
    class PictureLoadingListener extends SimpleImageLoadingListener {
        final List<String> loadedUrls = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String url, View view, Bitmap bitmap) {
            if (bitmap != null) {
                // Only a real bitmap counts as loaded; a null result leaves the URL unrecorded, so
                // it is treated as new on the next attempt.
                boolean first = !loadedUrls.contains(url);
                if (first) {
                    loadedUrls.add(url);

                    hideContent();
                }
            }
        }

        @Override
        public void onLoadingStarted(String url, View view) {
            boolean first = !loadedUrls.contains(url);
            if (first)
                showContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        FileUploadManager manager = Singletons
                .getInstance(FileUploadManager.class);
        manager.cancelRequestThread();

        // The list is emptied and dropped, so nothing may use imgThumbs after destroy.
        this.imgThumbs.clear();
        this.imgThumbs = null;
        this.showType = 0;

        // Releases the cycle view's own resources before the image memory cache is cleared.
        this.cycleView.release();
        ImageLoader.getInstance().clearMemoryCache();
    }
}
