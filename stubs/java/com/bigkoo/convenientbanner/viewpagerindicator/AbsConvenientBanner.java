// Stands in for the ConvenientBanner library (com.bigkoo.convenientbanner): working replacement.
package com.bigkoo.convenientbanner.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager banner over a data list, with page indicators, looping, auto-turning and item clicks.
 * It is a vertical LinearLayout: its first child holds the pager (taking the height left) and the
 * indicators; a subclass may add views after it. getContentView() is the banner itself.
 */
public abstract class AbsConvenientBanner<T> extends LinearLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private static final int LOOP = 300;
    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private CBViewHolderCreator creator;
    private List<T> datas = new ArrayList<>();
    private int[] indicatorIds;
    private int spacing;
    private boolean canLoop = true;
    private boolean turning;
    private long interval;
    private OnItemClickListener onItemClickListener;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            int n = datas.size();
            return canLoop && n > 1 ? n * LOOP : n;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = position % datas.size();
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next < adapter.getCount()) {
                viewPager.setCurrentItem(next);
            }
            postDelayed(this, interval);
        }
    };

    public AbsConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        viewPager = new ViewPager(context);
        frame.addView(viewPager);
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        frame.addView(indicators, lp);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator();
            }
        });
    }

    public AbsConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        viewPager.setAdapter(adapter);
        notifyDataSetChanged();
        return this;
    }

    /** Rebuilds the pages and indicators from the data list (refilled in place) and shows the first page. */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        int n = datas.size();
        viewPager.setCurrentItem(canLoop && n > 1 ? n * LOOP / 2 : 0, false);
        indicators.removeAllViews();
        for (int i = 0; indicatorIds != null && i < n; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(spacing, 0, spacing, 0);
            indicators.addView(dot);
        }
        selectIndicator();
    }

    private void selectIndicator() {
        int n = indicators.getChildCount();
        for (int i = 0; i < n; i++) {
            boolean current = i == viewPager.getCurrentItem() % n;
            ((ImageView) indicators.getChildAt(i)).setImageResource(indicatorIds[current ? 1 : 0]);
        }
    }

    /** ids[0] marks the other pages, ids[1] the current one; spacing (px) is put on both sides of each. */
    public AbsConvenientBanner<T> setPageIndicator(int[] ids, int spacing) {
        this.indicatorIds = ids;
        this.spacing = spacing;
        if (creator != null) {
            notifyDataSetChanged();
        }
        return this;
    }

    public AbsConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        indicators.setGravity(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.START
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public AbsConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public AbsConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public AbsConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (creator != null) {
            notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Touching the pager does not pause turning here; ConvenientBanner stops turning on a touch
     * down and starts it again when the touch ends.
     */
    public AbsConvenientBanner<T> startTurning(long intervalMs) {
        stopTurning();
        interval = intervalMs;
        turning = true;
        postDelayed(turn, intervalMs);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public View getContentView() {
        return this;
    }
}
