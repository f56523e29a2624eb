/*
 * Gives callers one place to reach the app's remote endpoints and its locally stored login token.
 * Each network method builds a fresh anonymous NetworkResource: its createCall forwards the
 * method's arguments to the matching WebService call, and its request hook hands each response
 * entity back unchanged through Flowable.just. The caller receives whatever stream asFlowable
 * produces, typed as a Resource of that entity. The token methods skip the network and delegate
 * straight to TokenDao. The application object and the web service are fixed at construction and
 * exposed through getters.
 */
package com.lansano.app.android.huijiahealth.data;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.entity.BaseEntity;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.repo.NetworkResource;
import com.lansano.app.android.repo.Resource;
import com.lansano.app.android.huijiahealth.data.entity.Find;
import com.lansano.app.android.huijiahealth.data.entity.Login;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidDetails;
import com.lansano.app.android.huijiahealth.data.entity.My;
import com.lansano.app.android.huijiahealth.data.entity.Order;
import com.lansano.app.android.huijiahealth.data.entity.Recharge;
import com.lansano.app.android.huijiahealth.data.entity.RecordBean;
import com.lansano.app.android.huijiahealth.data.entity.SignIn;
import com.lansano.app.android.huijiahealth.data.entity.Upgrade;
import com.lansano.app.android.huijiahealth.data.entity.Upgradeable;
import com.lansano.app.android.huijiahealth.data.entity.UploadImage;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCode;
import com.lansano.app.android.huijiahealth.data.local.TokenDao;
import com.lansano.app.android.huijiahealth.data.local.UserDao;
import com.lansano.app.android.huijiahealth.data.remote.WebService;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

import java.util.Map;

import javax.inject.Inject;

/**
 * Final class with no mutable state of its own, so one instance can be reused for any number of
 * requests.
 */
public final class MyRepository {

    /**
     * Handed to every NetworkResource built here as its first constructor argument.
     */
    @NotNull
    private final BaseApplication app;
    /**
     * Source of every remote call; each createCall below maps one-to-one onto a method of this
     * interface.
     */
    @NotNull
    private final WebService webService;

    @NotNull
    public final BaseApplication getApp() {
        return app;
    }

    @NotNull
    public final WebService getWebService() {
        return webService;
    }

    /**
     * Local store for the token; only insertToken, deleteToken and findToken touch it.
     */
    private final TokenDao tokenDao;

    private final UserDao userDao;

    /**
     * Marked for injection, so Dagger supplies all four collaborators, as MyRepositoryFactory
     * shows.
     */
    @Inject
    public MyRepository(@NotNull BaseApplication app, @NotNull TokenDao tokenDao, @NotNull UserDao userDao, @NotNull WebService webService) {
        this.app = app;
        this.tokenDao = tokenDao;
        this.userDao = userDao;
        this.webService = webService;
    }

    /**
     * Writes straight through to the DAO with no network round trip; call order relative to
     * deleteToken is up to the caller.
     */
    public final void insertToken(@NotNull Token token) {
        tokenDao.insert(token);
    }

    /**
     * Removes the given token through the DAO; whether it must match a stored row is decided
     * there.
     */
    public final void deleteToken(@NotNull Token token) {
        tokenDao.delete(token);
    }

    /**
     * Returns the DAO's stream as is, so callers see whatever updates the DAO chooses to emit
     * after an insert or delete.
     */
    @NotNull
    public final Flowable<Token> findToken() {
        return tokenDao.findToken();
    }

    /**
     * Takes no arguments, so the NetworkResource is built with the app alone and no parameter map.
     */
    @NotNull
    public final Flowable<Resource<VerifyCode>> loginVerifyCode() {
        return new NetworkResource<VerifyCode, VerifyCode>(app) {

            @NotNull
            @Override
            protected Flowable<VerifyCode> request(@Nullable VerifyCode request) {

                // Identity step shared by every method here: the fetched entity is wrapped as a
                // one-item stream and no extra transformation or caching is applied.
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<VerifyCode>> createCall() {
                // Builds the call lazily; NetworkResource decides when createCall runs.
                return webService.loginVerifyCode();
            }
        }.asFlowable();
    }

    /**
     * The three strings are captured by the anonymous class and read only when createCall runs, so
     * they are passed on exactly as given.
     */
    @NotNull
    public final Flowable<Resource<VerifyCode>> loginSMSVerifyCode(@NotNull String phone, @NotNull String code, @NotNull String random) {
        return new NetworkResource<VerifyCode, VerifyCode>(app) {

            @NotNull
            @Override
            protected Flowable<VerifyCode> request(@Nullable VerifyCode request) {

                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<VerifyCode>> createCall() {
                // Arguments keep the declared order phone, code, random, matching the WebService
                // signature.
                return webService.loginSMSVerifyCode(phone, code, random);
            }
        }.asFlowable();
    }

    /**
     * Like the verify-code calls, no parameter map is handed to NetworkResource here; phone and
     * smsCode reach only the web service.
     */
    @NotNull
    public final Flowable<Resource<Login>> login(@NotNull String phone, @NotNull String smsCode) {
        return new NetworkResource<Login, Login>(app) {

            @NotNull
            @Override
            protected Flowable<Login> request(@Nullable Login request) {

                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<Login>> createCall() {
                return webService.login(phone, smsCode);
            }
        }.asFlowable();
    }

    /**
     * Map-based variant: the same params map goes both to the NetworkResource constructor and to
     * the web call.
     */
    @NotNull
    public final Flowable<Resource<My>> my(@NotNull Map<String, Object> params) {
        // Passing params here as well as in createCall means the base class and the request see
        // the same map object.
        return new NetworkResource<My, My>(app, params) {

            @NotNull
            @Override
            protected Flowable<My> request(@Nullable My request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<My>> createCall() {
                // The map is not copied, so entries changed by the caller before createCall runs
                // would be sent.
                return webService.my(params);
            }
        }.asFlowable();
    }


    /**
     * Same map-based pattern as my, returning a Resource of Find.
     */
    @NotNull
    public final Flowable<Resource<Find>> find(@NotNull Map<String, Object> params) {
        return new NetworkResource<Find, Find>(app, params) {

            @NotNull
            @Override
            protected Flowable<Find> request(@Nullable Find request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<Find>> createCall() {
                return webService.find(params);
            }
        }.asFlowable();
    }

    /**
     * Shares the SignIn response type with signIn; only the WebService endpoint differs.
     */
    @NotNull
    public final Flowable<Resource<SignIn>> receiveGifts(@NotNull Map<String, Object> params) {
        return new NetworkResource<SignIn, SignIn>(app, params) {

            @NotNull
            @Override
            protected Flowable<SignIn> request(@Nullable SignIn request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<SignIn>> createCall() {
                return webService.receiveGifts(params);
            }
        }.asFlowable();
    }

    /**
     * Same pattern as receiveGifts, routed to the signIn endpoint.
     */
    @NotNull
    public final Flowable<Resource<SignIn>> signIn(@NotNull Map<String, Object> params) {
        return new NetworkResource<SignIn, SignIn>(app, params) {

            @NotNull
            @Override
            protected Flowable<SignIn> request(@Nullable SignIn request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<SignIn>> createCall() {
                return webService.signIn(params);
            }
        }.asFlowable();
    }

    /**
     * Map-based request returning a Resource of MutualAidDetails.
     */
    @NotNull
    public final Flowable<Resource<MutualAidDetails>> mutualAidDetails(@NotNull Map<String, Object> params) {
        return new NetworkResource<MutualAidDetails, MutualAidDetails>(app, params) {

            @NotNull
            @Override
            protected Flowable<MutualAidDetails> request(@Nullable MutualAidDetails request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<MutualAidDetails>> createCall() {
                return webService.mutualAidDetails(params);
            }
        }.asFlowable();
    }

    /**
     * Shares RecordBean with transactionRecord; the two differ only in which WebService method
     * createCall invokes.
     */
    @NotNull
    public final Flowable<Resource<RecordBean>> rechargeRecord(@NotNull Map<String, Object> params) {
        return new NetworkResource<RecordBean, RecordBean>(app, params) {

            @NotNull
            @Override
            protected Flowable<RecordBean> request(@Nullable RecordBean request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<RecordBean>> createCall() {
                return webService.rechargeRecord(params);
            }
        }.asFlowable();
    }

    /**
     * Same pattern as rechargeRecord, routed to the transactionRecord endpoint.
     */
    @NotNull
    public final Flowable<Resource<RecordBean>> transactionRecord(@NotNull Map<String, Object> params) {
        return new NetworkResource<RecordBean, RecordBean>(app, params) {

            @NotNull
            @Override
            protected Flowable<RecordBean> request(@Nullable RecordBean request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<RecordBean>> createCall() {
                return webService.transactionRecord(params);
            }
        }.asFlowable();
    }

    /**
     * Returns Upgradeable, a separate entity from the Upgrade returned by addMember and upgrade.
     */
    @NotNull
    public final Flowable<Resource<Upgradeable>> upgradeable(@NotNull Map<String, Object> params) {
        return new NetworkResource<Upgradeable, Upgradeable>(app, params) {

            @NotNull
            @Override
            protected Flowable<Upgradeable> request(@Nullable Upgradeable request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<Upgradeable>> createCall() {
                return webService.upgradeable(params);
            }
        }.asFlowable();
    }

    /**
     * Returns the Upgrade entity, the same type as upgrade, but calls the addMember endpoint.
     */
    @NotNull
    public final Flowable<Resource<Upgrade>> addMember(@NotNull Map<String, Object> params) {
        return new NetworkResource<Upgrade, Upgrade>(app, params) {

            @NotNull
            @Override
            protected Flowable<Upgrade> request(@Nullable Upgrade request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<Upgrade>> createCall() {
                return webService.addMember(params);
            }
        }.asFlowable();
    }

    /**
     * Map-based request returning a Resource of Order.
     */
    @NotNull
    public final Flowable<Resource<Order>> createOrder(@NotNull Map<String, Object> params) {
        return new NetworkResource<Order, Order>(app, params) {

            @NotNull
            @Override
            protected Flowable<Order> request(@Nullable Order request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<Order>> createCall() {
                return webService.createOrder(params);
            }
        }.asFlowable();
    }

    /**
     * Same pattern and response type as addMember, routed to the upgrade endpoint.
     */
    @NotNull
    public final Flowable<Resource<Upgrade>> upgrade(@NotNull Map<String, Object> params) {
        return new NetworkResource<Upgrade, Upgrade>(app, params) {

            @NotNull
            @Override
            protected Flowable<Upgrade> request(@Nullable Upgrade request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<Upgrade>> createCall() {
                return webService.upgrade(params);
            }
        }.asFlowable();
    }
    /**
     * Map-based request returning a Resource of Recharge.
     */
    @NotNull
    public final Flowable<Resource<Recharge>> recharge(@NotNull Map<String, Object> params) {
        return new NetworkResource<Recharge, Recharge>(app, params) {

            @NotNull
            @Override
            protected Flowable<Recharge> request(@Nullable Recharge request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<Recharge>> createCall() {
                return webService.recharge(params);
            }
        }.asFlowable();
    }

    /**
     * Typed on BaseEntity, the shared entity base, rather than a dedicated response class.
     */
    @NotNull
    public final Flowable<Resource<BaseEntity>> updateUserInfo(@NotNull Map<String, Object> params) {
        return new NetworkResource<BaseEntity, BaseEntity>(app, params) {
            @NotNull
            @Override
            protected Flowable<BaseEntity> request(@Nullable BaseEntity request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<BaseEntity>> createCall() {
                return webService.updateUserInfo(params);
            }
        }.asFlowable();
    }

    /**
     * Parameters are RequestBody parts rather than plain objects, so the Map<String, Object> form
     * used elsewhere does not fit.
     */
    @NotNull
    public final Flowable<Resource<UploadImage>> uploadImage(@NotNull Map<String, RequestBody> params) {
        // Built with the app alone: the RequestBody map is not given to NetworkResource and
        // reaches only the web call.
        return new NetworkResource<UploadImage, UploadImage>(app) {
            @NotNull
            @Override
            protected Flowable<UploadImage> request(@Nullable UploadImage request) {
                return Flowable.just(request);
            }

            @NotNull
            @Override
            protected Flowable<Response<UploadImage>> createCall() {
                // Hands the multipart map unchanged to the web service, which owns how the parts
                // are encoded.
                return webService.uploadImage(params);
            }
        }.asFlowable();
    }
}
