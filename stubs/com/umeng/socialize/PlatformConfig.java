// Stand-in for Umeng share's PlatformConfig: keeps each platform's app keys.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> keys = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        set(new String[]{appId, appSecret}, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void setQQZone(String appId, String appKey) {
        set(new String[]{appId, appKey}, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        set(new String[]{appKey, appSecret, redirectUrl}, SHARE_MEDIA.SINA);
    }

    private static synchronized void set(String[] platformKeys, SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA platform : platforms) keys.put(platform, platformKeys);
    }

    /** The keys set for a platform, app id (or key) first; null when none were set. */
    public static synchronized String[] getPlatform(SHARE_MEDIA platform) {
        return keys.get(platform);
    }
}
