/*
 * Application class that installs app-wide defaults for pull-to-refresh layouts when the class
 * loads, then in onCreate stores the dependency component taken from the base class and sets up
 * analytics and social sharing. The component lives in one static field that all accessors read.
 * The Companion getter throws if that field is read before onCreate or a setter has filled it, so
 * callers must wait until the application has been created.
 */
package com.lansano.app.android.huijiahealth;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.di.component.BaseAppComponent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HuiJiaHealthApp extends BaseApplication {

  // 自定义下拉刷新header
  static {
    // These creators apply to every SmartRefreshLayout built afterwards; the header creator also
    // recolors the host layout with the grey and primary colors before it returns the header.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
      layout.setPrimaryColorsId(R.color.grey_200, R.color.colorPrimary);
      return new BezierCircleHeader(context);
    });
    // 自定义上拉加载footer
    SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
        new ClassicsFooter(context).setTextSizeTitle(20.0F));
  }

  @Override public void onCreate() {
    super.onCreate();
    // This must run before anything calls getBaseNetworkComponent, otherwise the null check in the
    // Companion getter throws.
    baseNetworkComponent = getBaseDaggerNetworkComponent();

    // 友盟
    UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    PlatformConfig.setWeixin(BuildConfig.WX_APP_ID, BuildConfig.WX_APP_SECRET);
    PlatformConfig.setQQZone(BuildConfig.QQ_APP_ID, BuildConfig.QQ_APP_KEY);
    PlatformConfig.setSinaWeibo(BuildConfig.WEIBO_APP_ID, BuildConfig.WEIBO_APP_KEY,
        "http://sns.whalecloud.com");
    UMShareAPI.get(this);
  }

  @NotNull
  public static BaseAppComponent getBaseNetworkComponent() {
    return Companion.getBaseNetworkComponent();
  }

  /**
   * Unlike the Companion setter, this writes the field without checking the argument for null.
   */
  public static void setBaseNetworkComponent(@NotNull BaseAppComponent baseNetworkComponent) {
    HuiJiaHealthApp.baseNetworkComponent = baseNetworkComponent;
  }

  @NotNull
  public static BaseAppComponent baseNetworkComponent;

  public static final Companion Companion = new Companion();

  public static final class Companion {

    private Companion() {}

    @NotNull
    public final BaseAppComponent getBaseNetworkComponent() {
      BaseAppComponent component = baseNetworkComponent;
      if (component == null) {
        // throws when the component has not been set yet
        Intrinsics.throwUninitializedPropertyAccessException("baseNetworkComponent");
      }
      return component;
    }

    public final void setBaseNetworkComponent(@NotNull BaseAppComponent value) {
      // A null value throws here at once, and the error names the parameter "<set-?>".
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      HuiJiaHealthApp.baseNetworkComponent = value;
    }
  }
}
