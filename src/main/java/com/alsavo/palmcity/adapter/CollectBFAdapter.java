/*
 * Fills a collected-breakfast row from BreakfastInfo: logo, name, brief, price, and a sales count
 * behind a fixed label. Tapping the cancel view passes the bound item with code 0 to the
 * AdapterCallback given in the constructor, and the receiver does the actual removal.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BreakfastInfo;

import java.util.List;

/**
 * Binds one collected breakfast and reports taps on its cancel view through the adapter callback.
 */
public class CollectBFAdapter extends CommonAdapter<BreakfastInfo> {

    public CollectBFAdapter(Context context, List<BreakfastInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final BreakfastInfo item, int positon) {
        // Price and sales are shown as given, with no formatting applied.
        holder.setImageByUrl(R.id.iv_good, item.getBre_logo())
                .setTextViewText(R.id.tv_name, item.getBre_name())
                .setTextViewText(R.id.tv_info, item.getBre_brief())
                .setTextViewText(R.id.tv_price, item.getPrice())
                .setTextViewText(R.id.tv_sale_num, "销量" + item.getSales());
        // A new listener replaces the old one on each bind, so the tap always reports the item
        // bound last to this view.
        holder.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 0);
            }
        });
    }
}
