// Stand-in for Umeng share's UMShareAPI: tells whether a platform's app is installed and hands a link to it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sends url and title to the platform's app; false when that app is not installed. */
    public boolean share(Activity activity, SHARE_MEDIA platform, String url, String title) {
        if (!isInstall(activity, platform)) return false;
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(platform.packageName).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, url));
        return true;
    }
}
