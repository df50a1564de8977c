/*
 * Shows category names as a single-choice menu. The selected entry is tinted with the toolbar
 * color and shows a check icon, and every other entry uses a lighter text color. Tapping an entry
 * selects it, clears all others and reports it to the AdapterCallback with code 1, then redraws.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.SortMenu;

import java.util.List;

public class ServerSortMenuAdapter extends CommonAdapter<SortMenu> {

    public ServerSortMenuAdapter(Context context, List<SortMenu> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final SortMenu item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getMerchant_type_name());
        if(item.isSelect()){
            holder.setTextViewTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.toolbar_bg));
            holder.setViewVisibility(R.id.iv_select, View.VISIBLE);
        }else {
            holder.setTextViewTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.text_qian_black));
            holder.setViewVisibility(R.id.iv_select, View.GONE);
        }
        holder.setOnClick(R.id.ll_data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsSelect(true);
                // The comparison is by reference, so only the exact tapped object stays selected,
                // even if another entry holds equal data.
                for(int i=0;i<mDatas.size();i++){
                    if (item != mDatas.get(i)) {
                        mDatas.get(i).setIsSelect(false);
                    }
                }
                adapterCallback.adapterInfotoActiity(item,1);
                // Redraws after the flags change so every row's color and icon match the new
                // single selection.
                notifyDataSetChanged();

            }
        });
    }
}
