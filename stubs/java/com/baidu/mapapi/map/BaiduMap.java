// Stands in for the Baidu map SDK (com.baidu.mapapi): plain stand-in (the map host is not rebuilt).
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Keeps the markers added (their icons shown in the map view, a tap on one reports it), the status and the compass flag. */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final ViewGroup markerLayer;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(ViewGroup markerLayer) {
        this.markerLayer = markerLayer;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addOverlay(OverlayOptions options) {
        final Marker marker = options.create();
        markers.add(marker);
        View icon = marker.icon.toView(markerLayer.getContext());
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        markerLayer.addView(icon);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void clear() {
        markers.clear();
        markerLayer.removeAllViews();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
