/*
 * Screen for two-step photo verification. Step one shows a selfie taken with the camera or picked
 * from the gallery, then uploads it through FileUploadManager. Step two shows a photo chosen from
 * the album, which arrives either as an activity result or as an EventBus EventMessage. On start,
 * URLs saved in UserConfigManeger prefill both steps. stepOneDone and stepTwoDone then decide
 * through updateSubmitButton whether submitting is allowed. Submitting sends both thumbs to
 * UserInfoLogic.commitPhotoAuthen, and callback objects that hold this activity handle the
 * replies. The activity registers with EventBus in initWidgets and unregisters in onDestroy.
 */
package com.talrera.common.module.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.event.BaseEvent;
import com.talrera.common.module.event.EventMessage;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.setting.WebViewActivity;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.common.utils.app.FilePathUtils;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.orhanobut.dialogplus.DialogPlus;

import java.io.File;

/**
 * 个人写真页
 */
public class AuthenOnePhotoActivity extends BaseTitleActivity {

    /**
     * Request code for the album picker that returns the step-two photo; its value 1 differs from
     * the literal codes 0, 100 and 101 handled in onActivityResult.
     */
    public static final int PHOTOS_AUTHEN_SELECT_CODE = 1;

    /**
     * Both step flags start false and must both be true before the submit button is enabled.
     */
    boolean stepOneDone;
    private boolean stepTwoDone;
    /**
     * Local image for step one, set by the gallery result (code 101) and removed on result code 0.
     */
    File photoFile; // 自拍照文件
    /**
     * uploadedPhotoThumb describes the step-one upload and authenPhotoThumb the step-two album
     * photo; submitAuthen sends both together.
     */
    ImgThumbBean uploadedPhotoThumb, authenPhotoThumb;// 上传照片、认证照片的原图及缩图

    @ViewInject(R.id.layout_authen_step_one)
    private RelativeLayout stepOneLayout;
    @ViewInject(R.id.layout_authen_step_two)
    private RelativeLayout stepTwoLayout;
    @ViewInject(R.id.tv_complete)
    TextView submitButton;

    Vcard vcard;
    /**
     * A non-empty authenPhotoUrl means a verification photo was submitted before; it switches the
     * enabled button's label to retry and blocks resubmitting the same photo.
     */
    String authenPhotoUrl, smallUploadUrl; // 认证照片地址、上传照片缩图地址
    private ImageView stepOnePhotoView, stepTwoPhotoView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authen_one;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Paired with unregister in onDestroy; without it onEvent would never receive album picks.
        EventBus.getDefault().register(this);

        // Must run before initStepViews, which writes URLs and the index into both thumbs.
        initThumbs();

        vcard = TalreraApplication.instances.getVcard();

        // Title 样式
        setBackIcon(getResources().getDrawable(R.drawable.register_icon_return));
        setTitleRes(R.string.authen_one_person);

        // Must run before initStepViews, because initStepTwo and isPhotoUrlEmpty read the
        // authenPhotoUrl set here.
        loadAuthenState(); // 加载认证状态
        initStepViews();
    }

    private void initThumbs() {
        // Each thumb is created only when null, so a value already present is kept.
        if (uploadedPhotoThumb == null) {
            uploadedPhotoThumb = new ImgThumbBean();
        }
        if (authenPhotoThumb == null) {
            authenPhotoThumb = new ImgThumbBean();
        }
    }

    /******** 加载认证状态 ************/
    private void loadAuthenState() {
        authenPhotoUrl = ServiceLocator.get(UserConfigManeger.class).getAuthenPhotoUrl();
        // The server is asked for the current status only when an earlier verification photo
        // exists; AuthenStatusCallback handles the reply.
        if (!TextUtils.isEmpty(authenPhotoUrl)) {
            ServiceLocator.get(UserConfigManeger.class).getAuthenPhotoIndex();
            ServiceLocator.get(UserInfoLogic.class).getAuthenStatus(
                    new AuthenStatusCallback(AuthenOnePhotoActivity.this));
        }
    }

    /******** 设置StepOne , StepTwo 视图 **************/
    private void initStepViews() {
        // Starts with the button disabled and labelled submit, before either step can mark itself
        // done.
        updateSubmitButton(false); // 初始化 Submit 按钮

        // 初始化 Step 1
        initStepOne();

        // 初始化 Step 2
        initStepTwo();
    }

    @SuppressWarnings("deprecation")
    private void initStepOne() {
        stepOnePhotoView = (ImageView) stepOneLayout.findViewById(R.id.iv_authen_photo);

        smallUploadUrl = ServiceLocator.get(UserConfigManeger.class).getAuthenUploadePhotoSmallUrl();

        // A stored small URL means step one was completed earlier, so it is shown and the step is
        // marked done.
        if (!TextUtils.isEmpty(smallUploadUrl)) {
            ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(smallUploadUrl),
                    stepOnePhotoView, ImageLoaderConfig.defaultDisplayOptions);
            stepOneDone = true;
            // On first run stepTwoDone is still false here, so the button stays disabled; the call
            // in initStepTwo re-evaluates it.
            updateSubmitButton(true);// 更新Submit 按钮
        }

        String authenUploadePhotoUrl = ServiceLocator.get(UserConfigManeger.class)
                .getAuthenUploadePhotoUrl();
        // Both stored URLs are copied into the thumb even when empty, so submit always sends
        // whatever was saved.
        uploadedPhotoThumb.setImgUrl(authenUploadePhotoUrl);
        uploadedPhotoThumb.setImgThumb(smallUploadUrl);

        stepOnePhotoView.setOnClickListener(new StepOnePhotoClickListener(
                AuthenOnePhotoActivity.this));
    }

    @SuppressWarnings("deprecation")
    private void initStepTwo() {
        // Step 2 title and description
        ((TextView) stepTwoLayout.findViewById(R.id.tv_authen_title))
                .setText(getString(R.string.authen_step_two));
        ((TextView) stepTwoLayout.findViewById(R.id.tv_authen_step))
                .setText(getString(R.string.authen_step_two_tips));

        stepTwoPhotoView = (ImageView) stepTwoLayout.findViewById(R.id.iv_authen_photo);
        // Placeholder stays visible until a saved verification photo loads over it.
        stepTwoPhotoView.setImageResource(R.drawable.myhome_select);

        if (!TextUtils.isEmpty(authenPhotoUrl)) {
            ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(authenPhotoUrl),
                    stepTwoPhotoView, ImageLoaderConfig.defaultDisplayOptions);
            stepTwoDone = true;
            updateSubmitButton(true);// 更新Submit 按钮
        }
        // Restores the saved album index into the thumb next to the earlier photo URL.
        int authenPhotoIndex = ServiceLocator.get(UserConfigManeger.class).getAuthenPhotoIndex();
        authenPhotoThumb.setImgThumb(authenPhotoUrl);
        authenPhotoThumb.setIndex(authenPhotoIndex);

        stepTwoPhotoView.setOnClickListener(new StepTwoPhotoClickListener(
                AuthenOnePhotoActivity.this));
    }

    /******** 拍照选择照片 ************/
    private void deletePhotoFile() {
        // The null and existence checks make this a no-op when no file was ever set.
        if (photoFile != null && photoFile.exists()) {
            photoFile.delete();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, so neither the views nor the step flags change.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 0:

                // Code 0 only deletes the local file; nothing is shown or uploaded.
                deletePhotoFile();

                break;
            case 100:
                // The result Intent is not read here, so photoFile must already be set when this
                // camera result arrives.
                ImageLoader.getInstance().displayImage(
                        ImageDownloader.Scheme.FILE.wrap(photoFile.getAbsolutePath()),
                        stepOnePhotoView);
                uploadPhotoFile();
                break;
            case 101:
                // Turns the gallery Uri into a path. The file is shown and uploaded only if it
                // exists and is non-empty; otherwise a toast appears.
                String path = FilePathUtils.getPath(AuthenOnePhotoActivity.this, data.getData());
                photoFile = new File(path);

                if (photoFile != null && photoFile.exists() && photoFile.length() > 0) {
                    ImageLoader.getInstance().displayImage(
                            ImageDownloader.Scheme.FILE.wrap(photoFile.getAbsolutePath()),
                            stepOnePhotoView);
                    uploadPhotoFile();
                } else {
                    showToast(R.string.file_empty_tips);
                }
                break;
            case PHOTOS_AUTHEN_SELECT_CODE: // 选择相册图片

                // If step two is not done yet, a fresh thumb replaces the one prefilled in
                // initStepTwo, dropping its restored index.
                if (!stepTwoDone) {
                    authenPhotoThumb = new ImgThumbBean();
                }
                // Without the extra, step two and the button stay as they were.
                if (data.hasExtra("authen_photo_select")) {
                    authenPhotoThumb = (ImgThumbBean) data
                            .getSerializableExtra("authen_photo_select");
                    ImageLoader.getInstance().displayImage(
                            XMPPUtils.getdownloadUrl(authenPhotoThumb.getImgThumb()),
                            stepTwoPhotoView, ImageLoaderConfig.defaultDisplayOptions);
                    stepTwoDone = true;
                    updateSubmitButton(true);// 更新Submit 按钮
                }
                break;
            default:
                break;
            }
        }
    }

    private void uploadPhotoFile() {
        // Uploads only when the file exists. UploadFileCallback receives the result, and nothing
        // in this method closes the loading dialog.
        if (photoFile != null && photoFile.exists()) {
            showLoadingDialog();
            ServiceLocator.get(FileUploadManager.class).uploadFile(photoFile,
                    new UploadFileCallback(AuthenOnePhotoActivity.this));
        }
    }

    /******** 提交 ************/
    @OnClick(R.id.tv_complete)
    public void submitAuthen(View view) {
        // Picking the already submitted photo again only shows a toast. For example, if both URLs
        // are "a.jpg", no request is sent.
        if (authenPhotoThumb.getImgThumb().equals(authenPhotoUrl)) { // 重复提交相同照片
            showToast(R.string.authen_repeat_tips);
        } else {
            showLoadingDialog();
            // Both thumbs go in one request, and CommitPhotoAuthenCallback handles the reply.
            ServiceLocator.get(UserInfoLogic.class).commitPhotoAuthen(uploadedPhotoThumb,
                    authenPhotoThumb, new CommitPhotoAuthenCallback(AuthenOnePhotoActivity.this));
        }
    }

    @OnClick(R.id.tv_authen_tips)
    public void whatIsAuthen(View view) {
        Intent intent = new Intent(AuthenOnePhotoActivity.this, WebViewActivity.class);
        // The value 1 is passed to WebViewActivity under the url_type key.
        intent.putExtra("url_type", 1);
        startActivity(intent);
    }

    /**
     * isDone is ANDed with both step flags, so true enables the button only when both steps are
     * done, and false always disables it. For example, stepOneDone true and stepTwoDone false with
     * isDone true gives a disabled button labelled submit. When enabled, the label is submit if no
     * earlier photo URL exists and retry otherwise.
     */
    void updateSubmitButton(boolean isDone) {
        if (stepOneDone && stepTwoDone && isDone) {
            submitButton.setSelected(isDone);
            submitButton.setClickable(true);
            if (isPhotoUrlEmpty()) {
                submitButton.setText(getString(R.string.authen_submit));
            } else {
                submitButton.setText(getString(R.string.authen_retry));
            }
        } else {
            submitButton.setSelected(false);
            submitButton.setText(getString(R.string.authen_submit));
            submitButton.setClickable(false);
        }
    }

    /******** 弹出发布提示Dialog ************/
    final void showSubmitTipsDialog() {
        // Centered tips dialog; SubmitTipsCallback receives the user's choice.
        DialogUtils.showTipsDialog(AuthenOnePhotoActivity.this,
                getString(R.string.authen_submit_tips), getString(R.string.send_gift_ok),
                DialogPlus.Gravity.CENTER, new SubmitTipsCallback(AuthenOnePhotoActivity.this));
    }

    /******** EventBus ************/
    public void onEvent(BaseEvent baseEvent) {

        if (baseEvent != null && baseEvent instanceof EventMessage) {
            EventMessage eventMessage = (EventMessage) baseEvent;
            // Only a successful EventMessage carrying a thumb fills step two, the same way as the
            // album result does.
            if (eventMessage.isSuccess() && eventMessage.getThumbBean() != null) {
                authenPhotoThumb = eventMessage.getThumbBean();
                ImageLoader.getInstance().displayImage(
                        XMPPUtils.getdownloadUrl(authenPhotoThumb.getImgThumb()), stepTwoPhotoView,
                        ImageLoaderConfig.defaultDisplayOptions);
                stepTwoDone = true;
                updateSubmitButton(true);// 更新Submit 按钮
            }
        }

        if (baseEvent != null && baseEvent instanceof EventMessage) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, ending the EventBus registration made in initWidgets.
        EventBus.getDefault().unregister(this);
    }

    private boolean isPhotoUrlEmpty() {
        // True when no earlier verification photo URL was stored.
        return TextUtils.isEmpty(authenPhotoUrl) && TextUtils.isEmpty(authenPhotoUrl);
    }
}
