package com.fenrevan.xiaoji.android.ui.mvp.base;

import android.content.Context;

import java.io.File;

public interface IBase {

    void getConfig(ConfigListener configListener);
    
    void getCode(Context context, boolean canCancel,String mobile, DefaultListener codeListener);

    void login(Context context, boolean canCancel, String mobile, String code, String openId, LoginListener loginListener);

    void loginByWx(String code, LoginListener loginListener);

    void getFoodList(Context context, boolean canCancel, FoodListListener foodListListener);

    void receiveFood(Context context, boolean canCancel, String id, ReceiveFoodListener receiveFoodListener);

    void getEggInfo(Context context, boolean canCancel, EggInfoListener eggInfoListener);

    void getSignList(Context context, boolean canCancel, SignListListener signListListener);

    void signToday(Context context, boolean canCancel, String id, SignTodayListener signTodayListener);

    void getTaskList(Context context, boolean canCancel, TaskListListener taskListListener);

    void advAdd(Context context, boolean canCancel, String type, String targetId, String userUrl, DefaultListener defaultListener);

    void finishAdv(Context context, boolean canCancel, FinishAdvListener finishAdvListener);

    void foodDouble(Context context, boolean canCancel, String foodId, FoodDoubleListener foodDoubleListener);

    void getQuestion(Context context, boolean canCancel, QuestionListener questionListener);

    void submitAnswer(Context context, boolean canCancel, String id, DefaultListener defaultListener);

    void getFriendList(Context context, boolean canCancel,String id,String isHaveUrl, FriendListListener friendListListener);

    void getShareInfo(Context context, boolean canCancel, InviteListener inviteListener);

    void submitFeedChick(Context context, boolean canCancel, FeedChickListener feedChickListener);

    void getVersion(Context context, boolean canCancel,String type, VersionListener versionListener);

    void getUserInfo(Context context, boolean canCancel, UserInfoListener userInfoListener);

    void getAddressList(Context context, boolean canCancel, AddressListListener addressListListener);

    void saveAddress(Context context, boolean canCancel, String userId, String name, String phone, String province, String city, String area, String detailAddress, SaveAddressListener saveAddressListener);

    void updateNickname(Context context, boolean canCancel,String nickname, DefaultListener defaultListener);

    void updateHead(Context context, boolean canCancel,String fullUrl, DefaultListener defaultListener);

    void deleteAddress(Context context, boolean canCancel,String id, DeleteAddressListener deleteAddressListener);

    void updateAddress(Context context, boolean canCancel,String id, String userId, String name, String phone, String province, String city, String area, String detailAddress, UpdateAddressListener updateAddressListener);

    void submitFeedback(Context context, boolean canCancel,String content, DefaultListener defaultListener);

    void submitUmengToken(String umengToken, DefaultListener defaultListener);

    void submitDevice(String deviceId, String deviceName, String modelNo, String osVersion, String appName, String package_n, String version_code, String appVersion, DefaultListener defaultListener);

    void getRedemptionHistoryList(Context context, boolean canCancel, String page, String pageSize, RedemptionHistoryListListener redemptionHistoryListListener);

    void getPlace(Context context, boolean canCancel,PlaceListener placeListener);

    void submitOrder(Context context,boolean canCancel,String address,String goodsId,SubmitOrderListener submitOrderListener);

    void getPackage(PackageListener packageListener);

    void submitOperAdd(boolean canCancel,  String otherPlatform, String word_content, String voice_url, DefaultListener defaultListener);

    void uploadPic(File pic, String userId, String type, UploadPicListener uploadPicListener);

    void bindWx(Context context, boolean canCancel, String code, DefaultListener defaultListener);
}
