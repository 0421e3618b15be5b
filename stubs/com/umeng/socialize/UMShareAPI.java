// Stand-in for the UMeng share/login SDK: every platform counts as installed, and a sign-in
// answers onStart then onComplete with a fixed profile per platform (uid "qq-uid-1" or "wx-uid-1");
// only the QQ profile carries a gender.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String id = platform == SHARE_MEDIA.QQ ? "qq" : "wx";
        Map<String, String> data = new HashMap<>();
        data.put("uid", id + "-uid-1");
        data.put("name", id + "-user");
        if (platform == SHARE_MEDIA.QQ) {
            data.put("gender", "男");
        }
        data.put("iconurl", "");
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
