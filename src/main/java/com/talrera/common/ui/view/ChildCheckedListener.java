package com.talrera.common.ui.view;

import android.widget.CompoundButton;

/**
 * A button of the group turned on by the user checks its id in the group.
 */
class ChildCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NestRadioGroup group;

    ChildCheckedListener(NestRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            group.check(buttonView.getId());
        }
    }
}
