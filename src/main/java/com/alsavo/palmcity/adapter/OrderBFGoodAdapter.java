/*
 * Binds each breakfast item in an order to a row showing its image from the bre_log field, its
 * name, its price as received and its quantity prefixed by "x", such as "x2" for buy_number "2".
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BreakfastInfo;

import java.util.List;

public class OrderBFGoodAdapter extends CommonAdapter<BreakfastInfo> {
    public OrderBFGoodAdapter(Context context, List<BreakfastInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BreakfastInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getBre_log());
        holder.setTextViewText(R.id.tv_name,item.getBre_name());
        holder.setTextViewText(R.id.tv_price,item.getBre_price());
        holder.setTextViewText(R.id.tv_buy_num,"x"+item.getBuy_number());
    }
}
