// Stand-in for the old DialogPlus API (com.orhanobut.dialogplus) DialogPlus: a full-screen,
// dimmed android.app.Dialog that shows the holder's view at the centre or bottom. A set
// OnClickListener gets the clicks of every view with an id inside the content; a tap outside the
// content or Back closes a cancelable dialog.
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public class DialogPlus {

    public enum Gravity {
        CENTER(android.view.Gravity.CENTER), BOTTOM(android.view.Gravity.BOTTOM);

        final int value;

        Gravity(int value) {
            this.value = value;
        }
    }

    private final Dialog dialog;

    DialogPlus(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x99000000);
        FrameLayout container = new FrameLayout(context);
        if (builder.backgroundResId != 0) {
            container.setBackgroundResource(builder.backgroundResId);
        }
        // clicks on the content's own background do not reach the root
        container.setClickable(true);
        View content = builder.holder.getView(LayoutInflater.from(context), container);
        container.addView(content);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity.value));
        if (builder.cancelable) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (builder.onClickListener != null) {
            attach(content, builder.onClickListener);
        }
        dialog.setCancelable(builder.cancelable);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void attach(View view, final OnClickListener listener) {
        if (view instanceof AdapterView) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(DialogPlus.this, v);
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i), listener);
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        final Context context;
        Holder holder;
        boolean cancelable = true;
        int backgroundResId;
        Gravity gravity = Gravity.BOTTOM;
        OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(Holder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundColorResourceId(int resId) {
            this.backgroundResId = resId;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The content comes from the holder; a ViewHolder shows its own view, not adapter items.
         */
        public Builder setAdapter(BaseAdapter adapter) {
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        /**
         * Item clicks belong to list holders; with a ViewHolder there are no items to click.
         */
        public Builder setOnItemClickListener(OnItemClickListener listener) {
            return this;
        }

        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }
}
