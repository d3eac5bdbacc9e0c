/*
 * Drives photo picking and saving for a screen. showTakePhotoDialog remembers the Activity and
 * listener, then its buttons call takePhoto or pickFromAlbum. These start the camera or picker for
 * a result the Activity receives with REQUEST_CAMERA_CODE or REQUEST_ALBUM_CODE. commitPhotos
 * turns uploaded thumbnails into an EditVcard and queues a CommitVcardTask to send it.
 */
package com.talrera.common.module.photos.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Photo;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoLogic {
    /**
     * 拍照Activity返回的码Code
     */
    public static final int REQUEST_CAMERA_CODE = 100;
    /**
     * 选择相册Activity返回的码Code
     */
    public static final int REQUEST_ALBUM_CODE = 101;
    /**
     * 拍照返回的照片文件Uri
     */
    public static final String PHOTO_FILE_URI = "photo_file_uri";
    /**
     * 照片操作回调
     */
    private PhotoActionListener callback;
    /**
     * 对话框该弹出的Activity所在的Activity
     */
    private Activity activity;

    /**
     * Built by commitPhotos; each CommitVcardTask keeps the one it was made with, so a second
     * commit before the first finishes leaves the first one's photos alone.
     */
    EditVcard vcard;

    /**
     * 显示选择获取照片的对话框
     *
     * @param context
     * @param isNoDelete
     * @param callback
     */
    public void showTakePhotoDialog(Context context, boolean isNoDelete, PhotoActionListener callback) {
        // The context must be an Activity, since results come back through startActivityForResult;
        // any other context fails this cast.
        this.activity = (Activity) context;
        // Stored for takePhoto's onPhotoTaken call; the delete button gets the same listener
        // directly.
        this.callback = callback;
        View view = View.inflate(context, R.layout.dialog_photo_add, null);
        ViewHolder viewHolder = new ViewHolder(view);
        final DialogPlus dialog = new DialogPlus.Builder(context)
                .setContentHolder(viewHolder)
                .setCancelable(true)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(false).setGravity(DialogPlus.Gravity.BOTTOM)
                .create();
        view.findViewById(R.id.btn_take_photo).setOnClickListener(new TakePhotoClickListener(this, dialog));
        view.findViewById(R.id.btn_get_by_album).setOnClickListener(new AlbumClickListener(this, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(this, dialog));
        Button deleteButton = (Button) view.findViewById(R.id.btn_del);
        View delViewLine = view.findViewById(R.id.view_del_top);

        // Only visibility changes; the delete listener is attached either way.
        if (isNoDelete) {
            deleteButton.setVisibility(View.GONE);
            delViewLine.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            delViewLine.setVisibility(View.VISIBLE);
        }

        deleteButton.setOnClickListener(new DeleteClickListener(this, callback, dialog));
        dialog.show();
    }

    /**
     * 挂起拍照并且返回文件Uri
     */
    final void takePhoto() {
        // The listener learns the target file before the camera starts, so it can find the picture
        // when REQUEST_CAMERA_CODE comes back.
        File file = createPhotoFile();
        if (callback != null)
            callback.onPhotoTaken(file);
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        intent.putExtra("scale", true);
        // The camera writes the full picture to this file rather than returning it in the result.
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * @return 返回一个以当前时间命名的照片文件
     */
    private File createPhotoFile() {
        Date date = new Date(System.currentTimeMillis());
        // Names are IMG_, then the date as year, month and day, an underscore, and the time as
        // hour, minute and second, ending in .png; two shots within one second get the same name.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        File photoFileRoot = CacheDirectoryHelper.getCacheDirectory(activity, "photo");
        File photoFile = new File(photoFileRoot, simpleDateFormat.format(date) + ".png");
        return photoFile;
    }

    /**
     * 挂起相册选择照片
     */
    final void pickFromAlbum() {
        // Any image type may be picked; the choice comes back to the Activity with
        // REQUEST_ALBUM_CODE (101).
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_ALBUM_CODE);
    }

    public void commitPhotos(final int type, ArrayList<ImgThumbBean> commitPhotos, final ResultCallback<Integer> callback) {
        // A new card for each call, so only the list for this type is set on it.
        vcard = new EditVcard();
        switch (type) {
            // Type 0 fills the public photo list. Each entry's index is its position, with the
            // small picture from the thumbnail and the large one from the full URL; two beans give
            // indexes 0 and 1.
            case 0:
                List<Photo> photos1 = new ArrayList<>();
                for (int i = 0; i < commitPhotos.size(); i++) {
                    Photo photo = new Photo();
                    photo.setIndex(i);
                    ImgThumbBean thumbBean = commitPhotos.get(i);
                    photo.setSmall_pic(thumbBean.getImgThumb());
                    photo.setLarge_pic(thumbBean.getImgUrl());
                    photos1.add(photo);
                }
                vcard.setPhotos(photos1);
                break;
            // Type 1 builds the same fields as PrivatePhoto entries for the private list.
            case 1:
                List<PrivatePhoto> photos2 = new ArrayList<>();
                for (int i = 0; i < commitPhotos.size(); i++) {
                    PrivatePhoto thumbBean = new PrivatePhoto();
                    thumbBean.setIndex(i);
                    ImgThumbBean photo = commitPhotos.get(i);
                    thumbBean.setSmall_pic(photo.getImgThumb());
                    thumbBean.setLarge_pic(photo.getImgUrl());
                    photos2.add(thumbBean);
                }
                vcard.setPrivatephotos(photos2);
                break;
            // Any other type sends a card with neither list set.
            default:
                break;
        }
        // Queued on the same named executor as file uploads; the result comes back through
        // callback, with 0 on success.
        TaskExecutor.getInstance(FileUploadManager.class.getName())
                .submit(new CommitVcardTask(this, callback, type));
    }

    /**
     * 拍照获取照片返回
     */
    public interface PhotoActionListener {
        /**
         * 拍照前返回照片将要保存到的文件
         *
         * @param imageFile
         */
        public void onPhotoTaken(File imageFile);

        /**
         * @param code 点击的选项：0 左键，1 右键，3 删除
         */
        public void onItemSelected(int code, View v);

    }

}
