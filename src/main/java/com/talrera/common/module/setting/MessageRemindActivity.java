/*
 * Shows and toggles the voice-reminder setting kept by the UserConfigManeger singleton.
 * initListeners reads the stored value into voiceRemind and mirrors it onto the switch. Each click
 * flips the local copy, writes it back and sets the switch to match, so the field and the stored
 * setting stay equal.
 */
package com.talrera.common.module.setting;

import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

public class MessageRemindActivity extends BaseTitleActivity {

    @ViewInject(R.id.sb_default)
    private SwitchButton switchButton;
    private boolean voiceRemind;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_msg_remind;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.remind_msg);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        voiceRemind = Singletons.getInstance(UserConfigManeger.class).getVoiceRemind();
        updateSwitch(voiceRemind);
    }

    @OnClick(R.id.sb_default)
    public void onClickSwitch(View view) {
        // The new state comes from the field rather than from the widget, so the switch only ever
        // shows what has just been stored.
        voiceRemind = !voiceRemind;
        Singletons.getInstance(UserConfigManeger.class).setVoiceRemind(voiceRemind);
        updateSwitch(voiceRemind);
    }

    public void updateSwitch(boolean checked) {
        switchButton.setChecked(checked);
    }
}
