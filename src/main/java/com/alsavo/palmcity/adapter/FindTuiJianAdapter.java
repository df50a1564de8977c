/*
 * Binds each FindTuiJian entry to a row showing its logo image, name and price; the price string
 * is displayed exactly as received, with no currency prefix or formatting added.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.FindTuiJian;

import java.util.List;

public class FindTuiJianAdapter extends CommonAdapter<FindTuiJian> {

    public FindTuiJianAdapter(Context context, List<FindTuiJian> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, FindTuiJian item, int positon) {
        holder.setImageByUrl(R.id.iv_good,item.getBre_logo())
                .setTextViewText(R.id.tv_name,item.getBre_name())
                .setTextViewText(R.id.tv_price,item.getPrice());
    }
}
