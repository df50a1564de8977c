/*
 * Shows the detail page of a service product. It fetches the product from the merchant API and
 * fills a picture banner, price and sales text, a rating, an HTML description and a comment list.
 * It also handles favourite, share, call, route, review and order taps. initData reads goods_id
 * and sets up the title bar fade, and requestData sends the detail request. onSuccess dispatches
 * on the request index: 1 is the full detail, 2 refreshes the favourite state after a login, 3 is
 * an unfavourite and 4 is a favourite. btnClick reads fields that only the index 1 response fills
 * (coordinates, phone, price, merchant id, share URL), so those actions depend on the detail
 * having arrived.
 */
package com.alsavo.palmcity.ui.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.viewpagerindicator.AbsConvenientBanner;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.PinlunAdapter;
import com.alsavo.palmcity.bean.GoodDetailResult;
import com.alsavo.palmcity.bean.PicInfo;
import com.alsavo.palmcity.bean.PinLunInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Collection;
import com.alsavo.palmcity.http.Merchant;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.order.ServiceCommitOrderAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.ShareUtils;
import com.alsavo.palmcity.view.NotifyingScrollView;
import com.alsavo.palmcity.view.ServerGoodViewPage;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ServerGoodDetailAty extends BaseAty implements AdapterCallback {

    /**
     * These fields are assigned by the generated binder, which writes them directly, so they must
     * stay non-private and keep their declared types.
     */
    @Bind(R.id.ban_index_title)
    ServerGoodViewPage mBanIndexTitle;
    @Bind(R.id.scrollView)
    NotifyingScrollView mSvData;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_white_back)
    ImageView mIvWhiteBack;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.ll_data)
    ListViewForScrollView mLlData;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_old_price)
    TextView mTvOldPrice;
    @Bind(R.id.tv_sale_number)
    TextView mTvSaleNumber;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.tv_haopinlv)
    TextView mTvHaopinlv;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.webview)
    WebView mWeb;
    @Bind(R.id.tv_haopinlv2)
    TextView mTvHaopinlv2;
    @Bind(R.id.tv_pinjia_number)
    TextView mTvPinjiaNumber;
    @Bind(R.id.ll_more_pinlun)
    LinearLayout mLlMorePinlun;

    /**
     * Stays null until the first detail response. After that the same list instance is refilled in
     * place, so the banner that was given this list sees the new pictures.
     */
    private List<PicInfo> mBannerImages;
    /**
     * These values stay null until a detail response (index 1) arrives. Until then the call,
     * route, share and order actions receive nulls.
     */
    private String phone;
    private String lat;
    private String lon;
    private String goods_id;
    private String goods_name;
    private String merchant_id;
    private String price;
    /**
     * Decides whether a favourite tap sends a delete or an add request. It is updated by every
     * response index, 1 through 4.
     */
    private boolean is_collect;
    private String share_url;

    @Override
    public int getLayoutId() {
        return R.layout.index_service_good_detail_aty;
    }

    @Override
    public void initData() {
        // goods_id comes only from the launching intent and is sent with every request this screen
        // makes.
        goods_id = getIntent().getStringExtra("goods_id");

        mSvData.scrollTo(0, 0);
        // Drawable alpha runs from 0 to 255. The title background starts at 1, almost invisible,
        // and the white back icon starts hidden, matching the scroll listener's values at y = 0.
        mRlTitle.getBackground().setAlpha(1);
        mIvWhiteBack.getDrawable().setAlpha(0);
        // Fade the title bar in while the page scrolls over the banner area
        mSvData.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int y, int oldl, int oldy) {
                // Recomputed on each scroll event. lHeight is the pixel height over which the fade
                // runs.
                int lHeight = (int) getResources().getDimension(R.dimen.y300);
                if (y <= lHeight) {
                    // Float division keeps the fraction before scaling to 0..255. For example,
                    // lHeight 300 and y 150 give 0.5 × 255 = 127.5, truncated to 127: the dark
                    // back icon gets 128, and the title background and white icon get 127.
                    int progress = (int) (new Float(y) / new Float(lHeight) * 255);
                    mIvBack.getDrawable().setAlpha(255 - progress);
                    mRlTitle.getBackground().setAlpha(progress);
                    mIvWhiteBack.getDrawable().setAlpha(progress);
                } else {
                    // Past the fade height all three alphas are pinned. This also covers a fast
                    // fling that jumps over the range.
                    mIvBack.getDrawable().setAlpha(0);
                    mRlTitle.getBackground().setAlpha(255);
                    mIvWhiteBack.getDrawable().setAlpha(255);
                }
            }
        });

        // JavaScript is enabled for the HTML product description that onSuccess loads into this
        // WebView.
        mWeb.getSettings().setJavaScriptEnabled(true);
        mBanIndexTitle.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources. Removing child views first detaches anything
        // the page added.
        if (null != mWeb) {
            mWeb.removeAllViews();
            mWeb.destroy();
        }
    }

    @OnClick({R.id.ll_address, R.id.fb_add_car, R.id.ll_pinlun, R.id.iv_back, R.id.iv_share, R.id.iv_like, R.id.iv_phone, R.id.ll_more_pinlun})
    @Override
    public void btnClick(View v) {
        // The base handler runs first for every click, then the switch handles the ids this screen
        // knows.
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.ll_address:
                Bundle b = new Bundle();
                // The route screen gets the coordinates from the detail response plus a "name"
                // extra passed through from this screen's own launching intent.
                b.putString("lat", lat);
                b.putString("lon", lon);
                b.putString("name", getIntent().getStringExtra("name"));
                startActivity(RoutePlanAty.class, b);
                break;
            case R.id.fb_add_car:
                // A logged-in user goes to the order screen (request code 2). Otherwise login
                // opens with code 1, and onActivityResult reacts only to that code.
                if (UserManger.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    bundle.putString("goods_price", price);
                    bundle.putString("goods_name", goods_name);
                    startActivityForResult(ServiceCommitOrderAty.class, bundle, 2);
                } else {
                    startActivityForResult(LoginAty.class, null, 1);
                }

                break;
            case R.id.ll_pinlun:
            case R.id.ll_more_pinlun:
                // Both comment views open the same review list for this merchant and product.
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", merchant_id);
                bundle.putString("goods_id", goods_id);
                startActivity(PinJiaAty.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                new ShareUtils(ServerGoodDetailAty.this, null, null, share_url).shareShow();
                break;
            case R.id.iv_like:
                if (UserManger.isLogin()) {
                    // The request index follows the current state: a favourited product sends
                    // delete (index 3), otherwise add (index 4). The same "3" literal is passed to
                    // both calls.
                    showLoadingDialog(null);
                    if (is_collect) {
                        doHttp(RetrofitUtils.createApi(Collection.class).delCollection(UserManger.getM_id(), "3", goods_id), 3);
                    } else {
                        doHttp(RetrofitUtils.createApi(Collection.class).addCollection(UserManger.getM_id(), "3", goods_id), 4);
                    }
                } else {
                    startActivityForResult(LoginAty.class, null, 1);
                }
                break;
            case R.id.iv_phone:
                // The dial intent opens the dialer with the number filled in. The user still
                // places the call, so only a confirm tap is needed here.
                new MaterialDialog(this).setMDMessage("是否立即拨打客服电话?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                }).show();
                break;
        }

    }


    /**
     * The adapter callback methods are empty, so any adapter that calls them gets no effect from
     * this screen.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle bundle) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle bundle, int requestCode) {

    }

    @Override
    public void adapterInfotoActiity(Object o, int type) {

    }

    @Override
    public void requestData() {
        // Passes the member id when logged in and null otherwise. Both requests use index 1, so
        // onSuccess treats them the same way.
        showLoadingContentDialog();
        if (UserManger.isLogin()) {
            doHttp(RetrofitUtils.createApi(Merchant.class).goodsInfo(UserManger.getM_id(), goods_id), 1);
        } else {
            doHttp(RetrofitUtils.createApi(Merchant.class).goodsInfo(null, goods_id), 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mBanIndexTitle) {
            // Restarts the banner's auto-turning every 5000 ms when the screen returns. onPause
            // stops it so it does not run in the background.
            mBanIndexTitle.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mBanIndexTitle) {
            mBanIndexTitle.stopTurning();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login (request code 1) triggers a re-fetch. It uses index 2, so only
        // the favourite icon changes and the rest of the page stays as loaded.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            doHttp(RetrofitUtils.createApi(Merchant.class).goodsInfo(UserManger.getM_id(), goods_id), 2);
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int index) {
        super.onSuccess(result, call, response, index);
        switch (index) {
            case 1:
                // Index 1 fills every view and every field that later actions read.
                GoodDetailResult detailResult = AppJsonUtil.getObject(result, GoodDetailResult.class);
                lat = detailResult.getLat();
                lon = detailResult.getLng();
                share_url = detailResult.getShare_url();
                // The first response creates the banner. Later index 1 responses reuse the list
                // and notify the banner instead of rebuilding its pages.
                if (null == mBannerImages) {
                    mBannerImages = AppJsonUtil.getArrayList(result, "goods_picture", PicInfo.class);
                    // Each page gets a LocalHolderView. The indicator uses a gray and a red dot,
                    // offset 0 dp and centred, and the item click listener is empty.
                    mBanIndexTitle.setPages(new CBViewHolderCreator<LocalHolderView>() {
                        @Override
                        public LocalHolderView createHolder() {
                            return new LocalHolderView();
                        }
                    }, mBannerImages).setPageIndicator(new int[]{R.drawable.ic_banner_gray, R.drawable.ic_banner_red}, DensityUtils.dp2px(this, 0)).setPageIndicatorAlign(AbsConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });
                } else {
                    mBannerImages.clear();
                    mBannerImages.addAll(AppJsonUtil.getArrayList(result, "goods_picture", PicInfo.class));
                    mBanIndexTitle.notifyDataSetChanged();
                }

                // Auto-turning starts here as well, because onResume can run before any pictures
                // have been loaded.
                mBanIndexTitle.startTurning(5000);

                View bannerView = mBanIndexTitle.getContentView();
                // The name and brief views are looked up inside the banner's content view, not in
                // the activity layout.
                TextView mTvName = (TextView) bannerView.findViewById(R.id.tv_name);
                TextView mTvBrief = (TextView) bannerView.findViewById(R.id.tv_brief);
                mTvName.setText(detailResult.getGoods_name());
                mTvBrief.setText(detailResult.getGoods_brief());
                goods_name = detailResult.getGoods_name();
                // The score arrives as text and is parsed for the rating bar; for example, "4.5"
                // shows four and a half stars.
                mRatingbar.setStar(Float.parseFloat(detailResult.getScore()));
                mTvSaleNumber.setText("销量" + detailResult.getSales() + "份");
                mTvAddress.setText(detailResult.getAddress());
                mTvHaopinlv2.setText("(好评率" + detailResult.getGoods_comment() + ")");
                mTvHaopinlv.setText("好评率" + detailResult.getGoods_comment());
                mTvPinjiaNumber.setText(detailResult.getAll_comment() + "条评价");
                mTvPrice.setText(detailResult.getGoods_price());
                mTvOldPrice.setText("门市价: ￥" + detailResult.getShop_price());
                // The description HTML is rendered from the string with no base URL, using the
                // given MIME type and charset.
                mWeb.loadDataWithBaseURL(null, detailResult.getGoods_detail(), "text/html", "utf-8", null);

                phone = detailResult.getService_line();

                merchant_id = detailResult.getMerchant_id();
                price = detailResult.getGoods_price();

                PinlunAdapter pinlunAdapter = new PinlunAdapter(this, AppJsonUtil.getArrayList(result, "comment_list", PinLunInfo.class), R.layout.pinjia_item);
                mLlData.setAdapter(pinlunAdapter);
                // The comment list is parsed a second time here. If it is empty the more-comments
                // row is hidden.
                if (AppJsonUtil.getArrayList(result, "comment_list", PinLunInfo.class).size() == 0) {
                    mLlMorePinlun.setVisibility(View.GONE);
                }
                // Only the value "1" counts as favourited. Any other value shows the empty heart.
                if (detailResult.getIs_collect().equals("1")) {
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collect = true;
                } else {
                    mIvLike.setImageResource(R.drawable.ic_like_false);
                    is_collect = false;
                }
                break;
            case 2:
                // Index 2 comes from the re-fetch after login and updates only the favourite
                // state.
                GoodDetailResult detail = AppJsonUtil.getObject(result, GoodDetailResult.class);
                if (detail.getIs_collect().equals("1")) {
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collect = true;
                } else {
                    mIvLike.setImageResource(R.drawable.ic_like_false);
                    is_collect = false;
                }
                break;
            case 3:
                // The local state flips only after the server call succeeds, so a failed call
                // leaves the icon as it was.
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


    /**
     * Builds and fills one banner page. createView makes a Fresco image view with a placeholder, a
     * failure image, centre-crop scaling and a 200 ms fade. UpdateUI then loads the picture URL
     * into that same view, so createView must run before UpdateUI.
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
            // Each picture's URL string is parsed and handed to the view created in createView.
            Uri uri = Uri.parse(data.getPic());
            imageView.setImageURI(uri);

        }
    }


}
