/*
 * Renders each merchant category (SortInfo) as a cell with its type name and an icon loaded from
 * the type_icon URL; the categories come entirely from the list given to the constructor.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.SortInfo;

import java.util.List;

public class IndexSortAdapter extends CommonAdapter<SortInfo> {

    public IndexSortAdapter(Context context, List<SortInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SortInfo item, int positon) {
        holder.setTextViewText(R.id.tv_sort,item.getMerchant_type_name())
        .setImageByUrl(R.id.iv_good,item.getType_icon());

    }
}
