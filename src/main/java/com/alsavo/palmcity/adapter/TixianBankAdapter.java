/*
 * Fills each row of a list of saved bank cards with the bank icon and a label made of the bank
 * name plus the last four characters of the card number.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BankInfo;

import java.util.List;

public class TixianBankAdapter extends CommonAdapter<BankInfo> {
    public TixianBankAdapter(Context context, List<BankInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BankInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getBank_icon());
        // Takes the final four characters, so the card number must be at least four long; for
        // example "6222000011112345" yields "2345".
        String num = item.getCard_number().substring(item.getCard_number().length()-4,item.getCard_number().length());
        holder.setTextViewText(R.id.tv_bank_info, item.getBank_name()+"（尾号"+num+"）");
    }
}
