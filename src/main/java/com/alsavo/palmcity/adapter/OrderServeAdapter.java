/*
 * Renders each service order as a row with the merchant name, a status label, one nested goods
 * line with the bought quantity, and buttons chosen by status. Each order carries a single goods
 * record, so it is wrapped in a one-element list for the nested adapter. Button taps pass the
 * order and an action code to the AdapterCallback. Tapping the goods line opens the service order
 * details screen. The Context must be a BaseFrameAty because the constructor casts it.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.ServeInfo;
import com.alsavo.palmcity.bean.ServeOrderInfo;
import com.alsavo.palmcity.ui.order.ServeOrderDeatilsAty;

import java.util.ArrayList;
import java.util.List;

public class OrderServeAdapter extends CommonAdapter<ServeOrderInfo> {
    BaseFrameAty activity;

    public OrderServeAdapter(Context context, List<ServeOrderInfo> mList, int itemLayoutId, AdapterCallback callback) {
        super(context, mList, itemLayoutId, callback);
        activity = (BaseFrameAty) context;
    }

    /**
     * Indexed by the parsed status code, so valid codes are 0 to 6; any other number, or a
     * non-numeric string, throws when the row is bound.
     */
    private String[] status = {"待付款","已支付","退款中","已退款","取消退款申请","已使用","已完成"};

    @Override
    public void convert(ViewHolder holder, ServeOrderInfo item, int positon) {
        holder.setTextViewText(R.id.tv_shop_name, item.getMerchant_name())
                .setTextViewText(R.id.tv_status, status[Integer.parseInt(item.getStatus())]);

        LinearListView listView = holder.getView(R.id.listview);
        // The nested adapter takes a list, so the single goods record is wrapped; the row always
        // shows exactly one goods line.
        List<ServeInfo> list = new ArrayList<ServeInfo>();
        list.add(item.getGoods_info());
        OrderServeGoodAdapter adapter = new OrderServeGoodAdapter(mContext, list, R.layout.breakfast_good_item);
        // Set before the adapter is attached, so the goods line shows this order's quantity
        // instead of the default of 1.
        adapter.setBuyNum(item.getBuy_number());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Service orders are keyed by city_order_id but passed under the same order_id key
                // as breakfast orders.
                bundle.putString("order_id", item.getCity_order_id());
                activity.startActivity(ServeOrderDeatilsAty.class,bundle);
            }
        });

        setbtns(holder,item);
    }

    /**
     * Action codes are 0 pay, 1 cancel, 2 view coupon code, 3 withdraw refund request, 4 delete
     * and 5 review. Pay sits on the left here, the reverse of the breakfast rows. Every case sets
     * the visibility of both buttons, so a row shows only the buttons that belong to its status.
     */
    private void setbtns(ViewHolder holder, final ServeOrderInfo item) {
        TextView tvLeft = holder.getView(R.id.tv_btn_left);
        TextView tvRight = holder.getView(R.id.tv_btn_right);
        /*0待付款 1已支付 2退款中 3已退款 4退款取消 5已使用 6已完成*/
        switch (item.getStatus()){
            case "0":
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setText("立即付款");
                tvRight.setText("取消订单");
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,0);
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,1);
                    }
                });
                break;
            // A paid order shows only the right button, which opens the coupon code (code 2).
            case "1":
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("查看劵码");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,2);
                    }
                });
                break;
            // While a refund is pending, the right button withdraws the request (code 3).
            case "2":
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("取消申请");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,3);
                    }
                });
                break;
            // A refunded order can be deleted with code 4, the same code that completed orders
            // send below.
            case "3":
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("删除订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,4);
                    }
                });
                break;
            // Status 4 shows no buttons.
            case "4":
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
            // A used order offers a review on the right (code 5).
            case "5":
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("立即评价");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,5);
                    }
                });
                break;
            case "6":
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("删除订单");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,4);
                    }
                });
                break;
        }
    }
}
