/*
 * Lists JiFenHistory points-redemption records, showing the goods name, the time as month-day
 * hour:minute, the points spent with a minus sign, and a status label.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.JiFenHistory;

import java.util.List;

public class FindJiFenAdapter extends CommonAdapter<JiFenHistory> {

    public FindJiFenAdapter(Context context, List<JiFenHistory> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, JiFenHistory item, int positon) {
        // use_integral "50" is shown as "-50" because the minus sign is always prepended here.
        holder.setTextViewText(R.id.tv_name,item.getGoods_name())
                .setTextViewText(R.id.tv_time,DateTool.timestampToStrTime(item.getCreate_time(),"MM-dd HH:mm"))
                .setTextViewText(R.id.tv_integer,"-"+item.getUse_integral());

        // Status "1" shows the success label; every other value, including unknown ones, shows the
        // pending label.
        if (item.getStatus().equals("1")) {
            holder.setTextViewText(R.id.tv_state, "兑换成功");
        }else{
            holder.setTextViewText(R.id.tv_state,"等待处理");
        }
    }
}
