/*
 * Shows the confirmation after a breakfast order is placed. initData builds a pickup message from
 * the intent's time and address extras with tomorrow's date. It then drops a marker at the
 * intent's lat/lng on a Baidu map and centres the map there. Both buttons and Back set RESULT_OK
 * and finish the screen. Home also calls AppManger's killAllActivity and opens MainAty. The order
 * button opens the order detail screen with the order_id extra, unless AppManger already reports
 * one added. The MapView follows the activity's resume, pause and destroy.
 */
package com.alsavo.palmcity.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.DateTool;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.MainAty;

/**
 * 下单成功界面
 */
public class BFOrderSuccessAty extends BaseAty {

    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.mapview)
    MapView mMapView;
    @Bind(R.id.tv_home)
    TextView mTvHome;
    @Bind(R.id.tv_order)
    TextView mTvOrder;

    //百度地图
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;

    @Override
    public int getLayoutId() {
        return R.layout.breakfast_order_success_aty;
    }

    /**
     * The date shown is one day ahead, because 1000*60*60*24 = 86,400,000 ms is added to the
     * current time before formatting. The lat and lng extras must be present numeric strings;
     * otherwise Double.parseDouble throws before the map is set up.
     */
    @Override
    public void initData() {
        // 取货时间段拼接在日期格式串中
        mAddress.setText("请于"+DateTool.timesToStrTime(""+(System.currentTimeMillis()+1000*60*60*24),"yyyy年MM月dd号\n"+getIntent().getStringExtra("time"))+"于\n"+getIntent().getStringExtra("address") + "取货");

        //百度地图显示
        mBaiduMap = mMapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        // Zoom buttons are hidden, so the user zooms only by gesture; the compass stays enabled
        // below.
        mMapView.showZoomControls(false);
        //设置是否显示指南针
        mUiSettings.setCompassEnabled(true);
        // 构建Marker图标
        LatLng ll = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),Double.parseDouble(getIntent().getStringExtra("lng")));
        BitmapDescriptor bdMy = BitmapDescriptorFactory
                .fromResource(R.drawable.imgv_location);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions ooMy = new MarkerOptions().position(ll).icon(bdMy)
                .zIndex(8).animateType(MarkerOptions.MarkerAnimateType.grow);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooMy);

        // The view is centred on the same LatLng as the marker, at zoom level 18, so the marker
        // sits in the middle at street scale.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(ll)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    public void requestData() {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.tv_home, R.id.tv_order})
    public void btnClick(View view) {
        // The base class gets the click first, and then the view id picks the branch.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_home:
                // AppManger's killAllActivity is called before MainAty is started, so the new
                // MainAty is launched after that call returns.
                AppManger.getInstance().killAllActivity();
                startActivity(MainAty.class, null);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_order:
                // The detail screen is started only when AppManger does not report it as added;
                // the order_id extra from this screen's intent is passed on. Either way, this
                // screen then finishes with RESULT_OK.
                if (!AppManger.getInstance().isAddActivity(BreakfastOrderDeatilsAty.class)){
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id",getIntent().getStringExtra("order_id"));
                    startActivity(BreakfastOrderDeatilsAty.class,bundle);
                }
                setHasAnimiation(false);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back also sets RESULT_OK, the same as both buttons, before it finishes the screen.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    // 百度地图
    @Override
    protected void onDestroy() {
        // Each lifecycle callback forwards to the MapView after the base call and skips it when
        // the bound field is null.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        // SDKInitializer runs ahead of super.onCreate, so Baidu's SDK is initialised before
        // anything the base class does while the activity is created.
        super.onCreate(savedInstanceState);
    }
}
