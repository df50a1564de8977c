/*
 * Lists the user's bank cards with icon, bank name and a masked card number, and lets a tap on the
 * row fade a cancel button in or out. Whether that button shows is stored on each BankInfo through
 * its showCancle flag, so the state follows the data and not the recycled row view. Tapping the
 * visible button passes the card to the hosting BaseAty through IntoActivty with code 0.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.BankInfo;
import com.alsavo.palmcity.ui.BaseAty;

import java.util.List;

public class MineBankAdapter extends CommonAdapter<BankInfo> {

    private BaseAty activit;

    public MineBankAdapter(Context context, List<BankInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // Requires the context to be a BaseAty, because the cancel action reaches the screen only
        // through it.
        activit = (BaseAty) context;
    }

    @Override
    public void convert(ViewHolder holder, final BankInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_icon, item.getBank_icon());

        holder.setTextViewText(R.id.tv_bank_name, item.getBank_name());
        // Keeps only the last four characters; for example, "6222021234567890" shows "****  ****
        // ****  7890".
        holder.setTextViewText(R.id.tv_bank_num, "****  ****  ****  "
                + item.getCard_number().substring(item.getCard_number().length()-4, item.getCard_number().length()));

        final TextView tvCancle = holder.getView(R.id.tv_canle);

        // Re-applied on every bind from the item's flag, so a reused row does not keep another
        // card's button state.
        if (item.isShowCancle()) {
            tvCancle.setVisibility(View.VISIBLE);
        } else {
            tvCancle.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing sets the flag and the visibility at once and then fades in over 300 ms;
                // hiding clears them only in onAnimationEnd, so the button stays visible while it
                // fades out.
                if (!item.isShowCancle()) {
                    tvCancle.setVisibility(View.VISIBLE);
                    item.setShowCancle(true);
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    tvCancle.startAnimation(animation);

                } else {
                    AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvCancle.setVisibility(View.GONE);
                            item.setShowCancle(false);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    tvCancle.startAnimation(animation);
                }
            }
        });
        // Bound on each bind so the callback receives this row's card; the button can be tapped
        // only while it is visible.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activit.IntoActivty(item,0);
            }
        });
    }
}
