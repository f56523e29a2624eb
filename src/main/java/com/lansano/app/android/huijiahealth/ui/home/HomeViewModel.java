package com.lansano.app.android.huijiahealth.ui.home;

import android.text.TextUtils;

import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;

/**
 * Restores the saved login token at start; without one the app keeps an empty token, so requests
 * can still be built while the user is logged out.
 */
public final class HomeViewModel extends BaseViewModel {

    public HomeViewModel() {
        getMyRepository().findToken().defaultIfEmpty(new Token("", "", "", "", ""))
                .subscribe(token -> getApp().setToken(token));
    }

    /**
     * True when the user has to log in first, as FindViewModel.isNotLogin.
     */
    public final boolean isLogin() {
        return !getApp().isTokenInitialized() || TextUtils.isEmpty(getApp().getToken().getMemberCode());
    }
}
