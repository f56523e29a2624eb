/*
 * Drives the login screen. loadVerifyCode puts the image captcha text on verifyCode,
 * loadSMSVerifyCode requests an SMS code and reports the outcome through toasts, and login turns
 * the login stream into LoadStatus events. The static helpers forward to the BaseViewModel app and
 * repository accessors; LoginResultConsumer and SaveTokenRunnable use them to store the token.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.MyRepository;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCode;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCodeData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.repo.Resource;

public final class LoginViewModel extends BaseViewModel {

    private final EventLiveData<String> verifyCodeEvent = new EventLiveData<>();

    private final EventLiveData<LoadStatus> loadStatusEvent = new EventLiveData<>();

    public static final BaseApplication getApplication(LoginViewModel model) {
        return model.getApp();
    }

    public static final void setApplication(LoginViewModel model, BaseApplication application) {
        model.setApp(application);
    }

    public static final void setRepository(LoginViewModel model, MyRepository repository) {
        model.setMyRepository(repository);
    }

    public static final MyRepository getRepository(LoginViewModel model) {
        return model.getMyRepository();
    }

    public final EventLiveData<String> getVerifyCode() {
        return verifyCodeEvent;
    }

    public final EventLiveData<LoadStatus> getLoadStatus() {
        return loadStatusEvent;
    }

    /**
     * Only Success posts; loading or failed fetches leave verifyCode unchanged.
     */
    public final void loadVerifyCode() {
        getMyRepository().loginVerifyCode()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        accept((Resource) o);
                    }

                    public final void accept(Resource<VerifyCode> t) {
                        if (t instanceof Resource.Success) {
                            VerifyCode verifyCode = ((Resource.Success<VerifyCode>)t).getData();
                            VerifyCodeData data;
                            String imageCode;
                            // A null at any step of verifyCode, then data, then its verifyCode
                            // text yields an empty string, so a success always posts a non-null
                            // String.
                            if (verifyCode == null || (data = verifyCode.getData()) == null || (imageCode = data.getVerifyCode()) == null) {
                                imageCode = "";
                            }
                            getVerifyCode().setValue(imageCode);
                        }
                    }
                });
    }

    public final void loadSMSVerifyCode(String phone, String code, String random) {
        // SendCodeConsumer.INSTANCE is one shared, stateless handler, so no per-call object is
        // created.
        getMyRepository().loginSMSVerifyCode(phone, code, random)
                .subscribe((Consumer) SendCodeConsumer.INSTANCE);
    }

    /**
     * Loading, success and failure go through LoginResultConsumer. The Throwable handler does
     * nothing, so no FAILURE status comes from it.
     */
    public final void login(String phone, String smsCode) {
        // COMPLETED comes from the completion Action after every item is handled. A stream that
        // emits Loading, then Success, then completes gives observers LOADING, SUCCESS, COMPLETED.
        getMyRepository().login(phone, smsCode)
                .subscribe(new LoginResultConsumer(this),
                        (Consumer)IgnoreErrorConsumer.INSTANCE,
                        (Action)new Action() {
                    @Override
                    public final void run() {
                        getLoadStatus().setValue(LoadStatus.COMPLETED);
                    }
                });
    }
}
