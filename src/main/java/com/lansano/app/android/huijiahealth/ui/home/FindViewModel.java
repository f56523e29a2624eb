/*
 * Fetches the discovery feed and sign-in data through the repository and publishes each successful
 * result on an EventLiveData that the UI observes. loadFind adds the common request parameters
 * only when a member is logged in, then the page number. loadSignIn and loadSignInStatus always
 * add those parameters, and both feed the same signIn event. Each subscriber unpacks only
 * Resource.Success, so loading and failure results post nothing.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.RequestParams;
import com.lansano.app.android.huijiahealth.data.entity.Find;
import com.lansano.app.android.huijiahealth.data.entity.SignIn;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.repo.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FindViewModel extends BaseViewModel {

    private final EventLiveData<Find> findEvent = new EventLiveData<>();

    private final EventLiveData<SignIn> signInEvent = new EventLiveData<>();

    public final EventLiveData<Find> getFind() {
        return findEvent;
    }

    public final EventLiveData<SignIn> getSignIn() {
        return signInEvent;
    }

    public final boolean isNotLogin() {
        // True when no token has been set up or its member code is null or empty. The ||
        // short-circuit means getToken is consulted only after isTokenInitialized returns true.
        return !getApp().isTokenInitialized() || TextUtils.isEmpty(getApp().getToken().getMemberCode());
    }

    public final void loadFind(int page) {
        // LinkedHashMap keeps insertion order, so any common parameters precede page in the
        // request map.
        Map<String, Object> map = new LinkedHashMap<>();
        if(!this.isNotLogin()) {
            RequestParams.addParams(this.getApp(), map);
        }
        map.put("page", page);
        getMyRepository().find(map).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                // The untyped Consumer receives Object; this bridge casts it to Resource and hands
                // it to the typed overload below.
                accept((Resource) o);
            }

            public final void accept(Resource<Find> t) {
                if (t instanceof Resource.Success) {
                    Find find = ((Resource.Success<Find>)t).getData();
                    getFind().setValue(find);
                }
            }
        });
    }

    public final void loadSignIn() {
        Map<String, Object> map = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), map);
        getMyRepository().receiveGifts(map).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                accept((Resource) o);
            }

            public final void accept(Resource<SignIn> t) {
                if (t instanceof Resource.Success) {
                    SignIn signIn = ((Resource.Success<SignIn>)t).getData();
                    getSignIn().setValue(signIn);
                }
            }
        });
    }

    /**
     * Posts to the same signIn event as loadSignIn, so the event alone does not show which of the
     * two requests produced it.
     */
    public final void loadSignInStatus() {
        Map<String, Object> map = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), map);
        getMyRepository().signIn(map).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                accept((Resource) o);
            }

            public final void accept(Resource<SignIn> t) {
                if (t instanceof Resource.Success) {
                    SignIn signIn = ((Resource.Success<SignIn>)t).getData();
                    getSignIn().setValue(signIn);
                }
            }
        });
    }
}
