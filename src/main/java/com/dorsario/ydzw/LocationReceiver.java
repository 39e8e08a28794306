package com.dorsario.ydzw;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dorsario.ydzw.utils.LocationUtils;

/**
 * Listener handed to the location client; it writes fixes into the shared AppLocation and then
 * tells that object's listeners.
 */
class LocationReceiver implements BDLocationListener {

    /**
     * The AppLocation whose location field this receiver replaces.
     */
    final AppLocation appLocation;

    LocationReceiver(AppLocation appLocation) {
        this.appLocation = appLocation;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // keep the first fix, then only accept fixes more than 50 away from the stored one
        if (appLocation.location==null) {
            appLocation.location = location;
        } else if (LocationUtils.getDistance(location.getLatitude(), location.getLongitude(), appLocation.location.getLatitude(), appLocation.location.getLongitude())>50.0){
            appLocation.location = location;
        }
        // Listeners are notified on every callback, including when the new fix was dropped, so
        // they may see the same location again.
        appLocation.notifyListeners();
    }
}
