/*
 * Binds each comment row: a strip of attached pictures, the posting time, the author's name and
 * avatar, the text, an optional reply block and a star score. Tapping a picture opens the
 * full-size viewer at that picture's index, with every picture URL of the comment. The Context
 * must be a BaseAty so that start call can be made.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.PicInfo;
import com.alsavo.palmcity.bean.PinLunInfo;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.index.ShowBigImageAty;

import java.util.ArrayList;
import java.util.List;

public class PinlunAdapter extends CommonAdapter<PinLunInfo> {

    public PinlunAdapter(Context context, List<PinLunInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PinLunInfo item, int positon) {
        LinearListView listView = holder.getView(R.id.ll_pic);
        // The picture strip is hidden when the comment has no pictures, so the row collapses
        // around it.
        if (item.getComment_pic().size()>0) {
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(new PinLunPicAdapter(mContext, item.getComment_pic()
                    , R.layout.pinlun_pic_item));
            listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, long id) {
                    // URLs are collected at tap time from the same list the strip shows, so
                    // position indexes pics directly; tapping the second of three pictures sends
                    // position 1. The cast below holds because pics is created as an ArrayList.
                    List<String> pics = new ArrayList<>();
                    for (PicInfo info : item.getComment_pic()) {
                        pics.add(info.getPic());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArrayList("pics", (ArrayList<String>) pics);
                    ((BaseAty) mContext).startActivity(ShowBigImageAty.class, bundle);
                }
            });
        }else {
            listView.setVisibility(View.GONE);
        }


        // create_time is formatted with the pattern year-month-day hour:minute.
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                .setTextViewText(R.id.tv_name, item.getNickname())
                .setTextViewText(R.id.tv_pinlun, item.getContent())
                .setImageByUrl(R.id.imgv_head, item.getHead_pic());
        // Only an is_reply of "1" shows the reply; any other value, including "0", hides the
        // block.
        if(item.getIs_reply().equals("1")){
            holder.setViewVisibility(R.id.ll_huifu, View.VISIBLE)
                    .setTextViewText(R.id.tv_huifu, item.getReply_content());
        }else{
            holder.setViewVisibility(R.id.ll_huifu, View.GONE);
        }
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        // score is parsed as a float, so "4" gives setStar(4.0); a non-numeric score throws
        // NumberFormatException.
        ratingBar.setStar(Float.parseFloat(item.getScore()));


    }
}
