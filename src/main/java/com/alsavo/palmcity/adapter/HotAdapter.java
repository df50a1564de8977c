/*
 * Binds each HotInfo to a single text row showing its search phrase; no images, click handling or
 * other fields are involved, so the row is plain text.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.HotInfo;

import java.util.List;

public class HotAdapter extends CommonAdapter<HotInfo> {

    public HotAdapter(Context context, List<HotInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, HotInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name,item.getSearch_phrases());
    }
}
