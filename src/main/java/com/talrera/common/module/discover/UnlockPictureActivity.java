/*
 * Shows one hot-photo profile passed in the launching intent, together with the state of its
 * locked photo. initBaseState reads the DiscoverHotItem, then initWidgets fills name, avatar, VIP
 * badge, verification text, age, measurements and the large photo, and picks the unlock label's
 * click handler from the item's unlock status and the viewer's VIP level. sendGift posts a gift
 * request for the item's photo through ShopApi, and broadcastUnlockSuccess lets other screens
 * learn of a gift unlock. Closing by button or back key finishes with a zoom animation.
 */
package com.talrera.common.module.discover;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.common.bean.VauthEnum;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.Gift;
import com.talrera.common.module.discover.dao.PicStatusDao;
import com.talrera.common.module.shop.ShopApi;
import com.talrera.common.module.shop.bean.ReqSendGiftParams;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.img.ImageWorker;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;

public class UnlockPictureActivity extends BaseActivity {

    /**
     * Profile shown on this screen, read by every step of initScreenMetrics.
     */
    DiscoverHotItem item;
    ImageWorker imageWorker;
    PicStatusDao adapter;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @ViewInject(R.id.iv_user_lock_img)
    ImageView lockImageView;

    @ViewInject(R.id.tv_unlock_number)
    TextView unlockCountView;

    @ViewInject(R.id.tv_unlock_name)
    TextView unlockNameView;

    @ViewInject(R.id.sasv_user_age)
    private TextView ageView;

    @ViewInject(R.id.tv_user_name)
    private TextView nickView;

    @ViewInject(R.id.iv_find_buttom_user_img)
    private ImageView avatarView;

    @ViewInject(R.id.tv_authentication)
    private TextView authView;

    @ViewInject(R.id.bottom_layout)
    private View bottomLayout;

    @ViewInject(R.id.iv_find_buttom_right_go)
    private ImageView goView;

    @ViewInject(R.id.tv_girl_mersure)
    private TextView measurementsView;

    @ViewInject(R.id.iv_mine_user_vip)
    private ImageView vipView;

    @Override
    protected void initBaseState() {
        super.initBaseState();
        // initScreenMetrics dereferences item, so a launch without the discoverHotItem extra
        // leaves it null and fails there.
        item = (DiscoverHotItem) getIntent().getSerializableExtra("discoverHotItem");
        imageWorker = TalreraApplication.getLocalTalrera().getImageWorker();
        adapter = new PicStatusDao(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_unlock_picture;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();

        initScreenMetrics();

    }

    final void initScreenMetrics() {
        bottomLayout.setBackgroundResource(R.drawable.find_data_bg);
        goView.setVisibility(View.VISIBLE);

        nickView.setText(item.getNick());
        // The label is built by concatenation: the haved text, then the unlock count, then the
        // unlock_tip text.
        unlockCountView.setText(getString(R.string.haved) + item.getUnlockcount() + getString(R.string.unlock_tip));

        // The avatar takes the male round options when the item's sex string equals the male enum
        // name, and the other options otherwise.
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getSmall_pic()),
                avatarView, TalreraApplication.getLocalTalrera().getImageLoader()
                        .getCycleImageDisplayOptions(SexEnum.male.name().equals(item.getSex()))
        );

        if (item.getViplevel() > 0) {
            vipView.setVisibility(View.VISIBLE);
        } else {
            vipView.setVisibility(View.GONE);
        }

        // An unknown vauth value arrives here as null and would fail in the switch below.
        VauthEnum vauthEnum = VauthEnum.valueOf(item.getVauth());
        // Tapping the bottom bar opens the profile for this jid whatever the verification state.
        bottomLayout.setOnClickListener(new VcardClickListener(item.getJid()));
        switch (vauthEnum) {
            case unVauth:
                authView.setText(R.string.unvauth);
                break;
            case vauthed:
                authView.setText(R.string.vauthed);
                break;
            case vauthing:
                authView.setText(R.string.vauthing);
                break;
            default:
                break;
        }

        TextFormatter.setAgeBadgeText(this, ageView, item.getSex(), String.valueOf(item.getAge()));
        // Measurements are always written but made visible only for female profiles.
        measurementsView.setText(getString(R.string.Measurements) + " " + item.getBust() + " " + item.getWaistline() + " " + item.getHipline());

        // An enum's valueOf(String) looks up by exact constant name, so a sex string matching no
        // constant throws IllegalArgumentException.
        SexEnum sexEnum = SexEnum.valueOf(item.getSex());
        switch (sexEnum) {
            case female:
                measurementsView.setVisibility(View.VISIBLE);
                break;
            case male:
                measurementsView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        DiscoverHotItem.UnlockStatus status = DiscoverHotItem.UnlockStatus.valueOf(item.getUnlock());
        // loadImage gets false when the photo is open to this viewer and true while it stays
        // locked.
        switch (status) {
            case unlocked:
                // INVISIBLE keeps the label's space in the layout while hiding it.
                unlockNameView.setVisibility(View.INVISIBLE);
                imageWorker.loadImage(XMPPUtils.getdownloadUrl(item.getLarge_pic()), lockImageView, false);
                unlockCountView.setVisibility(View.GONE);
                break;
            case giftUnlock:
                unlockCountView.setVisibility(View.VISIBLE);
                imageWorker.loadImage(XMPPUtils.getdownloadUrl(item.getLarge_pic()), lockImageView, true);
                unlockNameView.setVisibility(View.VISIBLE);
                unlockNameView.setText(getString(R.string.gift_unlocked));
                // Taps on the gift-unlock label are handled by UnlockPictureClickListener.
                unlockNameView.setOnClickListener(new UnlockPictureClickListener(this));
                break;
            case vipUnlock:
                // A VIP-unlock photo already opened by this viewer is shown with no count or
                // label.
                if (item.isIsvipUnlockPic()) {
                    imageWorker.loadImage(XMPPUtils.getdownloadUrl(item.getLarge_pic()), lockImageView, false);
                    unlockCountView.setVisibility(View.GONE);
                    unlockNameView.setVisibility(View.GONE);
                } else {
                    imageWorker.loadImage(XMPPUtils.getdownloadUrl(item.getLarge_pic()), lockImageView, true);
                    unlockCountView.setVisibility(View.VISIBLE);
                    unlockNameView.setVisibility(View.VISIBLE);
                    unlockNameView.setText(getString(R.string.vip_unlocked));
                }
                // The handler depends on the viewer's own VIP level, not the profile's, and is set
                // even when the label was hidden above.
                if (TalreraApplication.getLocalTalrera().getVcard().getViplevel() > 0) {
                    unlockNameView.setOnClickListener(new UnlockedPicClickListener(this));
                } else {
                    unlockNameView.setOnClickListener(new VipOpenClickListener(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Offers cancel or charge when gold runs out; MineGoldsDialogCallback receives the choice.
     */
    final void showNoGoldDialog() {
        DialogUtils.showMessageDialog(
                this,
                getString(R.string.no_gold),
                getString(R.string.cancel),
                getString(R.string.charge),
                DialogPlus.Gravity.CENTER,
                null,
                new MineGoldsDialogCallback(this)
        );
    }

    /**
     * Sender and receiver go out as the name part of each jid, the photo is named by its small
     * picture, and the gift id is sent as a string.
     */
    final void sendGift(final DiscoverHotItem item, Gift gift) {
        ReqSendGiftParams params = new ReqSendGiftParams();
        params.setFrom(StringUtils.parseName(XMPPConnection.getUser().getJid()));
        params.setTo(StringUtils.parseName(item.getJid()));
        params.setSmallpicid(item.getSmall_pic());
        params.setToken(XMPPConnection.getUser().getToken());
        params.setPropid(gift.getId() + "");
        // The reply reaches SendGiftResultCallback together with the item it concerns.
        Singletons.getInstance(ShopApi.class).sendGiftRequest(this, params, new SendGiftResultCallback(this, item));
    }

    /**
     * Receivers get the item in the discoverHotItem extra under the gift-unlock action.
     */
    void broadcastUnlockSuccess(DiscoverHotItem item) {
        //send broadcast unlock success
        Intent intent = new Intent("com.talrera.common.action_unlock_by_send_gift_success");
        intent.putExtra("discoverHotItem", item);
        sendBroadcast(intent);
    }


    @OnClick(R.id.tv_unlock_name)
    public void unlockPicture(View view) {

    }

    @OnClick(R.id.iv_top_left)
    public void close(View view) {
        finish();
        overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the zoom animation, and the key event is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens VcardActivity for the jid captured at construction, passed as the user_vcard_id extra.
     */
    class VcardClickListener implements View.OnClickListener {

        private String jid;

        public VcardClickListener(String jid) {
            this.jid = jid;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(UnlockPictureActivity.this, VcardActivity.class);
            intent.putExtra("user_vcard_id", jid);
            startActivity(intent);
        }
    }

}
