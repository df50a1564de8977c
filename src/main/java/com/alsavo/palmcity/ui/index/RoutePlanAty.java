/*
 * Shows one location on a Baidu map. The title, latitude and longitude come from intent extras, a
 * marker is placed at that point, and the camera is centred there at zoom 18. No network request
 * is made, and requestData is empty. The map SDK is initialized in onCreate before the superclass
 * runs, and the MapView receives the resume, pause and destroy events as the SDK requires.
 */
package com.alsavo.palmcity.ui.index;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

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

/**
 * 酒店地理位置
 */

public class RoutePlanAty extends BaseAty{

    @Bind(R.id.mapview)
    MapView mMapView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    @Override
    public int getLayoutId() {
        return R.layout.hotel_map_aty;
    }

    @Override
    public void initData() {
        // The intent carries "name", "lat" and "lon" (decimal strings); a missing lat or lon counts as 0.
        initToolbar(mToolbar,getIntent().getStringExtra("name"));
        mBaiduMap = mMapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        mMapView.showZoomControls(false);
        mUiSettings.setCompassEnabled(true);
        showLoadingContentDialog();
        String lat = getIntent().getStringExtra("lat"), lon = getIntent().getStringExtra("lon");
        // The values are parsed as float, so about seven significant digits survive before
        // widening to double. A non-numeric extra throws NumberFormatException here.
        LatLng ll = new LatLng(lat == null ? 0 : Float.parseFloat(lat), lon == null ? 0 : Float.parseFloat(lon));
        BitmapDescriptor bdMy = BitmapDescriptorFactory.fromResource(R.drawable.imgv_location);
        // zIndex 8 draws the marker above overlays with a lower z-index, and it grows in when it
        // is added.
        OverlayOptions ooMy = new MarkerOptions().position(ll).icon(bdMy).zIndex(8).animateType(MarkerOptions. MarkerAnimateType.grow);
        mBaiduMap.addOverlay(ooMy);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // The loading dialog is shown and dismissed within this same synchronous setup.
        dismissLoadingContentDialog();
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards to the MapView after the activity's own handling,
        // guarded in case the view was never bound.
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
        // Runs ahead of super.onCreate, because Baidu map views need the SDK initialized before
        // they are created.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
    }
}
