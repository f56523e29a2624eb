/*
 * Chooses the binding class for an inflated view from its layout resource id. getDataBinder
 * switches on the id and passes the view and optional component to that layout's static bind
 * method. That method checks the root view's tag and throws if it does not match the layout, then
 * builds the binding. Ids with no case give null.
 */
package android.databinding;

import android.view.View;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.databinding.*;

/**
 * Maps each bound layout to its binding class; DataBindingUtil loads this class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each case calls the matching class's bind; for example R.layout.fragment_my yields a
     * FragmentMyBinding whose fields hold the refresh layout and its list.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_about_us: return AboutUsBinding.bind(view, component);
            case R.layout.activity_coupon: return CouponBinding.bind(view, component);
            case R.layout.activity_home: return HomeBinding.bind(view, component);
            case R.layout.activity_join_lvyi: return JoinLvyiBinding.bind(view, component);
            case R.layout.activity_login: return LoginBinding.bind(view, component);
            case R.layout.activity_lvyi_recharge: return LvyiRechargeBinding.bind(view, component);
            case R.layout.activity_main: return MainBinding.bind(view, component);
            case R.layout.activity_mutual_aid_details: return MutualAidDetailsBinding.bind(view, component);
            case R.layout.activity_pay: return PayBinding.bind(view, component);
            case R.layout.activity_pay_status: return PayStatusBinding.bind(view, component);
            case R.layout.activity_recharge: return ActivityRechargeBinding.bind(view, component);
            case R.layout.activity_record: return RecordBinding.bind(view, component);
            case R.layout.activity_update_name: return ActivityUpdateNameBinding.bind(view, component);
            case R.layout.activity_upgrade: return ActivityUpgradeBinding.bind(view, component);
            case R.layout.fragment_my: return FragmentMyBinding.bind(view, component);
            // A layout id with no case returns null rather than throwing.
            default: return null;
        }
    }
}
