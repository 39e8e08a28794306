// Stand-in for the Baidu location SDK (com.baidu.location): keeps the options the app sets;
// LocationClient reads whether to use GPS and whether to look up the address.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Battery_Saving
    }

    LocationMode locationMode;
    boolean openGps;
    boolean isNeedAddress;
    String addrType;
    String coorType;
    String prodName;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    boolean needAddress() {
        return isNeedAddress || "all".equals(addrType);
    }
}
