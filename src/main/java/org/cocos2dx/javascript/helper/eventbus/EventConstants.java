/*
 * Holds the fixed values carried by event messages. Action gives the integer outcome codes that
 * EventHelper puts in every EventMessage: OK, Error and Cancel. WeChat, Main and PublicType group
 * string constants naming event kinds. Every member is a static final primitive or String literal,
 * so the compiler copies the value into each class that reads it, and a changed value only reaches
 * code that is recompiled.
 */
package org.cocos2dx.javascript.helper.eventbus;

public class EventConstants {

    /**
     * Integer outcome codes, stored in EventMessage's action field.
     */
    public static class Action {
        /**
         * The four codes are distinct, so the action field alone tells the outcomes apart; a new
         * code must not reuse any of them.
         */
        public final static int OK = 100;
        public final static int Error = 101;
        public final static int Fail = 102;
        public final static int Cancel = 103;

    }


    /**
     * Each value here equals its constant's name.
     */
    public static class WeChat {
        public final static String wechat_authorization_success = "wechat_authorization_success";
        public final static String wechat_authorization_fail = "wechat_authorization_fail";
        public final static String wechat_authorization_cancel = "wechat_authorization_cancel";
        public final static String no_wechat_client = "no_wechat_client";
        public final static String wechat_pay = "wechat_pay";
        public final static String wechat_share = "wechat_share";
    }

    /**
     * Every value in this group is distinct and equals its constant's name. A new key needs a
     * value not already used here, since a message carries only the string and two keys with one
     * value could not be told apart.
     */
    public static class Main {
        public final static String CoinNum = "CoinNum";
        public final static String withfrawal = "withfrawal";
        public final static String hideBigBanner = "hideBigBanner"; //隐藏BigBanner
        public final static String showBigBanner = "showBigBanner"; //展示BigBanner
        public final static String refreshBigBanner = "refreshBigBanner"; //刷新BigBanner
        public final static String refreshBottomBanner = "refreshBottomBanner";
        public final static String removeWelcome = "removeWelcome"; //移除WelcomeView
        public final static String shareImageToWX = "shareImageToWX"; //分享到微信
        public final static String UPDATE_DOWNLOAD = "UPDATE_DOWNLOAD";
        public final static String MysteriousGift = "MysteriousGift";
        public final static String playVideoError = "playVideoError"; //视频播放失败
        public final static String playVideoSuccess = "playVideoSuccess"; //视频播放成功
        public final static String showScreenAds = "showScreenAds"; //播放插屏视频
        public final static String levelLog = "levelLog";
        public final static String showVideoed = "showVideoed";
        public final static String nativeSdkInit = "nativeSdkInit"; //SDK初始化 原生方法
        public final static String BannerAdHide = "BannerAdHide";
        public final static String BannerAdShow = "BannerAdShow";
        public final static String loadRewVideo = "loadRewVideo";
        public final static String playIntVideo = "playIntVideo";
        public final static String withfrawalLog = "withfrawalLog";
        public final static String playVideo = "playVideo"; //播放广告
        public final static String showToast = "showToast"; //显示toast
        public final static String shake = "shake"; //震动
        public final static String wxLogin = "wxLogin"; //微信登录 原生方法
        public final static String wxLoginCode = "wxLoginCode"; //微信登录Code 原生方法
        public final static String initAd = "initAd"; //广告初始化 原生方法
        public final static String removeGoogleAdsView = "removeGoogleAdsView";
        public final static String initTTRewardAds = "initTTRewardAds"; //广告初始化 原生方法
        public final static String AccountCancellation = "AccountCancellation";//账户注销
        public final static String initTTFullScreenVideoAds = "initTTFullScreenVideoAds"; //广告初始化 原生方法
        public final static String initTTInterstitialAds = "initTTInterstitialAds"; //广告初始化 原生方法
        public final static String nativeExit = "nativeExit"; //退出 原生方法
        public final static String postDataDelay = "postDataDelay";
        public final static String trackEvent = "trackEvent"; //触发事件 原生方法
        public final static String setHongbaoAdInterval = "setHongbaoAdInterval";
        public final static String setDefaultAdLevel = "setDefaultAdLevel"; //设置默认关卡
        public final static String checkVideo = "checkVideo"; //查看是否有Video
        public final static String initGoogleRewardAds = "initGoogleRewardAds"; //初始化Google奖励广告 原生方法
        public final static String initGoogleInterstitialAds = "initGoogleInterstitialAds"; //初始化Google插屏广告 原生方法
        public final static String checkPression = "checkPression"; //检查权限
        public final static String checkoutWithdrawalInfo = "checkoutWithdrawalInfo"; //提现信息
        public final static String JavaBridgeEvalString = "JavaBridgeEvalString";//js调用终端事件

    }

    /**
     * Unlike the other groups, these values carry an app_ prefix that the constant names lack.
     */
    public static class PublicType {
        public static final String Main_Front = "app_Main_Front";
        public static final String Main_Back = "app_Main_Back";

    }
}
