/*
 * Runs the launch screen: it saves a location fix, then shows either a three-page guide or a
 * welcome picture before opening MainAty. initData picks the path by comparing the app's version
 * code with the one stored under "code". A newer version gets the guide with a 12 s MyCount;
 * otherwise a 1.5 s MyCount runs, and its finish requests the picture. onSuccess loads that
 * picture with Fresco and, once it is shown, starts a 4 s TempCount that mLlTime can cut short.
 * Every path ends in startActivity(MainAty) followed by finish, and onDestroy cancels the handler
 * and both timers so none fires after the screen is gone.
 */
package com.alsavo.palmcity.ui.login;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.transformer.BGAPageTransformer;
import com.and.yzy.frame.transformer.TransitionEffect;
import com.and.yzy.frame.util.AppUtils;
import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.util.SPUtils;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.OpenPage;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.MyLocationUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FirstAty extends BaseAty {


    @Bind(R.id.iv_wecome)
    SimpleDraweeView mImageView;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mBanner;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.ll_time)
    LinearLayout mLlTime;
    /**
     * Skip countdown shown beside the welcome picture; it stays null until a picture loads, so
     * each use checks it first.
     */
    TempCount tempCount;
    @Bind(R.id.rl_page)
    RelativeLayout mRlPage;

    /**
     * True when this launch is the first for the installed version code; MyCount.onFinish reads it
     * to choose between opening MainAty and requesting the welcome picture.
     */
    boolean isfirst = false;
    /**
     * The guide's delay and the countdown that leads on, both stopped when the screen is destroyed.
     */
    private Handler handler = new Handler();
    /**
     * Assigned in both branches of initData, which is why onDestroy cancels it without a null
     * check.
     */
    private MyCount myCount;


    @Override
    public int getLayoutId() {
        return R.layout.first_layout;
    }

    @Override
    public void initData() {
        // 定位并保存百度坐标
        new MyLocationUtil(this, new MyLocationUtil.MyLocationListener() {
            @Override
            public void sussessLocation(double lat, double lon, BDLocation location) {
                // The coordinates are stored as strings built by concatenation, e.g. 31.2 becomes
                // "31.2"; error writes nothing, so earlier stored values remain.
                UserManger.setBaiDuLat("" + lat);
                UserManger.setBaiDuLon("" + lon);
            }

            @Override
            public void error() {
            }
        }, 10);


        // Version code saved by the last launch that showed the guide; it reads 0 when nothing has
        // been saved, so a fresh install with any positive version code takes the guide path.
        SPUtils spUtils = new SPUtils("code");
        int code = (int) spUtils.get("code", 0);
        Log.i("result", "code==" + code);

        // Example: with 3 stored and version 4 installed, the guide shows and 4 is saved below, so
        // the next launch of version 4 sees 4 > 4 as false and goes to the welcome picture.
        if (AppUtils.getVersionCode(this) > code) {  //第一次进入
            isfirst = true;
            // The 12 s guide timer starts only after the 2 s delay below, so without a tap on the
            // last page MainAty opens about 14 s after initData.
            myCount = new MyCount(12000, 1000);
            // The swap to the banner waits 2 s; until then the views keep the visibility set by
            // the layout.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBanner.setVisibility(View.VISIBLE);
                    mRlPage.setVisibility(View.GONE);
                    myCount.start();
                }
            }, 2000);

            //图片初始化


            final List<Drawable> mBannerImages = new ArrayList<>();
            mBannerImages.add(getResources().getDrawable(R.drawable.ic_01));
            mBannerImages.add(getResources().getDrawable(R.drawable.ic_02));
            mBannerImages.add(getResources().getDrawable(R.drawable.ic_03));

            mBanner.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));

            // Looping is off, so the three pages run once from first to last and position 2 below
            // is the final page.
            mBanner.setCanLoop(false);
            mBanner.setPages(new CBViewHolderCreator<LocalHolderView>() {
                        @Override
                        public LocalHolderView createHolder() {
                            return new LocalHolderView();
                        }
                    }, mBannerImages)
                    .setPageIndicator(new int[]{R.drawable.yindao, R.drawable.yindao2}, DensityUtils.dp2px(this, 3.0F))
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Only a tap on the last page leaves; the guide timer is cancelled
                            // first so its onFinish cannot open MainAty a second time.
                            if (position == 2) {
                                myCount.cancel();
                                setHasAnimiation(false);

                                startActivity(MainAty.class,null);

                                setHasAnimiation(false);

                                finish();
                            }
                        }
                    });
            // Saving the current version code here makes later launches skip the guide until the
            // version code rises again.
            spUtils.put("code", AppUtils.getVersionCode(this));
        } else {
            isfirst = false;
            mBanner.setVisibility(View.GONE);
            mRlPage.setVisibility(View.VISIBLE);
            // Returning launches wait 1.5 s before MyCount.onFinish requests the welcome picture;
            // the 1000 ms interval only drives onTick, which is empty.
            myCount = new MyCount(1500L, 1000);
            myCount.start();
        }
        // The skip control is set up on both paths but only made visible once a welcome picture
        // has loaded; cancelling tempCount keeps its onFinish from opening MainAty again.
        mLlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempCount != null) {
                    tempCount.cancel();
                }
                startActivity(MainAty.class,null);

                setHasAnimiation(false);

                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        // Leaving during the welcome page, the guide or a countdown opens nothing afterwards.
        handler.removeCallbacksAndMessages(null);
        myCount.cancel();
        if (tempCount != null) {
            tempCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // The reply carries the image address under "picture"; it is parsed with Uri.parse and
        // handed to Fresco.
        String pic = AppJsonUtil.getString(result, "picture");

        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                startActivity(MainAty.class,null);

                setHasAnimiation(false);

                finish();
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                /**
                 * 获取成功显示一个出时定时器
                 */
                mLlTime.setVisibility(View.VISIBLE);
                // 4000 ms in 1000 ms steps; a tick with 3999 ms left shows 3, because integer
                // division cuts the seconds down.
                tempCount = new TempCount(4000, 1000);
                tempCount.start();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(Uri.parse(pic)).build();
        mImageView.setController(controller);
        super.onSuccess(result, call, response, what);
    }

    /**
     * Page view for the guide banner: createView builds one ImageView stretched with FIT_XY and
     * UpdateUI puts the page's drawable into it, so createView must run before UpdateUI on a
     * holder.
     */
    class LocalHolderView implements Holder<Drawable> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Drawable data) {
            imageView.setImageDrawable(data);
        }
    }

    /**
     * onTick writes whole seconds into mTvTime while it is bound; onFinish opens MainAty and
     * closes this screen.
     */
    private class TempCount extends CountDownTimer {


        public TempCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvTime != null) {
                mTvTime.setText(millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            setHasAnimiation(false);

            startActivity(MainAty.class,null);

            setHasAnimiation(false);

            finish();
        }
    }


    /**
     * Single timer that ends either path: on the guide it opens MainAty after 12 s, otherwise
     * after 1.5 s it requests the welcome picture.
     */
    private class MyCount extends CountDownTimer {


        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            setHasAnimiation(false);
            if (isfirst) {

                startActivity(MainAty.class,null);

                setHasAnimiation(false);

                finish();
            } else {

                // The reply arrives in onSuccess, which does not check the what value 1 given
                // here.
                doHttp(RetrofitUtils.createApi(OpenPage.class).getPic(), 1);
            }

        }
    }

}
