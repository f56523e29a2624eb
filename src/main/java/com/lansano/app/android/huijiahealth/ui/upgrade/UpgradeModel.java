package com.lansano.app.android.huijiahealth.ui.upgrade;

import android.text.SpannableStringBuilder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.RequestParams;
import com.lansano.app.android.ToastUtils;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeRemark;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser;
import com.lansano.app.android.huijiahealth.data.entity.Upgradeable;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeableData;
import com.lansano.app.android.huijiahealth.text.AppUtils;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.repo.Resource;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 10}, bv = {1, 0, 2}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\tR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007R\u0017\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\f0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u0007R\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0007R\u0017\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0007R\u0017\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0007R\u0017\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0007R\u001d\u0010\u0016\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00180\u00170\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u0007\u00a8\u0006\u001d", d2 = {"Lcom/lansano/app/android/huijiahealth/ui/upgrade/UpgradeModel;",
        "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "content",
        "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Landroid/text/SpannableStringBuilder;", "getContent",
        "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "face", "", "getFace", "loadStatus",
        "Lcom/lansano/app/android/entity/LoadStatus;", "getLoadStatus", "picUrl", "getPicUrl", "projectUrl",
        "getProjectUrl", "subject", "getSubject", "title", "getTitle", "users", "",
        "Lcom/lansano/app/android/huijiahealth/data/entity/UpgradeUser;", "getUsers", "upgrade", "", "pid",
        "app_anzhiRelease"})
public final class UpgradeModel extends BaseViewModel {
    @NotNull
    private final EventLiveData<LoadStatus> loadStatus = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> title = new EventLiveData<>();
    @NotNull
    private final EventLiveData<List<UpgradeUser>> users = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> face = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> subject = new EventLiveData<>();
    @NotNull
    private final EventLiveData<SpannableStringBuilder> content = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> picUrl = new EventLiveData<>();
    @NotNull
    private final EventLiveData<String> projectUrl = new EventLiveData<>();

    // Accessors that let generated code reach the inherited app property.
    @NotNull
    public static final BaseApplication access$getApp$p(UpgradeModel model) {
        return model.getApp();
    }

    public static final void access$setApp$p(UpgradeModel model, @NotNull BaseApplication application) {
        model.setApp(application);
    }

    @NotNull
    public final EventLiveData<LoadStatus> getLoadStatus() {
        return this.loadStatus;
    }

    @NotNull
    public final EventLiveData<String> getTitle() {
        return this.title;
    }

    @NotNull
    public final EventLiveData<List<UpgradeUser>> getUsers() {
        return this.users;
    }

    @NotNull
    public final EventLiveData<String> getFace() {
        return this.face;
    }

    @NotNull
    public final EventLiveData<String> getSubject() {
        return this.subject;
    }

    @NotNull
    public final EventLiveData<SpannableStringBuilder> getContent() {
        return this.content;
    }

    @NotNull
    public final EventLiveData<String> getPicUrl() {
        return this.picUrl;
    }

    @NotNull
    public final EventLiveData<String> getProjectUrl() {
        return this.projectUrl;
    }

    public final void upgrade(@NotNull final String pid) {
        Intrinsics.checkParameterIsNotNull(pid, "pid");
        Map<String, Object> map = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), map);
        map.put("pid", pid);
        getMyRepository().upgradeable(map).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                accept((Resource<Upgradeable>) o);
            }

            public final void accept(@NotNull Resource<Upgradeable> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if (t instanceof Resource.Loading) {
                    getLoadStatus().setValue(LoadStatus.LOADING);
                } else if (t instanceof Resource.Success) {
                    Upgradeable upgradeable = (Upgradeable) ((Resource.Success) t).getData();
                    getLoadStatus().setValue(LoadStatus.SUCCESS);
                    UpgradeableData data = null;
                    if (upgradeable != null) {
                        data = upgradeable.getData();
                    }
                    if (data != null) {
                        getUsers().setValue(data.getUserList());
                        getTitle().setValue(data.getTitle());
                        if (Intrinsics.areEqual(pid, "2")) {
                            final UpgradeRemark remark = data.getRemark();
                            getFace().setValue(remark.getFace());
                            getSubject().setValue(remark.getTitle());
                            // The first key, if any, is highlighted in the content.
                            String key = "";
                            if (!remark.getKey().isEmpty()) {
                                key = remark.getKey().get(0);
                            }
                            getContent().setValue(ToastUtils.buildColorSpan(remark.getContent(), key, AppUtils.getResourceColor(UpgradeModel.this.getApp(), R.color.orange_400)));
                            getPicUrl().setValue(remark.getPicUrl());
                            getProjectUrl().setValue(remark.getProjectUrl());
                        }
                    }
                }
            }
        }, ErrorIgnorer.INSTANCE, new Action() {
            @Override
            public final void run() {
                UpgradeModel.this.getLoadStatus().setValue(LoadStatus.COMPLETED);
            }
        });
    }
}
