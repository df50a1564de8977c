/*
 * Lists system messages with title, content and formatted time, and opens the message detail
 * screen when a row's details button is tapped, passing the message id under the "message_id" key.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.SystemMessageInfo;
import com.alsavo.palmcity.ui.message.MessageDetailsAty;

import java.util.List;

public class MessageSystermAdapter extends CommonAdapter<SystemMessageInfo> {

    private BaseFrameAty activity;
    public MessageSystermAdapter(Context context, List<SystemMessageInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The context is cast to BaseFrameAty so that its startActivity(Class, Bundle) helper can
        // be used; passing any other Context type fails here.
        activity=(BaseFrameAty)context;
    }

    @Override
    public void convert(ViewHolder holder, final SystemMessageInfo item, int positon) {
        holder.setTextViewText(R.id.tv_title,item.getTitle());
        holder.setTextViewText(R.id.tv_content,item.getContent());
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(),null));
        // A new listener on each bind captures the current item, so a recycled row opens the right
        // message.
        holder.getView(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("message_id",item.getMessage_id());
                activity.startActivity(MessageDetailsAty.class,bundle);
            }
        });

    }
}
