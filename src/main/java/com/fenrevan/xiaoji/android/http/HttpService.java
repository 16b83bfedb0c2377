/*
 * Declares the app's server API as Retrofit endpoints, each a POST whose path is a constant from
 * HttpUrl. All but uploadPic send a caller-built string map as a form-encoded body, while
 * uploadPic sends a multipart body. Every method yields an RxJava Observable of the shared
 * BaseBean wrapper, so callers read each payload from that common type.
 */
package com.fenrevan.xiaoji.android.http;

import com.fenrevan.xiaoji.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation from these annotations at runtime; adding an endpoint means a
 * new path constant plus an annotated method here.
 */
public interface HttpService {

    /**
     * FormUrlEncoded with FieldMap turns each map entry into a URL-encoded key=value pair in the
     * body, so field names are whatever keys the caller puts in the map.
     */
    @FormUrlEncoded
    @POST(HttpUrl.GET_CODE)
    Observable<BaseBean> getCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.LOGIN)
    Observable<BaseBean> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.ACTION_LOGIN_BY_WX)
    Observable<BaseBean> loginByWx(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.BIND_WX)
    Observable<BaseBean> bindWx(@FieldMap Map<String, String> params);

    /**
     * Failures at the transport or HTTP level reach the subscriber through onError; anything the
     * server reports inside a successful BaseBean arrives as a normal emission.
     */
    @FormUrlEncoded
    @POST(HttpUrl.GET_USER_INFO)
    Observable<BaseBean> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_CONFIG)
    Observable<BaseBean> getConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.UPDATE_NICKNAME)
    Observable<BaseBean> updateNickname(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.UPDATE_HEAD)
    Observable<BaseBean> updateHead(@FieldMap Map<String, String> params);

    /**
     * Each PartMap entry becomes a part named by its key with the RequestBody as content, while
     * the file Part carries its own name and filename headers and so must be built as a
     * MultipartBody.Part.
     */
    @Multipart
    @POST(HttpUrl.UPLOAD_PIC)
    Observable<BaseBean> uploadPic(@PartMap Map<String, RequestBody> body, @Part MultipartBody.Part file);

    /**
     * From here on every method again takes the single form-encoded FieldMap shape, differing only
     * in its HttpUrl path.
     */
    @FormUrlEncoded
    @POST(HttpUrl.SUBMIT_DEVICE)
    Observable<BaseBean> submitDevice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.SUBMIT_UMENG)
    Observable<BaseBean> submitUmeng(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_QUESTION)
    Observable<BaseBean> getQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.SUBMIT_ANSWER)
    Observable<BaseBean> submitAnswer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_SIGN_LIST)
    Observable<BaseBean> getSignList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.SIGN_TODAY)
    Observable<BaseBean> signToday(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_FOOD_LIST)
    Observable<BaseBean> getFoodList(@FieldMap Map<String, String> params);

    /**
     * With Retrofit's RxJava adapter the request is sent only on subscription and once per
     * subscription, so subscribing twice posts twice.
     */
    @FormUrlEncoded
    @POST(HttpUrl.RECEIVE_FOOD)
    Observable<BaseBean> receiveFood(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.FOOD_DOUBLE)
    Observable<BaseBean> foodDouble(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_FRIEND_LIST)
    Observable<BaseBean> getFriendList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_PACKAGE)
    Observable<BaseBean> getPackage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_PLACE)
    Observable<BaseBean> getPlace(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.SAVE_ADDRESS)
    Observable<BaseBean> saveAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_ADDRESS_LIST)
    Observable<BaseBean> getAddressList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.UPDATE_ADDRESS)
    Observable<BaseBean> updateAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.DELETE_ADDRESS)
    Observable<BaseBean> deleteAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.SUBMIT_ORDER)
    Observable<BaseBean> submitOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_REDEMPTION_HISTORY)
    Observable<BaseBean> getRedemptionHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_SHARE_INFO)
    Observable<BaseBean> getShareInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_EGG_INFO)
    Observable<BaseBean> getEggInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.SUBMIT_FEED_CHICK)
    Observable<BaseBean> submitFeedChick(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_VERSION)
    Observable<BaseBean> getVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.ADD_FEEDBACK)
    Observable<BaseBean> addFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.SUBMIT_OPER_ADD)
    Observable<BaseBean> submitOperAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.GET_TASK_LIST)
    Observable<BaseBean> getTaskList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(HttpUrl.FINISH_ADV)
    Observable<BaseBean> finishAdv(@FieldMap Map<String, String> params);

    /**
     * A relative HttpUrl path is resolved against the base URL given when Retrofit is built, while
     * an absolute one replaces it.
     */
    @FormUrlEncoded
    @POST(HttpUrl.ADV_ADD)
    Observable<BaseBean> advAdd(@FieldMap Map<String, String> params);
}
