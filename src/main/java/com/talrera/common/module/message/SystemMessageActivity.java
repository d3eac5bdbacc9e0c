/*
 * Activity that only supplies the system list layout to BaseXMPPActivity and adds no other
 * behaviour.
 */
package com.talrera.common.module.message;

import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.reliao.R;

public class SystemMessageActivity extends BaseXMPPActivity
{
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_system_list;
    }
}
