// Stand-in for the Baidu location SDK: while started, reports on the main thread, every scan span
// (once if 0), the fix set by system properties location.lat/location.lng (default: Xiamen) with
// the address and places from the backend replacement (none if it cannot be reached).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SdkBackend;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable locate = this::locate;
    private LocationClientOption option = new LocationClientOption();
    private int run;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        stop();
        handler.post(locate);
    }

    public void stop() {
        run++;
        handler.removeCallbacks(locate);
    }

    private void locate() {
        int thisRun = run;
        double lat = Double.parseDouble(System.getProperty("location.lat", "24.4798"));
        double lng = Double.parseDouble(System.getProperty("location.lng", "118.0894"));
        SdkBackend.get("sdk/nearby", BDLocation.class, (body, error) -> {
            if (thisRun != run) {
                return;
            }
            BDLocation location = body != null ? body : new BDLocation();
            location.latitude = lat;
            location.longitude = lng;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan > 0) {
                handler.postDelayed(locate, option.scanSpan);
            }
        }, "lat", lat, "lng", lng, "size", 10);
    }
}
