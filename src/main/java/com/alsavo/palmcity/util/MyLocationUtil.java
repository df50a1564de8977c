/*
 * Gets one location fix, or gives up after a time limit. The constructor starts a client with GPS
 * on and bd09ll coordinates, then posts the object itself on a Handler as the timeout. Whichever
 * comes first ends the request. onReceiveLocation stops the client, cancels the timeout, and
 * reports a GPS or network fix to sussessLocation and any other result to error. run stops the
 * client and reports error.
 */
package com.alsavo.palmcity.util;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Takes one Baidu location fix (bd09ll) and reports it, or error() when none comes within the
 * given seconds.
 */
public class MyLocationUtil implements BDLocationListener, Runnable {

    public interface MyLocationListener {
        void sussessLocation(double lat, double lon, BDLocation location);

        void error();
    }

    private LocationClient client;
    private MyLocationListener listener;
    /**
     * Created with the constructing thread's Looper, so the object must be built on a thread that
     * has one, and the timeout runs on that thread.
     */
    private Handler handler = new Handler();

    public MyLocationUtil(Context context, MyLocationListener listener, int seconds) {
        this.listener = listener;
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(this);
        client.start();
        // A value of 10 seconds gives 10000 ms; the long literal keeps large values from
        // overflowing int.
        handler.postDelayed(this, seconds * 1000L);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        client.stop();
        handler.removeCallbacks(this);
        if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
            listener.sussessLocation(location.getLatitude(), location.getLongitude(), location);
        } else {
            listener.error();
        }
    }

    /**
     * No fix in time.
     */
    @Override
    public void run() {
        client.stop();
        listener.error();
    }
}
