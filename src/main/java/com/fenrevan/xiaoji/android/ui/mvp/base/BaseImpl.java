/*
 * Wraps each server request from HttpUtil in the same RxJava pipeline and turns the reply into the
 * typed result that a presenter's listener expects. A call builds the request, subscribes to it on
 * the io scheduler and observes it on the Android main thread, so every listener callback runs on
 * the UI thread. In the success callback the JSON text is either dropped (plain acknowledgements),
 * mapped to one bean with Gson, or walked element by element into an ArrayList. Each failure is
 * passed on unchanged to the listener's onFailed. One request reads the whole reply envelope and
 * splits it into a list plus a single extra bean.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fenrevan.xiaoji.android.bean.AddressBean;
import com.fenrevan.xiaoji.android.bean.BaseBean;
import com.fenrevan.xiaoji.android.bean.ConfigBean;
import com.fenrevan.xiaoji.android.bean.EggInfoBean;
import com.fenrevan.xiaoji.android.bean.FoodBean;
import com.fenrevan.xiaoji.android.bean.FriendBean;
import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.bean.OrderBean;
import com.fenrevan.xiaoji.android.bean.PackageBean;
import com.fenrevan.xiaoji.android.bean.PlaceBean;
import com.fenrevan.xiaoji.android.bean.QuestionBean;
import com.fenrevan.xiaoji.android.bean.RedemptionHistoryBean;
import com.fenrevan.xiaoji.android.bean.ShareInfoBean;
import com.fenrevan.xiaoji.android.bean.SignBean;
import com.fenrevan.xiaoji.android.bean.TaskBean;
import com.fenrevan.xiaoji.android.bean.UploadPicBean;
import com.fenrevan.xiaoji.android.bean.UserInfoBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.http.HttpUtil;
import com.fenrevan.xiaoji.android.http.net.MyExpObserver;
import com.fenrevan.xiaoji.android.http.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so instances share no state and calls may overlap; each method returns nothing,
 * and the outcome reaches the caller only through the listener passed in. Listener parameters are
 * declared final because the anonymous observers capture them.
 */
public class BaseImpl implements IBase {

    /**
     * Reports a result without parsing the reply: the JSON text given to onMyNext is ignored, so
     * any body the server sends counts as success. Uses the no-argument MyObserver, unlike the
     * methods that take a Context and an isLoading flag.
     */
    @Override
    public void submitOperAdd(boolean isLogin, String id, String type, String content, final DefaultListener listener) {
        //上传日志
        HttpUtil.getInstance().submitOperAdd(isLogin, id, type, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>() {
                    // onMyNext receives the reply already as a String rather than as the BaseBean
                    // type parameter; how MyObserver derives that text from the envelope is
                    // decided in MyObserver itself.
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        // The error text is forwarded as is; this method adds no message of its
                        // own.
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Takes no Context, so the no-argument MyObserver is used, and the result is delivered through
     * onPackageSuccess instead of a plain onSuccess.
     */
    @Override
    public void getPackage(final PackageListener listener) {
        //初始化的数据
        HttpUtil.getInstance().getPackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>() {
                    @Override
                    public void onMyNext(String json) {
                        // A fresh Gson maps the whole JSON text onto PackageBean; fields missing
                        // from the JSON keep their Java defaults, and JSON keys with no matching
                        // field are skipped.
                        PackageBean bean = new Gson().fromJson(json, PackageBean.class);
                        listener.onPackageSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    @Override
    public void getConfig(final ConfigListener listener) {
        //初始化的数据
        HttpUtil.getInstance().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>() {
                    // Expects the reply text to be a JSON array of config objects and hands over
                    // the parsed list in server order.
                    @Override
                    public void onMyNext(String json) {
                        // getAsJsonArray throws if the top level is an object or a primitive, so a
                        // reply such as {"a":1} fails here before the listener is called.
                        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                        // One Gson instance is reused for every element of the loop instead of
                        // being built per item.
                        Gson gson = new Gson();
                        ArrayList<ConfigBean> list = new ArrayList<>();
                        // Converting element by element yields an ArrayList whose entries are real
                        // ConfigBean objects; for example [{..},{..}] becomes a list of size 2,
                        // and [] gives an empty list that is still passed to onConfigSuccess.
                        for (JsonElement bean : array) {
                            list.add(gson.fromJson(bean, ConfigBean.class));
                        }
                        listener.onConfigSuccess(list);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Sends the eight device identifiers in the same order they are received; any of them may be
     * whatever string the caller supplies, as this method neither checks nor changes them.
     */
    @Override
    public void submitDevice(String machine, String m, String mac,
                             String imei, String oaid, String uuid,
                             String android_id, String open_udid, final DefaultListener listener) {
        //提交设备号
        HttpUtil.getInstance().submitDevice(machine, m, mac,
                imei, oaid, uuid, android_id, open_udid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>() {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * The token is passed to HttpUtil.submitUmeng, whose name differs from this method's name;
     * success ignores the reply body.
     */
    @Override
    public void submitUmengToken(String token, final DefaultListener listener) {
        //提交友盟token
        HttpUtil.getInstance().submitUmeng(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>() {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * From here on most methods pass context and isLoading into MyObserver's constructor, letting
     * the observer act on the caller's Context for the length of the request; what it does with
     * them is defined in MyObserver.
     */
    @Override
    public void getCode(Context context, boolean isLoading, String mobile,
                        final DefaultListener listener) {
        //获取验证码
        HttpUtil.getInstance().getCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    // Only the fact of a reply matters here; no code value or other data from the
                    // body is read.
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * openId is forwarded next to mobile and code so one request can carry both the phone login
     * and an extra account id the caller may hold.
     */
    @Override
    public void login(Context context, boolean isLoading, String mobile, String code,
                      String openId, final LoginListener listener) {
        //登录
        HttpUtil.getInstance().login(mobile, code, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        // When the reply text is null or empty, neither onLoginSuccess nor
                        // onFailed runs, so the caller receives no callback at all for that reply.
                        if (!TextUtils.isEmpty(json)) {
                            // Parsed only after the emptiness check, so the bean handed on comes
                            // from a non-empty reply body.
                            LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                            listener.onLoginSuccess(bean);
                        }
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Unlike login, this path uses the no-argument observer and does not guard against an empty
     * reply before parsing.
     */
    @Override
    public void loginByWx(String code, final LoginListener listener) {
        //微信登录
        HttpUtil.getInstance().loginByWx(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>() {
                    @Override
                    public void onMyNext(String json) {
                        // If Gson is given a null or empty string it returns null, so
                        // onLoginSuccess may receive null here, whereas login skips the call
                        // instead.
                        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                        listener.onLoginSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Delivers one UserInfoBean mapped from the whole reply text; the listener gets whatever
     * fields the server filled in.
     */
    @Override
    public void getUserInfo(Context context, boolean isLoading, final UserInfoListener listener) {
        //获取用户信息
        HttpUtil.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                        listener.onUserInfoSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * The feedback text goes to HttpUtil.addFeedback; success is signalled without reading the
     * reply.
     */
    @Override
    public void submitFeedback(Context context, boolean isLoading, String text,
                               final DefaultListener listener) {
        //提交意见反馈
        HttpUtil.getInstance().addFeedback(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * versionName is the value sent to the server for comparison, and the reply is mapped to a
     * VersionBean for the listener to decide on.
     */
    @Override
    public void getVersion(Context context, boolean isLoading, String versionName,
                           final VersionListener listener) {
        //获取版本信息
        HttpUtil.getInstance().getVersion(versionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        VersionBean bean = new Gson().fromJson(json, VersionBean.class);
                        listener.onVersionSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Passes the File together with its type and MD5 strings; this method neither computes nor
     * checks the MD5, so the caller must supply a value that matches the file.
     */
    @Override
    public void uploadPic(File file, String filetype, String filemd5, final UploadPicListener listener) {
        //上传图片
        HttpUtil.getInstance().uploadPic(file, filetype, filemd5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>() {
                    @Override
                    public void onMyNext(String json) {
                        // The upload reply is mapped to UploadPicBean, which the caller can then
                        // pass on, for example to updateHead.
                        UploadPicBean bean = new Gson().fromJson(json, UploadPicBean.class);
                        listener.onUploadPicSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Success ignores the reply body, so a caller that wants to show the new name must keep the
     * value it sent.
     */
    @Override
    public void updateNickname(Context context, boolean isLoading, String nick_name,
                               final DefaultListener listener) {
        //更新昵称
        HttpUtil.getInstance().updateNickname(nick_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * head is sent as a string, not as a file; uploading the picture is done separately through
     * uploadPic.
     */
    @Override
    public void updateHead(Context context, boolean isLoading, String head,
                           final DefaultListener listener) {
        //更新头像
        HttpUtil.getInstance().updateHead(head)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Expects a JSON array of address objects and builds the list in the same element-by-element
     * way as getConfig.
     */
    @Override
    public void getAddressList(Context context, boolean isLoading,
                               final AddressListListener listener) {
        //获取地址列表
        HttpUtil.getInstance().getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        // No emptiness check is made here, unlike getPlace; a non-array reply
                        // makes getAsJsonArray throw before the listener is called.
                        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                        Gson gson = new Gson();
                        ArrayList<AddressBean> list = new ArrayList<>();
                        for (JsonElement bean : array) {
                            list.add(gson.fromJson(bean, AddressBean.class));
                        }
                        listener.onAddressListSuccess(list);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * is_default is sent as a String rather than a boolean, so the caller chooses its exact wire
     * value.
     */
    @Override
    public void saveAddress(Context context, boolean isLoading, String province, String city,
                            String district, String address_detail, String phone, String name,
                            String is_default, final SaveAddressListener listener) {
        //添加地址
        HttpUtil.getInstance().saveAddress(province, city, district, address_detail,
                phone, name, is_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        // The reply body is not parsed, so the id of the newly created address is
                        // not passed back; callers reload the list if they need it.
                        listener.saveAddressSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Takes the same fields as saveAddress plus the id of the address to change, forwarded first
     * to HttpUtil.updateAddress.
     */
    @Override
    public void updateAddress(Context context, boolean isLoading, String id, String province,
                              String city, String district, String address_detail,
                              String phone, String name, String is_default,
                              final UpdateAddressListener listener) {
        //更新地址
        HttpUtil.getInstance().updateAddress(id, province, city, district, address_detail,
                phone, name, is_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.updateAddressSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Only the id is sent; the listener gets deleteAddressSuccess with no data.
     */
    @Override
    public void deleteAddress(Context context, boolean isLoading, String id,
                              final DeleteAddressListener listener) {
        //删除地址
        HttpUtil.getInstance().deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.deleteAddressSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Like the other list calls it parses an array, but first checks that the reply is not empty.
     */
    @Override
    public void getPlace(Context context, boolean isLoading, final PlaceListener listener) {
        //获取地点列表
        HttpUtil.getInstance().getPlace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        // An empty or null reply produces neither onPlaceSuccess nor onFailed, so
                        // the screen receives no callback for that case.
                        if (!TextUtils.isEmpty(json)) {
                            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                            Gson gson = new Gson();
                            ArrayList<PlaceBean> list = new ArrayList<>();
                            for (JsonElement bean : array) {
                                list.add(gson.fromJson(bean, PlaceBean.class));
                            }
                            // The list is handed over only after every element has been converted;
                            // a single bad element stops the loop before this call.
                            listener.onPlaceSuccess(list);
                        }
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Returns one EggInfoBean built from the whole reply text.
     */
    @Override
    public void getEggInfo(Context context, boolean isLoading, final EggInfoListener listener) {
        //获取鸡蛋信息
        HttpUtil.getInstance().getEggInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        EggInfoBean bean = new Gson().fromJson(json, EggInfoBean.class);
                        listener.onEggInfoSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Parses the reply as a JSON array of FoodBean, with no emptiness guard before getAsJsonArray.
     */
    @Override
    public void getFoodList(Context context, boolean isLoading, final FoodListListener listener) {
        //获取食物列表
        HttpUtil.getInstance().getFoodList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                        Gson gson = new Gson();
                        ArrayList<FoodBean> list = new ArrayList<>();
                        for (JsonElement bean : array) {
                            list.add(gson.fromJson(bean, FoodBean.class));
                        }
                        listener.onFoodListSuccess(list);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * id names the food item to collect; the reply is mapped to a FoodBean describing the item
     * received.
     */
    @Override
    public void receiveFood(Context context, boolean isLoading, String id,
                            final ReceiveFoodListener listener) {
        //领取食物
        HttpUtil.getInstance().receiveFood(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        // The same FoodBean type is also used for the list in getFoodList and for
                        // the reply of foodDouble.
                        FoodBean bean = new Gson().fromJson(json, FoodBean.class);
                        listener.onReceiveFoodSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * The reply must be a JSON array of task objects; each one is mapped to a TaskBean in server
     * order.
     */
    @Override
    public void getTaskList(Context context, boolean isLoading, final TaskListListener listener) {
        //获取任务列表
        HttpUtil.getInstance().getTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                        Gson gson = new Gson();
                        ArrayList<TaskBean> list = new ArrayList<>();
                        for (JsonElement bean : array) {
                            list.add(gson.fromJson(bean, TaskBean.class));
                        }
                        listener.onTaskListSuccess(list);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * The reply must be a JSON array of sign-in entries; each one is mapped to a SignBean in
     * server order.
     */
    @Override
    public void getSignList(Context context, boolean isLoading, final SignListListener listener) {
        //获取签到列表
        HttpUtil.getInstance().getSignList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                        Gson gson = new Gson();
                        ArrayList<SignBean> list = new ArrayList<>();
                        for (JsonElement bean : array) {
                            list.add(gson.fromJson(bean, SignBean.class));
                        }
                        listener.onSignListSuccess(list);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * isDouble is passed as a String flag; the reply is a single SignBean, the same type as one
     * entry of getSignList.
     */
    @Override
    public void signToday(Context context, boolean isLoading, String isDouble,
                          final SignTodayListener listener) {
        //签到
        HttpUtil.getInstance().signToday(isDouble)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        SignBean bean = new Gson().fromJson(json, SignBean.class);
                        listener.onSignTodaySuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Maps the reply to a single QuestionBean.
     */
    @Override
    public void getQuestion(Context context, boolean isLoading, final QuestionListener listener) {
        //获取问题
        HttpUtil.getInstance().getQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        QuestionBean bean = new Gson().fromJson(json, QuestionBean.class);
                        listener.onQuestionSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * isRight is the caller's own verdict on the answer, sent as a String; the server's reply body
     * is not read.
     */
    @Override
    public void submitAnswer(Context context, boolean isLoading, String isRight,
                             final DefaultListener listener) {
        //提交答案
        HttpUtil.getInstance().submitAnswer(isRight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * The only method using MyExpObserver: its onMyNext receives the whole BaseBean, because this
     * reply carries two parts, data and data2, that must be read separately.
     */
    @Override
    public void getFriendList(Context context, boolean isLoading, String page, String size,
                              final FriendListListener listener) {
        //获取好友列表
        HttpUtil.getInstance().getFriendList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyExpObserver<BaseBean>(context, isLoading) {
                    // Handles the envelope itself, so both a null bean and a serialization error
                    // are turned into onFailed calls here.
                    @Override
                    public void onMyNext(BaseBean baseBean) {
                        if (baseBean != null) {
                            try {
                                // objectMapper comes from MyExpObserver; writeValueAsString
                                // serializes the already decoded data back into JSON text so Gson
                                // can rebuild it as typed FriendBean objects.
                                String json = objectMapper.writeValueAsString(baseBean.getData());
                                // data must serialize to a JSON array; for example a data of two
                                // friend objects gives a friendList of size 2.
                                JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                                Gson gson = new Gson();
                                ArrayList<FriendBean> friendList = new ArrayList<>();
                                for (JsonElement bean : array) {
                                    friendList.add(gson.fromJson(bean, FriendBean.class));
                                }

                                // data2 is serialized separately and mapped to one FriendBean,
                                // passed along with the list as the second argument.
                                json = objectMapper.writeValueAsString(baseBean.getData2());
                                FriendBean bean = new Gson().fromJson(json, FriendBean.class);
                                listener.onFriendListSuccess(friendList, bean);
                            } catch (JsonProcessingException e) {
                                e.printStackTrace();
                                listener.onFailed("解析出错");
                            }
                        } else {
                            // A null envelope is reported with a fixed message instead of an
                            // exception.
                            listener.onFailed("数据出错");
                        }
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Sends no parameters; the reply is mapped to an EggInfoBean, the same type getEggInfo
     * returns.
     */
    @Override
    public void submitFeedChick(Context context, boolean isLoading,
                                final FeedChickListener listener) {
        //喂鸡
        HttpUtil.getInstance().submitFeedChick()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        EggInfoBean bean = new Gson().fromJson(json, EggInfoBean.class);
                        listener.onFeedChickSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * page and size are forwarded as strings to HttpUtil.getRedemptionHistory; no paging state is
     * kept here.
     */
    @Override
    public void getRedemptionHistoryList(Context context, boolean isLoading, String page,
                                         String size, final RedemptionHistoryListListener listener) {
        //获取兑换记录列表
        HttpUtil.getInstance().getRedemptionHistory(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<RedemptionHistoryBean> at runtime, so Gson builds real bean
                        // elements and not generic maps; this replaces the manual loop used
                        // elsewhere.
                        List<RedemptionHistoryBean> list = new Gson().fromJson(json,
                                new TypeToken<List<RedemptionHistoryBean>>() {
                                }.getType());
                        listener.onRedemptionHistoryListSuccess(list);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Maps the reply to a ShareInfoBean and reports it through onInviteSuccess.
     */
    @Override
    public void getShareInfo(Context context, boolean isLoading, final InviteListener listener) {
        //获取邀请信息
        HttpUtil.getInstance().getShareInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        ShareInfoBean bean = new Gson().fromJson(json, ShareInfoBean.class);
                        listener.onInviteSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Sends the code to link an account to the current user; success ignores the reply.
     */
    @Override
    public void bindWx(Context context, boolean isLoading, String code,
                       final DefaultListener listener) {
        //绑定微信
        HttpUtil.getInstance().bindWx(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * adId, type and event are forwarded unchanged; the reply is only acknowledged.
     */
    @Override
    public void advAdd(Context context, boolean isLoading, String adId, String type, String event,
                       final DefaultListener listener) {
        //增加广告记录
        HttpUtil.getInstance().advAdd(adId, type, event)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * Sends no parameters; the reply is mapped to a single TaskBean, the same type used in
     * getTaskList.
     */
    @Override
    public void finishAdv(Context context, boolean isLoading, final FinishAdvListener listener) {
        //广告任务
        HttpUtil.getInstance().finishAdv()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        TaskBean bean = new Gson().fromJson(json, TaskBean.class);
                        listener.onFinishAdvSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * id selects the food entry to double; the reply is mapped to the FoodBean reported after the
     * change.
     */
    @Override
    public void foodDouble(Context context, boolean isLoading, String id,
                           final FoodDoubleListener listener) {
        //食物翻倍
        HttpUtil.getInstance().foodDouble(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        FoodBean bean = new Gson().fromJson(json, FoodBean.class);
                        listener.onFoodDoubleSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * eggCount is sent as a String with the chosen addressId, and the reply is mapped to an
     * OrderBean for the listener.
     */
    @Override
    public void submitOrder(Context context, boolean isLoading, String eggCount, String addressId,
                            final SubmitOrderListener listener) {
        //提交订单
        HttpUtil.getInstance().submitOrder(eggCount, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context, isLoading) {
                    @Override
                    public void onMyNext(String json) {
                        // Like the other single-bean calls, the whole reply text is mapped with a
                        // fresh Gson, and no emptiness check is made first.
                        OrderBean bean = new Gson().fromJson(json, OrderBean.class);
                        listener.onSubmitOrderSuccess(bean);
                    }

                    @Override
                    public void onMyFailed(String error) {
                        listener.onFailed(error);
                    }
                });
    }
}
