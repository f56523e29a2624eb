package com.lansano.app.android.huijiahealth.ui.record;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.RequestParams;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.huijiahealth.data.entity.RecordBean;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.repo.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Metadata(
        k = 1,
        mv = {1, 1, 10},
        bv = {1, 0, 2},
        d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rJ\u0016\u0010\u000e\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u000f",
        d2 = {"Lcom/lansano/app/android/huijiahealth/ui/record/RecordViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "record", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/huijiahealth/data/entity/RecordBean;", "getRecord", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "rechargeRecord", "", "id", "", "page", "", "transactionRecord", "app_anzhiRelease"}
)
public final class RecordViewModel extends BaseViewModel {
    @NotNull
    private final EventLiveData<RecordBean> recordEvent = new EventLiveData<>();

    @NotNull
    public final EventLiveData<RecordBean> getRecord() {
        return this.recordEvent;
    }

    public final void rechargeRecord(@NotNull String id, int page) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Map<String, Object> data = new LinkedHashMap<>();
        RequestParams.addParams(this.getApp(), data);
        data.put("id", id);
        data.put("page", Integer.valueOf(page));
        this.getMyRepository().rechargeRecord(data).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                accept((Resource)o);
            }

            public final void accept(@NotNull Resource<RecordBean> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if(t instanceof Resource.Success) {
                    RecordBean bean = (RecordBean)((Resource.Success)t).getData();
                    getRecord().setValue(bean);
                } else if(t instanceof Resource.Failure) {
                    getRecord().setValue(null);
                }

            }
        });
    }

    public final void transactionRecord(@NotNull String id, int page) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Map<String, Object> data = new LinkedHashMap<>();
        RequestParams.addParams(this.getApp(), data);
        data.put("id", id);
        data.put("page", Integer.valueOf(page));
        this.getMyRepository().transactionRecord(data).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                accept((Resource)o);
            }

            public final void accept(@NotNull Resource<RecordBean> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if(t instanceof Resource.Success) {
                    RecordBean bean = (RecordBean)((Resource.Success)t).getData();
                    getRecord().setValue(bean);
                } else if(t instanceof Resource.Failure) {
                    getRecord().setValue(null);
                }

            }
        });
    }
}
