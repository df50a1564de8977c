/*
 * Binds one service goods line with its logo, name, price and a quantity shown as x followed by
 * the count. The count is a single field for the whole adapter, not per item, so every row shows
 * the same value. It stays "1" until setBuyNum is called.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.ServeInfo;

import java.util.List;

public class OrderServeGoodAdapter extends CommonAdapter<ServeInfo> {

    public OrderServeGoodAdapter(Context context, List<ServeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }
    private String buynum = "1";

    @Override
    public void convert(ViewHolder holder, ServeInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getGoods_logo())
                .setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_price, item.getGoods_price())
                .setTextViewText(R.id.tv_buy_num, "x" + buynum);
    }

    public void setBuyNum(String num){
        buynum = num;
    }
}
