/*
 * Fills a merchant list row from GoodInfo: logo, merchant name, address, a sales line prefixed
 * with "销量", and a star rating that the RatingBar draws from the score field.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.GoodInfo;

import java.util.List;

public class GoodAdpter extends CommonAdapter<GoodInfo> {

    public GoodAdpter(Context context, List<GoodInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodInfo item, int positon) {

        holder.setImageByUrl(R.id.iv_good, item.getLogo())
                .setTextViewText(R.id.tv_name, item.getMerchant_name())
                .setTextViewText(R.id.tv_address,item.getAddress())
                .setTextViewText(R.id.tv_select_num,"销量"+item.getSales());
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        // score must be numeric text; for example, "4.5" becomes 4.5 stars through
        // Float.parseFloat.
        ratingBar.setStar(Float.parseFloat(item.getScore()));
    }
}
