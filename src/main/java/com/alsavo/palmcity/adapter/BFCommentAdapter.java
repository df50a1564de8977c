/*
 * Fills one rating row per BFCommentItem. The image and text come from the item, and the rating
 * bar both shows the item's score and writes changes back into it. A strip is rebuilt with one
 * square thumbnail per picture Uri. Because ratings change the bound item in place, the host can
 * read the scores straight from the list it passed in.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BFCommentItem;
import com.alsavo.palmcity.ui.BaseAty;

import java.util.List;

/**
 * One ordered breakfast to rate: score, text and photos. Taps on the text (1) and on the add tile
 * (0) hand the item to the host activity.
 */
public class BFCommentAdapter extends CommonAdapter<BFCommentItem> {

    public BFCommentAdapter(Context context, List<BFCommentItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final BFCommentItem item, int positon) {
        // The cast throws ClassCastException if the adapter was built with any other kind of
        // Context.
        final BaseAty activity = (BaseAty) mContext;
        holder.setImageByUrl(R.id.imgv_head, item.getBre_log())
                .setTextViewText(R.id.tv_content, item.getContent());
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Keeps only the whole-number part of the rating, as text; for example, 3.5 is
                // stored as "3".
                item.setScore((int) RatingCount + "");
            }
        });
        // The score must be a numeric string. Null or other text makes parseFloat throw.
        ratingBar.setStar(Float.parseFloat(item.getScore()));

        LinearLayout llPic = holder.getView(R.id.ll_pic);
        // Clears thumbnails left from an earlier bind of this row's view before the current item's
        // pictures are added.
        llPic.removeAllViews();
        // Each thumbnail is a 70dp square, converted to pixels for the screen density.
        int size = DensityUtils.dp2px(mContext, 70);
        for (Uri uri : item.getComment_pic()) {
            SimpleDraweeView imgv = new SimpleDraweeView(mContext);
            imgv.setImageURI(uri);
            llPic.addView(imgv, new LinearLayout.LayoutParams(size, size));
        }
        holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.IntoActivty(item, 1);
            }
        });
        holder.getView(R.id.imgv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.IntoActivty(item, 0);
            }
        });
    }
}
