/*
 * Binds each BreakfastInfo in a list to a row that shows its name, its price and a circular
 * quantity picker. Quantity changes from the picker are written back into the item before they are
 * reported to the AdapterCallback.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.view.button.SelectNumberButtonBase;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.view.CircleSelectNumberBtn;

import java.util.List;

public class ShopCarAdapter extends CommonAdapter<BreakfastInfo> {
    public ShopCarAdapter(Context context, List<BreakfastInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, BreakfastInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getBre_name()).setTextViewText(R.id.tv_price, item.getPrice());
        CircleSelectNumberBtn numberBtn = holder.getView(R.id.btn_number);
        // The decrement control is hidden while the quantity string is exactly "0", which is the
        // value a new BreakfastInfo starts with, so at zero the row offers only an increase.
        if (item.getNumber().equals("0")) {
            numberBtn.setBtn_downVisibility(false);
        } else {
            numberBtn.setBtn_downVisibility(true);
        }
        numberBtn.setNum(item.getNumber());
        // A new listener is attached on every bind, so a recycled row view updates the item it
        // currently shows, not the one it was first bound to.
        numberBtn.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                item.setNumber(num);
                // The item already holds the new number when the callback runs with code 3, so the
                // receiver can read the updated count straight from it.
                adapterCallback.adapterInfotoActiity(item, 3);
            }
        });
    }
}
