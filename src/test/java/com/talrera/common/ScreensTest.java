/*
 * Smoke-tests every activity the package manager lists for the app. First it logs in and waits for
 * the user's own vcard. Then it builds each activity through Robolectric with one shared intent
 * that carries every extra these screens read. Failures are collected rather than thrown, so a
 * single run reports every broken screen. The test passes only if no activity throws during setup
 * and each has a content view. The joined failure list is the assertion message.
 */
package com.talrera.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.User;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.gold.bean.VoucherItem;
import com.talrera.common.module.main.fragment.RankingFragment;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.stub.server.Account;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ScreensTest extends AppTestBase {

    /** Every activity of the manifest opens from a plain intent, its layout inflated, once logged in. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpens() throws Exception {
        // The second account is created but never logged in; its id, jid and nick fill the User
        // object that every screen gets as the "user" extra.
        Account other = account("8613800000008", "secret8", "female", "Ann");
        Activity main = loginAs(account("8613800000009", "secret9", "male", "Tom"));
        ((android.support.v4.view.ViewPager) main.findViewById(com.talrera.reliao.R.id.viewpager)).setCurrentItem(3);
        waitFor(() -> TalreraApplication.getLocalTalrera().getVcard() != null);
        User user = new User();
        user.setId(other.uid);
        user.setJid(other.jid());
        user.setNick(other.nick);
        // One photo with a non-empty URL, so the list that screens receive under "photos" is never
        // empty.
        ArrayList<ImgThumbBean> photos = new ArrayList<ImgThumbBean>();
        ImgThumbBean photo = new ImgThumbBean();
        photo.setImgUrl("1");
        photos.add(photo);
        DiscoverHotItem item = new DiscoverHotItem();
        item.setSex("female");
        VoucherItem voucher = new VoucherItem();
        voucher.setRmb("6");
        List<String> failed = new ArrayList<String>();
        // GET_ACTIVITIES fills the activities array, so the loop covers each activity declared for
        // the package, including any not reachable from the UI.
        ActivityInfo[] activities = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            try {
                // Class.forName loads the class by its manifest name. A name that does not load,
                // or a class that is not an Activity, throws inside the try and is recorded
                // instead of ending the test.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                // The same extras go to every screen; a screen that ignores some of them is not
                // affected.
                Intent intent = new Intent(app(), type)
                        .putExtra("user", user).putExtra("photos", photos)
                        .putExtra("discoverHotItem", item).putExtra("voucher", voucher)
                        .putExtra("user_vcard", TalreraApplication.getLocalTalrera().getVcard())
                        .putExtra("ranking_type", RankingFragment.RankingTYpe.values()[0]);
                // Only these two screens need more: the picture viewer reads its list under its
                // own key, and the share responder expects a callback URI in its data.
                if (info.name.endsWith("PictureOtherShowActivity")) {
                    intent.putExtra("pic_imgthumbean_list", photos);
                }
                if (info.name.endsWith("QzoneRespond")) {
                    intent.setData(android.net.Uri.parse("tencent1://tauth.qq.com/?#action=shareToQzone&result=complete"));
                }
                // setup() runs the lifecycle through create, start, resume and visible, so a
                // failure in any of those steps is caught.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                if (activity.getWindow().getDecorView().findViewById(android.R.id.content) == null) {
                    failed.add(info.name + ": no content");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(info.name + ": " + e);
            }
        }
        // The message lists each failure on its own line, and the count must be zero.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
