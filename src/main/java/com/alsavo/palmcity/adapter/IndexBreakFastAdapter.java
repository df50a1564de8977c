/*
 * Binds each BreakfastInfo shown on the index screen to a row with its name and its logo image,
 * loaded from the bre_logo URL; nothing else is set or wired.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BreakfastInfo;

import java.util.List;

public class IndexBreakFastAdapter extends CommonAdapter<BreakfastInfo> {

    public IndexBreakFastAdapter(Context context, List<BreakfastInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BreakfastInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getBre_name())
                .setImageByUrl(R.id.iv_good,item.getBre_logo());
    }
}
