/*
 * List adapter for private photo thumbnails. Unlocked photos (unlock value 0) are shown through
 * ImageLoader with default options. Locked ones are handed to a PrivatePhotoLoadTask on a
 * background executor, which reads the row holder this adapter keeps in a field.
 */
package com.talrera.common.module.photos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SecrectPhotosAdapter extends CommonBaseAdapter<PrivatePhoto> {
    /**
     * Holder of the row most recently bound; it is reassigned on each getView call and read by
     * PrivatePhotoLoadTask's constructor.
     */
    SecrectPhotosAdapter.PrivateViewHolder holder;
    private boolean isVIP;

    public SecrectPhotosAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the VIP state and asks attached views to redraw.
     */
    public void setVIP(boolean flag) {
        isVIP = flag;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int index, View rootView, ViewGroup viewgroup) {
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.layout_uploade_photo,
                    null);
            holder = new SecrectPhotosAdapter.PrivateViewHolder();
            holder.thumbImage = (ImageView) rootView
                    .findViewById(R.id.iv_uploade_pic);
            rootView.setTag(holder);
        } else
            holder = (SecrectPhotosAdapter.PrivateViewHolder) rootView
                    .getTag();
        PrivatePhoto photo = mList.get(index);
        // Visibility is reset on every bind, since rows are reused.
        holder.thumbImage.setVisibility(View.VISIBLE);
        // Any non-zero unlock value counts as locked and takes the background path.
        if (photo.getUnlock() != 0)
            TaskExecutor.getInstance(UserInfoLogic.class.getName()).submit(new PrivatePhotoLoadTask(this, photo));
        else
            ImageLoader.getInstance().displayImage(
                    XMPPUtils.getdownloadUrl(photo.getSmall_pic()),
                    holder.thumbImage, ImageLoaderConfig.defaultDisplayOptions);
        return rootView;
    }

    class PrivateViewHolder {
        ImageView thumbImage;
    }
}
