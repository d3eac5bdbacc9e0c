/*
 * Video verification screen that only supplies its layout and sets the back icon and title through
 * BaseTitleActivity; it adds no behaviour of its own.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.reliao.R;

/**
 * 视频认证
 */
public class VideoAuthenActivity extends BaseTitleActivity{

    /***********   父类覆写方法开始    ***********/
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_authen;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Title 样式
        setBackIcon(getResources().getDrawable(R.drawable.register_icon_return));
        setTitleRes(R.string.vidio_authentication);
    }
    /***********   父类覆写方法结束    ***********/
}
