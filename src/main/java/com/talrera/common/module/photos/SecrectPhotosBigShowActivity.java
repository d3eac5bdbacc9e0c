/*
 * Full-screen pager for another user's private photos. initWidgets reads the photo list, start
 * index, VIP flag and user id from the intent and registers with EventBus; initListeners builds
 * the pager when photos exist. Each page shows either the full image or a locked overlay with an
 * unlock action. The unlock flows can end in sendGift, whose callback charges gold and rebuilds
 * the pager through initViews. photos and currentIndex are shared with the listener classes in
 * this package, and onDestroy releases the list, the event registration, pending tasks and the
 * image cache.
 */
package com.talrera.common.module.photos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.shop.ShopApi;
import com.talrera.common.module.shop.bean.ReqSendGiftParams;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.utils.StringUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;

public class SecrectPhotosBigShowActivity extends BaseTitleActivity {


    /**
     * These extra keys are also used by SecrectPhotoItemClickListener when it starts this
     * activity.
     */
    public static final String PIC_IMGTHUMBEAN_LIST = "pic_imgthumbean_list";
    public static final String PIC_CURRENT_INDEX = "pic_current_index";
    public static final String USER_VIP = "user_vip";
    public static final String USER_ID = "user_id";
    /**
     * Bound to the main looper, so tasks posted from dialog listeners run on the UI thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The page shown now; it comes from the intent and is then set by BigShowPageChangeListener on
     * each page selection.
     */
    int currentIndex = 0;
    boolean isVip;
    Context context;
    /**
     * Photo list from the intent; the adapter reads it and the unlock callbacks change it in
     * place.
     */
    ArrayList<PrivatePhoto> photos;

    private SecrectPhotosPagerAdapter adapter;
    private String userId;
    /**
     * A single event object reused by the unlock callbacks, which set its photos and index before
     * posting it.
     */
    VcardEventData photoEvent = new VcardEventData();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_big_private_show;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        EventBus.getDefault().register(this);
        context = this;
        setTitleBarColor(getResources().getColor(R.color.black));
        Intent intent = getIntent();
        if (intent.hasExtra(PIC_IMGTHUMBEAN_LIST)) {
            // Unchecked cast of the serializable extra; without that extra, photos stays null.
            photos = (ArrayList<PrivatePhoto>) intent.getSerializableExtra(PIC_IMGTHUMBEAN_LIST);
        }
        if (intent.hasExtra(USER_VIP)) {
            isVip = intent.getBooleanExtra(USER_VIP, false);
        }
        if (intent.hasExtra(PIC_CURRENT_INDEX)) {
            currentIndex = intent.getIntExtra(PIC_CURRENT_INDEX, 0);
        }
        if (intent.hasExtra(USER_ID)) {
            userId = intent.getStringExtra(USER_ID);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // initViews calls photos.size(), so it runs only for a non-empty list; otherwise no
        // adapter is set.
        if (photos != null && !photos.isEmpty()) {
            initViews();
        }
    }

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    /**
     * Rebuilds the pager from scratch: a new adapter reads every photo's unlock state again, and
     * the saved currentIndex is restored.
     */
    final void initViews() {
        updateTitle(currentIndex, photos.size());
        adapter = new SecrectPhotosPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.setOnPageChangeListener(new BigShowPageChangeListener(this));
    }

    void updateTitle(int index, int size) {
        // The index is 0-based and the title 1-based: index 2 of 5 photos passes 3 and 5 to the
        // pic_num_index format.
        setTitle(String.format(getString(R.string.pic_num_index), index + 1, size));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and drops the shared list; this assumes photos was set from the intent.
        photos.clear();
        photos = null;
        EventBus.getDefault().unregister(this);
        TaskExecutor.getInstance(SecrectPhotosBigShowActivity.class.getName()).cancelTasks(SecrectPhotosBigShowActivity.class.getName(), true);
        ImageLoader.getInstance().clearMemoryCache();
    }

    public void onEvent(VcardEventData vcardEventData) {
        // Only event types above 0 mark the viewer as VIP and refresh the adapter; null events and
        // type 0 are ignored.
        if (vcardEventData != null && vcardEventData.getType() > 0) {
            isVip = true;
            adapter.notifyDataSetChanged();
        }
    }

    class SecrectPhotosPagerAdapter extends PagerAdapter {

        // outer activity, reached by the click listeners of the pages
        final SecrectPhotosBigShowActivity activity = SecrectPhotosBigShowActivity.this;
        Context context;
        /**
         * Pool of page views that destroyItem fills and instantiateItem reuses.
         */
        private ArrayList<View> recycledViews;

        public SecrectPhotosPagerAdapter(Context context) {
            this.context = context;
            this.recycledViews = new ArrayList<View>();
        }

        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PrivatePhoto item = photos.get(position);
            View view;
            // A pooled view is reused when one exists, so paging inflates only a few layouts.
            if (recycledViews.isEmpty()) {
                view = View.inflate(context, R.layout.activity_picture_private_show_item, null);
            } else {
                view = recycledViews.remove(0);
            }
            ImageView image = (ImageView) view.findViewById(R.id.image);
            TextView tvLockName = (TextView) view.findViewById(R.id.tv_unlock_name);
            TextView tvLockNumber = (TextView) view.findViewById(R.id.tv_unlock_number);
            view.setTag(item.getLarge_pic());
            container.addView(view);

            // Unlock 0 shows the picture without the overlay. Any other value loads it through the
            // image worker with the overlay visible and the number label hidden.
            if (item.getUnlock() == 0) {
                ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(item.getLarge_pic()), image, ImageLoaderConfig.defaultDisplayOptions);
                view.findViewById(R.id.layout_vip_unlock).setVisibility(View.GONE);
            } else {
                TalreraApplication.instances.getImageWorker().loadImage(XMPPUtils.getdownloadUrl(item.getLarge_pic()),
                        image, true);
                view.findViewById(R.id.layout_vip_unlock).setVisibility(View.VISIBLE);
                tvLockNumber.setVisibility(View.GONE);
            }
            // Value 1 wires the gift unlock flow and 2 wires UnlockClickListener2; other values
            // set no text or listener here.
            switch (item.getUnlock()) {
                case 1:  //GIFT UNLOCKED
                    tvLockName.setText(context.getString(R.string.gift_unlocked));
                    tvLockName.setOnClickListener(new UnlockClickListener(this, item, tvLockName, tvLockNumber));
                    break;
                case 2://VIP UNLOCKED
                    tvLockName.setText(context.getString(R.string.vip_unlocked));
                    tvLockName.setOnClickListener(new UnlockClickListener2(this, item, tvLockName, tvLockNumber,image));
                    break;
            }
            image.setOnClickListener(new CloseClickListener(this));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // Detached views go back to the pool instead of being discarded.
            recycledViews.add(view);
        }
    }


    /**
     * Builds the gift request from the logged-in user's JID name and token, the viewed userId, the
     * photo's small picture id and the gift id as text; GiftSendCallback handles the reply.
     */
    void sendGift(final PrivatePhoto photo, final Gift gift) {
        ReqSendGiftParams params = new ReqSendGiftParams();
        params.setFrom(StringUtils.parseName(XMPPConnection.getUser().getJid()));
        params.setTo(StringUtils.parseName(userId));
        params.setSmallpicid(photo.getSmall_pic());
        params.setToken(XMPPConnection.getUser().getToken());
        params.setPropid(gift.getId() + "");
        Singletons.getInstance(ShopApi.class).sendGiftRequest(context, params, new GiftSendCallback(this, photo, gift));
    }

    final void showNoGoldDialog() {
        // Passes null for one listener and GoldShortageDialogListener as the cancel callback,
        // which starts MineGoldsActivity.
        DialogUtils.showMessageDialog(context, context.getString(R.string.no_gold),
                context.getString(R.string.cancel), context.getString(R.string.charge),
                DialogPlus.Gravity.CENTER, null, new GoldShortageDialogListener(this));
    }

    /**
     * True when the logged-in user's vcard has a viplevel above 0; GiftSendCallback uses it to
     * choose the VIP price.
     */
    final boolean initScreenMetrics() {
        return TalreraApplication.instances.getVcard().getViplevel() > 0;
    }

}
