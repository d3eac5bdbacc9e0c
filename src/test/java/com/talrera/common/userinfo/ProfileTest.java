package com.talrera.common.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;

public class ProfileTest extends AppTestBase {

    /** Opens the Me tab and its user row: the own profile. */
    private VcardActivity openOwnVcard(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        waitFor(() -> main.findViewById(R.id.rl_userinfo) != null);
        main.findViewById(R.id.rl_userinfo).performClick();
        return (VcardActivity) next();
    }

    /** J47: the own profile shows the nick and id the server holds. */
    @Test
    public void ownProfileShowsServerVcard() throws Exception {
        Account me = account("8613800000001", "secret1", "female", "Lily");
        VcardActivity vcard = openOwnVcard(loginAs(me));
        TextView nick = (TextView) vcard.findViewById(R.id.tv_vcard_nick);
        waitFor(() -> "Lily".equals(nick.getText().toString()));
        assertTrue(((TextView) vcard.findViewById(R.id.tv_vcard_id)).getText().toString().contains(me.uid));
    }
}
