/*
 * Shows a user's profile card, either the signed-in user's own or another user's, and lets the
 * viewer act on it. initViews reads the intent extras and sets userId, which every isSelf check
 * then reads. loadVcardData fetches the card, and renderVcard with the bind helpers fills the
 * views from the shared vcard field. Clicks lead to other screens, to follow, like and blacklist
 * calls, or to a photo pick that onActivityResult uploads and saveVcard stores. EventBus events
 * through onEvent refresh parts of the screen later. onDestroy cancels the class-keyed background
 * tasks, releases the audio player and unregisters from EventBus.
 */
package com.talrera.common.module.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.application.VersionConfig;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.constant.User;
import com.talrera.common.module.chat.ChatMainActivity;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.friends.ContactsActivity;
import com.talrera.common.module.friends.FriendsApi;
import com.talrera.common.module.gifts.MineGiftsActivity;
import com.talrera.common.module.photos.PictureShowActivity;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.NormalDialog;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.module.setting.SettingLogic;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.setting.bean.AddBlackItem;
import com.talrera.common.module.shop.ShopActivity;
import com.talrera.common.module.userinfo.adapter.GiftsAdapter;
import com.talrera.common.module.userinfo.adapter.PrivatePhotoAdapter;
import com.talrera.common.module.userinfo.bean.Avatar;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Photo;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.ui.view.CircleImageView;
import com.talrera.common.ui.view.ImageCycleView;
import com.talrera.common.ui.view.MyScrollView;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.img.ImageEffectUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.media.player.AudioPlayTask;
import com.talrera.common.utils.net.download.ALHttpDownloadTask;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.utils.PacketParserUtils;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnClickListener for the widgets wired in bindClickListeners, OnScrollListener so
 * scrolling can fade in the title bar, and AudioDownloadListener so the audio task can report a
 * stopped playback back through onMusicStop.
 */
public class VcardActivity extends BaseActivity implements
        android.view.View.OnClickListener, MyScrollView.OnScrollListener,
        AudioPlayTask.AudioDownloadListener {

    /**
     * Intent extra carrying the viewed user's id, either bare or as a full jid; when it is absent
     * the screen shows the signed-in user.
     */
    public static final String USER_VCARD_ID = "user_vcard_id";
    /**
     * Intent extra carrying a serialized Vcard; the same key is used when the card is handed on to
     * MineGiftsActivity and VcardEditActivity.
     */
    public static final String USER_VCARD = "user_vcard";

    /**
     * Request codes that onActivityResult switches on; EDIT_USER_INFO is used as the request code
     * for VcardEditActivity, and EDIT_SELF_INTRO is also sent to that screen as the value of its
     * "edit_user_info" extra.
     */
    public static final int EDIT_NICK = 1;
    public static final int EDIT_SELF_INTRO = 2;
    public static final int EDIT_USER_INFO = 3;

    @ViewInject(R.id.tv_vcard_nick)
    private TextView nickText;

    @ViewInject(R.id.tv_vcard_id)
    private TextView vcardIdText;

    @ViewInject(R.id.tv_fans_count)
    TextView fansCountText;

    @ViewInject(R.id.tv_gift_count)
    private TextView giftCountText;

    @ViewInject(R.id.tv_glamour_count)
    private TextView glamourCountText;

    @ViewInject(R.id.photos_gifts)
    private LinearLayout photosGiftsLayout;

    @ViewInject(R.id.layout_vcard_photos)
    private RelativeLayout photosLayout;

    @ViewInject(R.id.layout_vcard_gifts)
    private RelativeLayout giftsLayout;

    @ViewInject(R.id.layout_vcard_seflt_intro)
    private RelativeLayout selfIntroLayout;

    @ViewInject(R.id.layout_vcard_sanwei)
    private RelativeLayout measurementsLayout;

    @ViewInject(R.id.layout_vcard_charm_part)
    private RelativeLayout charmLayout;

    @ViewInject(R.id.layout_vcard_contour)
    private RelativeLayout contourLayout;

    @ViewInject(R.id.layout_vcard_profe)
    private RelativeLayout professionLayout;

    @ViewInject(R.id.layout_vcard_area)
    private RelativeLayout areaLayout;

    /**
     * Assigned only in bindPhotoSection, which runs only for other users' cards, so it stays null
     * on the user's own profile.
     */
    private GridView photoGrid;

    private TextView photoEmptyText;

    /**
     * Assigned only in bindGifts, which runs only for other users' cards.
     */
    private GridView giftGrid;

    private TextView giftEmptyText;

    @ViewInject(R.id.iv_user_attention)
    TextView attentionButton;

    @ViewInject(R.id.tv_user_edit)
    private ImageView editButton;

    @ViewInject(R.id.layout_userinfo_edit)
    private RelativeLayout editLayout;

    @ViewInject(R.id.myScrollView)
    private MyScrollView scrollView;

    @ViewInject(R.id.bottom)
    private LinearLayout bottomLayout;

    @ViewInject(R.id.vcard_love)
    private TextView loveText;

    @ViewInject(R.id.tv_voice_lenth)
    private TextView voiceLengthText;

    /**
     * Set to this in initViews and used wherever a Context is needed, including in the adapters
     * and in the age badge.
     */
    Context context;

    @ViewInject(R.id.layout_home_camera)
    RelativeLayout cameraLayout;

    @ViewInject(R.id.tv_user_age)
    private TextView ageText;

    /**
     * Assigned only when bindSelfIntro takes its visible branch; the EDIT_SELF_INTRO result writes
     * into it.
     */
    private TextView selfIntroText;

    TextView charmText;

    TextView contourText;

    TextView measurementsText;

    TextView areaText;

    TextView professionText;

    /**
     * Copied from the card in renderVcard and replaced by an edited sex in onActivityResult; it
     * picks the avatar display options (male or not) and the age badge style.
     */
    private String sex;

    /**
     * Stays null when no id extra is given, which isSelf treats as the own profile.
     */
    String userId = null;

    /**
     * Target file for a camera shot or the resolved gallery file; onActivityResult uploads it
     * whenever it exists after an OK result.
     */
    File tempPhotoFile;

    /**
     * Read by saveVcard together with smallUrl; if either is non-null they become the new avatar
     * or the first header photo.
     */
    String largeUrl;

    String smallUrl;

    private final String largeUrlKey = "largeurl";

    private final String smallUrlKey = "smallurl";

    private AudioPlayTask audioPlayer;

    private GiftsAdapter giftsAdapter;

    /**
     * Thumbnails behind the header image carousel; showPhotos clears and refills this same list on
     * every call.
     */
    ArrayList<ImgThumbBean> photoThumbs;

    @ViewInject(R.id.view_divider1)
    private View divider1;

    /**
     * Uses US symbols so the formatted ratio always has a '.' decimal separator that
     * Float.parseFloat in onScroll can read.
     */
    private DecimalFormat scrollRatioFormat;

    /**
     * Set when the avatar is tapped on the own profile with no large avatar; it sends the picked
     * image to the avatar preview and makes saveVcard store it as an Avatar instead of a header
     * Photo.
     */
    boolean avatarFromCamera;

    /**
     * The card being shown; it can come from the intent, the application's own card, the load
     * callbacks, or onEvent.
     */
    Vcard vcard;

    /**
     * Collects the changes that saveVcard sends in one motifyVcard call; it is created once, so
     * fields set earlier stay in it.
     */
    EditVcard editVcard;

    @ViewInject(R.id.ll_layout_bottom_title)
    private LinearLayout bottomTitleLayout;
    @ViewInject(R.id.user_title)
    private RelativeLayout titleBar;
    @ViewInject(R.id.user_center_msg)
    private TextView userCenterMsgText;
    @ViewInject(R.id.iv_vcard_back)
    private ImageView backButton;
    @ViewInject(R.id.tv_vcard_more)
    private ImageView moreButton;
    @ViewInject(R.id.iv_user_circle_image)
    private CircleImageView avatarView;
    @ViewInject(R.id.iv_bg_circleImageView)
    private ImageCycleView bgImageCycleView;

    private PrivatePhotoAdapter privatePhotoAdapter;

    /**
     * A full copy of the card's private photos; the adapter only ever receives the first four of
     * it.
     */
    ArrayList<PrivatePhoto> privatePhotos;

    @ViewInject(R.id.tv_user_images_index)
    TextView userImagesIndexText;

    @ViewInject(R.id.iv_mine_user_vip)
    private ImageView vipIcon;

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_vcard;
    }

    /**
     * initViews must run first because it sets userId, and isSelf returns true while userId is
     * still null. The own profile is rendered at once from the application-held card; another
     * user's card waits for loadVcardData.
     */
    @Override
    protected void initWidgets() {

        super.initWidgets();
        initViews();
        bindClickListeners();

        if (isSelf()) {
            editButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            vcard = TalreraApplication.instances.getVcard();
            renderVcard(vcard);
        } else {
            attentionButton.setVisibility(View.VISIBLE);
            photosGiftsLayout.setVisibility(View.VISIBLE);
            bottomTitleLayout.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Registers this activity with EventBus so onEvent gets updates; onDestroy does the matching
     * unregister.
     */
    private void initViews() {

        context = this;
        EventBus.getDefault().register(this);
        // Four decimal places, e.g. 0.642857 is formatted as "0.6429", which is what onScroll
        // compares against its threshold.
        scrollRatioFormat = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        editVcard = new EditVcard();
        photoThumbs = new ArrayList<ImgThumbBean>();

        Intent intent = getIntent();

        // The id is kept without its domain because isSelf compares it with the stored
        // user id.
        if (intent.hasExtra(VcardActivity.USER_VCARD_ID)) {
            userId = intent.getStringExtra(USER_VCARD_ID);
            // keep only the part before "@" of a full jid
            if (userId.contains("@")) {
                userId = VoiceUrlUtils.beforeAt(userId);
            }
        }

        // The card passed in is kept in the field before any load finishes, so clicks that only
        // need vcard can work early.
        if (intent.hasExtra(USER_VCARD)) {
            vcard = (Vcard) intent.getSerializableExtra(USER_VCARD);
        }
        initAudioPlayer();
    }

    /**
     * Starts with an empty file name; playVoice sets the real path or file name before each play.
     * Passing this as the listener is what lets onMusicStop reset the voice button.
     */
    private void initAudioPlayer() {
        audioPlayer = new AudioPlayTask(context, "", VersionConfig.AUDIO_PATH, this);
        audioPlayer.setCountDown(true);
    }

    /**
     * Compares strings exactly, so a full jid would never match the stored bare user id. Example:
     * no extra gives null, so it returns true; "1234" returns true only when the stored id is
     * "1234".
     */
    final boolean isSelf() {
        if (TextUtils.isEmpty(userId) || userId.equals(Singletons.getInstance(UserConfigManeger.class).getUserID())) {
            return true; // 当前用户自己
        }
        return false;
    }

    private void bindClickListeners() {

        editButton.setOnClickListener(this);

        attentionButton.setOnClickListener(this);

        voiceLengthText.setOnClickListener(this);

        avatarView.setOnClickListener(this);

        cameraLayout.setOnClickListener(this);

        scrollView.setOnScrollListener(this);

        editLayout.setOnClickListener(this);
    }

    /**
     * The card is fetched here, after the widgets have been set up in initWidgets.
     */
    @Override
    protected void initListeners() {

        super.initListeners();
        loadVcardData();
    }

    /**
     * The own card is fetched through UserInfoLogic with VcardFetchCallback. For another user the
     * blacklist snapshot is read first so isBlacklisted has data, then VcardLoadRunnable goes to
     * the executor keyed by this class name, which is the key onDestroy cancels. onEvent calls
     * this again to reload.
     */
    private void loadVcardData() {
        if (isSelf()) {
            Singletons.getInstance(UserInfoLogic.class).getVcard(null, new VcardFetchCallback(this));
        } else {
            blackList = Singletons.getInstance(UserConfigManeger.class).getBlackList();
            showContent();
            TaskExecutor.getInstance(VcardActivity.class.getName()).submit(new VcardLoadRunnable(this));
        }

    }

    /**
     * A null card does nothing. setVoiceState and the bind helpers read the vcard field, not this
     * parameter, so the field must already hold this same card, as initWidgets ensures.
     */
    void renderVcard(Vcard vcard) {

        if (vcard != null) {
            userCenterMsgText.setText(vcard.getNick());

            // follow
            setAttentionState(vcard.isIsfollow());

            // sex
            sex = vcard.getSex();
            // voice
            setVoiceState(false);

            // avatar
            showAvatar(vcard.getAvatar());

            // photos
            if (vcard != null && vcard.getPhotos() != null
                    && vcard.getPhotos().size() > 0) {
                // A null list is fine here because mustShow is false, so showPhotos rebuilds the
                // URLs from the vcard field; with no photos, defaultHeader puts the placeholder
                // drawable in the carousel instead.
                showPhotos(null, false, false);
                setCameraVisible(false);
            } else {
                showPhotos(null, false, true);
                setCameraVisible(true);
            }

            // Shortens the nick only when both rules hold: display width of at least 8 and a VIP
            // level above 0. The nick is then cut to 4 ems on one line with a trailing ellipsis.
            if (TextFormatter.getDisplayWidth(vcard.getNick()) >= 8
                    && vcard.getViplevel() > 0) {
                nickText.setMaxEms(4);
                nickText.setSingleLine();
                nickText.setEllipsize(TextUtils.TruncateAt.END);
            }
            nickText.setText(vcard.getNick());

            // user id
            vcardIdText.setText(String.format(getString(R.string.user_id),
                    VoiceUrlUtils.beforeAt(vcard.getJid())));

            // age
            if (vcard.getAge() != null && !"0".equals(vcard.getAge())
                    && !TextUtils.isEmpty(vcard.getAge())) {
                TextFormatter.setDiscoverAgeBadge(context, ageText, sex,
                        Integer.parseInt(vcard.getAge()));
            } else {
                TextFormatter.setDiscoverAgeBadge(context, ageText, sex, 20);
            }

            // love
            if (vcard.getTodaylikestatus() == 0) {
                setLoveState(false);
            } else {
                setLoveState(true);
            }

            if (vcard.getViplevel() > 0) {
                setVipVisible(true);
            } else {
                setVipVisible(false);
            }

            // fans count
            fansCountText.setText(String.valueOf(vcard.getFansnum()));
            // gift count
            giftCountText.setText(String.valueOf(vcard.getGiftsum()));
            // glamour count
            glamourCountText.setText(String.valueOf(vcard.getGlamour()));

            // Private photos and gifts are shown only on other users' cards; isVip checks the
            // signed-in user's level, not the level of the card being shown.
            if (!isSelf()) {
                // privatephotos
                bindPhotoSection(this.isVip());
            }
            // gifts
            if (!isSelf()) {
                bindGifts();
            }

            // self intro
            bindSelfIntro();

            // measurements
            bindMeasurements();

            // charm portion
            bindCharm();

            // contour
            bindContour();

            // profession
            bindProfession();

            // area
            bindArea();
        }
    }

    void setAttentionState(boolean isFollow) {
        if (isFollow) {
            attentionButton.setBackgroundResource(R.drawable.othershome_focuson_icon_h);
            attentionButton.setTextColor(getResources().getColor(R.color.text_font_gray));
            attentionButton.setText(getString(R.string.vcard_attent_aleady));
        } else {
            attentionButton.setBackgroundResource(R.drawable.othershome_focuson_icon);
            attentionButton.setTextColor(getResources().getColor(R.color.white));
            attentionButton.setText(getString(R.string.vcard_attent));
        }
    }

    private void setVipVisible(boolean isVip) {
        if (isVip) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The display options depend on sex equalling "male", so sex must be set before this call.
     * renderVcard sets it first.
     */
    void showAvatar(Avatar avatar) {
        // With no avatar the default header chosen by sex is shown; otherwise the small avatar is
        // loaded through its download URL with the round-image options.
        if (avatar != null) {
            String url = XMPPUtils.getdownloadUrl(avatar.getSmallavatar());
            ImageLoader.getInstance().displayImage(
                    url,
                    avatarView,
                    TalreraApplication
                            .getLocalTalrera()
                            .getImageLoader()
                            .getCycleImageDisplayOptions(
                                    sex.equals("male")));
        } else {
            UserInfoLogic
                    .setUserHeader(avatarView, sex);
        }
    }

    /**
     * The camera overlay and the image index text are never both visible, and the overlay can only
     * appear on the own profile.
     */
    private void setCameraVisible(boolean visible) {
        if (isSelf() && visible) {
            cameraLayout.setVisibility(View.VISIBLE);
            userImagesIndexText.setVisibility(View.GONE);
        } else {
            cameraLayout.setVisibility(View.GONE);
            userImagesIndexText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the signed-in user's card held by the application, so the result does not depend on
     * whose card is open.
     */
    final boolean isVip() {
        if (TalreraApplication.instances.getVcard() != null
                && TalreraApplication.instances.getVcard().getViplevel() > 0) {
            return true;
        }
        return false;
    }

    final void setLoveState(boolean loved) {
        if (loved) {
            loveText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.othershome_love_icon_pre), null, null, null);
        } else {
            loveText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.othershome_love_icon), null, null, null);
        }
    }

    /**
     * Flipped by the voice button in onClick and cleared in onMusicStop, so the next tap after
     * playback ends starts it again.
     */
    private boolean voicePlaying;

    /**
     * Three states: playing shows the pause icon and the length; no voice on the own card shows
     * the record prompt; no voice on another card hides the button. Otherwise the length is shown
     * with a ' suffix, e.g. a length of 12 shows "12'".
     */
    private void setVoiceState(boolean playing) {

        voiceLengthText.setBackgroundResource(R.drawable.myhome_play1);
        if (playing) {
            voiceLengthText
                    .setBackgroundResource(R.drawable.myhome_suspended1);
            voiceLengthText.setPadding(0, 0, -25, 0);
            voiceLengthText.setText(String.format("%s%s", vcard.getVoiceintro().getLen(),
                    "'"));
        } else {
            voiceLengthText.setBackgroundResource(R.drawable.myhome_play1);
            if (vcard.getVoiceintro() == null
                    || (vcard.getVoiceintro() != null && vcard
                    .getVoiceintro().getLen() == 0)) {
                // onClick compares the button text with this same string to choose between
                // recording and playback, so both must use R.string.record.
                if (isSelf()) {
                    voiceLengthText.setText(this
                            .getString(R.string.record));
                    voiceLengthText.setGravity(Gravity.CENTER);
                    voiceLengthText.setPadding(0, 0, 0, 0);
                    voiceLengthText
                            .setTextColor(getResources().getColor(
                                    R.color.text_light_red));
                    voiceLengthText
                            .setBackgroundResource(R.drawable.myhome_disk_bg);
                } else {
                    voiceLengthText.setVisibility(View.GONE);
                    voiceLengthText.setPadding(0, 0, -25, 0);
                    if (vcard.getVoiceintro() != null) {
                        voiceLengthText.setText(String.format(
                                "%s%s",
                                vcard.getVoiceintro()
                                        .getLen(), "'"));
                    } else {
                        voiceLengthText.setText(String.format(
                                "%s%s", 0, "'"));
                    }
                    voiceLengthText
                            .setTextColor(getResources()
                                    .getColor(
                                            R.color.txt_font_mime_gray_light));
                }

            } else {
                voiceLengthText.setTextColor(getResources().getColor(
                        R.color.txt_font_mime_gray_light));
                voiceLengthText.setPadding(0, 0, -25, 0);
                voiceLengthText.setText(String.format("%s%s", vcard
                        .getVoiceintro().getLen(), "'"));
            }

        }

    }

    /**
     * With no private photos, the grid is hidden and a hint is shown; tapping the hint goes to
     * SendMessageClickListener. Otherwise the grid is filled. The "more" link is wired in both
     * cases.
     */
    private void bindPhotoSection(boolean isVip) {
        ((TextView) photosLayout
                .findViewById(R.id.tv_vcard_item_pic_title))
                .setText(getString(R.string.vcard_photovault));

        photoEmptyText = (TextView) photosLayout
                .findViewById(R.id.tv_vcard_pic_no_data);

        photoGrid = (GridView) photosLayout.findViewById(R.id.gv_vcard);

        if (vcard.getPrivatephotos() == null
                || vcard.getPrivatephotos().size() == 0) {
            photoGrid.setVisibility(View.GONE);

            // The invite text fills the placeholder in the tip string and is also passed as the
            // keyword to highlight in the section colour.
            photoEmptyText.setText(TextFormatter.highlightKeywords(
                    getResources().getColor(R.color.bg_discover_helper),
                    String.format(getString(R.string.vcard_no_photo_tips),
                            getString(R.string.vcard_invite)),
                    new String[]{getString(R.string.vcard_invite)}));
            photoEmptyText.setOnClickListener(new SendMessageClickListener(this));
        } else {

            photoEmptyText.setVisibility(View.GONE);
            photoGrid.setVisibility(View.VISIBLE);
            bindPrivatePhotos();
        }
        photosLayout.findViewById(R.id.tv_goto_more).setOnClickListener(
                new PrivatePhotosClickListener(this));
    }

    /**
     * A new adapter is made on each call. The photos are copied into privatePhotos so onEvent can
     * clear and refill them later. Example: 6 photos give subList(0, 4), the first four; 3 photos
     * are all added.
     */
    private void bindPrivatePhotos() {

        privatePhotoAdapter = new PrivatePhotoAdapter(context);
        privatePhotos = new ArrayList<PrivatePhoto>();
        privatePhotos.addAll(vcard.getPrivatephotos());
        photoGrid.setAdapter(privatePhotoAdapter);

        if (privatePhotos.size() > 4) {
            privatePhotoAdapter.addListAtEnd(privatePhotos
                    .subList(0, 4));
        } else {
            privatePhotoAdapter.addListAtEnd(privatePhotos);
        }

        photoGrid.setOnItemClickListener(new PrivatePhotoItemClickListener(this));
    }

    /**
     * Builds a canned text message from the signed-in jid to the viewed user, with a random id
     * plus 8 random characters as its news id. It is handed to SaveChatMessageRunnable on the
     * class-keyed executor only while the XMPP connection is authenticated; otherwise nothing is
     * stored.
     */
    public void sendMessageToUser() {
        ChatMessage newMessage = new ChatMessage();
        newMessage.setMsgCount(0);
        newMessage.setMsgText(getString(R.string.Txt_vc_chat));
        newMessage.setFromId(XMPPConnection.getUser()
                .getJid());
        // The recipient gets the full jid form, while the message id below is the bare user id;
        // saveChatMessage looks up the conversation by that bare id.
        newMessage.setToId(VoiceUrlUtils.normalizeSuffix(userId));
        newMessage.setMsgType("text");
        newMessage.setChatType("chat");
        newMessage.setNewsid(String.valueOf(ALTimeUtils
                .getRandomMessageId())
                + ALTimeUtils.getRandomString(8));
        newMessage.setIssend(0);
        newMessage.setMsgTime(ALTimeUtils
                .getSystemTimes());
        newMessage.setId(VoiceUrlUtils.beforeAt(userId));
        newMessage.setIsSuccess(0);
        newMessage.setAvatarUrl(vcard.getAvatar() != null ? vcard.getAvatar()
                .getSmallavatar() : "");
        newMessage.setNick(vcard.getNick());
        newMessage.setSex(vcard.getSex());
        newMessage
                .setVip(vcard.getViplevel() > 0);
        newMessage.setTurnafterread(false);

        if (XMPPUtils.getXMPPConnection().isAuthenticated()) {
            TaskExecutor
                    .getInstance(
                            VcardActivity.class.getName())
                    .submit(
                            new SaveChatMessageRunnable(this,
                                    newMessage));
        }

    }

    /**
     * 处理回话
     *
     * @param msg 聊天
     */
    protected void saveChatMessage(final ChatMessage msg) {

        // Null messages are logged and dropped. The message is saved, then its conversation is
        // updated or added.
        if (msg == null) {
            DebugLog.debug("空对象进来了想干嘛呢");
            return;
        }
        // The message row is written first; then the conversation list entry for msg.getId() is
        // updated if it exists or inserted if not, so each peer id keeps one conversation record.
        TalreraApplication.getLocalTalrera().getDatabaseUtil()
                .saveChatMessage(msg);

        msg.setAvatarUrl(msg.getAvatarUrl());
        msg.setSex(msg.getSex());
        msg.setNick(msg.getNick());

        if (TalreraApplication.getLocalTalrera()
                .getDatabaseUtil().hasChatRecord(msg.getId())) {
            TalreraApplication.getLocalTalrera().getDatabaseUtil()
                    .updateChatRecord(msg);

        } else {
            TalreraApplication.getLocalTalrera().getDatabaseUtil()
                    .insertChatRecord(msg);

        }
    }

    /**
     * Same pattern as the private photo section: with no gifts, a highlighted hint opens the shop
     * through ShopClickListener; otherwise at most the first four gifts go to the grid. The "more"
     * link always opens the gifts screen.
     */
    private void bindGifts() {
        ((ImageView) giftsLayout
                .findViewById(R.id.iv_vcard_item_pic_icon))
                .setImageResource(R.drawable.othershome_gift_icon);
        ((TextView) giftsLayout
                .findViewById(R.id.tv_vcard_item_pic_title)).setText(getString(R.string.vcard_gift));

        giftEmptyText = (TextView) giftsLayout
                .findViewById(R.id.tv_vcard_pic_no_data);

        giftGrid = (GridView) giftsLayout.findViewById(R.id.gv_vcard);

        if (vcard.getGift() == null || vcard.getGift().size() <= 0) {
            giftGrid.setVisibility(View.GONE);

            giftEmptyText.setText(TextFormatter.highlightKeywords(
                    getResources().getColor(R.color.bg_discover_helper),
                    String.format(getString(R.string.vcard_no_gift_tips),
                            getString(R.string.vcard_send_gift_to)),
                    new String[]{getString(R.string.vcard_send_gift_to)}));
            giftEmptyText.setOnClickListener(new ShopClickListener(this));
        } else {
            giftEmptyText.setVisibility(View.GONE);
            giftGrid.setVisibility(View.VISIBLE);

            giftsAdapter = new GiftsAdapter(context);
            giftGrid.setAdapter(giftsAdapter);
            if (vcard.getGift().size() > 4) {
                giftsAdapter.addListAtEnd(vcard.getGift()
                        .subList(0, 4));
            } else {
                giftsAdapter.addListAtEnd(vcard.getGift());
            }
        }
        giftsLayout.findViewById(R.id.tv_goto_more).setOnClickListener(
                new MineGiftsClickListener(this));
    }

    /**
     * On another user's card an empty signature hides the row. The own card always shows it, even
     * when empty, so the user can tap it to edit.
     */
    private void bindSelfIntro() {
        if (!isSelf()
                && TextUtils.isEmpty(vcard.getSig())) {
            selfIntroLayout.setVisibility(View.GONE);
        } else {
            ((ImageView) selfIntroLayout
                    .findViewById(R.id.iv_vcard_item_txt_icon))
                    .setImageResource(R.drawable.myhome_instructions_icon);
            ((TextView) selfIntroLayout
                    .findViewById(R.id.tv_vcard_item_txt_title))
                    .setText(getString(R.string.vcard_self_introduction));
            selfIntroText = (TextView) selfIntroLayout
                    .findViewById(R.id.tv_vcard_item_txt_content);
            selfIntroText.setText(vcard.getSig());

            selfIntroLayout.setOnClickListener(new EditVcardClickListener(this));

            setGoEnterVisible((ImageView) selfIntroLayout
                    .findViewById(R.id.iv_go_enter));
        }
    }

    /**
     * For others, an empty cup hides the row and divider1. When the row is not hidden that way, a
     * male card hides it anyway, so a male own profile never shows measurements. Cup, bust, waist
     * and hip are formatted together.
     */
    private void bindMeasurements() {
        if (!isSelf()
                && TextUtils.isEmpty(vcard.getCup())) {
            measurementsLayout.setVisibility(View.GONE);
            // Looks up the same view that the divider1 field holds.
            findViewById(R.id.view_divider1).setVisibility(View.GONE);
        } else {

            if (vcard.getSex().equals("male")) {
                measurementsLayout.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
            } else {
                measurementsLayout.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);
            }
            ((ImageView) measurementsLayout
                    .findViewById(R.id.iv_vcard_item_txt_icon))
                    .setImageResource(R.drawable.myhome_measurements_icon);
            ((TextView) measurementsLayout
                    .findViewById(R.id.tv_vcard_item_txt_title))
                    .setText(getString(R.string.vcard_sanwei));
            measurementsText = (TextView) measurementsLayout
                    .findViewById(R.id.tv_vcard_item_txt_content);
            measurementsText.setText(TextFormatter
                    .formatCentimetersStrings(vcard
                                    .getCup(), vcard.getBust(),
                            vcard.getWaistline(),
                            vcard.getHipline()));
            measurementsLayout.setOnClickListener(new MeasurementClickListener(this));

            setGoEnterVisible((ImageView) measurementsLayout
                    .findViewById(R.id.iv_go_enter));
        }
    }

    /**
     * divider2 is shared with the contour row, so on another user's card either an empty body part
     * or an empty shape hides it.
     */
    private void bindCharm() {
        if (!isSelf()
                && TextUtils.isEmpty(vcard.getBodypart())) {
            charmLayout.setVisibility(View.GONE);
            findViewById(R.id.view_divider2).setVisibility(View.GONE);
        } else {
            ((ImageView) charmLayout
                    .findViewById(R.id.iv_vcard_item_txt_icon))
                    .setImageResource(R.drawable.myhome_sexy_icon);
            ((TextView) charmLayout
                    .findViewById(R.id.tv_vcard_item_txt_title))
                    .setText(getString(R.string.vcard_charm_portion));
            charmText = (TextView) charmLayout
                    .findViewById(R.id.tv_vcard_item_txt_content);
            charmText.setText(vcard.getBodypart());
            // The option list from the bodyParts resource is handed to the click listener, which
            // offers it as the choices.
            final String[] charmStrings = context.getResources()
                    .getStringArray(R.array.bodyParts);
            charmLayout
                    .setOnClickListener(new CharmClickListener(this,
                            charmStrings));

            setGoEnterVisible((ImageView) charmLayout
                    .findViewById(R.id.iv_go_enter));
        }
    }

    /**
     * Uses the same rule as the charm row with the shape field; it hides the same divider2.
     */
    private void bindContour() {
        if (!isSelf()
                && TextUtils.isEmpty(vcard.getShape())) {
            contourLayout.setVisibility(View.GONE);
            findViewById(R.id.view_divider2).setVisibility(View.GONE);
        } else {
            ((ImageView) contourLayout
                    .findViewById(R.id.iv_vcard_item_txt_icon))
                    .setImageResource(R.drawable.myhome_shape_icon);
            ((TextView) contourLayout
                    .findViewById(R.id.tv_vcard_item_txt_title))
                    .setText(getString(R.string.vcard_contour));
            contourText = (TextView) contourLayout
                    .findViewById(R.id.tv_vcard_item_txt_content);
            contourText.setText(vcard.getShape());
            final String[] sharpsStrings = context.getResources()
                    .getStringArray(R.array.sharps);
            contourLayout.setOnClickListener(new ContourClickListener(this,
                    sharpsStrings));

            setGoEnterVisible((ImageView) contourLayout
                    .findViewById(R.id.iv_go_enter));
        }
    }

    /**
     * Shares divider3 with the area row, so either empty field hides it for other users.
     */
    private void bindProfession() {
        if (!isSelf()
                && TextUtils.isEmpty(vcard.getJob())) {
            professionLayout.setVisibility(View.GONE);
            findViewById(R.id.view_divider3).setVisibility(View.GONE);
        } else {
            ((ImageView) professionLayout
                    .findViewById(R.id.iv_vcard_item_txt_icon))
                    .setImageResource(R.drawable.myhome_professional_icon);
            ((TextView) professionLayout
                    .findViewById(R.id.tv_vcard_item_txt_title))
                    .setText(getString(R.string.vcard_profession));
            professionText = (TextView) professionLayout
                    .findViewById(R.id.tv_vcard_item_txt_content);
            professionText.setText(vcard.getJob());
            final String[] professionStrings = context.getResources()
                    .getStringArray(R.array.professions);
            professionLayout
                    .setOnClickListener(new JobClickListener(this,
                            professionStrings));

            setGoEnterVisible((ImageView) professionLayout
                    .findViewById(R.id.iv_go_enter));
        }
    }

    /**
     * Visibility depends only on the province; the shown text is the province and city put into a
     * two-value format string.
     */
    private void bindArea() {
        if (!isSelf()
                && TextUtils.isEmpty(vcard.getProvince())) {
            areaLayout.setVisibility(View.GONE);
            findViewById(R.id.view_divider3).setVisibility(View.GONE);
        } else {
            ((ImageView) areaLayout
                    .findViewById(R.id.iv_vcard_item_txt_icon))
                    .setImageResource(R.drawable.myhome_region_icon);
            ((TextView) areaLayout
                    .findViewById(R.id.tv_vcard_item_txt_title))
                    .setText(getString(R.string.vcard_area));
            areaText = (TextView) areaLayout
                    .findViewById(R.id.tv_vcard_item_txt_content);
            areaText.setText(String.format(
                    getString(R.string.vcard_text_two),
                    vcard.getProvince(), vcard.getCity()));
            areaLayout.setOnClickListener(new VcardLocationClickListener(this));

            setGoEnterVisible((ImageView) areaLayout
                    .findViewById(R.id.iv_go_enter));
        }
    }

    /**
     * mustShow false ignores the photos argument and rebuilds from the card; mustShow true uses
     * the list given, so it must not be null. Example: 3 URLs set the index to (1, 3) and the
     * carousel starts at position 0. With no URLs the carousel and index text stay unchanged.
     */
    final void showPhotos(List<ImgThumbBean> photos, boolean mustShow,
                          boolean defaultHeader) {
        ArrayList<String> showImgs = new ArrayList<String>();
        if (defaultHeader) {
            // default header drawable
            showImgs.add(ImageDownloader.Scheme.DRAWABLE
                    .wrap("2130837897"));
        } else {
            // Passing true selects each item's ImgUrl, which buildPhotoThumbs fills with the large
            // picture.
            showImgs.addAll(this.buildPhotoUrls(photos, true, mustShow));
        }
        if (photoThumbs.size() > 0) {
            photoThumbs.clear();
        }
        if (!mustShow) {
            photoThumbs.addAll(buildPhotoThumbs(vcard, false));
        } else {
            photoThumbs.addAll(photos);
        }
        if (!showImgs.isEmpty()) {
            userImagesIndexText.setText(String.format(
                    getString(R.string.pic_num_index), 1, showImgs.size()));
            bgImageCycleView.setImageResources(showImgs,
                    0, true, new VcardPhotoListener(this, defaultHeader));
        }
    }

    /**
     * Only the own profile opens the contacts list from the fans count.
     */
    @OnClick(R.id.tv_fans_count)
    public void gotoFans(View v) {
        if (isSelf()) {
            startActivity(new Intent(VcardActivity.this,
                    ContactsActivity.class));
        }
    }

    /**
     * Needs a loaded card, because the card is passed on to the gifts screen.
     */
    @OnClick(R.id.gift_counts)
    public void gotoGifts(View view) {
        if (isSelf() && vcard != null) {
            Intent intent = new Intent(this, MineGiftsActivity.class);
            intent.putExtra(USER_VCARD, vcard);
            startActivity(intent);
        }
    }

    @OnClick(R.id.vcard_glamour)
    public void gotoCharm(View view) {

    }

    /**
     * A blacklisted user who has not been liked today gets a tip instead of a like. A user already
     * liked today makes the tap do nothing.
     */
    @OnClick(R.id.vcard_love)
    public void loveSomeone(View view) {
        if (isBlacklisted() && vcard != null && vcard.getTodaylikestatus() == 0) {
            showToast(R.string.black_love_tips);
            return;
        }
        if (vcard != null && vcard.getTodaylikestatus() == 0) {
            loveUser();
        }
    }

    /**
     * Likes by full jid; VcardLikeCallback receives this activity to handle the reply.
     */
    private void loveUser() {
        Singletons.getInstance(FriendsApi.class)
                .like(vcard.getJid(),
                        new VcardLikeCallback(this));
    }

    /**
     * Builds the chat peer from the card: a bare id, the full jid, the nick, and an empty avatar
     * URL when there is no small avatar. The peer is sent as the "user" extra to ChatMainActivity.
     */
    @OnClick(R.id.vcard_chat)
    public void sendChat(View view) {
        if (vcard != null) {
            User user = new User();

            Intent intent = new Intent(VcardActivity.this,
                    ChatMainActivity.class);

            String id = VoiceUrlUtils.beforeAt(vcard.getJid());
            user.setId(id);
            user.setNick(vcard.getNick());
            if (vcard.getAvatar() != null
                    && !TextUtils.isEmpty(vcard.getAvatar()
                    .getSmallavatar())) {
                user.setAvatarUrl(vcard.getAvatar().getSmallavatar());
            } else {
                user.setAvatarUrl("");
            }
            user.setSex(vcard.getSex());
            user.setJid(vcard.getJid());
            user.setVip(vcard.getViplevel() > 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    /**
     * Opens the shop in gift mode (vcard_gift = 1) for the viewed card; the card may still be null
     * here.
     */
    @OnClick(R.id.vcard_gifts)
    public void sendGifts(View view) {
        Intent intent = new Intent(VcardActivity.this,
                ShopActivity.class);
        intent.putExtra("vcard", vcard);
        intent.putExtra("vcard_gift", 1);
        startActivity(intent);
    }

    @OnClick(R.id.tv_vcard_more)
    public void showMoreHeaderImage(View view) {
        showMoreDialog();
    }

    /**
     * A blacklisted user gets the remove-from-blacklist sheet, anyone else the report sheet; one
     * VcardDialogClickListener serves both layouts.
     */
    private void showMoreDialog() {
        VcardDialogClickListener listener = new VcardDialogClickListener(this);
        if (isBlacklisted()) {
            //黑名单
            DialogUtils.showHolderDialog(this,
                    new ViewHolder(R.layout.dialog_black_del), DialogPlus.Gravity.BOTTOM,
                    listener);
        } else {
            DialogUtils.showHolderDialog(this,
                    new ViewHolder(R.layout.dialog_report), DialogPlus.Gravity.BOTTOM,
                    listener);
        }
    }

    /**
     * Type 0 asks to add to the blacklist and type 1 to remove; any other type leaves both texts
     * empty. The answer goes to VcardPhotoCallback.
     */
    void showBlackDialog(int type) {
        String content = "";
        String okButton = "";
        if (type == 0) {
            content = getString(R.string.addblack_tips);
            okButton = getResources().getString(R.string.Txt_sure);
        } else if (type == 1) {
            content = getString(R.string.del_blanck_list);
            okButton = getString(R.string.del_blanck);
        }
        new NormalDialog(this, content, okButton,
                getString(R.string.cancel), new VcardPhotoCallback(
                this));

    }

    /**
     * Position of the viewed user's entry in blackList, found by removeFromBlacklist.
     */
    int blackIndex = 0;

    @OnClick(R.id.iv_vcard_back)
    public void leftBcakOnclic(View view) {
        finish();
    }

    /**
     * When showWhich is false, the list given is replaced by one rebuilt from the vcard field.
     * Empty URLs are skipped, e.g. two thumbs with one empty ImgUrl give one URL.
     */
    private List<String> buildPhotoUrls(List<ImgThumbBean> photos,
                                        boolean samllSized, boolean showWhich) {
        List<String> imgUrls = new ArrayList<String>();
        if (!showWhich) {
            photos = buildPhotoThumbs(vcard, false);
        }
        if (photos == null || photos.isEmpty()) {
            return imgUrls;
        }
        for (ImgThumbBean photo : photos) {
            if (samllSized) {
                if (!TextUtils.isEmpty(photo.getImgUrl())) {
                    imgUrls.add(photo.getImgUrl());
                }
            } else {
                if (!TextUtils.isEmpty(photo.getImgThumb())) {
                    imgUrls.add(photo.getImgThumb());
                }
            }
        }
        return imgUrls;
    }

    /**
     * Never returns null. headerToo keeps only the first photo; otherwise every photo becomes one
     * item, its small picture as the thumb and its large picture as the URL.
     */
    private ArrayList<ImgThumbBean> buildPhotoThumbs(Vcard vcard,
                                                     boolean headerToo) {
        ArrayList<ImgThumbBean> photos = new ArrayList<ImgThumbBean>();
        if (vcard == null || vcard.getPhotos() == null
                || vcard.getPhotos().isEmpty()) {
            return photos;
        }
        List<Photo> wrappers = vcard.getPhotos();
        if (headerToo) {
            ImgThumbBean item = new ImgThumbBean();
            item.setImgThumb(wrappers.get(0).getSmall_pic());
            item.setImgUrl(wrappers.get(0).getLarge_pic());
            photos.add(item);
        } else {
            for (Photo mediaWrapper : wrappers) {
                ImgThumbBean item = new ImgThumbBean();
                item.setImgThumb(mediaWrapper.getSmall_pic());
                item.setImgUrl(mediaWrapper.getLarge_pic());
                photos.add(item);
            }
        }
        return photos;
    }

    /**
     * The arrow that hints at an editable row shows only on the own profile.
     */
    private void setGoEnterVisible(ImageView goEnterImage) {
        if (isSelf()) {
            goEnterImage.setVisibility(View.VISIBLE);
        } else {
            goEnterImage.setVisibility(View.GONE);
        }
    }

    /**
     * Results other than RESULT_OK are ignored. After the switch, any existing tempPhotoFile is
     * uploaded, whichever request code was handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // -0 is the int 0; the temp file is deleted here, so the existence check below
                // fails and nothing is uploaded.
                case -0: {
                    deleteTempPhoto();
                    break;
                }
                case EDIT_NICK: {
                    if (data.hasExtra("vcard_user_nick")) {
                        String nick = data.getStringExtra("vcard_user_nick");
                        nickText.setText(nick);
                    }
                    break;
                }
                // selfIntroText is only set when bindSelfIntro showed the row.
                case EDIT_SELF_INTRO: {
                    if (data.hasExtra("vcard_user_self_intro")) {
                        String selfIntro = data
                                .getStringExtra("vcard_user_self_intro");
                        selfIntroText.setText(selfIntro);
                    }
                    break;
                }
                // The sex is updated before the avatar is reloaded, so the display options below
                // use the edited value.
                case EDIT_USER_INFO: {

                    if (data.hasExtra("vcard_user_age")) {
                        TextFormatter.setDiscoverAgeBadge(context, ageText,
                                sex,
                                data.getIntExtra("vcard_user_age", 0));
                    }
                    if (data.hasExtra("vcard_user_info")) {
                        EditVcard tempVcard = (EditVcard) data
                                .getSerializableExtra("vcard_user_info");
                        if (!TextUtils.isEmpty(tempVcard.getNick())) {
                            nickText.setText(tempVcard.getNick());
                        }
                        if (!TextUtils.isEmpty(tempVcard.getSex())) {
                            sex = tempVcard.getSex();
                        }
                        if (tempVcard.getAvatar() != null) {

                            ImageLoader
                                    .getInstance()
                                    .displayImage(
                                            XMPPUtils
                                                    .getdownloadUrl(tempVcard
                                                            .getAvatar()
                                                            .getSmallavatar()),
                                            avatarView,
                                            TalreraApplication
                                                    .getLocalTalrera()
                                                    .getImageLoader()
                                                    .getCycleImageDisplayOptions(
                                                            sex.equals("male")));
                        }
                    }
                    break;
                }
                // The camera wrote into tempPhotoFile, set in takePhoto; the local file is
                // previewed only in avatar mode, then uploaded below.
                case 100:
                    if (avatarFromCamera) {
                        ImageLoader
                                .getInstance()
                                .displayImage(
                                        ImageDownloader.Scheme.FILE
                                                .wrap(tempPhotoFile
                                                        .getAbsolutePath()),
                                        avatarView);
                    }
                    break;
                // The picked image's path is read from the DATA column. A null cursor, a missing
                // column or an empty result gives a null path and returns at once, skipping the
                // upload.
                case 101:
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    @SuppressWarnings("deprecation")
                    Cursor cursor = managedQuery(uri, proj, null, null, null);
                    int column_index = cursor == null ? -1 : cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA);
                    String photoPath = (column_index < 0 || !cursor.moveToFirst()) ? null : cursor.getString(column_index);
                    if (photoPath == null) {
                        return;
                    }
                    tempPhotoFile = new File(photoPath);
                    if (avatarFromCamera) {
                        ImageLoader
                                .getInstance()
                                .displayImage(
                                        ImageDownloader.Scheme.FILE
                                                .wrap(tempPhotoFile
                                                        .getAbsolutePath()),
                                        avatarView);
                    }
                    break;
            }
            if (tempPhotoFile != null && tempPhotoFile.exists()) {
                uploadImage();
            }
        }
    }

    /**
     * Opens the editor with EDIT_USER_INFO as the request code, so the edited fields come back
     * through that case of onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_userinfo_edit:
                if (vcard == null) {
                    return;
                }
                if (isSelf()) {
                    Intent intent = new Intent(VcardActivity.this,
                            VcardEditActivity.class);
                    intent.putExtra("edit_user_info", EDIT_SELF_INTRO);
                    intent.putExtra("user_vcard", vcard);
                    startActivityForResult(intent, EDIT_USER_INFO);
                }

                break;
            case R.id.iv_user_attention:
                if (vcard == null) {
                    return;
                }
                // A blacklisted user can still be unfollowed but cannot be followed.
                if (isBlacklisted() && !vcard.isIsfollow()) {
                    showToast(R.string.black_follow_tips);
                    return;
                }
                if (vcard.isIsfollow()) {
                    unfollow();
                } else {
                    follow();
                }
                break;

            // The button text decides the action: the record prompt opens RecordActivity;
            // otherwise each tap flips between playing and stopped.
            case R.id.tv_voice_lenth:
                if (voiceLengthText.getText().toString().trim()
                        .equals(context.getString(R.string.record))) {
                    openActivity(RecordActivity.class);
                } else {
                    if (!voicePlaying) {
                        voicePlaying = true;
                        setVoiceState(true);
                        playVoice();
                    } else {
                        voicePlaying = false;
                        setVoiceState(false);
                        if (audioPlayer.isPlaying()) {
                            audioPlayer.stop();
                        }
                    }
                }
                break;

            // With a large avatar, a one-item list opens in the picture viewer with show type -1.
            // Without one, only the own profile enters avatar mode and opens the photo source
            // sheet.
            case R.id.iv_user_circle_image:
                if (vcard.getAvatar() != null
                        && !TextUtils.isEmpty(vcard.getAvatar()
                        .getLargeavatar())) {
                    ArrayList<ImgThumbBean> thumbs = new ArrayList<ImgThumbBean>();
                    ImgThumbBean thumb = new ImgThumbBean();
                    thumb.setImgThumb(vcard.getAvatar()
                            .getSmallavatar());
                    thumb.setImgUrl(vcard.getAvatar()
                            .getLargeavatar());
                    thumbs.add(thumb);
                    Intent intent = new Intent(this,
                            PictureShowActivity.class);
                    intent.putExtra("pic_imgthumbean_list", thumbs);
                    intent.putExtra("pic_show_type", -1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                } else {
                    if (isSelf()) {
                        avatarFromCamera = true;
                        showExitDialog();
                    }
                }
                break;

            // This sheet does not set avatarFromCamera, so the chosen image is stored as a header
            // photo unless avatar mode was already on.
            case R.id.layout_home_camera:
                showExitDialog();
                break;
            default:
                break;
        }
    }

    private void unfollow() {
        Singletons.getInstance(FriendsApi.class).unfollow(vcard.getJid(),
                new UnfollowCallback(this));
    }

    private void follow() {
        Singletons.getInstance(FriendsApi.class).addUser(vcard.getJid(),
                new FollowCallback(this));
    }

    private void showExitDialog() {
        PhotoDialogClickListener listener = new PhotoDialogClickListener(this);

        DialogUtils.showHolderDialog(this,
                new ViewHolder(R.layout.dialog_exit), DialogPlus.Gravity.BOTTOM, listener);
    }

    /**
     * The camera writes straight into a new file in the "head" cache directory; request code 100
     * is handled in onActivityResult.
     */
    final void takePhoto() {
        tempPhotoFile = createTempImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(tempPhotoFile));
        startActivityForResult(intent, 100);
    }

    /**
     * Asks for any image; request code 101 resolves the returned URI to a file path in
     * onActivityResult.
     */
    final void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 101);
    }

    private void deleteTempPhoto() {
        if (tempPhotoFile != null && tempPhotoFile.exists()) {
            tempPhotoFile.delete();
        }
    }

    /**
     * Uses a plain Thread rather than the class-keyed executor, so the cancelTasks call in
     * onDestroy does not reach this upload.
     */
    private void uploadImage() {
        showContent();
        new Thread(new AvatarUploadRunnable(this)).start();
    }

    /**
     * Names the file from the current time with the pattern 'IMG'_yyyyMMdd_HHmmss plus ".png" in
     * the "head" cache directory.
     */
    private File createTempImageFile() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        File photoStore = CacheDirectoryHelper.getCacheDirectory(
                this, "head");
        return new File(photoStore, dateFormat.format(date) + ".png");
    }

    /**
     * If either URL is set, avatar mode stores them as the Avatar, and otherwise as a single Photo
     * at index 0. Then the whole editVcard goes to motifyVcard with VcardSaveCallback; a
     * NoNetworkException only shows a toast.
     */
    final void saveVcard() {
        if (largeUrl != null || smallUrl != null) {
            if (avatarFromCamera) {
                Avatar avatar = new Avatar();
                avatar.setSmallavatar(smallUrl);
                avatar.setLargeavatar(largeUrl);
                editVcard.setAvatar(avatar);
            } else {
                List<Photo> photos = new ArrayList<Photo>();
                Photo photo = new Photo();
                photo.setIndex(0);
                photo.setLarge_pic(largeUrl);
                photo.setSmall_pic(smallUrl);
                photos.add(photo);
                editVcard.setPhotos(photos);
            }
        }
        try {
            Singletons.getInstance(UserInfoLogic.class).motifyVcard(
                    editVcard, new VcardSaveCallback(this));
        } catch (NoNetworkException e) {
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }

    /**
     * Stops the voice playback when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    /**
     * Cancels the class-keyed tasks (card load, chat save, blacklist save), releases the player,
     * undoes the EventBus register from initViews, stops the carousel and ends the private photo
     * adapter's requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskExecutor.getInstance(VcardActivity.class.getName())
                .cancelTasks(VcardActivity.class.getName(), true);
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            audioPlayer = null;
        }

        EventBus.getDefault().unregister(this);
        bgImageCycleView.stopImageCycle();
        if (privatePhotoAdapter != null) {
            privatePhotoAdapter.destroyRequest();
        }
    }

    /**
     * Does nothing when the card has no voice path.
     */
    private void playVoice() {
        if (vcard.getVoiceintro() != null
                && !TextUtils.isEmpty(vcard.getVoiceintro()
                .getVoiceintro())) {
            String audioPlayPath = this.vcard.getVoiceintro().getVoiceintro();
            // A path containing ".amr" is played as a local file; anything else is treated as a
            // server file name. Either way only one of the two fields is non-empty before
            // toggleVoiceSig. In the first branch the player was just stopped, so
            // toggleVoiceSig goes on to play.
            if (audioPlayer.isPlaying()
                    && !TextUtils.isEmpty(audioPlayPath)) {
                audioPlayer.stop();
                if (audioPlayPath.contains(".amr")) {
                    audioPlayer.setLocalPath(audioPlayPath);
                    audioPlayer.setFileName("");
                } else {
                    audioPlayer.setFileName(audioPlayPath);
                    audioPlayer.setLocalPath("");
                }
                toggleVoiceSig();

            } else {
                if (audioPlayPath.contains(".amr")) {
                    audioPlayer.setLocalPath(audioPlayPath);
                    audioPlayer.setFileName("");
                } else {
                    audioPlayer.setFileName(audioPlayPath);
                    audioPlayer.setLocalPath("");
                }
                toggleVoiceSig();
            }
        }

    }

    /**
     * Stops playback when playing, and otherwise starts it through playVoiceSig.
     */
    protected void toggleVoiceSig() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        } else {
            playVoiceSig();
        }
    }

    @Override
    public void onPreDownload() {
    }

    @Override
    public void onUpdateProcess(int percent) {
    }

    @Override
    public void onDownloadFinish(String content) {
    }

    @Override
    public void onDownloadFail(
            ALHttpDownloadTask.ALHttpDownloadErrorCode errorCode) {
    }

    /**
     * A server file name is turned into a download URL and set as the file id; a local path is
     * played as it is. With both empty nothing plays.
     */
    public void playVoiceSig() {
        if (!TextUtils.isEmpty(audioPlayer.getFileName())
                || !TextUtils.isEmpty(audioPlayer.getLocalPath())) {
            if (TextUtils.isEmpty(audioPlayer.getLocalPath())) {
                audioPlayer.setFileId(XMPPUtils
                        .getDownLoadAudioUrl(audioPlayer
                                .getFileName()));
            }
            audioPlayer.play();
        }
    }

    @Override
    public void onMusicPlay() {

    }

    /**
     * Stops the player, resets the button and clears voicePlaying, so the next tap plays again.
     */
    @Override
    public void onMusicStop() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        setVoiceState(false);
        voicePlaying = false;
    }

    @Override
    public void onMusicPause() {

    }

    @Override
    public void onMusicError() {

    }

    @Override
    public void onMusicProgressChanged(int process) {

    }

    /**
     * EventBus calls this method by its onEvent name for each posted VcardEventData. Index 0
     * updates the header photos; the flag or index 3 reloads the card; a type above 0 marks VIP; a
     * photo list replaces the private photos; a name, avatar or remark makes the screen take the
     * application's card again.
     */
    public void onEvent(VcardEventData event) {
        if (event != null) {
            if (event.getIndex() == 0) {
                if (event.getThumbs() != null && event.getThumbs().size() > 0) {
                    this.showPhotos(event.getThumbs(), true, false);
                } else {
                    // With no thumbs, the camera overlay is shown and the placeholder becomes the
                    // only carousel item. Because mustShow is true, photoThumbs then holds that
                    // item too.
                    setCameraVisible(true);
                    List<ImgThumbBean> photos = new ArrayList<ImgThumbBean>();
                    ImgThumbBean item = new ImgThumbBean();
                    item.setImgUrl(ImageDownloader.Scheme.DRAWABLE
                            .wrap("2130837897"));
                    photos.add(item);
                    this.showPhotos(photos, true, true);
                }
            }
            if (event.isFlag()) {
                loadVcardData();
            }
            // 会员状态改变
            if (event.getType() > 0) {
                setVipVisible(true);
                if (!isSelf()) {
                    this.bindPhotoSection(true);
                }
            }

            if (event.getPhotos() != null && !event.getPhotos().isEmpty()) {
                vcard.setPrivatephotos(event.getPhotos());
                // If the section was never bound (privatePhotos is null), it is bound now for
                // other users. Otherwise the existing list is refilled and the adapter gets at
                // most the first four.
                if (privatePhotos == null) {
                    if (!isSelf()) {
                        this.bindPhotoSection(isVip());
                    }
                } else {
                privatePhotos.clear();
                privatePhotos.addAll(event.getPhotos());
                if (privatePhotos.size() > 4) {
                    privatePhotoAdapter
                            .replaceList(privatePhotos
                                    .subList(0, 4));
                } else {
                    privatePhotoAdapter
                            .replaceList(privatePhotos);
                }
                }
            }

            if (event.getIndex() == 3) {
                loadVcardData();
            }
            if (!TextUtils.isEmpty(event.getName())) {
                nickText.setText(event.getName());
                vcard = TalreraApplication.instances.getVcard();

            }
            if (event.getAvatar() != null
                    && !TextUtils.isEmpty(event.getAvatar().getSmallavatar())) {
                vcard = TalreraApplication.instances.getVcard();
            }
            if (!TextUtils.isEmpty(event.getRemark())) {
                vcard = TalreraApplication.instances.getVcard();
            }
        }
    }

    /**
     * Adds the viewed user to the blackList snapshot and serializes every entry to XML, joined
     * into one string for PrivacyBlacklistRunnable. blackList is only loaded for other users'
     * cards.
     */
    final void addToBlacklist() {
        AddBlackItem blackItem = new AddBlackItem();
        blackItem.setValue(vcard.getJid());
        blackItem.setOrder(StringUtils.parseName(vcard.getJid()));
        blackItem.setOrder(vcard.getId());
        blackList.add(blackItem);
        StringBuffer buffer = new StringBuffer();
        for (AddBlackItem black : blackList) {
            buffer.append(PacketParserUtils.javaBeanToXML(black));
        }
        showContent();
        saveBlacklist(buffer.toString());
    }

    /**
     * Runs on the class-keyed executor, so onDestroy cancels a save that has not finished.
     */
    private void saveBlacklist(String buffer) {
        TaskExecutor
                .getInstance(
                        VcardActivity.class
                                .getName()).submit(
                new PrivacyBlacklistRunnable(this, buffer));
    }

    /**
     * Snapshot from UserConfigManeger, read in loadVcardData only for other users' cards; entries
     * hold the full jid as their value.
     */
    List<AddBlackItem> blackList;

    /**
     * Divides the scroll offset by the carousel height, rounded to four decimals. Example: 450/700
     * gives 0.6429, at least 0.6425, so the bar turns opaque; 449/700 gives 0.6414 and stays
     * transparent. Alpha is only set while the ratio is at most 1.
     */
    @Override
    public void onScroll(int scrollPosition) {
        float y = (float) scrollPosition
                / (float) bgImageCycleView.getHeight();
        float ratio = Float.parseFloat(scrollRatioFormat.format(y));
        if (ratio >= 0.6425) {
            titleBar.setBackgroundColor(getResources().getColor(
                    R.color.bg_discover_helper));
            backButton.setImageResource(R.drawable.myhome_return2_icon);
            moreButton.setImageResource(R.drawable.myhome_more2_icon);
            userCenterMsgText.setVisibility(View.VISIBLE);
            if (ratio >= 0.0 && ratio <= 1.0) {
                titleBar.setAlpha(ratio);
            }
        } else {
            titleBar.setBackgroundColor(getResources().getColor(
                    R.color.transparent));
            userCenterMsgText.setVisibility(View.GONE);
            backButton.setImageResource(R.drawable.myhome_return_icon);
            moreButton.setImageResource(R.drawable.myhome_more_icon);
        }
    }

    /**
     * Compares the card's full jid with each entry's value; a missing card, a missing jid or an
     * empty list gives false.
     */
    final boolean isBlacklisted() {
        if (vcard != null && !TextUtils.isEmpty(vcard.getJid())
                && blackList != null && !blackList.isEmpty()) {
            for (AddBlackItem blackItem : blackList) {
                if (vcard.getJid().equals(blackItem.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the entry from a copy, so blackList itself is unchanged here; the copy goes to
     * SettingLogic.motifyBlacklist, and DelBlacklistCallback handles the reply.
     */
    final void removeFromBlacklist() {
        for (int i = 0; i < blackList.size(); i++) {
            if (blackList.get(i).getValue().equals(vcard.getJid())) {
                blackIndex = i;
                break;
            }
        }
        List<AddBlackItem> blackListTemp = new ArrayList<AddBlackItem>();
        blackListTemp.addAll(blackList);
        blackListTemp.remove(blackIndex);
        showContent();
        Singletons.getInstance(SettingLogic.class).motifyBlacklist(
                VcardActivity.class.getName(), blackListTemp,
                new DelBlacklistCallback(this));
    }

    /**
     * Decodes the image within 640x640 bounds and writes it as PNG over any earlier "decode.png"
     * in the cache. The quality value 80 has no effect on lossless PNG output. The file is
     * returned whether the write worked or not.
     */
    protected File compressBitmap(File file) {
        File newFile = CacheDirectoryHelper.getCacheDirectory(
                TalreraApplication.getLocalTalrera(), "decode.png");
        if (newFile.exists()) {
            newFile.delete();
        }

        Bitmap bitmap = ImageEffectUtils.decodeSampledBitmap(
                file.getAbsolutePath(), 640, 640);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(newFile);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, out)) {
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            DebugLog.error("文件bitmap转文件失败:"
                    + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
        return newFile;
    }

}
