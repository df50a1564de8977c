/*
 * Shows each stored search as a padded text row and appends one extra centred row. Tapping that
 * row calls the callback with a null item and code 0. Positions below list.size() map to searches,
 * and the position equal to list.size() is always the clear row.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.DensityUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.HoistorySearch;

import java.util.List;

/**
 * Recent searches, one text row each, plus a trailing row that clears them all through the
 * callback. The caller's list is kept, not copied.
 */
public class IndexSearchHostoryAdapter extends BaseAdapter {

    private Context context;
    private List<HoistorySearch> list;
    private AdapterCallback adapterCallback;

    public IndexSearchHostoryAdapter(Context context, List<HoistorySearch> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.adapterCallback = adapterCallback;
    }

    /**
     * Swaps in a new list reference and refreshes. Later changes to that list appear only after
     * another notifyDataSetChanged.
     */
    public void setData(List<HoistorySearch> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one to the number of searches for the clear row, so an empty list still yields 1
        // and shows only the clear row.
        return list.size() + 1;
    }

    @Override
    public HoistorySearch getItem(int position) {
        // Returns null for the clear row, so callers of getItem must check the position or test
        // for null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a fresh TextView every time rather than reusing convertView, so the clear row's
        // listener and centring never carry over to a search row.
        TextView view = new TextView(context);
        int pad = DensityUtils.dp2px(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(context.getResources().getColor(R.color.text_qian_black));
        if (position < list.size()) {
            view.setText(getItem(position).getSearchString());
        } else {
            view.setText("清空历史记录");
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null item marks the clear request, and code 0 is the only code sent from
                    // here.
                    adapterCallback.adapterInfotoActiity(null, 0);
                }
            });
        }
        return view;
    }
}
