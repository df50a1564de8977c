/*
 * Fills each row of a bank list with one SuportBank's icon, loaded from its URL, and its name.
 * Nothing here reacts to clicks or keeps state.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.SuportBank;

import java.util.List;

public class SuporkBankAdapter extends CommonAdapter<SuportBank> {
    public SuporkBankAdapter(Context context, List<SuportBank> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SuportBank item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getBank_icon());
        holder.setTextViewText(R.id.tv_bank_name, item.getBank_name());
    }
}
