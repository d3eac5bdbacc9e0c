/*
 * Collects free-text feedback and sends it through the SettingLogic singleton when the title-bar
 * submit text is tapped via IdeaFeedbackClickListener. Input that is empty after trimming is
 * refused with a toast. Otherwise the loading view stays up until IdeaFeedbackResultListener gets
 * the result, or is hidden at once with a toast when there is no network.
 */
package com.talrera.common.module.setting;

import android.text.TextUtils;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

public class IdeaFeedbackActivity extends BaseTitleActivity {

    @ViewInject(R.id.et_idea_feedback)
    private EditText feedbackEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_idea_feedback;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.idea_feedback);
        addRightText(getString(R.string.submit), new IdeaFeedbackClickListener(this));
    }

    final void submit() {
        String feedback = feedbackEdit.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            showToast(R.string.content_can_not_empty);
            return;
        }
        showContent();
        try {
            Singletons.getInstance(SettingLogic.class).feedback(feedback, new IdeaFeedbackResultListener(this));
        } catch (NoNetworkException e) {
            hideContent();
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }

}
