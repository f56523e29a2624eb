package com.lansano.app.android.huijiahealth.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;

import com.lansano.app.android.ToastUtils;
import com.lansano.app.android.huijiahealth.R;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 全局常量
 */
@Metadata(k = 2, mv = {1, 1, 10}, bv = {1, 0, 2}, d1 = "\0F\n\0\n\u0002\u0010\u000e\n\u0002\b\f\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\u0016\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0001\u001a\u0012\u0010\u0016\u001a\u00020\u000e*\u00020\u00142\u0006\u0010\u0017\u001a\u00020\u000e\u001a\u0012\u0010\u0016\u001a\u00020\u000e*\u00020\u00182\u0006\u0010\u0017\u001a\u00020\u000e\u001a\u001c\u0010\u0019\u001a\u00020\u001a*\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u00012\b\u0010\u0015\u001a\u0004\u0018\u00010\u0001\u001aJ\u0010\u001d\u001a\u00020\u001e\"\n\b\0\u0010\u001f\u0018\u0001*\u00020\u001b*\u00020\u00142*\u0010 \u001a\u0016\u0012\u0012\b\u0001\u0012\u000e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00010\"0!\"\u000e\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00010\"H\u0086\b\u00a2\u0006\u0002\u0010#\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0006\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0007\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\t\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\n\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\r\u001a\u00020\u000eX\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0010\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"ALI_PAY",
        "", "GIFT_ID", "ID", "MONEY", "PAY_TYPE", "PID", "PID_LVYI", "PID_MILLION", "PID_TEN_YUAN", "TYPE", "URL",
        "WECHAT_PAY", "codeDelaySecond", "", "pageIndex", "userAgent", "joinQQGroup", "", "context",
        "Landroid/content/Context;", "key", "getResourceColor", "id", "Landroid/support/v4/app/Fragment;",
        "getTextSpan", "Landroid/text/SpannableStringBuilder;", "Landroid/app/Activity;", "content", "startActivity",
        "", "T", "params", "", "Lkotlin/Pair;", "(Landroid/content/Context;[Lkotlin/Pair;)V", "app_anzhiRelease"})
public final class AppUtils {
    @NotNull
    public static final String URL = "url";
    @NotNull
    public static final String TYPE = "type";
    @NotNull
    public static final String PID = "pid";
    @NotNull
    public static final String ID = "id";
    @NotNull
    public static final String MONEY = "money";
    @NotNull
    public static final String ALI_PAY = "alipay";
    @NotNull
    public static final String WECHAT_PAY = "wxpay";
    @NotNull
    public static final String PAY_TYPE = "pay_type";
    @NotNull
    public static final String GIFT_ID = "gift_id";
    public static final int codeDelaySecond = 60;
    @NotNull
    public static final String pageIndex = "page";
    @NotNull
    public static final String userAgent = "/forApp";
    @NotNull
    public static final String PID_TEN_YUAN = "1";
    @NotNull
    public static final String PID_MILLION = "2";
    @NotNull
    public static final String PID_LVYI = "3";

    // Body of an inline function with a reified activity type; callers get it inlined with the real class.
    private static final <T extends Activity> void startActivity(@NotNull Context context, Pair<String, String>... params) {
        Intrinsics.reifiedOperationMarker(4, "T");
        Intent intent = new Intent(context, Activity.class);
        int index;
        int length = params.length;

        for(index = 0; index < length; ++index) {
            Pair<String, String> pair = params[index];
            intent.putExtra(pair.getFirst(), pair.getSecond());
        }

        context.startActivity(intent);
    }

    public static final int getResourceColor(@NotNull Fragment fragment, int id) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Context context = fragment.getContext();
        if(context == null) {
            Intrinsics.throwNpe();
        }

        return ContextCompat.getColor(context, id);
    }

    public static final int getResourceColor(@NotNull Context context, int id) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return ContextCompat.getColor(context.getApplicationContext(), id);
    }

    public static final boolean joinQQGroup(@NotNull Context context, @NotNull String key) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intent intent = new Intent();
        intent.setData(Uri.parse(key));
        boolean result = false;

        try {
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            // no activity can handle the URI; report failure
        }

        return result;
    }

    @NotNull
    public static final SpannableStringBuilder getTextSpan(@NotNull Activity activity, @NotNull String content, @Nullable String key) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(content, "content");
        return ToastUtils.buildColorSpan(content, key == null ? "" : key, getResourceColor(activity, R.color.blue_grey_200));
    }
}
