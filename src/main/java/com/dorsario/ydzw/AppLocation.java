/*
 * Keeps one shared Baidu location client and passes its latest result to registered listeners.
 * registLocation must run first to build the client; until then startLocation returns false and
 * does nothing. The last fix sits in the package-visible location field, which the getters read
 * and notifyListeners sends to every listener whose soft reference is still live. One static lock
 * guards both singleton creation and the listener list.
 */
package com.dorsario.ydzw;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * 百度地图定位类
 */
public class AppLocation {
	private static AppLocation instance = null;
	private LocationClient client = null;
	private BDLocationListener listener = new LocationReceiver(this);
	/**
	 * Null until the first registration. Listeners are held softly, so one with no other strong
	 * reference can be collected, and cleared entries are skipped.
	 */
	private ArrayList<SoftReference<BDLocationListener>> listeners = null;
	BDLocation location = null;
	/**
	 * A zero-length array used only as a monitor, shared by get() and every listener operation.
	 */
	private static final byte[] lock = new byte[0];
	private long lastStartTime;

	private AppLocation(){}

	final void notifyListeners() {
		synchronized (lock) {
			if(listeners != null) {
				for(int i = 0; i < listeners.size(); i++) {
					SoftReference<BDLocationListener> holder = listeners.get(i);
					if(holder != null && holder.get() != null) {
						holder.get().onReceiveLocation(location);
					}
				}
			}
		}
	}

	public static final AppLocation get() {
		synchronized (lock) {
			if(instance == null) {
				instance = new AppLocation();
			}
			return instance;
		}
	}

    public String getAddrStr(){
    	return location != null ? location.getAddrStr() : null;
    }

    public BDLocation getBDLocation(){
    	return this.location;
    }

    public String getCity(){
    	String value = location != null ? location.getCity() : null;
    	return value != null ? value : "";
    }

	/**
	 * Appends a reason only for location types 63, 167 and 0. Any other type, or no location yet,
	 * returns the generic text alone.
	 */
	public String getErrorDesc() {
		String str = "定位失败";
		if (location != null) {
			switch (location.getLocType()) {
			case 63:
				str += ",网络连接失败";
				break;
			case 167:
				str += ",服务器没有对应的位置信息";
				break;
			case 0:
				str += ",无效定位结果";
				break;
			}
		}
		return str;
	}

    public double getLatitude(){
    	return location != null ? location.getLatitude() : -1;
    }

    public boolean getLocResult() {
    	// Needs both coordinates to differ from the -1 sentinel and a non-empty address, so a fix
    	// with coordinates but no address counts as a failure.
    	return getLatitude() != -1 && getLongitude() != -1 && (!TextUtils.isEmpty(getAddrStr()));
    }

    public double getLongitude(){
    	return location != null ? location.getLongitude() : -1;
    }

    public void registLocation() {
    	// Needs the Application instance that the Application constructor publishes.
    	client = new LocationClient(Application.get_2());
    	LocationClientOption option = new LocationClientOption();
    	option.setLocationMode(LocationMode.Battery_Saving);  // 设置定位模式
    	option.setOpenGps(true);       // 打开GPS
    	option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
    	option.setAddrType("all");     // 返回的定位结果包含地址信息
        option.setCoorType("bd09ll");  // 返回的定位结果是百度经纬度
        option.setProdName("com.dorsario.ydzw");
    	client.setLocOption(option);
        client.registerLocationListener(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
    	synchronized (lock) {
    		if(listeners == null) {
    			listeners = new ArrayList<SoftReference<BDLocationListener>>();
    		}
    		// Listeners are matched by identity, so an equal but distinct object is added as a new
    		// entry.
    		for(int i = 0; i < listeners.size(); i++) {
				SoftReference<BDLocationListener> holder = listeners
						.get(i);
				if(holder != null && holder.get() != null && holder.get() == listener) {
					// 若已经存在此对象，则直接回调一下该监听
		        	listener.onReceiveLocation(location);
					return;
				}
			}
    		// 保存软引用
    		listeners.add(new SoftReference<BDLocationListener>(listener));
		}
    }

    /**
     *
     * @return 是否启动成功
     */
	public boolean startLocation() {
		return startLocation(false);
	}

    /**
     * @param showToast true:若此次距上次启动时间不超过3分钟，则不重新启动定位，直接回调
     */
	public boolean startLocation(boolean showToast) {
		boolean result = false;
		if(client != null) {
			long now = System.currentTimeMillis();
			// With showToast true and under 180000 ms (three minutes) since the last real start,
			// it only replays the stored location and returns false. For example, a call 60 s
			// later gets a replay, while one at 200 s requests a fresh fix.
			if(showToast && (now - lastStartTime < 180000)) {
				this.notifyListeners();
			} else {
				if(!client.isStarted()) {
					client.start();
				}
				client.requestLocation();
				// Updated only on this branch, so replays never extend the three-minute window.
				lastStartTime = now;
				result = true;
			}
		}
		return result;
	}

	/**
	 * Keeps the client so startLocation can restart it; unregistLocation discards it instead.
	 */
	public void stopLocation() {
		if(client != null && client.isStarted()) {
			client.stop();
		}
	}

	public void unregistLocation() {
    	if(client != null) {
            if(client.isStarted()){
            	client.stop();
            }
            client = null;
    	}
    }

    /**
     * Removes only the first entry that refers to this same object; a listener that is not in the
     * list is ignored.
     */
    public void unregisterLocationListener(BDLocationListener listener) {
    	synchronized (lock) {
    		if(listeners != null) {
    			for(int i = 0; i < listeners.size(); i++) {
    				SoftReference<BDLocationListener> holder = listeners
							.get(i);
    				if(holder != null && holder.get() != null && holder.get() == listener) {
    					listeners.remove(i);
    					return;
    				}
    			}
    		}
    	}
    }

}
