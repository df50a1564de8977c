/*
 * Builds the home tab: a rotating advert banner, a grid of service categories, a breakfast row and
 * a list of merchants, all filled from one index request. The request goes out with the member id
 * when logged in, or with null otherwise, and with the first-open flag in both cases. Request code
 * 1 is a full load, issued by requestData and pull-to-refresh. Code 2, issued when the tab becomes
 * visible again, updates only the unread-message icon. Adapters and the banner list are made on
 * the first full response and refilled in place on later ones. Both success and error end the
 * refresh animation.
 */
package com.alsavo.palmcity.ui.index;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.transformer.BGAPageTransformer;
import com.and.yzy.frame.transformer.TransitionEffect;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.bigkoo.convenientbanner.MyConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.GoodAdpter;
import com.alsavo.palmcity.adapter.IndexBreakFastAdapter;
import com.alsavo.palmcity.adapter.IndexSortAdapter;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.GoodInfo;
import com.alsavo.palmcity.bean.IndexPic;
import com.alsavo.palmcity.bean.SortInfo;
import com.alsavo.palmcity.chat.DemoHelper;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Index;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.message.MessageCenterAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.PtrInitHelper;
import com.alsavo.palmcity.view.NotifyingScrollView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**  @描述:首页   */
public class IndexFgt extends BaseFgt {


    @Bind(R.id.ban_index_title)
    MyConvenientBanner mBanIndexTitle;
    @Bind(R.id.gv_data)
    GridViewForScrolview mGvData;
    @Bind(R.id.ll_zaocan)
    LinearListView mLlZaocan;
    @Bind(R.id.lv_data)
    ListViewForScrollView mLvData;
    @Bind(R.id.sv_data)
    NotifyingScrollView mSvData;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.ll_title_address)
    RelativeLayout mLlTitleAddress;
    @Bind(R.id.imgv_message)
    ImageView mImgvMessage;

    /**
     * Each of these three adapters stays null until the first code 1 response creates it, and that
     * null check picks between create and refill.
     */
    private IndexSortAdapter mSortAdapter;
    private IndexBreakFastAdapter mBreakFastAdapter;
    private GoodAdpter mGoodAdpter;
    /**
     * This field is the same list object the banner shows and its click listener reads, so later
     * responses must clear and refill it rather than replace it.
     */
    List<IndexPic> mBannerImages;

    @Override
    public int getLayoutId() {
        return R.layout.index_layout;
    }

    @Override
    public void initData() {
        // Resets the scroll view to its top, which is the position checkCanDoRefresh needs before
        // a pull can start.
        mSvData.scrollTo(0, 0);
        mBanIndexTitle.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));
        PtrInitHelper.initPtr(getContext(), mPtrFrame);
        // Stops a mostly horizontal drag, such as swiping the banner, from being taken as a
        // pull-down refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (UserManger.isLogin()) {
                    // Code 1 sends the result through the full rebuild in onSuccess.
                    doHttp(RetrofitUtils.createApi(Index.class).index(UserManger.getM_id(), UserManger.getFirstOpen()), 1);
                } else {
                    doHttp(RetrofitUtils.createApi(Index.class).index(null, UserManger.getFirstOpen()), 1);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the scroll view rather than the given content view, so the pull starts
                // only once the inner scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvData, header);
            }
        });

        mGvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's own list, which a code 1 response refills, so
                // the tapped cell and its data stay in step.
                SortInfo sortInfo = mSortAdapter.findAll().get(position);

                // Only the string "1" counts as opened. Any other value shows a message dialog in
                // place of navigation.
                if (sortInfo.getIs_opened().equals("1")) {
                    // Type "1" opens the breakfast list without extras. Every other opened type
                    // passes its merchant type id and name to the generic service list.
                    if (sortInfo.getType().equals("1")) {//早餐
                        startActivity(BreakfastSortAty.class, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchant_type_id", sortInfo.getMerchant_type_id());
                        bundle.putString("merchant_type_name", sortInfo.getMerchant_type_name());
                        startActivity(ServiceSortAty.class, bundle);
                    }
                } else {
                    MaterialDialog dialog = new MaterialDialog(getActivity());
                    dialog.setMDMessage("暂未开通，敬请期待");
                    dialog.show();
                }
            }
        });

        mLlZaocan.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                BreakfastInfo breakfastInfo = mBreakFastAdapter.findAll().get(position);

                Bundle bundle = new Bundle();
                bundle.putParcelable("info", breakfastInfo);
                // The detail screen gets the tapped item plus an empty list under "data".
                bundle.putParcelableArrayList("data", new ArrayList<BreakfastInfo>());
                startActivity(BreakfaseDetailAty.class, bundle);
            }
        });

        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This list takes its item from the AdapterView, unlike the other two handlers,
                // which read the adapter's list directly.
                GoodInfo goodInfo = (GoodInfo) parent.getItemAtPosition(position);

                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", goodInfo.getMerchant_id());
                startActivity(ServerDetailAty.class, bundle);
            }
        });

        // Auto-advances the banner every 5000 ms. onResume restarts it at the same interval after
        // onPause stops it.
        mBanIndexTitle.startTurning(5000);
    }

    @Override
    @OnClick({R.id.ll_search, R.id.imgv_message})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(IndexSearchAllAty.class,null);
                break;
            case R.id.imgv_message:
                // Opening messages needs both the app login and the chat helper login. If either
                // is missing, the login screen opens for a result with request code 1.
                if (UserManger.isLogin()&& DemoHelper.getInstance().isLoggedIn()){
                    startActivity(MessageCenterAty.class,null);
                }else {
                    startActivityForResult(LoginAty.class,null,1);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is null before binding and after unbind, so the banner is started or stopped
        // only while bound.
        if (mBanIndexTitle!=null)
        mBanIndexTitle.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanIndexTitle!=null)
        mBanIndexTitle.stopTurning();
    }

    @Override
    public boolean setIsInitRequestData() {
        // Returning true enables the base class's initial data request, and requestData supplies
        // that request, made with code 1.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the loading overlay as soon as the host activity exists, ahead of the first
        // response.
        showLoadingContentDialog();
    }

    @Override
    public void requestData() {
        if (UserManger.isLogin()) {
            doHttp(RetrofitUtils.createApi(Index.class).index(UserManger.getM_id(), UserManger.getFirstOpen()), 1);
        } else {
            doHttp(RetrofitUtils.createApi(Index.class).index(null, UserManger.getFirstOpen()), 1);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (UserManger.isLogin()) {
            // Code 2 makes onSuccess refresh only the unread icon, so returning to the tab does
            // not rebuild the lists or reshow the notice dialog.
            doHttp(RetrofitUtils.createApi(Index.class).index(UserManger.getM_id(), UserManger.getFirstOpen()), 2);
        } else {
            doHttp(RetrofitUtils.createApi(Index.class).index(null, UserManger.getFirstOpen()), 2);
        }
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        super.onError(call, t, what);
        // Ends the refresh header even on failure, or a pull would leave it spinning.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Runs for both codes, which is harmless when no pull is under way.
        mPtrFrame.refreshComplete();
        switch (what) {

            case 1:
                // "not_read" equal to "0" picks the plain icon, and any other value, such as "3",
                // picks the unread variant.
                String not_read = AppJsonUtil.getString(result, "not_read");
                // Clears the first-open flag after every full load, so later index requests send
                // "0" from getFirstOpen.
                UserManger.setIsFirst("0");
                if (not_read.equals("0")) {
                    mImgvMessage.setImageResource(R.drawable.imgv_message);
                } else {
                    mImgvMessage.setImageResource(R.drawable.ic_message_true);
                }

                if (mBannerImages == null) {
                    // First full load: the parsed advert list becomes the field, and setPages
                    // shows it with a holder created per page.
                    mBannerImages=AppJsonUtil.getArrayList(result, "advert_list", IndexPic.class);
                    mBanIndexTitle.setPages(new CBViewHolderCreator<LocalHolderView>() {
                        @Override
                        public LocalHolderView createHolder() {
                            return new LocalHolderView();
                        }
                    }, mBannerImages).setPageIndicator(new int[]{R.drawable.ic_banner_false,
                            R.drawable.ic_banner_true}, 0)
                            .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Reads the field at click time, so taps follow the latest
                                    // refill of the same list.
                                    IndexPic indexPic = mBannerImages.get(position);
                                    // Type "1" opens an in-app web page with the advert parameter
                                    // as content, and type "2" opens a merchant's detail page.
                                    // Other types do nothing on tap.
                                    if (indexPic.getType().equals("1")) {//内置H5界面
                                        Bundle bundle = new Bundle();
                                        bundle.putString("content", indexPic.getParameter());
                                        startActivity(IndexWebAty.class, bundle);
                                    } else if (indexPic.getType().equals("2")) {//商家详情
                                        Bundle bundle = new Bundle();
                                        bundle.putString("merchant_id", indexPic.getParameter());
                                        startActivity(ServerDetailAty.class, bundle);
                                    }
                                }
                            });
                } else {
                    // Refilling the list the banner already holds, then notifying it, updates the
                    // pages without calling setPages again.
                    mBannerImages.clear();
                    mBannerImages.addAll(AppJsonUtil.getArrayList(result, "advert_list", IndexPic.class));
                    mBanIndexTitle.notifyDataSetChanged();
                }

                if (mSortAdapter == null) {
                    mSortAdapter = new IndexSortAdapter(getActivity(), AppJsonUtil.getArrayList(result, "mer_type_list", SortInfo.class), R.layout.index_sort_item);
                    mGvData.setAdapter(mSortAdapter);
                } else {
                    // After the first load, the category grid keeps its adapter and only its data
                    // is swapped.
                    mSortAdapter.removeAll();
                    mSortAdapter.addAll(AppJsonUtil.getArrayList(result, "mer_type_list", SortInfo.class));
                }

                if (mGoodAdpter == null) {
                    mGoodAdpter = new GoodAdpter(getActivity(), AppJsonUtil.getArrayList(result, "merchant_list", GoodInfo.class), R.layout.index_good_item);
                    mLvData.setAdapter(mGoodAdpter);
                } else {
                    mGoodAdpter.removeAll();
                    mGoodAdpter.addAll(AppJsonUtil.getArrayList(result, "merchant_list", GoodInfo.class));
                }

                // The server decides whether to show a notice: "is_show" equal to "1" opens a
                // dialog with its title and content on each full load.
                if (AppJsonUtil.getString(result, "is_show").equals("1")) {
                    MaterialDialog dialog = new MaterialDialog(getContext()).setMDTitle(AppJsonUtil.getString(result, "msg_title")).setMDMessage(AppJsonUtil.getString(result, "msg_content"));
                    dialog.show();
                }
                break;

            case 2:

                String not_read1 = AppJsonUtil.getString(result, "not_read");
                if (not_read1.equals("0")) {
                    mImgvMessage.setImageResource(R.drawable.imgv_message);
                } else {
                    mImgvMessage.setImageResource(R.drawable.ic_message_true);
                }

                break;
        }
    }

    /**
     * Supplies one banner page: createView builds the image view once, and UpdateUI later loads a
     * URL into that same view.
     */
    class LocalHolderView implements Holder<IndexPic> {

        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            // The view is kept in a field because UpdateUI loads the image into it and never
            // creates one, so createView must run first on each holder.
            imageView = new SimpleDraweeView(context);

            // The same default banner image serves as placeholder and failure image, both
            // center-cropped, with a 200 ms fade once a real image arrives.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(200)
                    .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_banner_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(context.getResources().getDrawable(R.drawable.ic_banner_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            imageView.setHierarchy(hierarchy);

            return imageView;
        }


        @Override
        public void UpdateUI(Context context, int position, IndexPic data) {
            // The advert's picture string is parsed as a URI and handed to the drawee view to
            // load.
            Uri uri = Uri.parse(data.getAd_pic());
            imageView.setImageURI(uri);
        }

    }


}
