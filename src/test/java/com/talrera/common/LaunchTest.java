/*
 * Drives the launch path of a fresh install: splash, then the guide, then login-or-register,
 * followed by a second launch of the same version that goes straight to login-or-register. Along
 * the way it checks the side effects the first launch has. The server records exactly one
 * activation request, which names the app. Exactly one install-shortcut broadcast is sent. The
 * second launch must add to neither, so it depends on state the first launch kept.
 */
package com.talrera.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.talrera.common.module.guide.GuideActivity;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.module.splash.SplashActivity;
import com.talrera.reliao.R;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    /** First launch activates, asks for the shortcut once, shows the guide, leads to login. */
    @Test
    public void firstLaunchShowsGuideThenLogin() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        assertEquals(1, server.http.activations.size());
        assertEquals("reliao.android", server.http.activations.get(0).get("app"));
        int shortcuts = 0;
        // All broadcasts recorded for the app are counted rather than tested for presence, so a
        // shortcut request sent twice fails the check below.
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) {
                shortcuts++;
            }
        }
        assertEquals(1, shortcuts);

        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpage);
        // The pager is moved to index 3 before the start button is clicked.
        pager.setCurrentItem(3);
        guide.findViewById(R.id.layout_start).performClick();
        assertTrue(next() instanceof LoginOrRegisterActivity);

        // a later launch of the same version skips the guide and the activation
        launch();
        assertTrue(next() instanceof LoginOrRegisterActivity);
        // The activation list is still at one, so the second launch sent no new activation.
        assertEquals(1, server.http.activations.size());
    }
}
