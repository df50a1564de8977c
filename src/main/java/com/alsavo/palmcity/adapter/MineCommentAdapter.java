/*
 * Renders the user's comments: goods name, time, author nickname and avatar, content, an optional
 * merchant reply block and an optional horizontal strip of attached pictures. The picture strip
 * uses a nested PinLunPicAdapter inside a LinearListView, and tapping a picture opens
 * ShowBigImageAty with all the picture URLs and the tapped index.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.util.DateTool;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.PicInfo;
import com.alsavo.palmcity.bean.PinLunInfo;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.index.ShowBigImageAty;

import java.util.ArrayList;
import java.util.List;

public class MineCommentAdapter extends CommonAdapter<PinLunInfo> {

    private BaseFrameAty activity;

    public MineCommentAdapter(Context context, List<PinLunInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The context must be a BaseFrameAty; for any other Context, the cast fails when the
        // adapter is constructed.
        activity=(BaseFrameAty)context;
    }

    @Override
    public void convert(ViewHolder holder, final PinLunInfo item, int positon) {
        holder.setTextViewText(R.id.tv_good_name, item.getGoods_name());
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(),""));
        holder.setTextViewText(R.id.tv_name,item.getNickname());
        holder.setTextViewText(R.id.tv_content, item.getContent());

        holder.setImageByUrl(R.id.imgv_head, item.getHead_pic());

        LinearLayout linerlyReply = holder.getView(R.id.linerly_reply);

        // Only is_reply "1" shows the reply block; other values hide it, so a recycled row does
        // not keep an old reply.
        if (item.getIs_reply().equals("1")) {
            linerlyReply.setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_reply_content, item.getReply_content());
        } else {
            linerlyReply.setVisibility(View.GONE);
        }

        HorizontalScrollView horizontalScrollView = holder.getView(R.id.h_scorllview);
        LinearListView listView = holder.getView(R.id.ll_pic);
        // A null or empty picture list hides the whole scroll strip instead of leaving an empty
        // row.
        if (item.getComment_pic() != null && item.getComment_pic().size() > 0) {
            horizontalScrollView.setVisibility(View.VISIBLE);
            // A new adapter is set on each bind, so the strip shows this comment's pictures.
            listView.setAdapter(new PinLunPicAdapter(mContext,item.getComment_pic(),R.layout.pinlun_pic_item));

            listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, long id) {

                    // URLs are collected in the same order as the strip, so the tapped position
                    // indexes this list; with three pictures, tapping the second sends position 1
                    // along with all three URLs.
                    List<String>pics=new ArrayList<>();
                    for (PicInfo picInfo:item.getComment_pic()){
                        pics.add(picInfo.getPic());
                    }
                    Bundle bundle=new Bundle();
                    bundle.putInt("position",position);
                    // The cast holds because pics was created as an ArrayList above.
                    bundle.putStringArrayList("pics",(ArrayList<String>)pics);
                    ((BaseAty)mContext).startActivity(ShowBigImageAty.class,bundle);
                }
            });
        } else {
            horizontalScrollView.setVisibility(View.GONE);
        }

        holder.getView(R.id.linerly_merchant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
