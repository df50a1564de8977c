/*
 * Shows order notifications, each with the message time, title, order number, order time and an
 * address line, and opens an order detail screen from the details button. The order_type field
 * drives both the address label and which detail screen opens, so the two checks must stay in
 * step; the order id travels to that screen in a Bundle under "order_id".
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.OrderMessageInfo;
import com.alsavo.palmcity.ui.order.BreakfastOrderDeatilsAty;
import com.alsavo.palmcity.ui.order.ServeOrderDeatilsAty;

import java.util.List;

public class MessageOrderAdapter extends CommonAdapter<OrderMessageInfo> {

    private BaseFrameAty activity;

    public MessageOrderAdapter(Context context, List<OrderMessageInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The context must be a BaseFrameAty because its startActivity overload is used to open
        // details; any other Context throws ClassCastException here.
        activity=(BaseFrameAty)context;
    }

    @Override
    public void convert(ViewHolder holder, final OrderMessageInfo item, int positon) {
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(),null));
        holder.setTextViewText(R.id.tv_title, item.getTitle());
        holder.setTextViewText(R.id.tv_order_num,"订单编号："+item.getOrder_sn());
        holder.setTextViewText(R.id.tv_order_time,"下单时间："+DateTool.timestampToStrTime(item.getOrder_time(),null));

        // Type "1" gets the merchant-address label and later opens the service order detail
        // screen; any other value gets the pickup-address label and opens the breakfast order
        // detail screen.
        if (item.getOrder_type().equals("1")){
            holder.setTextViewText(R.id.tv_address,"商家地址："+item.getAddress());
        }else{
            holder.setTextViewText(R.id.tv_address,"取货地址："+item.getAddress());
        }
        holder.getView(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("order_id",item.getOrder_id());
                if (item.getOrder_type().equals("1")){
                    activity.startActivity(ServeOrderDeatilsAty.class,bundle);
                }else{
                    activity.startActivity(BreakfastOrderDeatilsAty.class,bundle);
                }

            }
        });
    }
}
