/*
 * Single-choice group for RadioButtons that may sit at any depth inside nested layouts. addView
 * walks each added subtree, hooking every RadioButton to the shared childListener and adopting one
 * that is already checked; check stores the chosen id, walks the whole tree so each button's
 * checked state matches it, then tells the listener. checkedId is the one state both walks read,
 * so the buttons' own flags follow it.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton可以嵌套在子布局中（如底部标签，每个按钮外包一层布局）。
 * Checking one button unchecks the others; the listener hears the id of the checked one.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new ChildCheckedListener(this);

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Checking the id already checked does nothing, so a pager and this group can follow each
     * other without looping.
     */
    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        // Walking from this group reaches buttons inside nested layouts: the one with the chosen
        // id is checked and each other one unchecked.
        updateButtons(this);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * ViewGroup's other addView overloads end in this one, so buttons are hooked whether they come
     * from inflation or from code.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Runs after the child is attached, so a pre-checked button's check() also updates buttons
        // already in the group.
        watchButtons(child);
    }

    /**
     * Hooks every RadioButton inside the added view, at any depth.
     */
    private void watchButtons(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            // A button checked in its layout becomes the group's choice; if several are, the last
            // one found wins and check unchecks the earlier ones.
            if (((RadioButton) view).isChecked()) {
                check(view.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchButtons(group.getChildAt(i));
            }
        }
    }

    private void updateButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            boolean checked = button.getId() == checkedId;
            // setChecked runs only for buttons whose state actually changes.
            if (button.isChecked() != checked) {
                button.setChecked(checked);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                updateButtons(group.getChildAt(i));
            }
        }
    }
}
