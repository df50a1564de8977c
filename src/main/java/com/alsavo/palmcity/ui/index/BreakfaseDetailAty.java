/*
 * Shows one breakfast item's detail page together with a small shopping cart. The launching intent
 * supplies the item ("info") and the cart list ("data"); requestData fetches the detail, and
 * onSuccess fills the banner, text, rating, HTML intro, comments and collect state. Quantity
 * changes can come from the add button, the number button or the rows of the cart dialog. Each one
 * updates the item or the cart, calls updatePrice to redraw both the bottom bar and the dialog's
 * copy of it, and posts a GoodEvent on the default EventBus. Request code 1 is used for login and
 * 2 for order commit.
 */
package com.alsavo.palmcity.ui.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.and.yzy.frame.view.button.SelectNumberButtonBase;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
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
import com.orhanobut.logger.Logger;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.PinlunAdapter;
import com.alsavo.palmcity.adapter.ShopCarAdapter;
import com.alsavo.palmcity.bean.BreDetailResult;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.CommitOrder;
import com.alsavo.palmcity.bean.PicInfo;
import com.alsavo.palmcity.bean.PinLunInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.event.GoodEvent;
import com.alsavo.palmcity.http.Breakfast;
import com.alsavo.palmcity.http.Collection;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.order.BreakfastCommitOrderAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.Arith;
import com.alsavo.palmcity.util.ShareUtils;
import com.alsavo.palmcity.view.CircleSelectNumberBtn;
import com.alsavo.palmcity.view.NotifyingScrollView;

import de.greenrobot.event.EventBus;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity passes itself to ShopCarAdapter as that adapter's callback. Of the AdapterCallback
 * methods, only adapterInfotoActiity does any work.
 */
public class BreakfaseDetailAty extends BaseAty implements AdapterCallback {
    @Bind(R.id.ban_index_title)
    ConvenientBanner mBanIndexTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_select_num)
    TextView mTvSelectNum;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.tv_data)
    TextView mTvData;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.fb_add_car)
    FButton mFbAddCar;
    @Bind(R.id.btn_number)
    CircleSelectNumberBtn mBtnNumber;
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
    @Bind(R.id.iv_banyuan)
    ImageView mIvBanyuan;
    @Bind(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @Bind(R.id.v_divier)
    View mVDivier;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.iv_car_state)
    ImageView mIvCarState;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.rl_number)
    RelativeLayout mRlNumber;
    @Bind(R.id.ll_data)
    ListViewForScrollView mLlData;
    @Bind(R.id.webview)
    WebView mWebview;
    @Bind(R.id.ll_more_pinlun)
    LinearLayout mLlMorePinlun;
    @Bind(R.id.tv_haopinlv)
    TextView mTvHaopinlv;
    @Bind(R.id.tv_pinjia_number)
    TextView mTvPinjiaNumber;
    /**
     * Created on the first what-1 response. Later responses refill this same list and notify the
     * banner, instead of calling setPages again.
     */
    private List<PicInfo> mBannerImages;
    /**
     * The dialog fields below mirror the bottom bar's views inside the cart dialog. updatePrice
     * writes both sets, so these must be assigned by initCarDialog before it runs.
     */
    private FormBotomDialogBuilder mBotomDialogBuilder;
    private TextView mTv_dialog_commit;
    private ImageView mIv_dialog_state;
    private View mV_dialog_divier;
    private TextView mTv_dialog_tip;
    private TextView mTv_dialog_number;
    private TextView mTv_dialog_price;
    private RelativeLayout mRl_dialog_number;
    private ShopCarAdapter shopCarAdapter;
    /**
     * The item being shown. Its number and price are changed in place, and this same object is
     * appended to the cart list.
     */
    BreakfastInfo mSortInfo;
    /**
     * Set only from the what-1 detail response. The add button uses it as the item's price.
     */
    private String price_good;
    ArrayList<BreakfastInfo> shopCarInfos;
    /**
     * Decides whether tapping the like icon sends a delete (what 3) or an add (what 4) request.
     * The request results and the what-2 refresh keep it updated.
     */
    private boolean is_collect;
    private String bre_id;
    private String share_url;



    @Override
    public int getLayoutId() {
        return R.layout.index_breakfast_detail_aty;
    }

    @Override
    public void initData() {
        // Requires the intent to carry extras with a parcelable "info". A missing bundle or key
        // fails here, before any view is set up.
        mSortInfo = getIntent().getExtras().getParcelable("info");
        bre_id = mSortInfo.getBre_id();
        Logger.v("bre_id==" + bre_id);
        shopCarInfos = getIntent().getExtras().getParcelableArrayList("data");
        // This must run before updatePrice, because updatePrice iterates shopCarAdapter and writes
        // the dialog views, and both are created here.
        initCarDialog();
        updatePrice();
        // A quantity above zero means the item is already in the cart, so the number button
        // replaces the add button and starts at that quantity. The quantity is a string, and a
        // non-numeric value makes parseDouble throw.
        if(Double.parseDouble(mSortInfo.getNumber()) > 0){
            mFbAddCar.setVisibility(View.GONE);
            mBtnNumber.setVisibility(View.VISIBLE);
            mBtnNumber.setBtn_downVisibility(true);
            mBtnNumber.setNum(mSortInfo.getNumber());
        }
        mSvData.scrollTo(0, 0);
        mBanIndexTitle.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));
        mWebview.getSettings().setJavaScriptEnabled(true);
        // These start values match the top of the scroll range: the title bar is nearly
        // transparent and the white back icon is hidden.
        mRlTitle.getBackground().setAlpha(1);
        mIvWhiteBack.getDrawable().setAlpha(0);

        mSvData.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The fade distance is the y300 dimension in pixels. Scroll offsets beyond it take
                // the fully opaque branch.
                int lHeight = (int) getResources().getDimension(R.dimen.y300);
                if (t <= lHeight) {
                    // Maps the offset linearly onto 0–255. For example, with a 300 px distance and
                    // t = 150, progress is 127, so the dark back icon gets alpha 128 while the
                    // title background and the white icon get 127.
                    int progress = (int) ((new Float(t) / new Float(lHeight)) * 255);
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
        mBtnNumber.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                // Reaching "0" swaps the add button back in. Processing still continues, so the
                // zero quantity is written to the cart and announced below.
                if(num.equals("0")){
                    mFbAddCar.setVisibility(View.VISIBLE);
                    mBtnNumber.setVisibility(View.GONE);
                }
                // Re-reads the item from the intent if the field has been lost, so setNumber below
                // has an object to act on.
                if(mSortInfo == null){
                    mSortInfo = getIntent().getExtras().getParcelable("info");
                }
                mSortInfo.setNumber(num);
                // Each bre_id is kept only once: the old entry is removed, then the current one is
                // appended, at "0" too, so a separate cart copy does not keep the old quantity.
                // The break right after remove() ends the loop before the iterator is touched
                // again.
                if(Double.parseDouble(mSortInfo.getNumber()) >= 0){
                    for(BreakfastInfo sortInfo : shopCarInfos){
                        if(sortInfo.getBre_id().equals(mSortInfo.getBre_id())){
                            shopCarInfos.remove(sortInfo);
                            break;
                        }
                    }
                    shopCarInfos.add(mSortInfo);
                }
                updatePrice();
                // Event type 1 carries the item id and its new quantity string.
                EventBus.getDefault().post(new GoodEvent(1,mSortInfo.getBre_id(),num));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is emptied and destroyed after super.onDestroy. The null check covers an
        // activity whose binding never filled the field.
        if (mWebview != null) {
            mWebview.removeAllViews();
            mWebview.destroy();
        }
    }

    private void initCarDialog() {
        mBotomDialogBuilder = new FormBotomDialogBuilder(this);
        // Inflated with no parent; the dialog builder takes the view through setFB_AddCustomView
        // at the end of this method.
        View dialog_car = getLayoutInflater().inflate(R.layout.index_add_shopcar_pop,null,false);
        mIv_dialog_state = (ImageView) dialog_car.findViewById(R.id.iv_car_state);
        mTv_dialog_commit = (TextView) dialog_car.findViewById(R.id.tv_commit);
        mV_dialog_divier = dialog_car.findViewById(R.id.v_divier);
        mTv_dialog_tip = (TextView) dialog_car.findViewById(R.id.tv_tip);
        mTv_dialog_number = (TextView) dialog_car.findViewById(R.id.tv_number);
        mTv_dialog_price = (TextView) dialog_car.findViewById(R.id.tv_price);

        // Clear empties both the adapter and the cart list, resets this page's number button to
        // "0", posts event type 2 with empty strings, and then recomputes. With the cart empty,
        // that recomputation shows the empty state.
        TextView mTv_clear = (TextView) dialog_car.findViewById(R.id.tv_clear);
        mTv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFbAddCar.setVisibility(View.VISIBLE);
                mBtnNumber.setVisibility(View.GONE);
                shopCarAdapter.removeAll();
                shopCarInfos.clear();
                mBtnNumber.setNum("0");
                mBtnNumber.setBtn_downVisibility(false);
                EventBus.getDefault().post(new GoodEvent(2, "", ""));
                updatePrice();
                mBotomDialogBuilder.dismiss();
            }
        });
        // Builds the same order list as the bottom bar's commit button in btnClick. A change to
        // the order fields has to be made in both places.
        mTv_dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserManger.isLogin()){
                    List<CommitOrder> orderList = new ArrayList<CommitOrder>();
                    for(BreakfastInfo breakfastInfo : shopCarAdapter.findAll()){
                        // Rows whose quantity is exactly "0" are left out of the order.
                        if(!breakfastInfo.getNumber().equals("0")){
                            CommitOrder order = new CommitOrder();
                            order.setBre_id(breakfastInfo.getBre_id());
                            order.setBre_name(breakfastInfo.getBre_name());
                            order.setBuy_number(breakfastInfo.getNumber());
                            order.setBre_price(breakfastInfo.getPrice());
                            orderList.add(order);
                        }

                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) orderList);
                    // Request code 2: a RESULT_OK from the order screen makes onActivityResult
                    // finish this page as well.
                    startActivityForResult(BreakfastCommitOrderAty.class, bundle, 2);
                }else{
                    // Request code 1: after a successful login, onActivityResult refreshes the
                    // collect state.
                    startActivityForResult(LoginAty.class,null,1);
                }


            }
        });
        //点击弹窗中的车图标关闭弹窗
        mIv_dialog_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBotomDialogBuilder.dismiss();
            }
        });



        // The list shows the cart rows through ShopCarAdapter, which is built over shopCarInfos.
        ListView mLvCar = (ListView) dialog_car.findViewById(R.id.lv_car);
        mRl_dialog_number = (RelativeLayout) dialog_car.findViewById(R.id.rl_number);
//        设置dialog数据
        shopCarAdapter = new ShopCarAdapter(this, shopCarInfos, R.layout.index_add_car_item, this);
        mLvCar.setAdapter(shopCarAdapter);
        mBotomDialogBuilder.setFB_AddCustomView(dialog_car);

    }

    /*打开界面后更改 购物车和数字背景图片的边距*/
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views report zero size before layout, so the margins are measured here once the window
        // has focus. They are measured again each time focus returns.
        if (hasFocus) {
           initMargin();
        }

    }

    private void initMargin() {
        // Centres the number badge over the car icon. For example, a 200 px wide background and a
        // 120 px icon give dex = 80, so the left margin is 40 px plus the x30 dimension.
        int dex = mIvBanyuan.getWidth() - mIvCarState.getWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.x68), (int) getResources().getDimension(R.dimen.x68));
        params.leftMargin = (int) (dex / 2 + getResources().getDimension(R.dimen.x30));
        // Puts the badge's bottom y15 above the bottom of the background-plus-bar stack: the
        // summed heights minus the badge size (x68) minus y15.
        params.topMargin = (int) (mIvBanyuan.getHeight() + mLlBottom.getHeight() - getResources().getDimension(R.dimen.x68)  - getResources().getDimension(R.dimen.y15));
        // One params object is given to both the dialog badge and the page badge, so both get the
        // same size and margins.
        mRl_dialog_number.setLayoutParams(params);
        mRlNumber.setLayoutParams(params);
    }

    @OnClick({R.id.tv_commit, R.id.iv_car_state, R.id.fb_add_car, R.id.ll_pinlun, R.id.ll_more_pinlun,R.id.iv_back, R.id.iv_share, R.id.iv_like})
    @Override
    public void btnClick(View view) {
        // The base class sees every click first, and then the switch below handles the ids bound
        // in the view binder.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                if(UserManger.isLogin()){
                    List<CommitOrder> orderList = new ArrayList<CommitOrder>();
                    for(BreakfastInfo breakfastInfo : shopCarAdapter.findAll()){
                        if(!breakfastInfo.getNumber().equals("0")){
                            CommitOrder order = new CommitOrder();
                            order.setBre_id(breakfastInfo.getBre_id());
                            order.setBre_name(breakfastInfo.getBre_name());
                            order.setBuy_number(breakfastInfo.getNumber());
                            order.setBre_price(breakfastInfo.getPrice());
                            orderList.add(order);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) orderList);
                    startActivityForResult(BreakfastCommitOrderAty.class, bundle, 2);
                }else{
                    startActivityForResult(LoginAty.class,null,1);
                }


                break;

            case R.id.iv_car_state:
              mBotomDialogBuilder.show();
                break;

            case R.id.fb_add_car:
                // Adding sets the quantity to "1" and the price to price_good. Before the detail
                // response arrives, price_good is still unset, and updatePrice then parses that
                // price.
                mFbAddCar.setVisibility(View.GONE);
                mBtnNumber.setVisibility(View.VISIBLE);
                if(mSortInfo == null){
                    mSortInfo = getIntent().getExtras().getParcelable("info");
                }
                mSortInfo.setNumber("1");
                mSortInfo.setPrice(price_good);
                mBtnNumber.setNum("1");
                mBtnNumber.setBtn_downVisibility(true);
                if(Double.parseDouble(mSortInfo.getNumber()) > 0){
                    for(BreakfastInfo sortInfo : shopCarInfos){
                        if(sortInfo.getBre_id().equals(mSortInfo.getBre_id())){
                            shopCarInfos.remove(sortInfo);
                            break;
                        }
                    }
                    // This mirrors the number listener: any older entry with the same bre_id is
                    // removed, and the current item is appended.
                    shopCarInfos.add(mSortInfo);
                }
                updatePrice();
                EventBus.getDefault().post(new GoodEvent(1,mSortInfo.getBre_id(),"1"));
                break;

            case R.id.ll_pinlun:
            case R.id.ll_more_pinlun:
                Bundle bun = new Bundle();
                // The comments screen receives merchant_id "0" and the item id as goods_id.
                bun.putString("merchant_id","0");
                bun.putString("goods_id",mSortInfo.getBre_id());
                startActivity(PinJiaAty.class, bun);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // share_url comes from the what-1 response.
                ShareUtils shareUtils = new ShareUtils(this,null,null,share_url);
                shareUtils.shareShow();
                break;
            case R.id.iv_like:
                if(UserManger.isLogin()){
                    // The loading dialog is shown before the collect request. The matching result
                    // arrives in onSuccess as what 3 (delete) or what 4 (add).
                    showLoadingDialog(null);
                    if(is_collect){
                        doHttp(RetrofitUtils.createApi(Collection.class).delCollection(UserManger.getM_id(),"1",bre_id),3);
                    }else{
                        doHttp(RetrofitUtils.createApi(Collection.class).addCollection(UserManger.getM_id(),"1",bre_id),4);
                    }
                }else{
                    // Users who are not logged in go to login with request code 1, the same path
                    // the commit buttons use.
                    startActivityForResult(LoginAty.class,null,1);
                }


                break;
            default:break;
        }
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // A user id is sent only when logged in; otherwise null is sent. Both calls deliver the
        // result as what 1.
        if (UserManger.isLogin()) {
            doHttp(RetrofitUtils.createApi(Breakfast.class).breakfastInfo(UserManger.getM_id(), bre_id), 1);
        }else{
            doHttp(RetrofitUtils.createApi(Breakfast.class).breakfastInfo(null, bre_id), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload uses what 2, which updates only the collect icon and flag, not the rest of
        // the page.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            doHttp(RetrofitUtils.createApi(Breakfast.class).breakfastInfo(UserManger.getM_id(), bre_id), 2);
        }else if(requestCode == 2 && resultCode == RESULT_OK){
            // The order screen's success is passed on to this page's caller before it closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanIndexTitle != null) {
            // Auto-turning restarts every five seconds on resume and stops in onPause. The what-1
            // response starts it as well.
            mBanIndexTitle.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanIndexTitle != null) {
            mBanIndexTitle.stopTurning();
        }

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // what selects the handler: 1 is the full detail, 2 is the collect-state refresh, 3 is a
        // completed delete and 4 is a completed add.
        super.onSuccess(result, call, response, what);
        BreDetailResult detailResult;
        switch (what) {
            case 1:
                detailResult = AppJsonUtil.getObject(result, BreDetailResult.class);
                mTvName.setText(detailResult.getBre_name());
                price_good = detailResult.getPrice();
                share_url = detailResult.getShare_url();
                // The first response builds the banner pages and indicator. Later responses reuse
                // the same list object and notify the banner.
                if (mBannerImages == null) {
                    mBannerImages = AppJsonUtil.getArrayList(result, "bre_pic", PicInfo.class);
                    mBanIndexTitle.setPages(new CBViewHolderCreator<LocalHolderView>() {
                        @Override
                        public LocalHolderView createHolder() {
                            return new LocalHolderView();
                        }
                    }, mBannerImages)
                            .setPageIndicator(new int[]{R.drawable.ic_banner_gray, R.drawable.ic_banner_red}, DensityUtils.dp2px(this, 0))
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                }
                            });
                } else {
                    mBannerImages.clear();
                    mBannerImages.addAll(AppJsonUtil.getArrayList(result, "bre_pic", PicInfo.class));
                    mBanIndexTitle.notifyDataSetChanged();
                }
                mBanIndexTitle.startTurning(5000);

                // The score string is parsed as a float, and a non-numeric score throws.
                mRatingbar.setStar(Float.parseFloat(detailResult.getScore()));
                mTvSelectNum.setText("销量" + detailResult.getSales() + "份");
                mTvHaopinlv.setText("(好评率" + detailResult.getGoods_comment() + ")");
                mTvPinjiaNumber.setText(detailResult.getAll_comment() + "条评价");
                mTvPrice.setText(detailResult.getPrice());
                mTvData.setText(detailResult.getBre_brief());
                // The intro HTML is rendered with a null base URL, using the "text/html" MIME type
                // and UTF-8 encoding; JavaScript was enabled in initData.
                mWebview.loadDataWithBaseURL(null, detailResult.getBre_intro(), "text/html",
                        "utf-8", null);
                PinlunAdapter pinlunAdapter = new PinlunAdapter(this, AppJsonUtil.getArrayList(result, "comment_list", PinLunInfo.class), R.layout.pinjia_item);
                mLlData.setAdapter(pinlunAdapter);
                // With no comments, the "more comments" row is hidden. Nothing makes it visible
                // again.
                if (AppJsonUtil.getArrayList(result, "comment_list", PinLunInfo.class).size() == 0) {
                    mLlMorePinlun.setVisibility(View.GONE);
                }
                // Only the exact string "1" counts as collected; any other value shows the
                // not-collected icon.
                if (detailResult.getIs_collect().equals("1")) {
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collect = true;
                } else {
                    mIvLike.setImageResource(R.drawable.ic_like_false);
                    is_collect = false;
                }

                break;
            case 2:
                // Updates only the collect icon and flag, leaving the rest of the page as it was.
                BreDetailResult detail = AppJsonUtil.getObject(result, BreDetailResult.class);
                if (detail.getIs_collect().equals("1")) {
                    mIvLike.setImageResource(R.drawable.ic_like_true);
                    is_collect = true;
                } else {
                    mIvLike.setImageResource(R.drawable.ic_like_false);
                    is_collect = false;
                }
                break;
            case 3:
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
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        switch (what) {
            case 3:
                // what 3 carries a cart row whose quantity the adapter has already changed.
                BreakfastInfo carInfo = (BreakfastInfo) data;
                // A row at "0" is removed from the adapter. The dialog closes once no rows remain,
                // and if the row is this page's item, the add button comes back.
                if(carInfo.getNumber().equals("0")){
                    shopCarAdapter.removeInfo(carInfo);
                    if(shopCarAdapter.findAll().size() == 0 ){
                        mBotomDialogBuilder.dismiss();
                    }
                    if(carInfo.getBre_id().equals(bre_id)){
                        mBtnNumber.setBtn_downVisibility(false);
                        mBtnNumber.setVisibility(View.GONE);
                        mFbAddCar.setVisibility(View.VISIBLE);
                    }

                }
                // Keeps this page's number button in step when its own item is changed from inside
                // the dialog.
                if(carInfo.getBre_id().equals(bre_id)){
                    mBtnNumber.setNum("" + carInfo.getNumber());
                }
                updatePrice();
                // Posts the same type-1 event as the page's own number button.
                EventBus.getDefault().post(new GoodEvent(1, carInfo.getBre_id(), "" + carInfo.getNumber()));

                break;

        }
    }

    /**
     * Both are reset at the start of every updatePrice, so they only hold the totals from the last
     * recomputation.
     */
    int count;
    double price;

    /**
     * Sums the cart rows and then renders either the empty state or the filled state on both the
     * bottom bar and the dialog. Every quantity and price must parse as a double.
     */
    private void updatePrice() {
        price = 0;
        count = 0;

            for (BreakfastInfo businessSortInfo : shopCarAdapter.findAll()) {
                // The compound assignment truncates to int. For example, rows with quantities "2"
                // and "3" give count 5.
                count += Double.parseDouble(businessSortInfo.getNumber());
                // Each row's quantity-times-price result from Arith.mul is folded into the total
                // through Arith.add. The total is printed after "￥" as a double.
                price = Arith.add(Arith.mul(Double.parseDouble(businessSortInfo.getNumber()), Double.parseDouble(businessSortInfo.getPrice())), price);
            }

            // An empty cart, or one with every quantity at "0", shows the empty-cart state.
            if (count == 0) {
                mIvCarState.setImageResource(R.drawable.ic_car_null);
                mIvCarState.setEnabled(false);
                mVDivier.setVisibility(View.VISIBLE);
                mTvTip.setText("快来选择你喜爱的早餐吧~");
                mTvNumber.setVisibility(View.GONE);
                mTvCommit.setVisibility(View.GONE);
                mTvOrderPrice.setText("￥0");

                mIv_dialog_state.setImageResource(R.drawable.ic_car_null);
                mV_dialog_divier.setVisibility(View.VISIBLE);
                mTv_dialog_tip.setText("快来选择你喜爱的早餐吧~");
                mTv_dialog_number.setVisibility(View.GONE);
                mTv_dialog_commit.setVisibility(View.GONE);
                mTv_dialog_price.setText("￥0");
            } else {
                mIvCarState.setEnabled(true);
                mIvCarState.setImageResource(R.drawable.ic_car_have);
                mVDivier.setVisibility(View.GONE);
                mTvTip.setText("");
                mTvNumber.setVisibility(View.VISIBLE);
                mTvNumber.setText(count + "");
                mTvCommit.setVisibility(View.VISIBLE);
                mTvOrderPrice.setText("￥" + price);

                mIv_dialog_state.setImageResource(R.drawable.ic_car_have);
                mV_dialog_divier.setVisibility(View.GONE);
                mTv_dialog_tip.setText("");
                mTv_dialog_number.setVisibility(View.VISIBLE);
                mTv_dialog_number.setText(count + "");
                mTv_dialog_commit.setVisibility(View.VISIBLE);
                mTv_dialog_price.setText("￥" + price);
            }

    }

    /**
     * Banner page holder. createView must run before UpdateUI, because UpdateUI draws into the
     * view stored by createView.
     */
    class LocalHolderView implements Holder<PicInfo> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {

            imageView = new SimpleDraweeView(context);
            // Fades in over 200 ms, with a placeholder and failure image. The placeholder, the
            // failure image and the loaded picture are all centre-cropped.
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
            // Each page loads its picture by parsing the PicInfo's pic string as a URI.
            Uri uri = Uri.parse(data.getPic());
            imageView.setImageURI(uri);
        }
    }
}
