/*
 * Lets the user pick a delivery point from a list or from a Baidu map, and returns the point's
 * name, address and id to the caller as an activity result. initData sets up the list adapter, the
 * map and the tap handlers, then asks for the device location to centre the map. requestData loads
 * every point, and the search button loads the points that match a keyword; both use request code
 * 0. onSuccess numbers the points from 1, refills the shared list and redraws one numbered marker
 * per point, so list rows and markers carry the same numbers.
 */
package com.alsavo.palmcity.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.PeisongdianAdapter;
import com.alsavo.palmcity.bean.PeisongItem;
import com.alsavo.palmcity.http.BreakfastOrder;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.MyLocationUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseLocationAty extends BaseAty {

    @Bind(R.id.mapview)
    MapView mMapView;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_empty)
    LinearLayout mLLEmpty;
    @Bind(R.id.auto_tv)
    EditText mEditText;

    private PeisongdianAdapter adapter;
    /**
     * The adapter was given this same instance, so onSuccess clears and refills it in place before
     * calling notifyDataSetChanged.
     */
    private List<PeisongItem> list;
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;

    /**
     * Collects every marker that initMarker adds; the map is cleared before each redraw, but this
     * list is not.
     */
    private List<Marker> mMarkers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
//        初始化百度sdk
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_location_aty;
    }

    @Override
    public void initData() {
        mMarkers = new ArrayList<Marker>();
        // The empty-state layout takes the list's place whenever the adapter has no rows, for
        // example before the first response or after a search with no hits.
        listview.setEmptyView(mLLEmpty);
        list = new ArrayList<>();
        adapter = new PeisongdianAdapter(this, list, R.layout.choose_address_item);
        listview.setAdapter(adapter);

        mBaiduMap = mMapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        mMapView.showZoomControls(false);
        mUiSettings.setCompassEnabled(true);


//        定位到当前经纬度
        MyLocationUtil location = new MyLocationUtil(ChooseLocationAty.this, new MyLocationUtil.MyLocationListener() {
            @Override
            public void sussessLocation(double lat, double lon, BDLocation location) {
                // Only a positive latitude counts as a fix; zero or a negative value leaves the
                // map where it is.
                if (lat > 0) {
                    LatLng ll = new LatLng(lat, lon);
                    BitmapDescriptor bdMy = BitmapDescriptorFactory.fromResource(R.drawable.imgv_location);
                    // If delivery-point results are drawn after this fix, initMarker's clear()
                    // removes this location marker. It is never kept in mMarkers.
                    OverlayOptions ooMy = new MarkerOptions().position(ll).icon(bdMy).zIndex(8).animateType(MarkerOptions.MarkerAnimateType.grow);
                    mBaiduMap.addOverlay(ooMy);
                    // Centres the map on the fix at zoom level 18.
                    MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(18).build();
// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
// 改变地图状态
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                }
            }
            @Override
            public void error() {
                showToast("定位失败");
            }
        },10);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen point goes back in the activity's own starting intent as three
                // extras, and the screen then closes with RESULT_OK.
                PeisongItem item = (PeisongItem) parent.getItemAtPosition(position);
                Intent intent = getIntent();
                intent.putExtra("address_name",item.getPlace_name());
                intent.putExtra("address",item.getPlace_address());
                intent.putExtra("address_id",item.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds the point for a marker by comparing the parsed lat and lng exactly with
                // the marker's position. If several points share a position, the last one in the
                // list wins; if none matches, the screen stays open.
                PeisongItem item = null;
                for (PeisongItem peisongItem : list) {
                    if (Double.parseDouble(peisongItem.getLat())==marker.getPosition().latitude&&Double.parseDouble(peisongItem.getLng()) ==marker.getPosition().longitude){
                        item = peisongItem;
                    }
                }
                if (item!=null){
                    Intent intent = getIntent();
                    intent.putExtra("address_name",item.getPlace_name());
                    intent.putExtra("address",item.getPlace_address());
                    intent.putExtra("address_id",item.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return false;
            }
        });

    }

    @Override
    @OnClick({R.id.imgv_finish, R.id.tv_search})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.imgv_finish:
                finish();
                break;
            case R.id.tv_search:
                // An empty keyword only shows a prompt and focuses the input; no request is sent.
                if (mEditText.getText().toString().length() == 0) {
                    showToast("请输入关键字");
                    mEditText.requestFocus();
                } else {
                    // 隐藏输入法
                    try {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showLoadingDialog(null);
                    // Uses request code 0, the same as requestData, so search results replace the
                    // full list through the same branch of onSuccess.
                    doHttp(RetrofitUtils.createApi(BreakfastOrder.class).selectAddress(mEditText.getText().toString()),0);
                }
                break;
        }
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(BreakfastOrder.class).deliveryList(),0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lifecycle changes are passed on to the MapView. The null check covers the time before
        // the views are bound and after unbind.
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
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Both loads use code 0; responses with any other code go straight to the base class.
        if (what==0){
            list.clear();
            List<PeisongItem> items = AppJsonUtil.getArrayList(result, PeisongItem.class);
            if (items.size()>0){
                for (int i=0;i<items.size();i++){
                    // Numbers are 1-based strings in response order. For example, the third point
                    // gets "3", which matches the label initMarker draws for index 2.
                    items.get(i).setNumber(((i+1)+""));
                }
            }
            list.addAll(items);
            initMarker();
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

    private void initMarker() {
        // Removes every overlay, including the current-location marker, before the markers are
        // drawn again.
        mBaiduMap.clear();
        if (list.size()!=0){
            for (int i=0;i<list.size();i++){
                PeisongItem item = list.get(i);
                // Each marker icon is a rendered copy of delivery_marker_item whose text is the
                // point's 1-based index.
                View view = getLayoutInflater().inflate(R.layout.delivery_marker_item, null, false);
                TextView tv_number = (TextView) view.findViewById(R.id.tv_marker);
                tv_number.setText(""+(i+1));
                // Lat and lng arrive as strings and are parsed here; a value that is not a number
                // throws NumberFormatException.
                LatLng ll = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng()));
                BitmapDescriptor bdMy = BitmapDescriptorFactory.fromView(view);
                OverlayOptions ooMy = new MarkerOptions().position(ll).icon(bdMy).zIndex(8).animateType(MarkerOptions.MarkerAnimateType.grow);
                mMarkers.add((Marker) mBaiduMap.addOverlay(ooMy));
            }
        }
    }
}
