/*
 * Presents a photo source chooser with take-photo, album and cancel buttons, with the activity
 * acting as click listener for all three. Each button shows a toast naming its action, and cancel
 * also finishes the activity.
 */
package com.talrera.common.module.photos;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.reliao.R;

/**
 * 选择照片（用途：拍照，从相册选择）
 */

public class PhotoSelectActivity extends BaseActivity implements View.OnClickListener{

    private Button takePhotoBtn;
    private Button albumBtn;
    private Button cancelBtn;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photoselect;
    }

    @Override
    protected void initWidgets() {
        // Super runs first so the layout from getLayoutResId is in place before initViews looks up
        // the buttons.
        super.initWidgets();
        initExtra();
        initViews();
    }

    private void initExtra() {
    }

    private void initViews() {
        takePhotoBtn = (Button)findViewById(R.id.btn_take_photo);
        takePhotoBtn.setOnClickListener(this);

        albumBtn = (Button)findViewById(R.id.btn_get_by_album);
        albumBtn.setOnClickListener(this);

        cancelBtn = (Button)findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; any id other than the three buttons goes to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_take_photo:
                showToast("拍照");
                break;
            case R.id.btn_get_by_album:
                showToast("选择图片");
                break;
            case R.id.btn_cancel:
                showToast("取消");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
