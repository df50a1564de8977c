/*
 * Shows each exchangeable FindDuiHuan item with its logo, name, brief and required points, and
 * wires the commit button to report that item to the hosting screen through the AdapterCallback
 * given to the constructor.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.FindDuiHuan;

import java.util.List;

public class FindDuiHuanAdapter extends CommonAdapter<FindDuiHuan> {

    public FindDuiHuanAdapter(Context context, List<FindDuiHuan> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final FindDuiHuan item, int positon) {
        // The listener is set again on every bind, so a recycled row reports its current item; the
        // item is sent with code 1 as the action tag.
        holder.setOnClick(R.id.tv_commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item,1);
            }
        })
        .setImageByUrl(R.id.iv_good,item.getGoods_logo())
                .setTextViewText(R.id.tv_name,item.getGoods_name())
                .setTextViewText(R.id.tv_info,item.getGoods_brief())
                .setTextViewText(R.id.tv_integer,item.getNeed_integral());
    }
}
