package com.alsavo.palmcity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.PicInfo;

import java.util.List;

/**
 * One thumbnail of a comment's pictures. Taps are handled by the caller's list.
 */
public class PinLunPicAdapter extends CommonAdapter<PicInfo> {

    public PinLunPicAdapter(Context context, List<PicInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PicInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv, item.getPic());
    }
}
