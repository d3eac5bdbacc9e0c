/*
 * Click listener that forwards any click on its view to IdeaFeedbackActivity.submit; the clicked
 * view is not examined.
 */
package com.talrera.common.module.setting;

import android.view.View;

class IdeaFeedbackClickListener implements View.OnClickListener {

    final IdeaFeedbackActivity activity;

    IdeaFeedbackClickListener(IdeaFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }

}
