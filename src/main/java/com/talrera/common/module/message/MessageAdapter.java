/*
 * Binds ChatMessage rows to the message list layout. getView reuses a recycled row through a
 * holder kept in the row tag, then picks avatar and name by chat type and formats the time. It
 * builds a preview from the message type and sets the unread badge, failure mark, divider and VIP
 * mark. The list reference is stored as given, so a caller that changes it must notify the adapter
 * afterwards. MessageFragmentHandler does this with setList followed by notifyDataSetChanged.
 */
package com.talrera.common.module.message;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.chat.face.FaceConversionUtil;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.android.ViewAdapter;
import com.talrera.common.utils.formater.ALTimeUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;

/**
 * 
 * 类描述：列表消息适配器
 */
public class MessageAdapter extends ViewAdapter
{
    private Context context;
    
    private ArrayList<ChatMessage> list;
    
    /**
     * 初始化MessageAdapter.
     * @param context
     * @param list
     */
    public MessageAdapter(Context context, ArrayList<ChatMessage> list)
    {
        this.context = context;
        this.list = list;
    }
    
    public ArrayList<ChatMessage> getList()
    {
        return this.list;
    }
    
    /**
     * Swaps the reference only; the rows change after notifyDataSetChanged.
     */
    public void setList(ArrayList<ChatMessage> list)
    {
        this.list = list;
        
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MessageViewHolder holder;
        // A new row is inflated and its child views looked up once; recycled rows bring their
        // holder back from the tag.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.item_message, null);
            holder = new MessageViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.failure = (ImageView)convertView.findViewById(R.id.iv_failure);
            holder.tip = (TextView)convertView.findViewById(R.id.tv_tip);
            holder.chat = (TextView)convertView.findViewById(R.id.tv_chat);
            holder.nick = (TextView)convertView.findViewById(R.id.tv_nick);
            holder.time = (TextView)convertView.findViewById(R.id.tv_time);
            holder.line = convertView.findViewById(R.id.v_line);
            holder.vip = (ImageView)convertView.findViewById(R.id.iv_vip);
            convertView.setTag(holder);
        }
        else
        {
            holder = (MessageViewHolder)convertView.getTag();
        }
        
        ChatMessage chat = list.get(position);
        // Clearing image and background first stops a recycled row from showing the previous row's
        // avatar while the new image loads.
        holder.icon.setImageResource(0);
        holder.icon.setBackgroundResource(0);
        // System chats get a fixed drawable-scheme image and the system-notice label in place of a
        // nick.
        if (chat.getChatType().equals("system"))
        {
            ImageLoader.getInstance().displayImage(
                ImageDownloader.Scheme.DRAWABLE.wrap("2130837599"),
                holder.icon,
                ImageLoaderConfig.defaultDisplayOptions);
            holder.nick.setText(context.getString(R.string.TxtSystemNotice));
        }
        else if (chat.getChatType().equals("favoritelike") || chat.getMsgType().equals("favoritelike"))
        {
            // This branch is taken when either the chat type or the message type is favoritelike.
            ImageLoader.getInstance().displayImage(
                ImageDownloader.Scheme.DRAWABLE.wrap("2130837596"),
                holder.icon,
                ImageLoaderConfig.defaultDisplayOptions);
            holder.nick.setText(chat.getNick());
        }
        else
        {
            // Other chats load the avatar from the address XMPPUtils builds, with round display
            // options chosen by whether sex equals male.
            ImageLoader.getInstance()
                .displayImage(XMPPUtils.getdownloadUrl(chat.getAvatarUrl()),
                    holder.icon,
                    TalreraApplication.getLocalTalrera()
                        .getImageLoader()
                        .getCycleImageDisplayOptions(chat.getSex().equals("male")));
            holder.nick.setText(chat.getNick());
        }
        
        // An empty time shows the just-now label. Otherwise the string is parsed as a long, and a
        // non-numeric value throws NumberFormatException out of getView.
        if (chat.getMsgTime().equals("") || chat.getMsgTime().isEmpty())
        {
            holder.time.setText(context.getString(R.string.Txtjustnow));
        }
        else
        {
            holder.time.setText(ALTimeUtils.formatTime(Long.parseLong(chat.getMsgTime())));
        }
        // Text gets emoji spans through FaceConversionUtil; pic, audio and cartoon show a
        // bracketed label, e.g. "[" + the photos string + "]".
        if (chat.getMsgType().equals("text"))
        {
            SpannableString ss = FaceConversionUtil.getInstace().getExpressionString(context, chat.getMsgText(), 2);
            holder.chat.setText(ss);
        }
        else if (chat.getMsgType().equals("pic"))
        {
            holder.chat.setText("[" + context.getString(R.string.Txt_photos) + "]");
        }
        else if (chat.getMsgType().equals("audio"))
        {
            holder.chat.setText("[" + context.getString(R.string.Txt_voice) + "]");
        }
        else if (chat.getMsgType().equals("cartoon"))
        {
            holder.chat.setText("[" + context.getString(R.string.Txt_cartoon) + "]");
        }
        else if (chat.getMsgType().equals("favoritelike"))
        {
            holder.chat.setText(chat.getMsgText());
        }
        else if (chat.getMsgType().equals("system"))
        {
            holder.chat.setText(chat.getMsgText());
        }
        // Placed after the preview is chosen so it overrides it: a turnafterread message with
        // issend 1 shows the Txt_message_isdes string whatever its type.
        if (chat.isTurnafterread() && chat.getIssend() == 1)
        {
            holder.chat.setText(context.getString(R.string.Txt_message_isdes));
        }
        // Badge examples: 0 or less hides it while keeping its space, 42 shows "42", and 100 or
        // more shows "99+".
        if (chat.getMsgCount() > 0)
        {
            holder.tip.setVisibility(View.VISIBLE);
            if (chat.getMsgCount() > 99)
            {
                holder.tip.setText("99+");
            }
            else
            {
                holder.tip.setText(String.valueOf(chat.getMsgCount()));
            }
        }
        else
        {
            holder.tip.setVisibility(View.INVISIBLE);
        }
        // A getIsSuccess of 0 hides the failure mark; any other value shows it.
        if (chat.getIsSuccess() == 0)
        {
            holder.failure.setVisibility(View.GONE);
        }
        else
        {
            holder.failure.setVisibility(View.VISIBLE);
        }
        // The last row hides its divider so no line is drawn below the final item.
        if (position == list.size() - 1)
        {
            holder.line.setVisibility(View.GONE);
        }
        else
        {
            holder.line.setVisibility(View.VISIBLE);
        }
        
        if (chat.isVip())
        {
            holder.vip.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.vip.setVisibility(View.INVISIBLE);
        }
        
        return convertView;
    }
    
    /**
     * Caches a row's child views so a reused row skips findViewById.
     */
    private static class MessageViewHolder
    {
        public ImageView icon;
        
        public ImageView failure;
        
        public TextView tip;
        
        public TextView nick;
        
        public TextView chat;
        
        public TextView time;
        
        public ImageView vip;
        
        private View line;
    }
    
    /**
     * Same null-safe count as getCount; both give 0 when no list is set.
     */
    @Override
    public int getRealCount()
    {
        return list == null ? 0 : list.size();
    }
    
    @Override
    public int getCount()
    {
        return list == null ? 0 : list.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        // No bounds or null check, so position must lie in 0..getCount()-1.
        return list.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // The row position serves as the id, so ids shift when the list changes.
        return position;
    }
}
