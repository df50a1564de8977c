// Stands in for the Baidu location SDK (com.baidu.location): plain stand-in for the device, reporting
// the location in the system property palmcity.location ("lat,lon"), else 39.098411,117.159644.
package com.baidu.location;

/** The stand-in gives one fix per start() whatever the options. */
public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
