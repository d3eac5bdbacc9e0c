/*
 * List adapter for system notices. getView picks one of three row layouts by notice type (text,
 * button or text_pic) and fills it. Button rows get their click binding through
 * setupAddOnIconClickEvent, which puts the notice in the link view's tag. The OnIconClickListener
 * the activity sets is held here and returned by its getter.
 */
package com.talrera.common.module.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.android.ViewAdapter;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 
 * 类描述：系统通知列表适配器
 */
public class SystemNoticeAdapter extends ViewAdapter
{
    /**
     * The initial empty list is replaced by the constructor argument; the caller's list object
     * itself is kept.
     */
    private ArrayList<ChatMessage> list = new ArrayList<ChatMessage>();
    
    private Context context;
    
    /**
     * Overwritten by getView for every row bound, so it holds the most recently drawn notice, not
     * a selected one.
     */
    ChatMessage message;
    
    /**
     * Null until setAddOnIconClickListener is called.
     */
    OnIconClickListener addOnIconClickListener;
    
    /**
     * 初始化SystemNoticeAdapter.
     * @param context
     * @param list
     */
    public SystemNoticeAdapter(Context context, ArrayList<ChatMessage> list)
    {
        super();
        this.context = context;
        this.list = list;
        message = new ChatMessage();
    }
    
    @Override
    public int getCount()
    {
        // Returns 0 when no list is set.
        return list != null ? list.size() : 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        
        SysotemNoticeViewHolder holder;
        // Same holder-in-tag recycling as MessageAdapter: views are inflated and looked up once,
        // then reused.
        if (convertView == null)
        {
            holder = new SysotemNoticeViewHolder();
            convertView = View.inflate(context, R.layout.system_list_iten, null);
            holder.time = (TextView)convertView.findViewById(R.id.tv_time);
            holder.picTitle = (TextView)convertView.findViewById(R.id.tv_pic_title);
            holder.textText = (TextView)convertView.findViewById(R.id.tv_text_text);
            holder.buttonText = (TextView)convertView.findViewById(R.id.tv_bt_text);
            holder.buttonLink = (TextView)convertView.findViewById(R.id.bt_link);
            holder.picView = (ImageView)convertView.findViewById(R.id.iv_pic);
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.picLayout = (RelativeLayout)convertView.findViewById(R.id.ll_pic);
            holder.textLayout = (LinearLayout)convertView.findViewById(R.id.ll_text);
            holder.buttonLayout = (LinearLayout)convertView.findViewById(R.id.ll_bt);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SysotemNoticeViewHolder)convertView.getTag();
        }
        
        message = list.get(position);
        // The time string is parsed as a long for the record-style date; a non-numeric value
        // throws NumberFormatException.
        holder.time.setText(ALTimeUtils.getGiftRecordTime(context, Long.parseLong(message.getMsgTime())));
        if ("text".equals(message.getType()))
        {
            // Each known type shows exactly one of the three layouts and hides the other two.
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.picLayout.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.textText.setText(message.getText());
        }
        else if ("button".equals(message.getType()))
        {
            // Button rows show the text plus a link label from getBtntitle, and only the link view
            // gets a click binding.
            holder.textLayout.setVisibility(View.GONE);
            holder.picLayout.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.buttonText.setText(message.getText());
            holder.buttonLink.setText(message.getBtntitle());
            // Binding again on every getView refreshes the tag, so a recycled link view refers to
            // the notice now shown.
            setupAddOnIconClickEvent(holder.buttonLink, message);
        }
        else if ("text_pic".equals(message.getType()))
        {
            
            holder.textLayout.setVisibility(View.GONE);
            holder.picLayout.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.picTitle.setText(message.getTitle());
            // Clears the recycled picture before the asynchronous load so the previous row's image
            // does not stay visible.
            holder.picView.setBackgroundResource(0);
            holder.picView.setImageResource(0);
            ImageLoader.getInstance().displayImage(message.getPic(),
                holder.picView,
                TalreraApplication.getLocalTalrera().getImageLoader().getSystemPicDisplayOptions());
        }
        else
        {
            // Any other type, null included, hides all three layouts and leaves only the time.
            holder.textLayout.setVisibility(View.GONE);
            holder.picLayout.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.GONE);
        }
        
        return convertView;
    }
    
    /**
     * 给视图绑定数据并设置点击监听
     * 
     * @param icon
     * @param chat
     */
    public void setupAddOnIconClickEvent(View icon, Object chat)
    {
        // The notice rides on the view tag, and a new IconClickListener built on this adapter is
        // attached on each call.
        icon.setTag(chat);
        icon.setOnClickListener(new IconClickListener(this));
    }
    
    /**
     * 
     * 类描述：系统通知viewholder
     */
    private class SysotemNoticeViewHolder
    {
        public TextView time;
        
        public TextView picTitle;
        
        public TextView textText;
        
        public TextView buttonText;
        
        public TextView buttonLink;
        
        public ImageView picView;
        
        public ImageView iconView;
        
        public RelativeLayout picLayout;
        
        public LinearLayout textLayout;
        
        public LinearLayout buttonLayout;
    }
    
    @Override
    public int getRealCount()
    {
        return list.size();
    }
    
    public OnIconClickListener getAddOnIconClickListener()
    {
        return addOnIconClickListener;
    }
    
    public void setAddOnIconClickListener(OnIconClickListener addOnIconClickListener)
    {
        this.addOnIconClickListener = addOnIconClickListener;
    }
    
    /**
     * 类描述：点击监听
     */
    public interface OnIconClickListener
    {
        /**
         * Callback type the activity supplies; its one method receives the clicked item as an
         * Object.
         */
        public void onIconClick(Object item);
    }
}
