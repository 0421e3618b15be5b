package com.rensaNex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Route to a place in an installed map app.
 */
public class BdMapUtils {

    /**
     * Opens the Baidu map app's route from the current place to the destination (bd09ll
     * coordinates), or, without that app, the destination in any app that shows geo: places.
     */
    public static void openMapNavigation(Context context, double destLon, double destLat, double curLon, double curLat, String destName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=latlng:" + curLat + "," + curLon
                + "|name:" + Uri.encode("我的位置") + "&destination=latlng:" + destLat + "," + destLon + "|name:" + Uri.encode(destName)
                + "&coord_type=bd09ll&mode=driving"));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + destLat + "," + destLon + "?q=" + destLat + "," + destLon + "(" + Uri.encode(destName) + ")"));
        }
        context.startActivity(intent);
    }
}
