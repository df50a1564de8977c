/*
 * Fills a collected-merchant row from GoodInfo: logo, merchant name, address, a label-prefixed
 * sales count and a star rating. Tapping the cancel view sends the bound item with code 0 to the
 * AdapterCallback handed to the constructor.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.GoodInfo;

import java.util.List;

/**
 * Binds one collected merchant and reports taps on its cancel view through the adapter callback.
 */
public class CollectGoodAdpter extends CommonAdapter<GoodInfo> {

    public CollectGoodAdpter(Context context, List<GoodInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final GoodInfo item, int positon) {
        holder.setImageByUrl(R.id.iv_good, item.getLogo())
                .setTextViewText(R.id.tv_name, item.getMerchant_name())
                .setTextViewText(R.id.tv_address, item.getAddress())
                .setTextViewText(R.id.tv_select_num, "销量" + item.getSales());
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        // The score string must parse as a float. Non-numeric text throws NumberFormatException,
        // and null throws NullPointerException.
        ratingBar.setStar(Float.parseFloat(item.getScore()));
        // Replaces the listener on each bind, so the tap always refers to the item bound last.
        holder.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 0);
            }
        });
    }
}
