package com.global.tomorrow.utils;

import com.global.tomorrow.app.TomorrowApplication;

/**
 * The server's interfaces. Each constant is a path on the server; the server's address is a setting
 * read at run time (PrefUtil.getServer), so the app can be pointed at any server.
 */
public class ApiUtil {

    /** The whole address of an interface: a path gets the server's address in front. */
    public static String getUrl(String api) {
        if (api.startsWith("http://") || api.startsWith("https://")) {
            return api;
        }
        // Plain concatenation with no separator added, so the path's leading '/' is the only thing
        // between server and path. A setting S with LOGIN gives S + "/api/user/login". The
        // application context is used, so callers need not pass one.
        return PrefUtil.getServer(TomorrowApplication.getContext()) + api;
    }

    // account
    public static final String LOGIN = "/api/user/login";
    /**
     * The account paths all share the "/api/user" prefix; IM_SIG is grouped with them but lives
     * under "/api/im".
     */
    public static final String LOGIN_GET_PHONE_CODE = "/api/user/code";
    public static final String REGISTER = "/api/user/register";
    public static final String FORGET_PWD = "/api/user/forgetPwd";
    public static final String UPDATE_PWD = "/api/user/updatePwd";
    public static final String UPDATE_MOBILE = "/api/user/updateMobile";
    public static final String UPDATE_HEAD_ICON = "/api/user/updateHeadIcon";
    public static final String UPDATE_BIRTHDAY = "/api/user/updateBirthday";
    public static final String USER_INFO = "/api/user/info";
    public static final String SEARCH_USER = "/api/user/search";
    public static final String IM_SIG = "/api/im/sig";

    // files
    public static final String UPLOAD = "/api/file/upload";
    /**
     * Upload and delete share "/api/file", while FILE below serves stored files from "/file/"
     * without the "/api" prefix.
     */
    public static final String FILE_DELETE = "/api/file/delete";
    /** Where an uploaded file is served: the attachment id follows. */
    public static final String FILE = "/file/";

    // addresses and countries
    public static final String ADDRESS_RECEIPT = "/api/address/list";
    /**
     * Save covers both adding and updating an address; one path serves both.
     */
    public static final String ADDRESS_ADD_OR_UPDATE = "/api/address/save";
    public static final String ADDRESS_DELETE = "/api/address/delete";
    public static final String ALL_COUNTRIES = "/api/country/all";

    // home, categories, goods
    public static final String HOME_INDEX = "/api/home/index";
    /**
     * Category, product and cart paths below each use their own prefix, "/api/category",
     * "/api/product" and "/api/cart".
     */
    public static final String HOME_INDEX_CAROUSEL = "/api/home/carousel";
    public static final String GET_ALL_CATEGORY = "/api/category/all";
    public static final String GET_CATEGORY = "/api/category/list";
    public static final String RANKING_ATTRIBUTE = "/api/category/attribute";
    public static final String BUYER_PRODUCT_LIST = "/api/product/list";
    public static final String BUYER_PRODUCT_DETAIL = "/api/product/detail";
    public static final String BUYER_PRODUCT_COMMENT = "/api/product/comment";
    public static final String PRODUCT_FOLLOW = "/api/product/follow";
    public static final String PRODUCT_FOLLOW_LIST = "/api/product/followList";
    public static final String PRODUCT_CART = "/api/cart/add";
    public static final String SHOPPING_CART = "/api/cart/list";
    public static final String SHOPPING_CART_DELETE = "/api/cart/delete";

    // shops
    public static final String SHOP_DETAIL = "/api/shop/detail";
    /**
     * The shop paths share "/api/shop"; the follow list adds "List" to the follow path's last
     * segment.
     */
    public static final String SHOP_PROFILE = "/api/shop/profile";
    public static final String SHOP_COLLECTION = "/api/shop/follow";
    public static final String SHOP_COLLECTION_LIST = "/api/shop/followList";

    // buyer orders, payment, refunds
    public static final String BUYER_CENTER = "/api/buyer/center";
    public static final String BUYER_ORDER = "/api/buyer/order/list";
    public static final String BUYER_ORDER_CANCEL = "/api/buyer/order/cancel";
    public static final String BUYER_ORDER_CONFIRM = "/api/buyer/order/confirm";
    public static final String BUYER_ORDER_DELETE = "/api/buyer/order/delete";
    public static final String BUYER_RATE = "/api/buyer/order/rate";
    public static final String ORDER_REFUND = "/api/order/refund";
    /**
     * The refund actions nest under ORDER_REFUND's path: cancel, agree and refuse each add one
     * segment to "/api/order/refund".
     */
    public static final String ORDER_REFUND_CANCEL = "/api/order/refund/cancel";
    public static final String ORDER_REFUND_AGREE = "/api/order/refund/agree";
    public static final String ORDER_REFUND_REFUSE = "/api/order/refund/refuse";
    public static final String ORDER_AFFIRM = "/api/order/affirm";
    public static final String PAYMENT_CONFIRM = "/api/pay/confirm";
    /**
     * Each payment provider has two paths, a bare one and one with an "/order" segment added, as
     * in "/api/pay/ali" and "/api/pay/ali/order".
     */
    public static final String PAYMENT_CONFIRM_ALI = "/api/pay/ali";
    public static final String PAYMENT_CONFIRM_ALi_ORDER_PAY = "/api/pay/ali/order";
    public static final String PAYMENT_CONFIRM_WX = "/api/pay/wx";
    public static final String PAYMENT_CONFIRM_WX_ORDER_PAY = "/api/pay/wx/order";

    // seller
    public static final String SELLER = "/api/seller/info";
    public static final String SELLER_APPLY = "/api/seller/apply";
    public static final String SELLER_ORDER = "/api/seller/order/list";
    public static final String SELLER_ORDER_SEND = "/api/seller/order/send";
    public static final String SHOP_MOMENT = "/api/seller/moment";
    public static final String SALES_DETAIL = "/api/seller/sales";
    /**
     * CARRY_RECORD sits under "/api/carry", outside the "/api/seller" prefix that the rest of this
     * group shares.
     */
    public static final String CARRY_RECORD = "/api/carry/record";
    /**
     * Product add, edit, list, delete and detail all nest under "/api/seller/product".
     */
    public static final String PRODUCT_ADD = "/api/seller/product/add";
    public static final String PRODUCT_EDIT = "/api/seller/product/edit";
    public static final String PRODUCT_MANAGER = "/api/seller/product/list";
    public static final String SELLER_PRODUCT_DELETE = "/api/seller/product/delete";
    public static final String SELLER_PRODUCT_DETAIL = "/api/seller/product/detail";
    public static final String ACTIVITIES_LIST = "/api/seller/activities";
    /**
     * ACTIVITIES_ADD extends ACTIVITIES_LIST's path with "/add".
     */
    public static final String ACTIVITIES_ADD = "/api/seller/activities/add";

    // distribution
    public static final String DISTRIBUTOR_RANK = "/api/distributor/rank";
    /**
     * Every path in this group begins with "/api/distributor", the DIS_ constants included.
     */
    public static final String DISTRIBUTOR_INFO = "/api/distributor/info";
    public static final String DIS_GOODS = "/api/distributor/goods";
    public static final String DIS_TEAM = "/api/distributor/team";
    public static final String DIS_DETAIL = "/api/distributor/detail";
    public static final String DISTRIBUTOR_APPLY = "/api/distributor/apply";

    // live
    public static final String LIVE_LIST = "/api/live/list";
    /**
     * The live paths share "/api/live", and publish, start and finish are three separate paths.
     */
    public static final String LIVE_PUBLISH = "/api/live/publish";
    public static final String LIVE_START = "/api/live/start";
    public static final String LIVE_FINISH = "/api/live/finish";
}
