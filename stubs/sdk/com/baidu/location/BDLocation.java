// Stand-in for the Baidu location SDK (com.baidu.location): one location result made by
// LocationClient from Android's own location and geocoder.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String addrStr;
    String city;
    int locType;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    // 61 GPS fix, 161 network fix; 63 address lookup failed (no network), 167 no position known.
    public int getLocType() {
        return locType;
    }
}
