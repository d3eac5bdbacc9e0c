/*
 * Tap handler for a text bubble: it toggles the title view, reveals the message text if the bubble
 * still shows the Txt_chat_text_des placeholder, then marks the message read and starts the
 * countdown on the title.
 */
package com.talrera.common.module.chat;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.module.chat.face.FaceConversionUtil;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.android.ViewVisibility;
import com.talrera.reliao.R;

class TextMessageClickListener implements View.OnClickListener {
    final ChatMainActivity activity;
    private final TextView titleView;
    private final TextView textView;

    TextMessageClickListener(ChatMainActivity activity, TextView titleView,
                             TextView textView) {
        this.activity = activity;
        this.titleView = titleView;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        ViewVisibility.toggle(titleView);
        ChatMessage message = (ChatMessage) v.getTag();
        // Comparing with the placeholder means only the first tap renders the text, converted by
        // FaceConversionUtil into a SpannableString with expressions.
        if (TextUtils.equals(textView.getText(),
                activity.getString(R.string.Txt_chat_text_des))) {
            SpannableString span = FaceConversionUtil.getInstace()
                    .getExpressionString(activity, message.getMsgText(),
                            1);
            ViewVisibility.showContent(textView, span);
        }
        activity.markMessageRead(message);
        activity.startCountDown(titleView, message);
    }
}
