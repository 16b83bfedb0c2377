/*
 * Turns each app action into a call on the Retrofit HttpService, building its form parameters
 * through params. A single lazily created instance holds the service taken from HttpApi. After
 * HttpApi is rebuilt, clearHttpUtil must also be called, or new calls keep using the old service.
 * Each method returns its Observable unsubscribed, so the request goes out only when a caller
 * subscribes, for example with MyObserver or MyExpObserver.
 */
package com.fenrevan.xiaoji.android.http;

import com.fenrevan.xiaoji.android.bean.BaseBean;
import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.http.net.HttpApi;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 接口请求：组装每个接口的表单参数
 */
public class HttpUtil {

    /**
     * Created on the first getInstance call and reset to null by clearHttpUtil. Both methods are
     * synchronized on the class, so two threads cannot build two instances.
     */
    private static HttpUtil httpUtil;
    private final HttpService httpService;

    private HttpUtil() {
        // Captures the service once; later changes to HttpApi do not reach this instance.
        httpService = HttpApi.getInstance().getHttpService();
    }

    public static synchronized HttpUtil getInstance() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }

    public static synchronized void clearHttpUtil() {
        httpUtil = null;
    }

    /**
     * 参数表：已登录时带上用户标识；值为 null 时传空串（Retrofit 不接受 null）
     */
    private Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Read on every call, so a login or logout takes effect on the next request without
        // resetting this class.
        LoginBean loginBean = BaseApplication.getLoginBean();
        if (loginBean != null) {
            map.put("userid", String.valueOf(loginBean.getUserid()));
            // A null token is sent as an empty string, so the map never holds a null value.
            map.put("token", loginBean.getToken() == null ? "" : loginBean.getToken());
        }
        // Takes the arguments two at a time: params("id", "7") yields id=7 plus the user fields.
        // With an odd count, the last key has no value and is dropped. A caller key named userid
        // or token overwrites the logged-in value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    public Observable<BaseBean> getCode(String mobile) {
        // When no LoginBean is stored, only mobile is sent.
        return httpService.getCode(params("mobile", mobile));
    }

    //第三个参数：绑定手机时的微信 openid，手机号登录时为空
    public Observable<BaseBean> login(String mobile, String code, String wxopenid) {
        // wxopenid may be null, in which case params sends it as an empty string.
        return httpService.login(params("mobile", mobile, "code", code, "wxopenid", wxopenid));
    }

    public Observable<BaseBean> loginByWx(String code) {
        return httpService.loginByWx(params("code", code));
    }

    public Observable<BaseBean> bindWx(String code) {
        return httpService.bindWx(params("code", code));
    }

    public Observable<BaseBean> getUserInfo() {
        // With no pairs, params sends only userid and token, or an empty form when no user is
        // logged in.
        return httpService.getUserInfo(params());
    }

    public Observable<BaseBean> getConfig() {
        return httpService.getConfig(params());
    }

    public Observable<BaseBean> updateNickname(String nickname) {
        return httpService.updateNickname(params("nickname", nickname));
    }

    public Observable<BaseBean> updateHead(String faceurl) {
        return httpService.updateHead(params("faceurl", faceurl));
    }

    public Observable<BaseBean> uploadPic(File file, String filetype, String filemd5) {
        Map<String, RequestBody> body = new HashMap<>();
        for (Map.Entry<String, String> entry : params("filetype", filetype, "filemd5", filemd5).entrySet()) {
            // Values coming from params are never null, so RequestBody.create always receives a
            // string.
            body.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return httpService.uploadPic(body, part);
    }

    public Observable<BaseBean> submitDevice(String machine, String m, String mac, String imei,
                                             String oaid, String uuid, String androidId, String openUdid) {
        // The wire keys differ from the Java names here: androidId is sent as android_id and
        // openUdid as open_udid.
        return httpService.submitDevice(params("machine", machine, "m", m, "mac", mac, "imei", imei,
                "oaid", oaid, "uuid", uuid, "android_id", androidId, "open_udid", openUdid));
    }

    public Observable<BaseBean> submitUmeng(String umengtoken) {
        return httpService.submitUmeng(params("umengtoken", umengtoken));
    }

    public Observable<BaseBean> getQuestion() {
        return httpService.getQuestion(params());
    }

    //"1" 答对，"0" 答错
    public Observable<BaseBean> submitAnswer(String isRight) {
        return httpService.submitAnswer(params("isRight", isRight));
    }

    public Observable<BaseBean> getSignList() {
        return httpService.getSignList(params());
    }

    //"0" 签到，"1" 翻倍
    public Observable<BaseBean> signToday(String isDouble) {
        return httpService.signToday(params("isDouble", isDouble));
    }

    public Observable<BaseBean> getFoodList() {
        return httpService.getFoodList(params());
    }

    public Observable<BaseBean> receiveFood(String id) {
        return httpService.receiveFood(params("id", id));
    }

    public Observable<BaseBean> foodDouble(String id) {
        return httpService.foodDouble(params("id", id));
    }

    public Observable<BaseBean> getFriendList(String page, String size) {
        // page and size are passed through as given; no bounds are checked here.
        return httpService.getFriendList(params("page", page, "size", size));
    }

    public Observable<BaseBean> getPackage() {
        return httpService.getPackage(params());
    }

    public Observable<BaseBean> getPlace() {
        return httpService.getPlace(params());
    }

    public Observable<BaseBean> saveAddress(String province, String city, String district, String address,
                                            String phone, String tName, String isDefault) {
        // isDefault is a string at this point, while AddressBean stores it as an int, so callers
        // convert it before calling.
        return httpService.saveAddress(params("province", province, "city", city, "district", district,
                "address", address, "phone", phone, "tName", tName, "isDefault", isDefault));
    }

    public Observable<BaseBean> getAddressList() {
        return httpService.getAddressList(params());
    }

    public Observable<BaseBean> updateAddress(String id, String province, String city, String district,
                                              String address, String phone, String tName, String isDefault) {
        // Same fields as saveAddress, plus the id of the address to change.
        return httpService.updateAddress(params("id", id, "province", province, "city", city,
                "district", district, "address", address, "phone", phone, "tName", tName, "isDefault", isDefault));
    }

    public Observable<BaseBean> deleteAddress(String id) {
        return httpService.deleteAddress(params("id", id));
    }

    public Observable<BaseBean> submitOrder(String eggCount, String addressId) {
        // Both values travel as strings; eggCount is not checked against any balance here.
        return httpService.submitOrder(params("eggCount", eggCount, "addressId", addressId));
    }

    public Observable<BaseBean> getRedemptionHistory(String page, String size) {
        return httpService.getRedemptionHistory(params("page", page, "size", size));
    }

    public Observable<BaseBean> getShareInfo() {
        return httpService.getShareInfo(params());
    }

    public Observable<BaseBean> getEggInfo() {
        return httpService.getEggInfo(params());
    }

    public Observable<BaseBean> submitFeedChick() {
        return httpService.submitFeedChick(params());
    }

    public Observable<BaseBean> getVersion(String type) {
        return httpService.getVersion(params("type", type));
    }

    public Observable<BaseBean> addFeedback(String content) {
        return httpService.addFeedback(params("content", content));
    }

    public Observable<BaseBean> submitOperAdd(boolean isLogin, String id, String type, String content) {
        // Sends id, type and content along with the user fields from params.
        return httpService.submitOperAdd(params("id", id, "type", type, "content", content));
    }

    public Observable<BaseBean> getTaskList() {
        return httpService.getTaskList(params());
    }

    public Observable<BaseBean> finishAdv() {
        return httpService.finishAdv(params());
    }

    public Observable<BaseBean> advAdd(String adId, String type, String event) {
        // Sends the ad id, type and event along with the user fields.
        return httpService.advAdd(params("adId", adId, "type", type, "event", event));
    }
}
