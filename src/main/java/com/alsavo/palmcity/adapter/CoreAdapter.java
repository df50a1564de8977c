/*
 * Renders each CoreMingxiInfo points record as a row with its title, its formatted creation time
 * and a signed amount whose sign and colour come from the symbol field.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.CoreMingxiInfo;

import java.util.List;

public class CoreAdapter extends CommonAdapter<CoreMingxiInfo> {

    public CoreAdapter(Context context, List<CoreMingxiInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CoreMingxiInfo item, int positon) {
        holder.setTextViewText(R.id.tv_title,item.getTitle());
        // A null pattern is passed, which leaves the time format to DateTool.
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(),null));
        TextView tvMoney=holder.getView(R.id.tv_money);
        // Only symbol "1" counts as a gain: integral_num "20" shows "+20" in red, and any other
        // symbol shows "-20" in black.
        if (item.getSymbol().equals("1")){
            tvMoney.setText("+"+item.getIntegral_num());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_red));
        }else{
            tvMoney.setText("-"+item.getIntegral_num());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
    }
}
