// Stands in for the Baidu location SDK (com.baidu.location): plain stand-in for the device, reporting
// the location in the system property palmcity.location ("lat,lon"), else 39.098411,117.159644.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
