/*
 * Loads one mutual-aid record from the repository and publishes its fields as separate observable
 * values for the details screen. mutualAidDetails sends the shared request parameters plus the
 * record id. On a successful result it sets each EventLiveData from the response data and turns
 * the balance text code into one of the three int status constants. Failed results and a null
 * payload set nothing, so observers keep their earlier values.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.RequestParams;
import com.lansano.app.android.liveUtils.EventLiveData;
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
     * Status codes the activity compares against to choose a radio button; LACK is also the
     * fallback for unknown balance codes.
     */
    public static final int ENOUGH = 0;
    public static final int NORMAL = 1;
    public static final int LACK = 2;
    /**
     * Companion has only a private constructor and no members, so this instance carries no state.
     */
    public static final MutualAidDetailsViewModel.Companion companion = new MutualAidDetailsViewModel.Companion();

    /**
     * Each field below is written only on the success path of mutualAidDetails. Its getter returns
     * this same instance, so values set later reach observers already registered.
     */
    @NotNull
    private final EventLiveData<String> pid = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> username = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> idCardNo = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> statusTxt = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> addDate = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> effectDate = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> balance = new EventLiveData<>();
    /**
     * Holds ENOUGH, NORMAL or LACK as derived from the response's balance text.
     */
    @NotNull
    private final EventLiveData<Integer> balanceStatus = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> freezeMoney = new EventLiveData<>();
    /**
     * Handed to the activity, which keeps it for the explanation dialog.
     */
    @NotNull
    private final EventLiveData<BalanceRemark> balanceRemark = new EventLiveData<>();

    @NotNull
    public final EventLiveData<String> getPid() {
        return this.pid;
    }

    @NotNull
    public final EventLiveData<String> getUsername() {
        return this.username;
    }

    @NotNull
    public final EventLiveData<String> getIdCardNo() {
        return this.idCardNo;
    }

    @NotNull
    public final EventLiveData<String> getStatusTxt() {
        return this.statusTxt;
    }

    @NotNull
    public final EventLiveData<String> getAddDate() {
        return this.addDate;
    }

    @NotNull
    public final EventLiveData<String> getEffectDate() {
        return this.effectDate;
    }

    @NotNull
    public final EventLiveData<String> getBalance() {
        return this.balance;
    }

    @NotNull
    public final EventLiveData<Integer> getBalanceStatus() {
        return this.balanceStatus;
    }

    @NotNull
    public final EventLiveData<String> getFreezeMoney() {
        return this.freezeMoney;
    }

    @NotNull
    public final EventLiveData<BalanceRemark> getBalanceRemark() {
        return this.balanceRemark;
    }

    public final void mutualAidDetails(@NotNull String paramId) {
        // LinkedHashMap keeps insertion order, so the common parameters come first and "id" last.
        // Putting "id" after addParams replaces any "id" entry that addParams may have added.
        Map<String, Object> params = new LinkedHashMap<>();
        RequestParams.addParams(this.getApp(), params);
        params.put("id", paramId);
        // The raw Consumer receives each emitted value, casts it to Resource and hands it to
        // handleResult.
        this.getMyRepository().mutualAidDetails(params).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.handleResult((Resource) value);
            }

            // Only Resource.Success is handled; any other Resource subtype, or a null payload,
            // returns without touching the LiveData.
            public final void handleResult(@NotNull Resource<MutualAidDetails> t) {
                if (t instanceof Resource.Success) {
                    MutualAidDetails details = (MutualAidDetails) ((Resource.Success) t).getData();
                    if (details != null) {
                        MutualAidDetailsData data = details.getData();
                        MutualAidDetailsViewModel.this.getPid().setValue(data.getPid());
                        MutualAidDetailsViewModel.this.getUsername().setValue(data.getUsername());
                        MutualAidDetailsViewModel.this.getIdCardNo().setValue(data.getIdCardNo());
                        MutualAidDetailsViewModel.this.getStatusTxt().setValue(data.getStatusTxt());
                        MutualAidDetailsViewModel.this.getAddDate().setValue(data.getAddDate());
                        MutualAidDetailsViewModel.this.getEffectDate().setValue(data.getEffectDate());
                        MutualAidDetailsViewModel.this.getBalance().setValue(data.getBalance());

                        // any value other than enough or normal counts as lack
                        int status = LACK;
                        String balanceTxt = data.getBalanceTxt();
                        // Switches on the hash first, and equals then confirms the exact text,
                        // since distinct strings can share a hash. For example, "hzb-normal" sets
                        // status to NORMAL (1), so the activity checks the normal radio. An
                        // unlisted code such as "hzb-full" matches no case and keeps LACK (2).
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
                                    // Reassigns the same default, so an exact "hzb-lack" and any
                                    // unmatched code both end up as LACK.
                                    status = LACK;
                                }

                                break;
                        }
                        MutualAidDetailsViewModel.this.getBalanceStatus().setValue(status);

                        MutualAidDetailsViewModel.this.getFreezeMoney().setValue(data.getFreezeMoney());
                        MutualAidDetailsViewModel.this.getBalanceRemark().setValue(data.getBalanceRemark());
                    }
                }

            }
        });
    }

    /**
     * Empty holder type referenced by the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
