/*
 * Lets the user edit their nickname. The current nick arrives in the VCARD_USER_NICK extra and
 * fills the edit box, and the save text button and a text watcher are wired up through helper
 * listener classes. submit trims the input, rejects empty text with a toast, and sends an
 * EditVcard through UserInfoLogic with a MotifyVcardCallback. applyNick copies the nick field into
 * the application-wide Vcard and announces the change on EventBus.
 */
package com.talrera.common.module.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import de.greenrobot.event.EventBus;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

/**
 * <b>Description:</b> 修改昵称 <br>
 */
public class MotifyNickActivity extends BaseXMPPActivity {
    @ViewInject(R.id.rl_layout_nick)
    private RelativeLayout nickLayout;
    @ViewInject(R.id.et_mine_nick)
    EditText nickEdit;

    public static final String VCARD_USER_NICK = "vcard_user_nick";
    public static final int EDITE_TYPE_USER_NICK = 0X1;

    private EditVcard editVcard;

    /**
     * Starts as the intent extra, which can be null when the extra is missing.
     */
    String nick;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vcard_edit;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();

        setBackIcon(getResources().getDrawable(R.drawable.register_icon_return));
        nick = getIntent().getStringExtra(VCARD_USER_NICK);
        setTitle(getString(R.string.edit_title_motifynick));

        nickLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(nick)) {
            nickEdit.setText(nick);
            // Puts the cursor after the last character so that typing appends to the existing
            // nick.
            nickEdit.setSelection(nick.length());
        } else {
            // With no existing nick the box stays empty and shows a hint.
            nickEdit.setHint(R.string.edit_vc_nick_tips);
        }
        addRightText(getString(R.string.save), new NickClickListener(this));
        nickEdit.addTextChangedListener(new NickTextWatcher(this));
    }

    final void submit() {

        // Created once and reused if the user submits more than once.
        if (editVcard == null) {
            editVcard = new EditVcard();
        }
        // Overwrites the nick field with the trimmed text, which applyNick later reads.
        nick = nickEdit.getText().toString().trim();

        if (TextUtils.isEmpty(nick)) {
            showToast(getString(R.string.motifynick_limit));
            return;
        }
        editVcard.setNick(nick);

        // showContent is called before the request; when there is no network, hideContent undoes
        // it and a toast explains why.
        showContent();
        try {
            Singletons.getInstance(UserInfoLogic.class).motifyVcard(editVcard, new MotifyVcardCallback(this));
        } catch (NoNetworkException e) {
            showToast(R.string.no_network);
            hideContent();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_delete)
    public void deleteNick(View v) {
        nickEdit.setText("");
    }

    final void applyNick() {
        VcardEventData vcardEventData = new VcardEventData();
        // The shared Vcard is changed and set back before the event is posted, so subscribers that
        // read the application Vcard already see the new nick.
        Vcard vcard = TalreraApplication.instances.getVcard();
        vcard.setNick(nick);
        vcardEventData.setName(nick);
        TalreraApplication.instances.setVcard(vcard);
        EventBus.getDefault().post(vcardEventData);
    }
}
