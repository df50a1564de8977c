/*
 * Binds each service goods row with its logo, name, price, sales count, brief text and store
 * price, and wires its order button. The button routes by login state. A logged-in user goes to
 * the order form and anyone else goes to login, and both are started for a result on the hosting
 * BaseFrameAty.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.ServerGoodInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.order.ServiceCommitOrderAty;

import java.util.List;

public class ServerGoodAdapter extends CommonAdapter<ServerGoodInfo> {

    public ServerGoodAdapter(Context context, List<ServerGoodInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final ServerGoodInfo item, int positon) {

        // Sales are shown after the 销量 prefix, so 12 sales read 销量12; the store price gets its own
        // prefix and a yuan sign.
        holder.setOnClick(R.id.tv_commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks a return from the order form and 1 a return from login. The
                // form receives the goods id, price and name under those keys.
                if (UserManger.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", item.getGoods_id());
                    bundle.putString("goods_price", item.getGoods_price());
                    bundle.putString("goods_name", item.getGoods_name());
                    ((BaseFrameAty) mContext).startActivityForResult(ServiceCommitOrderAty.class,
                            bundle, 2);
                } else {
                    ((BaseFrameAty) mContext).startActivityForResult(LoginAty.class, null, 1);
                }
            }
        })
                .setImageByUrl(R.id.iv_good, item.getGoods_logo())
                .setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_price, item.getGoods_price())
                .setTextViewText(R.id.tv_select_num, "销量" + item.getSales())
                .setTextViewText(R.id.tv_tip, item.getGoods_brief())
                .setTextViewText(R.id.tv_old_price, "门市价: ￥" + item.getShop_price());
    }
}
