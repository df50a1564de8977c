/*
 * Fills one order-summary row per CommitOrder with its name, a quantity prefixed by "x" and a
 * price prefixed by "￥"; for example, buy_number "3" and bre_price "8.00" show "x3" and "￥8.00".
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.CommitOrder;

import java.util.List;

public class CommitOrderadapter extends CommonAdapter<CommitOrder> {

    public CommitOrderadapter(Context context, List<CommitOrder> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommitOrder item, int positon) {
        holder.setTextViewText(R.id.tv_name,item.getBre_name())
                .setTextViewText(R.id.tv_number,"x"+item.getBuy_number())
                .setTextViewText(R.id.tv_price,"￥"+item.getBre_price());
    }
}
