/*
 * Shows a user's photos full screen in a ViewPager, with a paging title, unlock overlays for a
 * verified photo and editing for the owner. parseIntent reads the photo list, start index, album
 * type, user id and verification data from the intent. initListeners builds the pager only when
 * the list is non-empty. Each page decides from vauth, showType and isSelf which labels and unlock
 * buttons to show, and clicks go to listener classes holding this activity. Gift unlocks go
 * through ShopApi, picked files through FileUploadManager and list changes through PhotoLogic,
 * each answered by a callback, while a VIP event received via EventBus rebuilds the pager.
 */
package com.talrera.common.module.photos;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.discover.bean.Gift;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.module.event.EventMessage;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;
import com.talrera.common.module.photos.business.NormalDialog;
import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.shop.ShopApi;
import com.talrera.common.module.shop.bean.ReqSendGiftParams;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.module.userinfo.bean.Vauth;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.ImageCycleView;
import com.talrera.common.ui.view.ReboundScrollView;
import com.talrera.common.utils.ActivityRouter;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.common.utils.app.FilePathUtils;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.ArrayList;

public class PictureOtherShowActivity extends BaseTitleActivity implements ReboundScrollView.ScrollListener {

    /**
     * Intent extra keys read by parseIntent; a missing extra keeps the field's default, e.g. no
     * PIC_SHOW_TYPE leaves showType at 0, the public album.
     */
    public static final String PIC_IMGTHUMBEAN_LIST = "pic_imgthumbean_list";
    public static final String PIC_CURRENT_INDEX = "pic_current_index";
    public static final String PIC_SHOW_TYPE = "pic_show_type";
    public static final String PIC_SHOW_URL_LIST = "pic_url_list";
    public static final String PIC_SHOW_VAUTH = "pic_show_vauth";
    public static final String USER_ID = "user_id";
    public static final String PIC_SHOW_FROM_VCARD = "pic_show_from_vcard"; // 从资料页过来的
    public static final int USER_SMALL_SINGLE_IMAGE = -1; // 单张小图，非公开，非私密

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    @ViewInject(R.id.myScrollView)
    private ReboundScrollView scrollView;

    @ViewInject(R.id.image_circleImageView)
    private ImageCycleView circleView;

    /**
     * Replaced with a new adapter each time setupViewPager runs.
     */
    private PhotoPagerAdapter pagerAdapter;

    /** 图片，类型：0公开相册中的图片，1为私密相册中的图片,-1用户的单张小图 */
    int showType = 0;

    /** 当前的图片索引 */
    int currentIndex = 0;

    /** 用户id */
    String userId = null;

    /**
     * Picked file held across results: set from request code 101, uploaded by uploadTempFile and
     * removed by deleteTempFile on request code 0.
     */
    File tempFile;

    ArrayList<ImgThumbBean> imgThumbList;

    Vauth vauth;

    /**
     * True when the signed-in user's VIP level is above 0; set in parseIntent and again by a VIP
     * event.
     */
    boolean isVip;

    private boolean fromVcard;

    /**
     * Set by showDeletePhotoDialog to record whether the photo offered for deletion is the
     * verified one.
     */
    boolean isAuthenPhoto;
    boolean isLoading;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_show;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // This registration is undone in onDestroy; onEvent receives the VIP messages.
        EventBus.getDefault().register(this);

        // parseIntent must run before initTitleActions, because the title actions depend on
        // showType and userId read from the intent.
        parseIntent();

        initTitleActions();

        setTitleBarColor(getResources().getColor(R.color.black));
        circleView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        initScrollListener();
    }

    private void initTitleActions() {
        // Only the owner's album photos get the edit icon; single small images and other users'
        // photos get no title actions.
        if (showType != USER_SMALL_SINGLE_IMAGE) {
            if (isSelf()) {
                setBackIcon(getResources().getDrawable(R.drawable.register_icon_return));
                addRightIcon(getResources().getDrawable(R.drawable.mine_photo_edit), new EditPhotoClickListener(this));
            }
        }
    }

    /** 判断当前查看第index张图片是否是认证照片 */
    boolean isCurrentPhotoAuthen(int index) {
        // True only when verification data exists and its index matches currentIndex.
        return vauth != null && vauth.getIndex() == currentIndex;
    }

    /**
     * 删除照片提示对话框
     */
    final void showDeletePhotoDialog() {
        String msg;
        // The message and isAuthenPhoto both follow whether the current photo is the verified one;
        // the delete choice goes to DeletePhotoDialogListener.
        if (isCurrentPhotoAuthen(currentIndex)) {
            isAuthenPhoto = true;
            msg = getString(R.string.authen_photo_del);
        } else {
            isAuthenPhoto = false;
            msg = getString(R.string.del_photo_txt);
        }

        new NormalDialog(this, msg, getResources().getString(R.string.cancel), getString(R.string.Txt_delete),
            new DeletePhotoDialogListener(this));
    }

    /** 弹出替换照片对话框 */
    final void showReplacePhotoDialog(final int position) {
        // The position is passed to ReplacePhotoDialogListener together with this activity.
        new NormalDialog(this, getString(R.string.authen_photo_replace), getResources().getString(R.string.cancel),
            getString(R.string.replace), new ReplacePhotoDialogListener(this, position));
    }

    final boolean isSelf() {
        // A missing user id counts as the signed-in user; otherwise the id must equal the one held
        // by UserConfigManeger.
        boolean self = userId == null
            || (userId != null && ServiceLocator.get(UserConfigManeger.class)
            .getUserID().equals(userId));
        return self;
    }

    private void initScrollListener() {
        scrollView.setOnScrollListener(this);
    }

    /**
     * 解析页面传过来的参数
     */
    private void parseIntent() {
        titleLayout.setVisibility(View.GONE);
        // VIP status means a level above 0 on the application's stored vcard.
        isVip = TalreraApplication.instances.getVcard().getViplevel() > 0;

        // Starts as an empty list so size() works when no list extra is supplied.
        imgThumbList = new ArrayList<ImgThumbBean>();
        Intent intent = getIntent();
        if (intent.hasExtra(PIC_IMGTHUMBEAN_LIST))
            imgThumbList = (ArrayList<ImgThumbBean>)intent.getSerializableExtra(PIC_IMGTHUMBEAN_LIST);

        if (intent.hasExtra(PIC_CURRENT_INDEX)) currentIndex = intent.getIntExtra(PIC_CURRENT_INDEX, 0);

        if (intent.hasExtra(PIC_SHOW_TYPE)) showType = intent.getIntExtra(PIC_SHOW_TYPE, 0);

        if (intent.hasExtra(USER_ID)) userId = intent.getStringExtra(USER_ID);

        // Single small images get no index title; for the other types position 2 of 5 photos is
        // shown as 3 of 5.
        if (showType != USER_SMALL_SINGLE_IMAGE) {
            updateIndexText(currentIndex, imgThumbList.size());
        }

        if (intent.hasExtra(PIC_SHOW_VAUTH)) {
            vauth = (Vauth)intent.getSerializableExtra(PIC_SHOW_VAUTH);
        }

        if (intent.hasExtra(PIC_SHOW_FROM_VCARD)) {
            fromVcard = intent.getBooleanExtra(PIC_SHOW_FROM_VCARD, false);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Without photos no adapter is set and the pager stays empty.
        if (imgThumbList != null && !imgThumbList.isEmpty()) {
            setupViewPager();
        }
    }

    /**
     * 设置ViewPager
     */
    final void setupViewPager() {
        // Each call creates a fresh adapter, inflates every page again and returns to
        // currentIndex, which is how a VIP event redraws the overlays.
        updateIndexText(currentIndex, imgThumbList.size());
        pagerAdapter = new PhotoPagerAdapter(PictureOtherShowActivity.this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    /**
     * 设置解锁按钮
     */
    private void setUnlockButton(TextView nameText) {
        nameText.setText(getString(R.string.vip_unlocked));
        nameText.setOnClickListener(new PhotoVipUnlockClickListener(this));
    }

    /**
     * 设置礼物解锁按钮
     */
    private void setGiftUnlockButton(final int position, TextView nameText) {
        nameText.setText(getString(R.string.gift_unlocked));
        // The photo is captured when the button is set up, so the listener works on the photo of
        // the page it was built for.
        final ImgThumbBean imgThumb = imgThumbList.get(position);

        nameText.setOnClickListener(new PhotoGiftUnlockClickListener(this, imgThumb));
    }

    /**
     * 礼物解锁成功提示界面
     */
    void showGiftUnlockDialog(final ImgThumbBean imgThumb, GiftUnlockResults results) {
        View unlockFullView = View.inflate(this, R.layout.dialog_gift_unlock, null);
        TextView giftNameText = (TextView)unlockFullView.findViewById(R.id.tv_gift_name);
        ImageView giftIcon = (ImageView)unlockFullView.findViewById(R.id.iv_gift);
        TextView giftGoldText = (TextView)unlockFullView.findViewById(R.id.tv_consumed_gold);

        // The cost line joins consumed, the price and gold into one string, e.g. a price of 20
        // gives consumed + "20" + gold.
        giftNameText.setText(results.getGift().getName());
        giftGoldText.setText(getString(R.string.consumed) + results.getGift().getPrice() + getString(R.string.gold));
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(results.getGift().getUrl()), giftIcon,
            ImageLoaderConfig.defaultDisplayOptions);

        // PhotoGiftUnlockDialogListener receives the unlock results and the photo they belong to.
        DialogUtils.showContentDialog(PictureOtherShowActivity.this, new ViewHolder(unlockFullView),
            DialogPlus.Gravity.CENTER, new PhotoGiftUnlockDialogListener(this, results, imgThumb), true);
    }

    /**
     * 更新显示图片的索引文字
     */
    void updateIndexText(int position, int totalCount) {
        // Both formats take a one-based position and the total; any other showType, including -1,
        // leaves the title unchanged.
        if (showType == 0) {
            setTitle(String.format(getString(R.string.picture_open_num), position + 1, totalCount));
        } else if (showType == 1) {
            setTitle(String.format(getString(R.string.picture_secrect_num), position + 1, totalCount));
        }
    }

    private void deleteTempFile() {
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results are handled; other result codes are ignored, and unknown request
        // codes go to default.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Request code 0 discards the held temp file; request code 100 uploads it as
                    // it is.
                    deleteTempFile();
                    break;
                case 100:
                    uploadTempFile();
                    break;
                case 101: {
                    // Request code 101 turns the returned URI into a file path; a missing or
                    // zero-length file gets a toast instead of an upload.
                    String path = FilePathUtils.getPath(this, intent.getData());
                    tempFile = new File(path);
                    if (tempFile != null && tempFile.exists() && tempFile.length() > 0) {
                        uploadTempFile();
                    } else {
                        showToast(R.string.file_empty_tips);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void uploadTempFile() {
        // Does nothing without an existing file; the loading dialog is shown before the request,
        // and OtherPhotoUploadCallback handles the answer.
        if (tempFile != null && tempFile.exists()) {
            showLoadingDialog();
            ServiceLocator.get(FileUploadManager.class).uploadFile(tempFile, new OtherPhotoUploadCallback(this));
        }
    }

    /**
     * 提交更改照片
     */
    final void commitPhotos2() {
        showLoadingDialog();
        // The whole list is sent with the album type, so the list's contents at the time of this
        // call are what gets committed.
        ServiceLocator.get(PhotoLogic.class).commitPhotos(showType, imgThumbList, new CommitPhotosCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any running upload is cancelled before the list is dropped, and EventBus is then
        // released to match the registration in initWidgets.
        ServiceLocator.get(FileUploadManager.class).cancelRequestThread();
        imgThumbList.clear();
        imgThumbList = null;
        showType = 0;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onScroll(int scrollY) {

    }

    @Override
    public void onTouchMove(int top) {
        // Pulling the scroll view down beyond -200 closes the page with a zoom animation, e.g. top
        // -250 closes it and -150 does not.
        if (top < -200) {
            finish();
            overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
        }
    }

    @Override
    public void onTouchDown() {

    }

    @Override
    public void onTouchUp() {

    }

    void sendGiftUnlock(ImgThumbBean imgThumb, Gift gift) {
        ReqSendGiftParams params = new ReqSendGiftParams();
        params.setFrom(StringUtils.parseName(XMPPConnection.getUser().getJid()));
        // The receiver is the userId from the intent as given, and the picture is named by its
        // thumbnail id.
        params.setTo(userId);
        params.setSmallpicid(imgThumb.getImgThumb());
        params.setToken(XMPPConnection.getUser().getToken());
        params.setSmallpictype("2");
        params.setPropid(gift.getId() + "");

        // PhotoSendGiftCallback receives the outcome along with this activity.
        ServiceLocator.get(ShopApi.class).sendGiftRequest(PictureOtherShowActivity.this, params,
            new PhotoSendGiftCallback(this));
    }

    final void showNoGoldDialog() {
        // Only the charge side is wired, to PhotoChargeDialogListener; the other listener argument
        // is null.
        DialogUtils.showConfirmDialog(PictureOtherShowActivity.this, getString(R.string.no_gold),
            getString(R.string.cancel), getString(R.string.charge), DialogPlus.Gravity.CENTER, null,
            new PhotoChargeDialogListener(this));
    }

    /**
     * EventBus delivers EventMessage here by method name. A VIP level of 0 or less is ignored,
     * while a positive level marks the user as VIP and rebuilds the pager.
     */
    public void onEvent(EventMessage message) {
        if (message != null && message.getVipLevel() > 0) {
            isVip = true;
            setupViewPager();
        }
    }

    class PhotoPagerAdapter extends PagerAdapter {
        /**
         * One pre-inflated view per photo, built once, so the list must not change size while this
         * adapter is in use.
         */
        private ArrayList<View> itemViews;
        private Context context;

        public PhotoPagerAdapter(Context context) {
            this.context = context;
            this.itemViews = new ArrayList<View>();
            // For five photos this inflates five item views up front; instantiateItem then only
            // fills them in.
            for (int i = 0; i < imgThumbList.size(); i++) {
                itemViews.add(View.inflate(context, R.layout.activity_picture_open_show_item, null));
            }
        }

        @Override
        public int getCount() {
            // Reads the list at call time and gives 0 once onDestroy has set it to null.
            return imgThumbList == null ? 0 : imgThumbList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            final ImgThumbBean imgThumb = imgThumbList.get(position);
            View view = itemViews.get(position);

            final ImageView photoView = (ImageView)view.findViewById(R.id.image);
            final TextView shareText = (TextView)view.findViewById(R.id.tv_unlock_name);
            TextView numberText = (TextView)view.findViewById(R.id.tv_unlock_number);
            TextView authenText = (TextView)view.findViewById(R.id.tv_authen); // 认证字样
            View layoutVipUnlock = view.findViewById(R.id.layout_vip_unlock);
            View layoutBottomBlack = view.findViewById(R.id.layout_bottom_black);

            // The tag is the photo URL, so code holding the view can tell which photo it shows.
            view.setTag(imgThumb.getImgUrl());

            // 认证的照片
            if (null != vauth && vauth.getIndex() == position) {
                // On the verified photo the lock count shows only while it is still locked, and
                // never to the owner; the bottom bar and verification label always show on this
                // page.
                if (vauth.getUnlock() != 0) {
                    layoutVipUnlock.setVisibility(View.VISIBLE);
                    numberText.setVisibility(View.VISIBLE);
                    numberText.setText(String.format(getString(R.string.unlockcount), vauth.getLocknumber()));
                } else {
                    layoutVipUnlock.setVisibility(View.GONE);
                    numberText.setVisibility(View.GONE);
                }

                if (isSelf()) {
                    layoutVipUnlock.setVisibility(View.GONE);
                    numberText.setVisibility(View.GONE);
                }
                layoutBottomBlack.setVisibility(View.VISIBLE);
                authenText.setVisibility(View.VISIBLE);
            } else if (showType == 1 && isSelf()) {
                layoutVipUnlock.setVisibility(View.GONE);
                numberText.setVisibility(View.GONE);

                layoutBottomBlack.setVisibility(View.VISIBLE);
                authenText.setVisibility(View.VISIBLE);
                authenText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (imgThumb.getUnlockcount() != 0) {
                    authenText.setText(String.format(getString(R.string.privatephoto_unlockcount),
                        imgThumb.getUnlockcount()));
                } else {
                    authenText.setText(getString(R.string.user_photo_no_look));
                }

            } else {
                // All other pages hide every overlay.
                layoutVipUnlock.setVisibility(View.GONE);

                authenText.setVisibility(View.GONE);
                layoutBottomBlack.setVisibility(View.GONE);
                numberText.setVisibility(View.GONE);
            }

            // A locked verified photo whose valid index matches this page is drawn by
            // AuthPhotoDisplayTask, requested through the router entry for VcardActivity. Every
            // other page loads its image URL directly.
            if (vauth != null && vauth.getUnlock() != 0 && vauth.getIndex() != -1 && vauth.getIndex() == position) {

                ActivityRouter.get(VcardActivity.class.getName())
                    .request(new AuthPhotoDisplayTask(this, imgThumb, photoView));

            } else {
                ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(imgThumb.getImgUrl()), photoView,
                    ImageLoaderConfig.defaultDisplayOptions);
            }

            // The unlock button follows vauth's unlock mode: 1 sets a gift button and 2 a VIP
            // button. Without vauth the value counts as 0 and the label is left untouched.
            switch (vauth != null ? vauth.getUnlock() : 0) {
                case 1: // 礼物解锁
                    setGiftUnlockButton(position, shareText);
                    break;
                case 2: // vip 解锁
                    setUnlockButton(shareText);
                    break;
                default:
                    break;
            }

            // Tapping the photo goes to PhotoCloseClickListener.
            photoView.setOnClickListener(new PhotoCloseClickListener(PictureOtherShowActivity.this));

            // The same pre-inflated view is added back each time its page is created.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in itemViews for reuse.
            container.removeView((View)object);
        }

    }
}
