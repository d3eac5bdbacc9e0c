/*
 * Builds and shows the app's popup dialogs. Most methods inflate a layout and wrap it in a
 * DialogPlus ViewHolder with a transparent background and the caller's gravity. They create the
 * dialog, find its text and buttons, and overwrite texts only when the argument is non-empty, so
 * the layout's defaults stay otherwise. Each then attaches one of the package's click listeners
 * holding the dialog and callback, and shows the dialog. The full-screen variant uses a plain
 * Android Dialog instead, and many public names simply forward to another method here.
 */
package com.talrera.common.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.ui.adapter.CommonDialogListAdapter;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogUtils {
    /**
     * List-style dialog with a fresh CommonDialogListAdapter, no item listener, and not
     * cancelable; clicks reach only listener.
     */
    public static void showHolderDialog(final Context context, Holder holder, DialogPlus.Gravity gravity, OnClickListener listener) {
        CommonDialogListAdapter adapter = new CommonDialogListAdapter(context);
        showAdapterDialog(context, holder, gravity, adapter, listener, null, false);
    }

    /**
     * Same as showHolderDialog, but the caller chooses whether the dialog is cancelable.
     */
    public static void showHolderDialogCancelable(final Context context, Holder holder, DialogPlus.Gravity gravity, OnClickListener listener, boolean cancelable) {
        CommonDialogListAdapter adapter = new CommonDialogListAdapter(context);
        showAdapterDialog(context, holder, gravity, adapter, listener, null, cancelable);
    }

    /**
     * Builds and shows in one chain without returning the DialogPlus, so the caller reacts only
     * through listener and itemClickListener; the holder helpers pass a null itemClickListener.
     */
    public static void showAdapterDialog(Context context, Holder holder, DialogPlus.Gravity gravity, BaseAdapter adapter, OnClickListener listener, OnItemClickListener itemClickListener, boolean cancelable) {
        new DialogPlus.Builder(context)
                .setContentHolder(holder).setCancelable(cancelable)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setGravity(gravity)
                .setAdapter(adapter)
                .setOnClickListener(listener)
                .setOnItemClickListener(itemClickListener)
                .create()
                .show();
    }

    public static void showTipDialog(final Context context, final String tip, String btText, DialogPlus.Gravity gravity) {
        // Not cancelable, so the button is what closes it. The tip text is set even when empty,
        // but an empty btText keeps the layout's button label.
        View contentView = View.inflate(context, R.layout.dialog_tip, null);
        ViewHolder holder = new ViewHolder(contentView);
        // The dialog is created before the views are wired because the listener needs this
        // reference to dismiss it.
        final DialogPlus dialogPlus = new DialogPlus.Builder(context)
                .setContentHolder(holder)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(false)
                .setGravity(gravity)
                .create();
        TextView tv = (TextView) contentView.findViewById(R.id.tv_dialog_tip);
        Button button = (Button) contentView.findViewById(R.id.ok);
        if (!TextUtils.isEmpty(btText)) {
            button.setText(btText);
        }
        button.setOnClickListener(new DismissClickListener(dialogPlus));
        tv.setText(tip);
        dialogPlus.show();
    }

    /**
     * Cancelable variant of the two-button dialog.
     */
    public static void showMessageDialog(Context context, String message, String ok, String no, DialogPlus.Gravity gravity, ConfirmCallback confirmCallback, CancelCallback cancelCallback) {
        showMessageDialogCancelable(context, message, ok, no, gravity, confirmCallback, cancelCallback, true);
    }

    /**
     * Left button gets the ok text and ConfirmCallback, right button gets the no text and
     * CancelCallback; both listeners dismiss first and then call their callback, and either
     * callback may be null.
     */
    public static void showMessageDialogCancelable(Context context, String message, String ok, String no, DialogPlus.Gravity gravity, ConfirmCallback confirmCallback, CancelCallback cancelCallback, boolean cancelable) {
        View contentView = View.inflate(context, R.layout.message_show_dialog, null);
        ViewHolder holder = new ViewHolder(contentView);
        final DialogPlus dialogPlus = new DialogPlus.Builder(context)
                .setContentHolder(holder).setCancelable(cancelable)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setGravity(gravity)
                .create();

        TextView tv_center = (TextView) contentView.findViewById(R.id.tv_center);
        Button bt_reset = (Button) contentView.findViewById(R.id.left_button);
        Button bt_right = (Button) contentView.findViewById(R.id.right_button);
        // Empty or null strings leave the layout's own texts in place.
        if (!TextUtils.isEmpty(message)) {
            tv_center.setText(message);
        }
        if (!TextUtils.isEmpty(ok)) {
            bt_reset.setText(ok);
        }
        if (!TextUtils.isEmpty(no)) {
            bt_right.setText(no);
        }
        bt_reset.setOnClickListener(new ConfirmClickListener(dialogPlus, confirmCallback));
        bt_right.setOnClickListener(new CancelClickListener(dialogPlus, cancelCallback));
        dialogPlus.show();
    }

    /**
     * Cancelable one-button dialog; OneButtonClickListener calls the callback before dismissing,
     * unlike the two-button dialog's dismiss-then-call order.
     */
    public static void showOneButtonDialog(Context context, String message, String btText, DialogPlus.Gravity gravity, OneButtonCallback callback) {
        View contentView = View.inflate(context, R.layout.message_one_btn_dialog, null);
        ViewHolder holder = new ViewHolder(contentView);
        final DialogPlus dialogPlus = new DialogPlus.Builder(context)
                .setContentHolder(holder).setCancelable(true)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setGravity(gravity)
                .create();

        TextView tv_center = (TextView) contentView.findViewById(R.id.tv_center);
        Button bt = (Button) contentView.findViewById(R.id.bt_center);
        if (!TextUtils.isEmpty(message)) {
            tv_center.setText(message);
        }
        if (!TextUtils.isEmpty(btText)) {
            bt.setText(btText);
        }
        bt.setOnClickListener(new OneButtonClickListener(callback, dialogPlus));
        dialogPlus.show();
    }

    public static void showFullScreenDialog(Context context, VoiceClickCallback voiceCallback, CloseCallback closeCallback) {
        final Dialog dialog = new Dialog(context, R.style.allScrnDialog);
        View contentView = View.inflate(context, R.layout.dialog_allscrn_layout, null);
        // The no-title feature must be requested before setContentView, as Android rejects feature
        // requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Sizing the window after the content is set makes the dialog window fill the screen in
        // both directions.
        dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageView iv_voice = (ImageView) contentView.findViewById(R.id.iv_voice);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_del);
        // The voice icon only notifies the callback, passing itself as the ImageView, and leaves
        // the dialog open; the close icon calls closeCallback and then dismisses.
        iv_voice.setOnClickListener(new VoiceClickListener(voiceCallback));
        iv_close.setOnClickListener(new CloseClickListener(closeCallback, dialog));
        dialog.show();
    }

    public static void showTipDialogWithCallback(Context context, String tip, String btText, DialogPlus.Gravity gravity, OneButtonCallback callback) {
        View contentView = View.inflate(context, R.layout.dialog_tip, null);
        ViewHolder holder = new ViewHolder(contentView);
        // Unlike showTipDialog, this one is cancelable and its button calls the callback after
        // dismissing; closing by cancel does not reach the callback, which is tied only to the
        // button.
        final DialogPlus dialogPlus = new DialogPlus.Builder(context)
                .setContentHolder(holder)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(true)
                .setGravity(gravity)
                .create();
        TextView tv = (TextView) contentView.findViewById(R.id.tv_dialog_tip);
        Button button = (Button) contentView.findViewById(R.id.ok);
        if (!TextUtils.isEmpty(btText)) {
            button.setText(btText);
        }
        button.setOnClickListener(new ConfirmDismissListener(dialogPlus, callback));
        tv.setText(tip);
        dialogPlus.show();
    }

    /**
     * Tip dialog whose button reports to the callback (e.g. the first switch to burn mode).
     */
    public static void showTipDialog(Context context, String tip, String btText, DialogPlus.Gravity gravity, OneButtonCallback callback) {
        showTipDialogWithCallback(context, tip, btText, gravity, callback);
    }

    public static void showTipsDialog(Context context, String tip, String btText, DialogPlus.Gravity gravity, OneButtonCallback callback) {
        // Another name for showTipDialogWithCallback.
        showTipDialogWithCallback(context, tip, btText, gravity, callback);
    }

    /**
     * Same as showMessageDialog: the left button's text and callback come first, then the right
     * button's (e.g. "cancel" left, "charge" right with the charge action as the CancelCallback).
     */
    public static void show(Context context, String message, String ok, String no, DialogPlus.Gravity gravity, ConfirmCallback confirmCallback, CancelCallback cancelCallback) {
        showMessageDialog(context, message, ok, no, gravity, confirmCallback, cancelCallback);
    }

    public static void showConfirmDialog(Context context, String message, String ok, String no, DialogPlus.Gravity gravity, ConfirmCallback confirmCallback, CancelCallback cancelCallback) {
        // Forwards to showMessageDialog, so the dialog is cancelable.
        showMessageDialog(context, message, ok, no, gravity, confirmCallback, cancelCallback);
    }

    public static void showContentDialog(Context context, Holder holder, DialogPlus.Gravity gravity, OnClickListener listener, boolean cancelable) {
        // Forwards to showHolderDialogCancelable with a fresh list adapter.
        showHolderDialogCancelable(context, holder, gravity, listener, cancelable);
    }

    public interface CloseCallback {
        void onClose();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * A separate type from ConfirmCallback with the same onConfirm method, used by the one-button
     * and tip dialogs.
     */
    public interface OneButtonCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void onCancel();
    }

    /**
     * The callback receives the tapped voice icon view itself.
     */
    public interface VoiceClickCallback {
        void onVoiceClick(ImageView qVoiceIv);
    }
}
