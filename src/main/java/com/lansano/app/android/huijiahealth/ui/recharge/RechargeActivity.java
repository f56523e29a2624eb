/*
 * Runs a top-up screen: it loads amount options and texts through RechargeViewModel, lets the user
 * pick or type an amount, choose WeChat Pay or Alipay and apply a coupon, then asks the view model
 * to create an order. The chosen total is kept as an integer string in rechargeMoney; it is
 * multiplied by userCount when an amount is set and divided by it again when the order is created.
 * The view model answers with either a WeChatPay object, sent through the WeChat SDK, or an Alipay
 * order string, paid through PayTask off the main thread. Load status drives the progress view,
 * reveals the form on success and closes the screen on failure.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lansano.app.android.ToastUtils;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.PayResult;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Coupon;
import com.lansano.app.android.huijiahealth.data.entity.Key;
import com.lansano.app.android.huijiahealth.data.entity.Money;
import com.lansano.app.android.huijiahealth.data.entity.Remark;
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay;
import com.lansano.app.android.huijiahealth.databinding.ActivityRechargeBinding;
import com.lansano.app.android.huijiahealth.text.AppUtils;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.coupon.CouponActivity;
import com.lansano.app.android.huijiahealth.ui.pay.PayStatusActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.widgets.GridSpacingItemDecoration;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RechargeActivity extends BaseActivity<ActivityRechargeBinding> {

    /**
     * The value of this key is the same literal onCreated reads as the "join_lvyi" intent extra,
     * which is passed to createOrder unchanged.
     */
    public static final String JOIN_LVYI = "join_lvyi";

    /**
     * onCreated compares the "recharge_type" extra with this value: a match shows real name and ID
     * number, and any other value shows the title and tracks userCount instead.
     */
    public static final String RECHARGE = "recharge";

    public static final String RECHARGE_BATCH = "recharge_batch";

    /**
     * The value of this key is the same literal onCreated reads as the recharge type extra.
     */
    public static final String RECHARGE_TYPE = "recharge_type";
    /**
     * Lazily created in _$_findCachedViewById and emptied by _$_clearFindViewByIdCache; maps view
     * ids to views.
     */
    private HashMap _$_findViewCache;

    RecyclerViewAdapter<Money> adapter;
    /**
     * Set from the coupon picked in onActivityResult; createOrder receives "" while it is still
     * null.
     */
    private String couponId;

    /**
     * Filled by the coupons observer and handed to CouponActivity when the coupon row is tapped.
     */
    private ArrayList<Coupon> coupons;
    private String joinLvyi;
    private String myPid;
    private String pid;
    /**
     * Total to pay as a decimal integer string, already multiplied by userCount; "0" blocks the
     * pay button, and any non-numeric value makes Integer.parseInt throw in crateOrder or
     * onActivityResult.
     */
    String rechargeMoney;
    private String rechargeType;
    private RechargeViewModel viewModel;

    /**
     * Assigned only in the pay button's WeChat branch and read by the WeChatPay observer.
     */
    private IWXAPI wxApi;
    public static final Companion Companion = new Companion();
    /**
     * Multiplier for the selected amount; stays 1 unless the non-RECHARGE branch receives a count,
     * and a null count resets it to 1.
     */
    int userCount = 1;

    /**
     * Either "wxpay" or "alipay"; sent to createOrder and used by formatPayMoney to pick the
     * label, so it starts as WeChat.
     */
    private String payType = "wxpay";

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Static accessor that reads couponId from outside the instance.
     */
    static String getCouponId(RechargeActivity activity) {
        return activity.couponId;
    }

    static void setCouponId(RechargeActivity activity, String couponId) {
        activity.couponId = couponId;
    }

    /**
     * Builds the amount grid adapter: Money items are matched to the item_recharge_radio layout
     * and the adapter is attached to rechargeRadioRecycler. checkedPosition starts at 0 and one
     * IntRef is shared by every bind call through RadioBindingCallback, so all rows see the same
     * value.
     */
    private final void bindAdapter() {
        Ref.IntRef checkedPosition = new Ref.IntRef();
        checkedPosition.element = 0;
        RecyclerViewAdapter builder = com.wuhenzhizao.adapter.RecyclerViewAdapterKt.match(new RecyclerViewAdapter(this),
                Reflection.getOrCreateKotlinClass(Money.class), R.layout.item_recharge_radio);
        builder.setOnBindListener(new RadioBindingCallback(this, checkedPosition));
        this.adapter = (RecyclerViewAdapter<Money>) com.wuhenzhizao.adapter.RecyclerViewAdapterKt.attach(builder,
                (RecyclerView) _$_findCachedViewById(R.id.rechargeRadioRecycler));
    }

    /**
     * Builds the pay button label from the pay_format string with the payment name and
     * rechargeMoney; for example payType "alipay" and rechargeMoney "200" yield the format filled
     * with "支付宝" and "200".
     */
    final String formatPayMoney() {
        return getString(R.string.pay_format, new Object[]{"wxpay".equals(this.payType) ? "微信" : "支付宝", this.rechargeMoney});
    }

    /**
     * Makes one coloured, clickable span unit per Key, in list order, all in cyan_300 and bound to
     * rechargeTextClause; an empty list gives an empty array. Tapping a unit opens WebViewActivity
     * with that key's url as the "url" extra.
     */
    private final SpecialTextUnit[] getSpecialTextUnits(List<Key> keyList) {
        int resourceColor = AppUtils.getResourceColor(this, R.color.cyan_300);
        SpecialTextUnit[] units = new SpecialTextUnit[keyList.size()];
        int index = 0;
        int size = keyList.size();
        while (index < size) {
            // Declared final so the click listener created in this iteration captures its own key,
            // not a later one.
            final Key key = keyList.get(index);
            units[index] = ToastUtils.colorUnit(key.getTitle(), resourceColor).setClickableUnit(new SpecialClickableUnit((TextView) _$_findCachedViewById(R.id.rechargeTextClause), new OnClickableSpanListener() {
                @Override
                public final void onClick(TextView textView, String clickText) {
                    Context context = RechargeActivity.this;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", key.getUrl());
                    context.startActivity(intent);
                }
            }));
            index++;
        }
        return units;
    }

    /**
     * The caller assigns wxApi only in its pay button's WeChat branch, which runs before the order that
     * produces this response, so it is set by the time this runs. The app is registered before the
     * request is sent; every PayReq field is copied from the server response. PayActivity pays
     * through it too.
     */
    public static void weChatPay(IWXAPI wxApi, String appId, WeChatPay wxpay) {
        wxApi.registerApp(appId);
        PayReq payReq = new PayReq();
        payReq.appId = wxpay.getAppId();
        payReq.partnerId = wxpay.getPartnerId();
        payReq.prepayId = wxpay.getPrepayId();
        payReq.nonceStr = wxpay.getNonceStr();
        payReq.timeStamp = wxpay.getTimestamp();
        payReq.packageValue = wxpay.getPackageValue();
        payReq.sign = wxpay.getSign();
        wxApi.sendReq(payReq);
    }

    public static void aliPay(final Activity activity, String aliPay) {
        // Observable.just builds the PayTask on the calling thread; only the mapping through
        // PayOrderMapper runs on the io scheduler, and the result map is handled on the main
        // thread, where the screen may be started or the toast shown.
        Observable.just(new PayTask(activity)).subscribeOn(Schedulers.io()).map((Function) new PayOrderMapper(aliPay))
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new Consumer<Map<String, String>>() {
            @Override
            public final void accept(Map<String, String> result) {
                // "9000" is the Alipay status for a successful payment
                if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                    activity.startActivity(new Intent(activity, PayStatusActivity.class));
                } else {
                    ToastUtils.show(activity, "支付失败");
                }
            }
        });
    }

    /**
     * Sends the order to the view model with the per-user amount: rechargeMoney is divided by
     * userCount with integer division, so "600" with a count of 3 sends "200". A null couponId is
     * sent as an empty string.
     */
    private final void crateOrder() {
        String money = String.valueOf(Integer.parseInt(this.rechargeMoney) / this.userCount);
        this.viewModel.createOrder(this.pid, this.payType, money, this.rechargeType, this.joinLvyi, this.myPid,
                this.couponId != null ? this.couponId : "");
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the view for an id, looking it up once and caching it; a null lookup is stored as
     * null, so the next call for that id calls findViewById again.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Coupon coupon = null;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            if (data != null) {
                coupon = (Coupon) data.getParcelableExtra("coupons");
            }
            if (coupon != null) {
                String giftMoney = coupon.getGiftMoney();
                TextView textView = (TextView) _$_findCachedViewById(R.id.rechargeTextCouponCount);
                textView.setText(getString(R.string.format_Offer, new Object[]{giftMoney}));
                ((TextView) _$_findCachedViewById(R.id.rechargeTextCouponCount)).setTextColor(AppUtils.getResourceColor(this, R.color.deep_orange_400));
                this.rechargeMoney = String.valueOf(Integer.parseInt(this.rechargeMoney) - Integer.parseInt(giftMoney));
                Button button = (Button) _$_findCachedViewById(R.id.rechargeButton);
                button.setText(formatPayMoney());
                this.couponId = coupon.getGiftId();
            }
        }
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        this.viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        TextView textView = (TextView) _$_findCachedViewById(R.id.textTitle);
        textView.setText("充值");
        ((RecyclerView) _$_findCachedViewById(R.id.rechargeRadioRecycler)).setLayoutManager(new GridLayoutManager(this, 3));
        bindAdapter();
        String stringExtra = getIntent().getStringExtra("pid");
        this.pid = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("id");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.myPid = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("join_lvyi");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.joinLvyi = stringExtra3;
        String stringExtra4 = getIntent().getStringExtra("recharge_type");
        this.rechargeType = stringExtra4;
        EventLiveData<LoadStatus> loadStatus = this.viewModel.getLoadStatus();
        LifecycleOwner owner = this;
        // LOADING shows the progress view and COMPLETED hides it, FAILURE closes the screen, and
        // SUCCESS reveals the scroll area and the pay button; a null status is ignored.
        loadStatus.observe(owner, new Observer<LoadStatus>() {
            @Override
            public void onChanged(LoadStatus status) {
                if (status != null) {
                    switch (status) {
                        case LOADING: {
                            View view = RechargeActivity.this._$_findCachedViewById(R.id.rechargeProgress);
                            view.setVisibility(View.VISIBLE);
                            break;
                        }
                        case COMPLETED: {
                            View view = RechargeActivity.this._$_findCachedViewById(R.id.rechargeProgress);
                            view.setVisibility(View.GONE);
                            break;
                        }
                        case FAILURE:
                            RechargeActivity.this.finish();
                            break;
                        case SUCCESS: {
                            ScrollView view = (ScrollView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeScroll);
                            view.setVisibility(View.VISIBLE);
                            Button button = (Button) RechargeActivity.this._$_findCachedViewById(R.id.rechargeButton);
                            button.setVisibility(View.VISIBLE);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
        // Starts loading with the extras read above; the observers for loaded data are attached
        // after this call.
        this.viewModel.loadData(this.rechargeType, this.pid, this.myPid);
        this.viewModel.getMoneyList().observe(owner, new Observer<List<Money>>() {
            @Override
            public void onChanged(List<Money> list) {
                if (list != null) {
                    com.wuhenzhizao.adapter.extension.ItemsKt.setItems(RechargeActivity.this.adapter, list);
                    String firstMoney = !list.isEmpty() ? list.get(0).getMoney() : "0";
                    RechargeActivity.this.rechargeMoney = String.valueOf(Integer.parseInt(firstMoney) * RechargeActivity.this.userCount);
                    TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextPayMoney);
                    view.setText(RechargeActivity.this.getString(R.string.format_money, RechargeActivity.this.rechargeMoney));
                    Button button = (Button) RechargeActivity.this._$_findCachedViewById(R.id.rechargeButton);
                    button.setText(RechargeActivity.this.formatPayMoney());
                }
                com.wuhenzhizao.adapter.extension.ItemsKt.putItem(RechargeActivity.this.adapter, new Money("其他", "0"));
            }
        });
        ((RecyclerView) _$_findCachedViewById(R.id.rechargeRadioRecycler)).addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.dp15), false));
        // Only the RECHARGE type shows the name and ID rows, each rendered by AppUtils.getTextSpan
        // around the received value.
        if (TextUtils.equals(this.rechargeType, RECHARGE)) {
            this.viewModel.getRealName().observe(owner, new Observer<String>() {
                @Override
                public void onChanged(String realName) {
                    TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextName);
                    String text = RechargeActivity.this.getString(R.string.real_name_format, realName);
                    view.setText(AppUtils.getTextSpan(RechargeActivity.this, text, realName));
                }
            });
            this.viewModel.getIdNumber().observe(owner, new Observer<String>() {
                @Override
                public void onChanged(String idNumber) {
                    TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextIdNumber);
                    String text = RechargeActivity.this.getString(R.string.id_number_format, idNumber);
                    view.setText(AppUtils.getTextSpan(RechargeActivity.this, text, idNumber));
                }
            });
        } else {
            // Other types hide the name, ID and divider rows, show the title row and take
            // userCount from the view model.
            _$_findCachedViewById(R.id.rechargeLine).setVisibility(View.GONE);
            _$_findCachedViewById(R.id.rechargeTextName).setVisibility(View.GONE);
            _$_findCachedViewById(R.id.rechargeTextIdNumber).setVisibility(View.GONE);
            _$_findCachedViewById(R.id.rechargeTextTitle).setVisibility(View.VISIBLE);
            this.viewModel.getUserCount().observe(owner, new Observer<Integer>() {
                @Override
                public void onChanged(Integer count) {
                    RechargeActivity.this.userCount = count != null ? count.intValue() : 1;
                }
            });
            this.viewModel.getTitle().observe(owner, new Observer<Spannable>() {
                @Override
                public void onChanged(Spannable title) {
                    TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextTitle);
                    view.setText(title);
                }
            });
        }
        this.viewModel.getRecommend().observe(owner, new Observer<String>() {
            @Override
            public void onChanged(String recommend) {
                TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextRecommend);
                view.setText(recommend);
            }
        });
        this.viewModel.getPromise().observe(owner, new Observer<String>() {
            @Override
            public void onChanged(String promise) {
                TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextPromise);
                view.setText(promise);
            }
        });
        this.viewModel.getRemark().observe(owner, new Observer<Remark>() {
            // Sets the clause text with one clickable span per key of the remark; a null remark
            // leaves the text unchanged.
            @Override
            public void onChanged(Remark remark) {
                if (remark != null) {
                    TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextClause);
                    String content = remark.getContent();
                    SpecialTextUnit[] units = RechargeActivity.this.getSpecialTextUnits(remark.getKey());
                    view.setText(ToastUtils.buildSpecialText(content, Arrays.copyOf(units, units.length)));
                }
            }
        });
        this.viewModel.getCoupons().observe(owner, new Observer<ArrayList<Coupon>>() {
            @Override
            public void onChanged(ArrayList<Coupon> list) {
                // A null coupon list throws a NullPointerException instead of being stored.
                if (list == null) {
                    throw new NullPointerException();
                }
                RechargeActivity.this.coupons = list;
                TextView view = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextCouponCount);
                view.setText(RechargeActivity.this.getString(R.string.coupon_count,
                        Integer.valueOf(RechargeActivity.this.coupons.size())));
            }
        });
        ((TextView) _$_findCachedViewById(R.id.rechargeTextCoupon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CouponActivity.Companion.launch(RechargeActivity.this, RechargeActivity.this.coupons);
            }
        });
        ((RadioGroup) _$_findCachedViewById(R.id.rechargeRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rechargeAlipay:
                        RechargeActivity.this.payType = "alipay";
                        break;
                    case R.id.rechargeWechat:
                        RechargeActivity.this.payType = "wxpay";
                        break;
                }
                Button button = (Button) RechargeActivity.this._$_findCachedViewById(R.id.rechargeButton);
                button.setText(RechargeActivity.this.formatPayMoney());
            }
        });
        ((EditText) _$_findCachedViewById(R.id.rechargeEditMoney)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.length() == 0 ? "0" : editable.toString();
                RechargeActivity.this.rechargeMoney = String.valueOf(Integer.parseInt(input) * RechargeActivity.this.userCount);
                Button button = (Button) RechargeActivity.this._$_findCachedViewById(R.id.rechargeButton);
                button.setText(RechargeActivity.this.formatPayMoney());
                TextView textView = (TextView) RechargeActivity.this._$_findCachedViewById(R.id.rechargeTextPayMoney);
                textView.setText(RechargeActivity.this.getString(R.string.format_money, new Object[]{RechargeActivity.this.rechargeMoney}));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.viewModel.getWeChatPay().observe(owner, new Observer<WeChatPay>() {
            @Override
            public void onChanged(WeChatPay pay) {
                if (pay != null) {
                    weChatPay(RechargeActivity.this.wxApi, "YOUR_WECHAT_APP_ID", pay);
                }
            }
        });
        this.viewModel.getAliPayOrder().observe(owner, new Observer<String>() {
            @Override
            public void onChanged(String order) {
                if (order != null) {
                    aliPay(RechargeActivity.this, order);
                }
            }
        });
        ((Button) _$_findCachedViewById(R.id.rechargeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A total of "0", from an empty list, empty input or the "其他" item, stops here
                // with the "请选择或输入充值金额" toast.
                if (TextUtils.equals(RechargeActivity.this.rechargeMoney, "0")) {
                    ToastUtils.show(RechargeActivity.this, "请选择或输入充值金额");
                    return;
                }
                String str = RechargeActivity.this.payType;
                int hashCode = str.hashCode();
                if (hashCode != -1414960566) {
                    if (hashCode == 113584679 && str.equals("wxpay")) {
                        if (UMShareAPI.get(RechargeActivity.this).isInstall(RechargeActivity.this, SHARE_MEDIA.WEIXIN)) {
                            RechargeActivity.this.wxApi = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WECHAT_APP_ID");
                            // 570425345 is the lowest WeChat API level that supports payment
                            if (RechargeActivity.this.wxApi.getWXAppSupportAPI() >= 570425345) {
                                RechargeActivity.this.crateOrder();
                            } else {
                                ToastUtils.show(RechargeActivity.this, "您的微信不支持支付，请升级");
                            }
                        } else {
                            ToastUtils.show(RechargeActivity.this, "请先安装微信");
                        }
                    }
                } else if (str.equals("alipay")) {
                    RechargeActivity.this.crateOrder();
                }
            }
        });
    }
}
