/*
 * Declares the remote operations that presenters call. Each one returns void and hands its outcome
 * to a listener argument, so callers get results only through that callback. Most operations take
 * a Context and an isLoading flag before their own arguments. getConfig, loginByWx,
 * submitUmengToken, submitDevice, getPackage, submitOperAdd and uploadPic take no Context.
 * BindPhonePresenter, for example, builds a BaseImpl, calls getCode and then login, and forwards
 * each listener outcome to its view.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import android.content.Context;

import java.io.File;

public interface IBase {

    void getConfig(ConfigListener configListener);
    
    /**
     * BindPhonePresenter calls this with a trimmed number already checked by
     * PhoneUtil.isMobileNum. DefaultListener carries no payload on success and only a message on
     * failure.
     */
    void getCode(Context context, boolean isLoading,String mobile, DefaultListener codeListener);

    /**
     * BindPhonePresenter.bindPhone calls this with the open id taken from the activity's wxOpenId
     * extra. That id may be null if the extra was never set. The LoginBean that reaches
     * onLoginSuccess is what the activity then stores as the logged-in user.
     */
    void login(Context context, boolean isLoading, String mobile, String code, String openId, LoginListener loginListener);

    void loginByWx(String code, LoginListener loginListener);

    void getFoodList(Context context, boolean isLoading, FoodListListener foodListListener);

    void receiveFood(Context context, boolean isLoading, String id, ReceiveFoodListener receiveFoodListener);

    void getEggInfo(Context context, boolean isLoading, EggInfoListener eggInfoListener);

    void getSignList(Context context, boolean isLoading, SignListListener signListListener);

    void signToday(Context context, boolean isLoading, String isDouble, SignTodayListener signTodayListener);

    void getTaskList(Context context, boolean isLoading, TaskListListener taskListListener);

    void advAdd(Context context, boolean isLoading, String adId, String type, String event, DefaultListener defaultListener);

    void finishAdv(Context context, boolean isLoading, FinishAdvListener finishAdvListener);

    void foodDouble(Context context, boolean isLoading, String foodId, FoodDoubleListener foodDoubleListener);

    void getQuestion(Context context, boolean isLoading, QuestionListener questionListener);

    void submitAnswer(Context context, boolean isLoading, String isRight, DefaultListener defaultListener);

    /**
     * page and size are passed as Strings rather than ints, so callers must format the numbers
     * themselves.
     */
    void getFriendList(Context context, boolean isLoading,String page,String size, FriendListListener friendListListener);

    void getShareInfo(Context context, boolean isLoading, InviteListener inviteListener);

    void submitFeedChick(Context context, boolean isLoading, FeedChickListener feedChickListener);

    void getVersion(Context context, boolean isLoading,String type, VersionListener versionListener);

    void getUserInfo(Context context, boolean isLoading, UserInfoListener userInfoListener);

    void getAddressList(Context context, boolean isLoading, AddressListListener addressListListener);

    /**
     * is_default is a String, not a boolean. updateAddress below takes the same fields, preceded
     * by the id of the address to change.
     */
    void saveAddress(Context context, boolean isLoading, String province, String city, String district, String address_detail, String phone, String name, String is_default, SaveAddressListener saveAddressListener);

    void updateNickname(Context context, boolean isLoading,String nickname, DefaultListener defaultListener);

    void updateHead(Context context, boolean isLoading,String fullUrl, DefaultListener defaultListener);

    void deleteAddress(Context context, boolean isLoading,String id, DeleteAddressListener deleteAddressListener);

    void updateAddress(Context context, boolean isLoading,String id, String province, String city, String district, String address_detail, String phone, String name, String is_default, UpdateAddressListener updateAddressListener);

    void submitFeedback(Context context, boolean isLoading,String content, DefaultListener defaultListener);

    void submitUmengToken(String umengToken, DefaultListener defaultListener);

    void submitDevice(String machine, String m, String mac, String imei, String oaid, String uuid, String android_id, String open_udid, DefaultListener defaultListener);

    /**
     * Paging arguments are Strings here as well, and are named page and pageSize rather than page
     * and size.
     */
    void getRedemptionHistoryList(Context context, boolean isLoading, String page, String pageSize, RedemptionHistoryListListener redemptionHistoryListListener);

    void getPlace(Context context, boolean isLoading,PlaceListener placeListener);

    void submitOrder(Context context,boolean isLoading,String eggCount,String addressId,SubmitOrderListener submitOrderListener);

    void getPackage(PackageListener packageListener);

    /**
     * Takes an isLogin boolean in place of the usual Context and isLoading pair.
     */
    void submitOperAdd(boolean isLogin,  String id, String type, String content, DefaultListener defaultListener);

    /**
     * The caller supplies the file type and its MD5 string alongside the File; nothing in this
     * signature derives them.
     */
    void uploadPic(File file, String filetype, String filemd5, UploadPicListener uploadPicListener);

    void bindWx(Context context, boolean isLoading, String code, DefaultListener defaultListener);
}
