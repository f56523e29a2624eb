/*
 * Retrofit interface for the app's endpoints. Each method returns a Flowable of Retrofit's
 * Response, so an HTTP error status arrives as a Response to check rather than as an error signal.
 * Network failures still end the stream with an error. Login-flow calls take named fields, most
 * others take a map built by the caller, and uploadImage sends multipart parts.
 */
package com.lansano.app.android.huijiahealth.data.remote;

import com.lansano.app.android.entity.BaseEntity;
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

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import java.util.Map;

/**
 * The app's server endpoints, relative to the base URL. Every call is a POST; the map-based ones
 * send the map as form fields.
 */
public interface WebService {

    /**
     * Takes no arguments, so the POST carries no fields.
     */
    @POST("api/verify_code")
    Flowable<Response<VerifyCode>> loginVerifyCode();

    /**
     * FormUrlEncoded must go with Field parameters or Retrofit rejects the method; a null argument
     * is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/sms_code")
    Flowable<Response<VerifyCode>> loginSMSVerifyCode(@Field("phone") String phone, @Field("code") String code, @Field("random") String random);

    @FormUrlEncoded
    @POST("api/login")
    Flowable<Response<Login>> login(@Field("phone") String phone, @Field("sms_code") String smsCode);

    /**
     * FieldMap sends each entry as a field in its value's string form; a null map, key or value
     * makes Retrofit throw when it builds the request.
     */
    @FormUrlEncoded
    @POST("api/my")
    Flowable<Response<My>> my(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/find")
    Flowable<Response<Find>> find(@FieldMap Map<String, Object> params);

    /**
     * Shares the SignIn reply type with signIn.
     */
    @FormUrlEncoded
    @POST("api/receive_gifts")
    Flowable<Response<SignIn>> receiveGifts(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/sign_in")
    Flowable<Response<SignIn>> signIn(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/mutual_aid_details")
    Flowable<Response<MutualAidDetails>> mutualAidDetails(@FieldMap Map<String, Object> params);

    /**
     * Records of both kinds come back as RecordBean.
     */
    @FormUrlEncoded
    @POST("api/recharge_record")
    Flowable<Response<RecordBean>> rechargeRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/transaction_record")
    Flowable<Response<RecordBean>> transactionRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/upgradeable")
    Flowable<Response<Upgradeable>> upgradeable(@FieldMap Map<String, Object> params);

    /**
     * addMember and upgrade both answer with Upgrade.
     */
    @FormUrlEncoded
    @POST("api/add_member")
    Flowable<Response<Upgrade>> addMember(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/create_order")
    Flowable<Response<Order>> createOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/upgrade")
    Flowable<Response<Upgrade>> upgrade(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/recharge")
    Flowable<Response<Recharge>> recharge(@FieldMap Map<String, Object> params);

    /**
     * Answers with only the common BaseEntity fields.
     */
    @FormUrlEncoded
    @POST("api/update_user_info")
    Flowable<Response<BaseEntity>> updateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Multipart is required for PartMap; each map key names a part and its RequestBody goes as is,
     * so text and files both fit.
     */
    @Multipart
    @POST("api/upload_image")
    Flowable<Response<UploadImage>> uploadImage(@PartMap Map<String, RequestBody> params);
}
