/*
 * Renders each breakfast order as a list row with its pickup place, a status label, the item count
 * and total, a nested list of the ordered goods, and up to two action buttons chosen by the
 * order's status code. Button taps are not handled here. They hand the order and an action code to
 * the AdapterCallback given at construction, and the hosting screen reacts to that code. Tapping
 * any goods line opens the order's detail screen with its id. The Context passed in must be a
 * BaseFrameAty, because it is cast once in the constructor and later used to start activities.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.BreakfastOrderInfo;
import com.alsavo.palmcity.ui.order.BreakfastOrderDeatilsAty;

import java.util.List;

public class OrderBreakfastAdapter extends CommonAdapter<BreakfastOrderInfo>{
    /**
     * Held so goods clicks can call BaseFrameAty.startActivity with a Bundle; the constructor's
     * cast throws ClassCastException for any other Context.
     */
    private BaseFrameAty activty;

    public OrderBreakfastAdapter(Context context, List<BreakfastOrderInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
        activty = (BaseFrameAty) context;
    }
    /*0未支付 1待取货 2已取货 3已完成 4已删除 5已取消*/
    private String[] status = {"未支付","待取货","已取货","已完成","已删除","已取消"};

    @Override
    public void convert(ViewHolder holder, BreakfastOrderInfo item, int positon) {
        holder.setTextViewText(R.id.tv_place_name, item.getGet_info().getPlace_name())
                .setTextViewText(R.id.tv_order_status, status[Integer.parseInt(item.getStatus())]);
        // Sums buy_number over all goods of the order; for two lines with "2" and "3" the row
        // reads 共5件商品 followed by the total price with a yuan sign. Each buy_number must parse as
        // an int.
        int allnum=0;
        for (BreakfastInfo breakfastInfo : item.getBre_info()) {
            allnum += Integer.parseInt(breakfastInfo.getBuy_number());
        }
        holder.setTextViewText(R.id.tv_order_info, "共" + allnum + "件商品    合计：\u00a5" + item.getTotal_price());
        LinearListView listView = holder.getView(R.id.listview);
        // A new nested adapter is built on every bind so the inner list shows only this order's
        // goods.
        OrderBFGoodAdapter adapter = new OrderBFGoodAdapter(mContext, item.getBre_info(), R.layout.breakfast_good_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // The details screen receives this id under the key order_id.
                Bundle bundle = new Bundle();
                bundle.putString("order_id", item.getBre_order_id());
                activty.startActivity(BreakfastOrderDeatilsAty.class,bundle);
            }
        });
        /*0未支付 1待取货 2已取货 3已完成 4已删除 5已取消*/
        LinearLayout view = holder.getView(R.id.linerly_btn);
        TextView tvLeft = holder.getView(R.id.tv_btn_left);
        TextView tvRight = holder.getView(R.id.tv_btn_right);
        // Action codes sent to the callback are 0 pay, 1 cancel, 2 confirm pickup, 3 review and 4
        // delete. An unpaid order shows cancel on the left and pay on the right.
        if(item.getStatus().equals("0")){
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvLeft.setText("取消订单");
            tvRight.setText("立即付款");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item,1);
                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item,0);
                }
            });
        }
        // Awaiting pickup keeps cancel on the left (code 1) and turns the right button into
        // confirm pickup (code 2).
        if(item.getStatus().equals("1")){
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvLeft.setText("取消订单");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item,1);
                }
            });
            tvRight.setText("确认取货");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item,2);
                }
            });
        }
        // From status 2 onward only the left button is used; here it offers a review (code 3).
        if(item.getStatus().equals("2")){
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvLeft.setText("立即评价");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item, 3);
                }
            });
        }
        // A completed order offers delete (code 4) on the left.
        if(item.getStatus().equals("3")){
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvLeft.setText("删除订单");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item, 4);
                }
            });
        }
        // A deleted order shows no buttons at all.
        if(item.getStatus().equals("4")){
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        // A cancelled order gets the same single delete button as a completed one and also sends
        // code 4.
        if(item.getStatus().equals("5")){
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvLeft.setText("删除订单");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(item, 4);
                }
            });
        }

    }
}
