/*
 * Fills each row with a place name, address and number taken straight from a PeisongItem. There
 * are no click handlers and no state beyond the list.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.PeisongItem;

import java.util.List;

public class PeisongdianAdapter extends CommonAdapter<PeisongItem> {

    public PeisongdianAdapter(Context context, List<PeisongItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PeisongItem item, int positon) {
        holder.setTextViewText(R.id.tv_address_title, item.getPlace_name())
                .setTextViewText(R.id.tv_address_content, item.getPlace_address())
                .setTextViewText(R.id.tv_number, item.getNumber());
    }
}
