/*
 * Shows each ZhangdanInfo record as a row with its title, its content, its formatted creation time
 * and a signed amount whose prefix and colour depend on the symbol field.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.ZhangdanInfo;

import java.util.List;

public class ZhangdanAdapter extends CommonAdapter<ZhangdanInfo> {
    public ZhangdanAdapter(Context context, List<ZhangdanInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ZhangdanInfo item, int positon) {
        holder.setTextViewText(R.id.tv_title, item.getTitle());
        holder.setTextViewText(R.id.tv_content, item.getContent());
        holder.setTextViewText(R.id.tv_time,DateTool.timestampToStrTime(item.getCreate_time(),null));
        TextView tvMoney = holder.getView(R.id.tv_money);
        // A symbol of exactly "0" shows the amount with a plus sign in red. Any other value,
        // including an unexpected one, shows a minus sign in black; for example, money "12.50"
        // with symbol "1" becomes "-¥12.50".
        if(item.getSymbol().equals("0")){
            tvMoney.setText("+¥"+item.getMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_red));
        }else{
            tvMoney.setText("-¥"+item.getMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
    }
}
