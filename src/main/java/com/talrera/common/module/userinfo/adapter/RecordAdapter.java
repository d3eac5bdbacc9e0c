/*
 * Lists the user's voice recordings; each row shows a duration label, a play image and an optional
 * delete icon. Rows are styled by whether the voice is the intro. The single row matching
 * currentId gets a play or paused icon according to state. setPlayState, setShowDelete and
 * resetInstro change this shared state and redraw the list. Taps are not handled here; per-row
 * click listeners forward them to the RecordListener set through setListener.
 */
package com.talrera.common.module.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.module.userinfo.bean.Voice;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.reliao.R;

/**
 * 个人录音
 */
public class RecordAdapter extends CommonBaseAdapter<Voice> {

    /**
     * 用来记录当前的图片显示状态 0:播放 ; 1 暂停; -1 不播放
     */
    private int state = -1;

    /**
     * A field rather than a local; getView reassigns it on every bind, so it only describes the
     * row being bound at that moment.
     */
    ViewHolder holder;

    /**
     * 当前播放的位置
     */
    private int currentId;

    /**
     * 是否显示删除
     **/
    private boolean isShowDelete;

    /**
     * Package-visible so the row click listeners can read it; while it is null, every row tap is
     * ignored.
     */
    RecordListener listener;

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_user_record, null);
            holder = new ViewHolder();
            holder.playImage = (ImageView) convertView.findViewById(R.id.iv_record);
            holder.deleteImage = (ImageView) convertView.findViewById(R.id.iv_record_del);
            holder.playText = (TextView) convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 绑定数据
        final Voice item = mList.get(position);
        // Intro voices use the second background and icon set, and all others use the first. This
        // default is applied before any play-state override.
        boolean isIntro = item.isIsintro();
        if (isIntro) {
            holder.playText.setBackgroundResource(R.drawable.myhome_record_bg2);
            holder.playText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                                                            .getDrawable(R.drawable.record_play2), null,
                                                                    null, null);
        } else {
            holder.playText.setBackgroundResource(R.drawable.myhome_record_bg1);
            holder.playText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                                                            .getDrawable(R.drawable.record_play1), null,
                                                                    null, null);
        }

        // 设置删除按钮是否显示
        if (isShowDelete) {
            holder.deleteImage.setVisibility(View.VISIBLE);
        } else {
            holder.deleteImage.setVisibility(View.GONE);
        }
        // The label is the formatted length followed by an apostrophe; for example, a length of 75
        // gives 01:15'.
        holder.playText.setText(String.format("%s%s", formatTime(item.getLen()), "\'"));
        // The override touches only the row at currentId. State 0 sets the play icon, which
        // matches the default, and state 1 swaps in the paused icon. With state -1 every row keeps
        // its default icon.
        if (state == 0 && currentId == position) {
            if (isIntro) {
                holder.playText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                                                                .getDrawable(R.drawable.record_play2),
                                                                        null, null, null);
            } else {
                holder.playText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                                                                .getDrawable(R.drawable.record_play1),
                                                                        null, null, null);
            }
        } else if (state == 1 && currentId == position) {
            if (isIntro) {
                holder.playText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                                                                .getDrawable(
                                                                                        R.drawable.record_suspended2),
                                                                        null, null, null);
            } else {
                holder.playText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                                                                .getDrawable(
                                                                                        R.drawable.record_suspended1),
                                                                        null, null, null);
            }
        }

        // New listeners are created on each bind so that a recycled view always reports the
        // position it currently shows.
        holder.deleteImage.setOnClickListener(new RecordDeleteClickListener(this, position));
        holder.playImage.setOnClickListener(new RecordSelectClickListener(this, position));
        holder.playText.setOnClickListener(new RecordPlayClickListener(this, position, item));

        return convertView;
    }

    /**
     * The position is the row index compared against getView's position, and the state uses the
     * same -1, 0 and 1 values as the field.
     */
    public void setPlayState(int position, int state) {
        this.state = state;
        this.currentId = position;
        notifyDataSetChanged();
    }

    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the intro flag on every voice, so after the redraw all rows fall back to the first
     * style.
     */
    public void resetInstro() {
        for (Voice record : mList) {
            record.setIsintro(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Pads to mm:ss while minutes are below 10: 7 gives 00:07, 42 gives 00:42 and 125 gives 02:05.
     * From 600 seconds on, the minutes are not padded, so 605 gives 10:05. Negative input keeps
     * 00:00.
     */
    private String formatTime(int second) {
        String time = "00:00";
        if (second >= 0 && second < 10) {
            time = String.format("%s%s:%s%s", 0, 0, 0, second);
        } else if (second >= 10 && second < 60) {
            time = String.format("%s%s:%s", 0, 0, second);
        } else if (second >= 60) {
            int minute = second / 60;
            int sec = second % 60;
            if (minute >= 0 && minute < 10) {
                // 分钟两位数，秒数一位数
                if (sec >= 0 && sec < 10) {
                    time = String.format("%s%s:%s%s", 0, minute, 0, sec);
                } else if (sec >= 10 && sec < 60) {
                    // 分钟两位数，秒数两位数
                    time = String.format("%s%s:%s", 0, minute, sec);
                }
            } else {
                time = String.format("%d:%02d", minute, sec);
            }
        }
        return time;
    }


    class ViewHolder {

        ImageView deleteImage;

        ImageView playImage;

        TextView playText;
    }

    /**
     * Implemented by the screen that hosts the list. recordSelect comes from the play image and
     * onClickDelete from the delete icon. onclickPlay comes from the duration label, together with
     * the voice URL and the tapped TextView.
     */
    public interface RecordListener {

        void recordSelect(int position);

        void onClickDelete(int position);

        void onclickPlay(int position, String url, TextView playText);
    }

}
