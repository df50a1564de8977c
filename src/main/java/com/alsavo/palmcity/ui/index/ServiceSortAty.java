/*
 * Lists merchants of one service type with pull-to-refresh, paged load-more and a three-tab filter
 * bar. Every list request goes through doHttp with a request code. Code 1 fetches page 1, replaces
 * the list and builds the popup menu from the first response; code 2 appends the page at
 * pageIndex. Type, sort and page are shared fields that the refresh handler, load-more handler,
 * tab clicks and popup selections all change before requesting again. The first two tabs share one
 * popup whose adapter is swapped per tab, while the third tab requests sort "3" directly.
 */
package com.alsavo.palmcity.ui.index;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.baidu.location.BDLocation;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.GoodAdpter;
import com.alsavo.palmcity.adapter.ServerSortMenuAdapter;
import com.alsavo.palmcity.bean.GoodInfo;
import com.alsavo.palmcity.bean.SortMenu;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Merchant;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.MyLocationUtil;
import com.alsavo.palmcity.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能:同城服务列表
 */

public class ServiceSortAty extends BaseAty implements AdapterCallback {

    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    //空布局
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tv_tab_01)
    TextView mTvTab01;
    @Bind(R.id.tv_tab_02)
    TextView mTvTab02;
    @Bind(R.id.tv_tab_03)
    TextView mTvTab03;

    @Bind(R.id.ll_tab_01)
    LinearLayout mLlTab01;
    @Bind(R.id.ll_tab_02)
    LinearLayout mLlTab02;
    @Bind(R.id.ll_tab_03)
    LinearLayout mLlTab03;

    //  popupwindow
    private PopupWindow mWindow;
    /**
     * One ListView inside the popup; btnClick swaps mTab01Adapter or mTab02Adapter into it
     * depending on the tab pressed.
     */
    private ListView mLvPop;
    private ServerSortMenuAdapter mTab01Adapter;
    private ServerSortMenuAdapter mTab02Adapter;

    private GoodAdpter adapter;
    /**
     * Next page to request. A code-1 response sets it to 2, and each non-empty code-2 response
     * adds one, so 1 becomes 2, then 3 after page 2 loads.
     */
    private int pageIndex = 1;
    /**
     * Guard so that only one load-more request is in flight; it is cleared on load-more success
     * and on any error.
     */
    private boolean isLoadMoreFinish = true;
    /**
     * Whether the shared popup is showing; set by btnClick and cleared by the popup's dismiss
     * listener.
     */
    boolean isOpen;
    /**
     * Last tab pressed: 0 is the type tab, 1 the sort tab and 2 the third tab; the dismiss
     * listener recolours the tabs from it.
     */
    private int selectPosition = 0;
    /**
     * Sort code sent with every list request: "1" at start, "2" or "4" from the sort menu, and "3"
     * from the third tab.
     */
    private String sort = "1";
    private String merchant_type_id = ""; //服务商家类型ID


    @Override
    public int getLayoutId() {
        return R.layout.index_service_sort_layout;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "同城服务");
        // Type id and label come from the starting intent. The id is sent with every list request
        // and matched against menu entries when the popup is built.
        merchant_type_id = getIntent().getStringExtra("merchant_type_id");
        mTvTab01.setText(getIntent().getStringExtra("merchant_type_name"));

        // 下啦刷新
        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the list is scrolled to its top, checked on mLvData
                // rather than on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Resetting the page and reopening load-more before the request makes a new pull
                // start from page 1, even after the list ran out of pages.
                pageIndex = 1;
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // Refresh locates the device first and sends the list request from whichever
                // callback fires.
                new MyLocationUtil(ServiceSortAty.this, new MyLocationUtil.MyLocationListener() {
                    @Override
                    public void sussessLocation(double lat, double lon, BDLocation location) {
                        // The fix is stored so that later load-more, tab and menu requests, which
                        // read UserManger, use the same coordinates; note that longitude is passed
                        // before latitude.
                        UserManger.setBaiDuLat("" + lat);
                        UserManger.setBaiDuLon("" + lon);
                        doHttp(RetrofitUtils.createApi(Merchant.class).merchantList(merchant_type_id, sort, "1", "" + lon, "" + lat), 1);
                    }

                    @Override
                    public void error() {
                        // Without a fix, "0" is sent for both coordinates and the stored location
                        // is left as it was.
                        doHttp(RetrofitUtils.createApi(Merchant.class).merchantList(merchant_type_id, sort, "1", "0", "0"), 1);
                    }
                }, 10);
            }
        });

        // 加载更多
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // The flags are emptyResult false and hasMore true, reopening load-more; the same call
        // recurs wherever the list restarts at page 1.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page sent is the current pageIndex, for example "2" right after the first
                // page; code 2 makes onSuccess append rather than replace.
                if (isLoadMoreFinish) {
                    isLoadMoreFinish = false;
                    doHttp(RetrofitUtils.createApi(Merchant.class).merchantList(merchant_type_id, sort, pageIndex + "", UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 2);
                }
            }
        });

        // 组 绑定空试图和 item点击事件
        mLvData.setEmptyView(ll_empty);
        // Each row holds a GoodInfo, whose merchant id is passed to the detail screen in a Bundle.
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodInfo goodInfo = (GoodInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", goodInfo.getMerchant_id());
                startActivity(ServerDetailAty.class, bundle);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items open a screen and still fall through to the superclass, whose result is
        // returned.
        if (item.getItemId() == R.id.menu_search) {
            startActivity(IndexSearchAllAty.class, null);
        }
        if (item.getItemId() == R.id.menu_rule) {
            startActivity(ServerRuleAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rule_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 加载popupwindow
     */
    private void initPop(List<SortMenu> tab01List) {
        // Built once, from the first code-1 response. The popup holds one list whose adapter is
        // swapped between the type menu passed in and the fixed three-entry sort menu, and the
        // sort menu is set first.
        mWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View pop = getLayoutInflater().inflate(R.layout.index_breakfast_menu_pop, null, false);
        mLvPop = (ListView) pop.findViewById(R.id.lv_menu);
        View dismiss = pop.findViewById(R.id.v_dismiss);
        // The dismiss view in the popup layout closes the popup, which runs the dismiss listener
        // below.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        List<SortMenu> breakSortMenus = new ArrayList<>();
        // These entries use the name-and-flag constructor; adapterInfotoActiity treats rows whose
        // type id is "-1" as sort options and maps their labels to sort codes.
        breakSortMenus.add(new SortMenu("智能排序", true));
        breakSortMenus.add(new SortMenu("评价最好", false));
        breakSortMenus.add(new SortMenu("离我最近", false));
        mTab02Adapter = new ServerSortMenuAdapter(this, breakSortMenus, R.layout.index_breakfast_sort_pop_item, this);
        mLvPop.setAdapter(mTab02Adapter);
        mTab01Adapter = new ServerSortMenuAdapter(this, tab01List, R.layout.index_breakfast_sort_pop_item, this);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvTab01.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_gray_down), null);
                mTvTab02.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_gray_down), null);
                // Arrows point down again, and colour follows the last tab pressed: 0 darkens the
                // type tab, 1 the sort tab, and 2 leaves both as updateTab set them.
                switch (selectPosition) {
                    case 0:
                        mTvTab01.setTextColor(getResources().getColor(R.color.text_shen_black));
                        mTvTab02.setTextColor(getResources().getColor(R.color.text_gray));
                        break;
                    case 1:
                        mTvTab02.setTextColor(getResources().getColor(R.color.text_shen_black));
                        mTvTab01.setTextColor(getResources().getColor(R.color.text_gray));
                        break;
                    default:
                        break;
                }
                // Clearing isOpen here also covers closes from the dismiss view or from a menu
                // selection, not only from the tab toggle.
                isOpen = false;
            }
        });
        mWindow.setContentView(pop);
    }

    @Override
    @OnClick({R.id.ll_tab_01, R.id.ll_tab_02, R.id.ll_tab_03})
    public void btnClick(View view) {
        super.btnClick(view);
        // mLvPop and mWindow exist only after the first request-code-1 response has built the
        // popup. Until then the two menu tabs do nothing.
        switch (view.getId()) {
            case R.id.ll_tab_01:
                if (mWindow == null) {
                    break;
                }
                // Swaps in this tab's menu, then toggles the shared popup below the tab. The
                // dismiss listener recolours the tabs after updateTab when the popup closes.
                updateTab(1);
                mLvPop.setAdapter(mTab01Adapter);
                // Example: with the sort tab open (selectPosition 1), tapping the type tab takes
                // the else branch with the type menu already swapped in. Tapping the type tab
                // again while open (selectPosition now 0) dismisses the popup.
                if (isOpen && selectPosition != 1) {
                    isOpen = false;
                    mWindow.dismiss();
                } else {
                    isOpen = true;
                    mWindow.showAsDropDown(mLlTab01);
                }
                selectPosition = 0;
                break;
            case R.id.ll_tab_02:
                if (mWindow == null) {
                    break;
                }
                updateTab(2);
                mLvPop.setAdapter(mTab02Adapter);
                if (isOpen && selectPosition != 0) {
                    isOpen = false;
                    mWindow.dismiss();
                } else {
                    isOpen = true;
                    mWindow.showAsDropDown(mLlTab02);
                }
                selectPosition = 1;
                break;
            case R.id.ll_tab_03:
                // The third tab opens no menu. It closes any open popup and immediately reloads
                // page 1 with sort "3", keeping the current type.
                selectPosition = 2;
                updateTab(3);
                if (mWindow != null) {
                    mWindow.dismiss();
                }
                sort = "3";
                pageIndex = 1;
                showLoadingContentDialog(90, 0);
                loadMoreListViewContainer.loadMoreFinish(false, true);
                doHttp(RetrofitUtils.createApi(Merchant.class).merchantList(merchant_type_id, sort, "1", UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);
                break;
            default:
                break;
        }
    }


    /**
     * 更新tab的文字颜色和箭头
     *
     * @param postion 点击的tab（1、2、3）
     */
    private void updateTab(int postion) {
        // Only 1 and 2 are matched. Any other value, such as 3 from the third tab, takes the last
        // branch, which darkens the third tab and resets both arrows.
        if (postion == 1) {
            mTvTab01.setTextColor(getResources().getColor(R.color.text_red));
            mTvTab01.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_red_top), null);
            mTvTab02.setTextColor(getResources().getColor(R.color.text_gray));
            mTvTab02.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_gray_down), null);
            mTvTab03.setTextColor(getResources().getColor(R.color.text_gray));
        } else if (postion == 2) {
            mTvTab02.setTextColor(getResources().getColor(R.color.text_red));
            mTvTab02.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_red_top), null);
            mTvTab01.setTextColor(getResources().getColor(R.color.text_gray));
            mTvTab01.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_gray_down), null);
            mTvTab03.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            mTvTab03.setTextColor(getResources().getColor(R.color.text_shen_black));
            mTvTab01.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_gray_down), null);
            mTvTab02.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_gray_down), null);
            mTvTab01.setTextColor(getResources().getColor(R.color.text_gray));
            mTvTab02.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        pageIndex = 1;
        loadMoreListViewContainer.loadMoreFinish(false, true);
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantList(merchant_type_id, sort, "1", UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Any failed request, whether refresh or page, ends the refresh spinner, reopens load-more
        // and clears the guard, so the next scroll or pull can try again.
        mPtrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
        isLoadMoreFinish = true;
        super.onError(call, t, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        List<GoodInfo> l;
        switch (what) {
            case 1:
                // Code 1 is always page 1: the list replaces the adapter's rows, or creates the
                // adapter on the first response.
                List<GoodInfo> list = AppJsonUtil.getArrayList(result, "merchant_list", GoodInfo.class);
                mPtrFrame.refreshComplete();
                if (adapter == null) {
                    adapter = new GoodAdpter(this, list, R.layout.index_good_item);
                    mLvData.setAdapter(adapter);
                } else {
                    adapter.removeAll();
                    adapter.addAll(list);
                }
                // An empty first page sets hasMore to false so the footer stops loading, and the
                // empty view bound in initData shows instead.
                if (list.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                // The popup is built only once; later code-1 responses ignore mer_type_list, so
                // the type menu keeps its first contents.
                if (mWindow == null) {
                    List<SortMenu> sortMenus = new ArrayList<>();
                    SortMenu sortMenu = new SortMenu();
                    sortMenu.setIsSelect(false);
                    // The prepended "全部" entry has an empty type id, so choosing it sends "" as
                    // the type; it starts selected when the screen was opened with an empty id.
                    sortMenu.setMerchant_type_id("");
                    sortMenu.setMerchant_type_name("全部");
                    sortMenus.add(sortMenu);
                    sortMenus.addAll(AppJsonUtil.getArrayList(result, "mer_type_list", SortMenu.class));
                    for (SortMenu s : sortMenus) {
                        if (merchant_type_id.equals(s.getMerchant_type_id())) {
                            s.setIsSelect(true);
                        } else {
                            s.setIsSelect(false);
                        }
                    }
                    initPop(sortMenus);
                }
                // Page 1 is now loaded, so the next load-more asks for page 2.
                pageIndex++;
                break;
            case 2:
                l = AppJsonUtil.getArrayList(result, "merchant_list", GoodInfo.class);
                // A non-empty page is appended and advances pageIndex; an empty one closes
                // load-more and leaves pageIndex where it is.
                if (l.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                    adapter.addAll(l);
                    pageIndex++;
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                isLoadMoreFinish = true;
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // The one handled case expects data to be the SortMenu row that was picked.
        switch (what) {
            case 1://SortMenu
                // The popup is dismissed first, and its listener then recolours the tabs from
                // selectPosition.
                mWindow.dismiss();
                SortMenu sortMenu = (SortMenu) data;
                // Sort rows are recognised by type id "-1" and mapped by label: "智能排序" to "1",
                // "评价最好" to "2", "离我最近" to "4"; any other label leaves sort unchanged. Any row
                // with another id changes the type and keeps the sort.
                if (sortMenu.getMerchant_type_id().equals("-1")) {//智能排序//评价最好//离我最近
                    mTvTab02.setText(sortMenu.getMerchant_type_name());
                    switch (sortMenu.getMerchant_type_name()) {
                        case "智能排序":
                            sort = "1";
                            break;
                        case "评价最好":
                            sort = "2";
                            break;
                        case "离我最近":
                            sort = "4";
                            break;
                    }
                } else {
                    merchant_type_id = sortMenu.getMerchant_type_id();
                    mTvTab01.setText(sortMenu.getMerchant_type_name());
                }
                // Either way, the list restarts at page 1 with code 1, using the stored
                // coordinates.
                showLoadingContentDialog(90, 0);
                pageIndex = 1;
                loadMoreListViewContainer.loadMoreFinish(false, true);
                doHttp(RetrofitUtils.createApi(Merchant.class).merchantList(merchant_type_id, sort, "1", UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);
                break;
        }
    }
}
