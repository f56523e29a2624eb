package com.lansano.app.android.huijiahealth.ui.mutualaid;

import b.a.f.g;

import com.lansano.app.android.RequestParams;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.huijiahealth.data.entity.BalanceRemark;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidDetails;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidDetailsData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.repo.Resource;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 互助详情ViewModel
 */
public final class MutualAidDetailsViewModel extends BaseViewModel {

    /**
     * These codes are shared with the activity, which picks the matching radio button by them.
     */
    public static final int ENOUGH = 0;
    public static final int NORMAL = 1;
    public static final int LACK = 2;
    /**
     * The companion has only a private constructor and no members.
     */
    public static final MutualAidDetailsViewModel.Companion companion = new MutualAidDetailsViewModel.Companion();

    @NotNull
    private final SingleLiveEvent<String> pid = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> username = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> idCardNo = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> statusTxt = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> addDate = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> effectDate = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> balance = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<Integer> balanceStatus = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<String> freezeMoney = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<BalanceRemark> balanceRemark = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<String> getPid() {
        return this.pid;
    }

    @NotNull
    public final SingleLiveEvent<String> getUsername() {
        return this.username;
    }

    @NotNull
    public final SingleLiveEvent<String> getIdCardNo() {
        return this.idCardNo;
    }

    @NotNull
    public final SingleLiveEvent<String> getStatusTxt() {
        return this.statusTxt;
    }

    @NotNull
    public final SingleLiveEvent<String> getAddDate() {
        return this.addDate;
    }

    @NotNull
    public final SingleLiveEvent<String> getEffectDate() {
        return this.effectDate;
    }

    @NotNull
    public final SingleLiveEvent<String> getBalance() {
        return this.balance;
    }

    @NotNull
    public final SingleLiveEvent<Integer> getBalanceStatus() {
        return this.balanceStatus;
    }

    @NotNull
    public final SingleLiveEvent<String> getFreezeMoney() {
        return this.freezeMoney;
    }

    @NotNull
    public final SingleLiveEvent<BalanceRemark> getBalanceRemark() {
        return this.balanceRemark;
    }

    public final void mutualAidDetails(@NotNull String paramId) {
        Map<String, Object> params = new LinkedHashMap<>();
        // Common parameters go in first, so the "id" put afterwards overrides any same key. The
        // LinkedHashMap keeps this insertion order.
        RequestParams.addParams(this.getApp(), params);
        params.put("id", paramId);
        this.getMyRepository().getMutualAidDetails(params).k(new g() {
            @Override
            public void a(Object value) {
                this.handleResult((Resource) value);
            }

            public final void handleResult(@NotNull Resource<MutualAidDetails> t) {
                // Only a successful result updates the fields. Any other Resource state leaves the
                // previous values in place.
                if (t instanceof Resource.Success) {
                    MutualAidDetails details = (MutualAidDetails) ((Resource.Success) t).getData();
                    // A null body posts nothing. A present body is expected to carry data, because
                    // every field below reads from it.
                    if (details != null) {
                        MutualAidDetailsData data = details.getData();
                        MutualAidDetailsViewModel.this.getPid().b(data.getPid());
                        MutualAidDetailsViewModel.this.getUsername().b(data.getUsername());
                        MutualAidDetailsViewModel.this.getIdCardNo().b(data.getIdCardNo());
                        MutualAidDetailsViewModel.this.getStatusTxt().b(data.getStatusTxt());
                        MutualAidDetailsViewModel.this.getAddDate().b(data.getAddDate());
                        MutualAidDetailsViewModel.this.getEffectDate().b(data.getEffectDate());
                        MutualAidDetailsViewModel.this.getBalance().b(data.getBalance());

                        // any value other than enough or normal counts as lack
                        int status = LACK;
                        // balanceTxt must be non-null, since its hashCode is taken directly.
                        String balanceTxt = data.getBalanceTxt();
                        // Each hash case still checks equals, because different strings can share
                        // a hash code.
                        switch(balanceTxt.hashCode()) {
                            case -1447412659:
                                if (balanceTxt.equals("hzb-enough")) {
                                    status = ENOUGH;
                                }
                                break;
                            case -1188745276:
                                if (balanceTxt.equals("hzb-normal")) {
                                    status = NORMAL;
                                }
                                break;
                            case 320476858:
                                if (balanceTxt.equals("hzb-lack")) {
                                    status = LACK;
                                }

                                break;
                        }
                        MutualAidDetailsViewModel.this.getBalanceStatus().b(status);

                        MutualAidDetailsViewModel.this.getFreezeMoney().b(data.getFreezeMoney());
                        // The activity keeps this remark for the explanation dialog.
                        MutualAidDetailsViewModel.this.getBalanceRemark().b(data.getBalanceRemark());
                    }
                }

            }
        });
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
