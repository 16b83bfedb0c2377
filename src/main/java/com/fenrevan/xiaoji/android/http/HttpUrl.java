/*
 * Holds the server base addresses and the relative endpoint paths that this package's HTTP code
 * resolves against them. One mutable field selects the current host, and two constants hold the
 * debug and release choices. Every endpoint path has no leading slash and is package-private.
 */
package com.fenrevan.xiaoji.android.http;

public class HttpUrl {

    /**
     * This field is not final, so code can switch hosts at runtime, for example by assigning
     * DEBUG_BASE_URL. Its starting value equals RELEASE_BASE_URL.
     */
    public static String BASE_URL = "https://api.chick-app.example/"; // URL host
    /**
     * This constant has no effect by itself; it only matters once it is assigned to BASE_URL.
     */
    public static final String DEBUG_BASE_URL = "http://192.168.3.150:8063"; //debug 环境
    public static final String RELEASE_BASE_URL = "https://api.chick-app.example/"; //release 环境
    /**
     * Like the paths below, this has no access modifier, so only classes in this package can read
     * it.
     */
    static final String ACTION_LOGIN_BY_WX = "user/login/wx"; //登录(微信号登录）

    /**
     * The paths from here on are relative to the current BASE_URL, not complete addresses.
     */
    final static String GET_CODE = "comm/code/send";    //获取验证码
    final static String LOGIN = "user/login/phone";    //登录
    final static String GET_USER_INFO = "user/info";    //获取用户信息
    final static String GET_CONFIG = "comm/config/get";    //获取应用配置信息
    final static String UPDATE_NICKNAME = "user/nickname/set";    //设置用户昵称
    final static String UPDATE_HEAD = "user/face/set";    //设置用户头像
    final static String UPLOAD_PIC = "file/upload";    // 上传图片
    final static String SUBMIT_DEVICE = "oper/device";    //提交设备号
    final static String SUBMIT_UMENG = "user/umengtoken/set";    //提交推送token
    final static String GET_QUESTION = "question/info/today";    //获取今日题目
    final static String SUBMIT_ANSWER = "xiaoji/task/answered";    //提交答案
    final static String GET_SIGN_LIST = "xiaoji/sign/list7";    //获取签到列表
    final static String SIGN_TODAY = "xiaoji/sign/do";    //今日签到
    final static String GET_FOOD_LIST = "xiaoji/food/list";    //获取落地食物列表
    final static String RECEIVE_FOOD = "xiaoji/food/receive";    //领取粮食
    final static String FOOD_DOUBLE = "xiaoji/food/double";    //视频奖励粮食翻倍
    final static String GET_FRIEND_LIST = "xiaoji/egg/recom";    //获取好友列表
    final static String GET_PACKAGE = "package/info";    //获取背包
    final static String GET_PLACE = "comm/area/get";    //获取区域
    final static String SAVE_ADDRESS = "address/add";    //添加收件人
    final static String GET_ADDRESS_LIST = "address/list";    //获取收件人列表
    final static String UPDATE_ADDRESS = "address/update";    //修改收件人
    final static String DELETE_ADDRESS = "address/delete";    //删除收件人
    final static String SUBMIT_ORDER = "xiaoji/order/add";    //提交订单
    final static String GET_REDEMPTION_HISTORY = "xiaoji/order/list";    //获取兑换记录
    final static String GET_SHARE_INFO = "share/info";    //获取好友邀请信息
    final static String GET_EGG_INFO = "xiaoji/egg/info";    //获取老母鸡信息
    final static String SUBMIT_FEED_CHICK = "xiaoji/egg/feed";    //提交喂老母鸡
    final static String GET_VERSION = "version/get";    //获取当前版本
    final static String ADD_FEEDBACK = "comm/suggest/add";    //提交意见反馈
    final static String SUBMIT_OPER_ADD = "oper/add";    //用户抽奖分享新增
    final static String GET_TASK_LIST = "xiaoji/task/list";    //获取任务列表
    final static String FINISH_ADV = "xiaoji/task/adv";    //视频任务完成
    /**
     * This is the only path here under the outerAdv segment rather than the shared prefixes.
     */
    final static String ADV_ADD = "outerAdv/oper/add";    //视频广告点击参数
    /**
     * This binds WeChat to an account, separate from ACTION_LOGIN_BY_WX, which logs in with it.
     */
    final static String BIND_WX = "user/wx/bind";    //绑定微信帐号

}
