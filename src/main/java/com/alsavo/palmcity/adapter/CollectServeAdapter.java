/*
 * Binds each collected ServeInfo to a list row: logo, merchant and goods names, brief, sales count
 * and price, plus a market price line that is filled only when shop_price parses to a positive
 * number. Tapping the row's cancel view passes the item back to the owning screen through the
 * AdapterCallback given to the constructor, tagged with code 0.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.ServeInfo;

import java.util.List;

public class CollectServeAdapter extends CommonAdapter<ServeInfo> {

    public CollectServeAdapter(Context context, List<ServeInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final ServeInfo item, int positon) {
        holder.setImageByUrl(R.id.iv_good, item.getGoods_logo());
        holder.setTextViewText(R.id.tv_mer_name, item.getMerchant_name());
        holder.setTextViewText(R.id.tv_good_name, item.getGoods_name());
        holder.setTextViewText(R.id.tv_info, item.getGoods_brief());
        holder.setTextViewText(R.id.tv_sale_num, "销量"+item.getSales());
        holder.setTextViewText(R.id.tv_price, item.getGoods_price());
        // shop_price must parse as a float: "12.5" gives "市场价：12.5", while "0" leaves the label
        // blank.
        if(Float.parseFloat(item.getShop_price())>0) {
            holder.setTextViewText(R.id.tv_old_price, "市场价：" + item.getShop_price());
        }else{
            holder.setTextViewText(R.id.tv_old_price,"");
        }

        // Set visible on every bind, so the label stays visible even when its text is blank.
        holder.getView(R.id.tv_old_price).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item,0);
            }
        });
    }
}
