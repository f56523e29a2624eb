/*
 * Loads the member's profile: loadMy fills a request map with the common parameters, calls the
 * repository's my endpoint and posts the payload of a successful Resource to the my event. Loading
 * and failure results post nothing, while a Success carrying null data still posts null.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.RequestParams;
import com.lansano.app.android.huijiahealth.data.entity.My;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.repo.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MyViewModel extends BaseViewModel {

    private final EventLiveData<My> myEvent = new EventLiveData<>();

    public final EventLiveData<My> getMy() {
        return myEvent;
    }

    public final void loadMy() {
        Map<String, Object> map = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), map);
        getMyRepository().my(map).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                accept((Resource) o);
            }

            public final void accept(Resource<My> t) {
                if (t instanceof Resource.Success) {
                    My my = ((Resource.Success<My>)t).getData();
                    getMy().setValue(my);
                }
            }
        });
    }
}
