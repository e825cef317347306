/*
 * Holds shared constants in nested static final classes, one per screen or feature, with no
 * methods and no mutable state. Route path strings tell a router which screen to open. Key strings
 * name the extra values handed between screens, and small ints mark pages, actions, login types
 * and request codes. There are also web page addresses and format strings, broadcast action names,
 * durations and statistics values. A caller pairs a path with the keys from the same nested class.
 */
package com.velvonia.sdk.base.router;

/**
 * Every member is a compile-time constant, so callers in other modules get the value copied in
 * when they compile, and a changed value needs those callers rebuilt.
 */
public class RouterPath {
    /**
     * 跳转界面的关键字
     */
    public final static String PAGE_KEY = "page_key";

    /** 首页启动 */
    public static final class Launcher {
        /**
         * The first segment differs between these two paths ("/module_main" against
         * "/example_main"), so they belong to different route groups.
         */
        public final static String PATH = "/module_main/SplashActivity";
        public final static String AD_PATH = "/example_main/launcher_ad";
    }

    /** 首页 */
    public static final class Main {
        public final static String PATH = "/example_main/main";
        public final static String LOCATION = "/example_main/location";
        /**
         * The page values are 0, 1 and 4; nothing here defines 2 or 3.
         */
        public final static int PAGE_HOME = 0;
        public final static int PAGE_MINE = 1;
        public final static int PAGE_APP_APPROVAL = 4;
        public final static String LOCATION_KEY = "location_key";
        /**
         * 跳转页面后需要进行的行为
         */
        public final static String ACTION_KEY="action_key";
        /**
         * 退出登录后，由于token失效重新登录
         */
        public final static int ACTION_RE_LOGIN=1;
        /**
         * This value and ACTION_RE_LOGIN (1) are the two values defined for ACTION_KEY, and a
         * receiving screen tells the two cases apart by them.
         */
        public final static int ACTION_MEMBER_EXPIRING_TIPS=2;
    }

    /** 测试 */
    public static final class Test {
        public final static String PATH = "/example_test/test";
        public final static String DEBUG_PATH = "/example_test/debug";
        public final static String TEST_PATH = "/example_test/test2";

    }

    /** 借阅 */
    public static final class Book {
        public final static String PATH = "/module_book/BookFragment";
        public final static String HIS_PATH = "/module_book/history";
        /**
         * These two key strings differ only by the "get_" prefix, so each names a separate extra.
         */
        public final static String IS_NEED_SYNC_DATA="is_need_sync_data";
        public final static String GET_IS_NEED_SYNC_DATA="get_is_need_sync_data";
    }

    /**
     * 个人中心
     */
    public static final class Profile {
        public final static String PATH = "/example_profile/profile";
        /**
         * These values reuse 1 and 2, and Main.PAGE_MINE is also 1, so a page number only has
         * meaning with the class it comes from.
         */
        public final static int PAGE_CHILD_INFO = 1;//孩子信息
        public final static int PAGE_PATRIARCH_INFO = 2;//家长信息
    }

    /**
     * 网页浏览
     */
    public static final class Browser {
        public final static String PATH = "/example_browser/browser";
        /**
         * This path's group is "/browser", not the "/example_browser" group of PATH above.
         */
        public static final String PLAY_VIDEO_PATH = "/browser/play";
        //网页地址
        public static final String URL_KEY = "url_key";
        //页面标题
        public static final String WEB_TITLE = "web_title";
        //是否在web页面显示title
        public static final String SHOW_HEADER_KEY = "show_header";
        public static final String IS_LOGIN_PAGE = "IS_LOGIN_PAGE";
        /**
         * The arguments key and the fragment class key travel together: one names the class to
         * build and the other holds the arguments it needs.
         */
        public static final String ARGUMENTS_KEY = "arguments_key";    // fragment构造方法需要的参数
        public static final String FRAGMENT_KEY = "fragment_class_key";   // fragment类
        public final static String JS_CALL_INTERCEPTOR_CLASS_KEY = "js_call_interceptor_class_key";
        /**
         * 是否使用缓存
         */
        public static final String CACHE_ENABLE = "cache_enable";
        //用户服务协议
        public static final String PRODUCT_URL_USER_AGREEMENT = "https://docs.example/prod/protocol/UserAgreement/protocol.html";
        //隐私政策
        public static final String PRODUCT_URL_PRIVACY_POLICY = "https://docs.example/prod/protocol/PrivacyAgreement/protocol.html";
        //帮助中心
        public static final String PRODUCT_URL_HELP_CENTER = "https://docs.example/prod/protocol/HelpCenter/protocol.html";
        //用户服务协议
        public static final String YFB_URL_USER_AGREEMENT = "https://docs.example/test/protocol/UserAgreement/protocol.html";
        //隐私政策
        public static final String YFB_URL_PRIVACY_POLICY = "https://docs.example/test/protocol/PrivacyAgreement/protocol.html";
        //帮助中心
        public static final String YFB_URL_HELP_CENTER = "https://docs.example/test/protocol/HelpCenter/protocol.html";

        //厅艺学院登录,格式: userId=%s&clientId=%s&clientType=%s&isRefresh=%s
        public static final String URL_YJXY_LOGIN = "oauth2/gdtextbootAuthorize/index.html?userId=%s&clientId=%s&clientType=%s&isRefresh=%s";

        /**
         * This is a relative fragment path with no host, so it must be joined to a base address.
         * URL_YJXY_LOGIN above is relative in the same way and is filled through String.format
         * with four %s values, in the order userId, clientId, clientType, isRefresh; passing fewer
         * arguments throws MissingFormatArgumentException.
         */
        public static final String ABOUT_US = "about_us.html#/"; //关于我们

    }

    /**
     * 消息模块
     */
    public static final class Message {
        public final static String PATH = "/example_message/message";
    }

    /**
     * 账号模块
     */
    public static final class Account {
        public final static String PATH = "/module_main/login";
        /**
         * The value 1003 is also used by MobileLogin, CancelAccount, BindYj, AboutUs, HelperCenter
         * and ProtectEye, so a result callback cannot tell these screens apart by the request code
         * alone.
         */
        public final static int REQUEST_CODE = 1003;

        /**
         * LOGIN_TYPE_OLD (1) and LOGIN_TYPE_NEW (2) are the values defined for this key.
         */
        public final static String LOGIN_TYPE_KEY = "LOGIN_TYPE_KEY";
        public final static int LOGIN_TYPE_OLD = 1;
        public final static int LOGIN_TYPE_NEW = 2;
        public final static String VIP_PRESENT_DAYS_KEY = "VIP_PRESENT_DAYS_KEY";
    }

    /**
     * 短信登录模块
     */
    public static final class  MobileLogin{
        public final static String PATH = "/module_main/MobileLogin";
        public final static int REQUEST_CODE = 1003;
    }

    /**
     * ModuleMine-注销账号模块
     */
    public static final class  CancelAccount{
        public final static String PATH = "/module_main/CancelAccount";
        public final static int REQUEST_CODE = 1003;
    }

    /**
     * ModuleMine-绑定手机号模块
     */
    public static final class BindMobile{
        /**
         * This key's text is just "key", so it could clash with any other extra that uses the same
         * plain name.
         */
        public final static String KEY = "key";
        public final static String KEY_IS_NEED_SYNC_DATA = "key_is_need_sync_data";
        public final static String PATH = "/module_main/BindMobile";
    }

    /**
     * ModuleMine-绑定厅艺学院
     */
    public static final class BindYj{
        public final static String PATH = "/module_main/BindYj";
        public final static int REQUEST_CODE = 1003;
    }

    /**
     * ModuleMine-关于我们
     */
    public static final class AboutUs{
        public final static String PATH = "/module_main/AboutUs";
        public final static int REQUEST_CODE = 1003;
    }

    /**
     * ModuleMine-帮助中心
     */
    public static final class HelperCenter{
        public final static String PATH = "/module_main/HelperCenter";
        public final static int REQUEST_CODE = 1003;
    }

    /**
     * ModuleMine-设置
     */
    public static final class Setting{
        public final static String PATH = "/module_main/Setting";
    }
    /**
     * ModuleMine-账号资料
     */
    public static final class AccountInfo{
        public final static String PATH = "/module_main/AccountInfo";
    }

    /**
     * ModuleMine-修改昵称
     */
    public static final class ChangeUserName{
        public final static String PATH = "/module_main/ChangeUserName";
    }

    /**
     * ModuleMine-修改手机号
     */
    public static final class ChangeBindingNum{
        public final static String PATH = "/module_main/ChangeBindingNum";
        /**
         * At 10001 this request code does not overlap the 1003 used elsewhere in this class.
         */
        public static final int CHANGE_PHONENUM_REQUESTCODE = 10001;
    }

    /**
     * ModuleMine-修改手机号确认修改
     */
    public static final class ChangeBindingNumConfirm{
        public final static String PATH = "/module_main/ChangeBindingNumConfirm";
    }

    /**
     * ModuleMine-更换绑定厅艺学院
     */
    public static final class ChangeBindingYj{
        public final static String PATH = "/module_main/ChangeBindingYj";
    }

    /**
     * ModuleMine-护眼模式开启
     */
    public static final class ProtectEye {
        public final static String PATH = "/module_main/ProtectEye";
        public final static int REQUEST_CODE = 1003;

        /**
         * These are full action strings used to match intents or broadcasts, so the sender and the
         * receiver must use exactly the same text, including the ":read" suffix.
         */
        public static final String ACTION_PROTECT_EYE_SERVICE_READ = "com.velvonia.yjxy.protect_eye_service:read";
        public static final String ACTION_PROTECT_EYE_SERVICE = "com.velvonia.yjxy.account.settingeye.protecteyeservice";
        //护眼模式时长发生改变时接收时间
        public static final String ACTION_PROTECT_EYE_DURATION_RECEIVER
                = "com.velvonia.yjxy.account.protect_eye_duration_receiver";

        /**
         * This service action and the receiver action above are different strings, so the service
         * side and the receiver side are matched separately.
         */
        public static final String ACTION_PROTECT_EYE_DURATION_SERVICE
                = "com.velvonia.yjxy.account.protect_eye_duration_service";

        public static final String KEY_PROTECT_EYE_COLOR_TEMPERATURE = "key_protect_eye_color_temperature";

        public static final String KEY_IS_OPEN_PROTECT_EYE = "key_is_open_protect_eye";
        /**
         * The stored key text is "key_is_has_protect_light", not the field name, so any code that
         * reads it by a literal string must use that exact text.
         */
        public static final String KEY_HAS_OPEN_PROTECT_LIGHT = "key_is_has_protect_light";

        /**
         * The durations are in milliseconds: 1000 * 60 * 20 gives 1,200,000 for twenty minutes,
         * and ninety minutes is 5,400,000, which still fits well inside an int.
         */
        public static final int DURATION_TWENTY_MINUTE = 1000 * 60 * 20;
        public static final int DURATION_FORTY_MINUTE = 1000 * 60 * 40;
        public static final int DURATION_NINETY_MINUTE = 1000 * 60 * 90;

        //护眼界面进入标志
        public static final String KEY_PROTECT_EYE_INTENT_DEFAULT = "key_protect_eye_intent_default";
    }

    /**
     * The action types are strings, while the event and resource types are boxed Integer values.
     * Their small values lie in the range that Integer.valueOf caches, but equals is the
     * comparison that does not depend on that cache.
     */
    public static final class StatisticDataValue{
        //动作类型值
        public static final String ACTIONTYPE_ENTER_LOGIN_PAGE = "enter_login_page";
        public static final String ACTIONTYPE_CLICK_COURCE_DIRECTORY = "click_course_directory_button";
        public static final String ACTIONTYPE_LOOK_RESOURCES = "look_courses_resource_content";
        public static final String ACTIONTYPE_LOOK_COURSES = "look_courses";
        public static final String ACTIONTYPE_BIND_PHONE = "binding_mobile_phone";
        public static final String ACTIONTYPE_OPEN_APP = "desktop_click_open_application";
        public static final String ACTIONTYPE_RECOVERY_DELETED_COURSE = "not_visitor_recovery_deleted_course";
        public static final String ACTIONTYPE_ACTIVATE_DELETE_COURSE = "visitor_activate_deleted_course";
        //动作类型值 END


        //数据类型值
        public static final Integer EVENTTYPE_VISIT = 1;
        public static final Integer EVENTTYPE_CLICK = 2;
        public static final Integer EVENTTYPE_STAY = 3;
        /**
         * Resource types 0 to 2 overlap the event type values 1 to 3, so a number is read by its
         * field, not by its value alone.
         */
        public static final Integer RES_TYPE_BOOK = 0;
        public static final Integer RES_TYPE_NORMAL = 1;
        public static final Integer RES_TYPE_LISTEN = 2;
        //数据类型值 END
    }
}
