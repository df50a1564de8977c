/*
 * Shows a merchant detail page with a banner, name, rating, sales, address, a goods list and
 * comments, plus share, call, route and favourite actions. initData reads merchant_id from the
 * intent and sets up the scroll-driven title fade and goods item clicks. requestData fetches
 * merchant info with code 1, and onSuccess fills the views and keeps share_url, lat, lon, name,
 * phone and is_collect for btnClick to use later. A favourite tap sends a delete (code 3) or an
 * add (code 4) depending on is_collect. A login started from here returns through onActivityResult
 * and fetches again with code 2, which updates only the favourite state.
 */
package com.alsavo.palmcity.ui.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.transformer.BGAPageTransformer;
import com.and.yzy.frame.transformer.TransitionEffect;
import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.PinlunAdapter;
import com.alsavo.palmcity.adapter.ServerGoodAdapter;
import com.alsavo.palmcity.bean.PicInfo;
import com.alsavo.palmcity.bean.PinLunInfo;
import com.alsavo.palmcity.bean.ServerDetailResult;
import com.alsavo.palmcity.bean.ServerGoodInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Collection;
import com.alsavo.palmcity.http.Merchant;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.ShareUtils;
import com.alsavo.palmcity.view.NotifyingScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ServerDetailAty extends BaseAty implements AdapterCallback {

    @Bind(R.id.ban_index_title)
    ConvenientBanner mBanIndexTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_white_back)
    ImageView mIvWhiteBack;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.tv_select_num)
    TextView mTvSelectNum;
    @Bind(R.id.scrollView)
    NotifyingScrollView mSvData;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.ll_data)
    ListViewForScrollView mLlData;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.lv_info)
    ListViewForScrollView mLvInfo;
    @Bind(R.id.tv_haopinlv)
    TextView mTvHaopinlv;
    @Bind(R.id.tv_pinjia_number)
    TextView mTvPinjiaNumber;
    @Bind(R.id.ll_pinlun)
    LinearLayout mLlPinlun;
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    @Bind(R.id.ll_more_good)
    LinearLayout mLlMoreGood;
    @Bind(R.id.ll_more_pinlun)
    LinearLayout mLlMorePinlun;

    /**
     * Taken from the intent in initData; every merchant, collection and comment request and the
     * comment screen use it.
     */
    private String merchant_id;
    /**
     * Stays null until the first code-1 response. After that, the same list is refilled so the
     * banner keeps its holder creator.
     */
    private List<PicInfo> mBannerImages;
    /**
     * Built in onSuccess; the goods item click and ll_more_good both read it, so they rely on a
     * code-1 response having arrived.
     */
    private ServerGoodAdapter mGoodAdapter;
    /**
     * Chooses between delete (code 3) and add (code 4) on a favourite tap, and is refreshed by
     * responses 1 through 4.
     */
    private boolean is_collect;
    private String phone;
    private String lat, lon, name, share_url;
    /**
     * Holds the goods after the third from the last code-1 response; ll_more_good appends them to
     * the adapter.
     */
    private List<ServerGoodInfo> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.index_service_detail_aty;
    }

    @Override
    public void initData() {
        merchant_id = getIntent().getStringExtra("merchant_id");
        mSvData.scrollTo(0, 0);
        // The title background starts almost transparent and the white back icon hidden, matching
        // the scroll listener's state at offset 0.
        mRlTitle.getBackground().setAlpha(1);
        mIvWhiteBack.getDrawable().setAlpha(0);
        mSvData.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The fade spans the first y300 of scroll. With lHeight 300 and t 150, progress is
                // (150/300)*255 = 127. The dark back icon becomes 128, and the title and white
                // back icon become 127.
                int lHeight = (int) getResources().getDimension(R.dimen.y300);
                if (t <= lHeight) {
                    float a = new Float(t);
                    float b = new Float(lHeight);
                    int progress = (int) ((a / b) * 255);
                    //透明度的变化
                    mIvBack.getDrawable().setAlpha(255 - progress);
                    mRlTitle.getBackground().setAlpha(progress);
                    mIvWhiteBack.getDrawable().setAlpha(progress);
                } else {
                    mIvBack.getDrawable().setAlpha(0);
                    mRlTitle.getBackground().setAlpha(255);
                    mIvWhiteBack.getDrawable().setAlpha(255);
                }
            }
        });
        mLvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current list, which holds three items until
                // ll_more_good appends the rest.
                ServerGoodInfo goodInfo = mGoodAdapter.findAll().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodInfo.getGoods_id());
                bundle.putString("name",name);
                startActivity(ServerGoodDetailAty.class, bundle);
            }
        });
        // The accordion effect is applied once here. Pages are supplied later, when the code-1
        // response arrives.
        mBanIndexTitle.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));

    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Passing the member id when logged in lets the response's is_collect reflect that user. A
        // guest request sends null instead.
        if (UserManger.isLogin()) {
            doHttp(RetrofitUtils.createApi(Merchant.class).merchantInfo(UserManger.getM_id(), merchant_id), 1);
        } else {
            doHttp(RetrofitUtils.createApi(Merchant.class).merchantInfo(null, merchant_id), 1);
        }
    }

    /**
     * Serves as the banner page holder. createView builds a drawee with a center-cropped
     * placeholder and failure image and keeps it, and UpdateUI then loads the page's picture URL
     * into it, so createView must run first.
     */
    class LocalHolderView implements Holder<PicInfo> {
        private SimpleDraweeView imageView;


        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(200)
                    .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_goood_detail_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(context.getResources().getDrawable(R.drawable.ic_goood_detail_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            imageView.setHierarchy(hierarchy);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, PicInfo data) {
            Uri uri = Uri.parse(data.getPic());
            imageView.setImageURI(uri);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning restarts at a 5000 ms interval each time the activity resumes, and onPause
        // stops it so the banner does not page while hidden.
        if (mBanIndexTitle != null) {
            //开始翻页
            mBanIndexTitle.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanIndexTitle != null) {
            //停止翻页
            mBanIndexTitle.stopTurning();
        }
    }


    /**
     * The annotation's ids match the listeners attached in the binder. super.btnClick runs first
     * for any shared handling in BaseAty.
     */
    @OnClick({R.id.ll_address, R.id.ll_pinlun, R.id.ll_more_pinlun, R.id.iv_back, R.id.iv_share, R.id.iv_like, R.id.iv_phone,R.id.ll_more_good})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // share_url is null until the code-1 response has set it.
                ShareUtils shareUtils = new ShareUtils(this, null, null, share_url);
                shareUtils.shareShow();
                break;
            case R.id.iv_like:
                // A guest is sent to login with request code 1, and onActivityResult then
                // refreshes only the favourite state.
                if (UserManger.isLogin()) {
                    showLoadingDialog(null);
                    if (is_collect) {
                        doHttp(RetrofitUtils.createApi(Collection.class).delCollection(UserManger.getM_id(), "2", merchant_id), 3);
                    } else {
                        doHttp(RetrofitUtils.createApi(Collection.class).addCollection(UserManger.getM_id(), "2", merchant_id), 4);

                    }
                } else {
                    startActivityForResult(LoginAty.class,null,1);
                }
                break;
            case R.id.iv_phone:
                new MaterialDialog(this).setMDMessage("是否立即拨打客服电话?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {

                        // ACTION_DIAL opens the dialer with the number filled in from the
                        // response's service line; it does not place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.ll_pinlun:
            case R.id.ll_more_pinlun:
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", merchant_id);
                startActivity(PinJiaAty.class, bundle);
                break;
            case R.id.ll_more_good:
                // Appends the goods held back from the last response and hides the button, so the
                // extra goods are added once per load.
                mGoodAdapter.addAll(mList);
                mLlMoreGood.setVisibility(View.GONE);
                break;
            case R.id.ll_address:
                Bundle b = new Bundle();
                b.putString("lat", lat);
                b.putString("lon", lon);
                b.putString("name", name);
                // lat, lon and name come from the last code-1 response and are passed to
                // RoutePlanAty as strings.
                startActivity(RoutePlanAty.class, b);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Codes: 1 is the full page load, 2 is the favourite refresh after login, 3 confirms
        // removal and 4 confirms addition.
        switch (what) {
            case 1:
                ServerDetailResult detailResult = AppJsonUtil.getObject(result, ServerDetailResult.class);
                share_url = detailResult.getShare_url();
                lat = detailResult.getLat();
                lon = detailResult.getLng();
                name = detailResult.getMerchant_name();
                // The first response creates the pages, indicator and holder creator. Later
                // responses refill the same list and notify the banner.
                if (mBannerImages == null) {
                    mBannerImages = AppJsonUtil.getArrayList(result, "picture", PicInfo.class);
                    mBanIndexTitle.setPages(new CBViewHolderCreator<LocalHolderView>() {
                        @Override
                        public LocalHolderView createHolder() {
                            return new LocalHolderView();
                        }
                    }, mBannerImages).setPageIndicator(new int[]{R.drawable.ic_banner_gray, R.drawable.ic_banner_red}, DensityUtils.dp2px(this, 0))
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                }
                            });
                } else {
                    mBannerImages.clear();
                    mBannerImages.addAll(AppJsonUtil.getArrayList(result, "picture", PicInfo.class));
                    mBanIndexTitle.notifyDataSetChanged();
                }
                // Turning starts here too, because onResume may have run before any pages existed.
                mBanIndexTitle.startTurning(5000);
                mTvName.setText(detailResult.getMerchant_name());
                // Float.parseFloat throws NumberFormatException if the score string is not
                // numeric.
                mRatingbar.setStar(Float.parseFloat(detailResult.getScore()));
                mTvSelectNum.setText("销量" + detailResult.getSales());
                mTvAddress.setText(detailResult.getAddress());
                mTvHaopinlv.setText("(好评率" + detailResult.getGoods_comment() + ")");
                mTvPinjiaNumber.setText(detailResult.getAll_comment() + "条评价");
                phone = detailResult.getService_line();
                // This local shadows the field, so this.mList below refers to the held-back goods.
                // With 5 goods, the adapter shows items 0 to 2 and the field keeps items 3 and 4.
                List<ServerGoodInfo> mList = AppJsonUtil.getArrayList(result, "goods_list", ServerGoodInfo.class);
                if (mList.size() > 0) {
                    mLvInfo.setVisibility(View.VISIBLE);
                    if (mList.size() > 3) {
                        mGoodAdapter = new ServerGoodAdapter(this, mList.subList(0, 3), R.layout.index_service_good_item);
                        mLvInfo.setAdapter(mGoodAdapter);
                        mLlMoreGood.setVisibility(View.VISIBLE);
                        // The field is cleared first so that a repeated load does not add goods
                        // twice.
                        this.mList.clear();
                        for (int i = 3; i < mList.size(); i++) {
                            this.mList.add(mList.get(i));
                        }
                    } else {
                        mGoodAdapter = new ServerGoodAdapter(this, mList, R.layout.index_service_good_item);
                        mLvInfo.setAdapter(mGoodAdapter);
                        mLlMoreGood.setVisibility(View.GONE);
                    }
                } else {
                    mLvInfo.setVisibility(View.GONE);
                    mLlMoreGood.setVisibility(View.GONE);
                }
                PinlunAdapter pinlunAdapter = new PinlunAdapter(this, AppJsonUtil.getArrayList(result, "comment_list", PinLunInfo.class), R.layout.pinjia_item);
                mLlData.setAdapter(pinlunAdapter);
                // The "more comments" row is hidden when the response carries no comments.
                if (AppJsonUtil.getArrayList(result, "comment_list", PinLunInfo.class).size() == 0) {
                    mLlMorePinlun.setVisibility(View.GONE);
                }
                // Only the string "1" counts as favourited, and the icon and flag are set
                // together.
                if (detailResult.getIs_collect().equals("1")) {
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collect = true;
                } else {
                    mIvLike.setImageResource(R.drawable.ic_like_false);
                    is_collect = false;
                }
                break;
            case 2:
                // Only the favourite state is read here; the rest of the page keeps its earlier
                // data.
                ServerDetailResult detail = AppJsonUtil.getObject(result, ServerDetailResult.class);
                if (detail.getIs_collect().equals("1")) {
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collect = true;
                } else {
                    mIvLike.setImageResource(R.drawable.ic_like_false);
                    is_collect = false;
                }
                break;
            case 3:
                // The flag and icon change only after the server confirms, so a failed request
                // leaves the previous state unchanged.
                showToast("取消收藏成功");
                is_collect = false;
                mIvLike.setImageResource(R.drawable.ic_like_false);
                break;
            case 4:
                showToast("收藏成功");
                is_collect = true;
                mIvLike.setImageResource(R.drawable.ic_like_true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login started from the favourite button. A successful login
        // refetches with the member id under code 2.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            doHttp(RetrofitUtils.createApi(Merchant.class).merchantInfo(UserManger.getM_id(), merchant_id), 2);
        } else if(requestCode == 2 && resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * The adapters' callbacks into this activity have empty bodies here, so any calls they make
     * have no effect.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {

    }
}
