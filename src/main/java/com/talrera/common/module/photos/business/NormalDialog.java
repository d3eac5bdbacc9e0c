/*
 * Two-button message dialog that shows itself as soon as it is constructed. The left button
 * reports lEFT_ONCLICK and the right reports RIGHT_ONCLICK to the given PhotoActionListener, each
 * after dismissing the dialog.
 */
package com.talrera.common.module.photos.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrera.reliao.R;

public class NormalDialog extends Dialog {

    /**
     * 左键点击事件
     */
    public static final int lEFT_ONCLICK = 0;
    /**
     * 右键点击事件
     */
    public static final int RIGHT_ONCLICK = 1;

    public NormalDialog(Context context, String centerMessage, String leftButton, String rightButton, final PhotoLogic.PhotoActionListener callback) {
        super(context, R.style.Normal_dialog);
        View dialogView = View.inflate(context, R.layout.message_show_dialog, null);
        TextView tvCenterMessage = (TextView) dialogView.findViewById(R.id.tv_center);
        Button leftBtn = (Button) dialogView.findViewById(R.id.left_button);
        Button rightBtn = (Button) dialogView.findViewById(R.id.right_button);
        // Null or empty texts keep whatever the layout defines for that view.
        if (!TextUtils.isEmpty(centerMessage)){
            tvCenterMessage.setText(centerMessage);
        }
        if (!TextUtils.isEmpty(leftButton)){
            leftBtn.setText(leftButton);
        }
        if (!TextUtils.isEmpty(rightButton)){
            rightBtn.setText(rightButton);
        }
        leftBtn.setOnClickListener(new ConfirmClickListener(this, callback));
        rightBtn.setOnClickListener(new CancelClickListener(this, callback));
        setContentView(dialogView);
        // Callers get a visible dialog from the constructor alone; no separate show() call is
        // needed.
        show();
    }
}
