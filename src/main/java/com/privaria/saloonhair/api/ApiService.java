/*
 * Builds the request for every backend call of the app. Each public method packs its arguments
 * into an ordered name-value map with params, then hands the map, the endpoint address and the
 * caller's listener to get or post, which pass them on to ApiCallbacks. The answer comes back only
 * through that listener. Nothing is kept between calls; only changePassword reads state, the
 * signed-in user from SessionManager, so it needs a saved session first.
 */
package com.privaria.saloonhair.api;

import com.privaria.saloonhair.config.ApiEndpoints;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiCallbacks.ResponseListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's calls to the salon backend. Each one names its parameters and sends them through
 * ApiCallbacks to its endpoint in ApiEndpoints: reads as GET, changes as form POST.
 */
public class ApiService {

    /**
     * Pairs of name and value; a null value is sent empty.
     */
    private static Map<String, String> params(String... pairs) {
        // A LinkedHashMap keeps the names in the order given, so the fields go out in the order
        // each method lists them.
        Map<String, String> params = new LinkedHashMap<>();
        // Steps by two: pairs[i] is a name and pairs[i + 1] its value. The count must be even; an
        // odd count throws ArrayIndexOutOfBoundsException at the last name.
        for (int i = 0; i < pairs.length; i += 2) {
            // A null value becomes the empty string, so the field is still sent. A repeated name
            // overwrites the earlier value but keeps its first position: params("a", "1", "a",
            // null) gives {a=""}.
            params.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return params;
    }

    /**
     * Both wrappers fetch ApiCallbacks.getInstance() on every call rather than holding a
     * reference.
     */
    private static void get(String url, Map<String, String> params, ResponseListener listener) {
        ApiCallbacks.getInstance().get(url, params, listener);
    }

    private static void post(String url, Map<String, String> params, ResponseListener listener) {
        ApiCallbacks.getInstance().post(url, params, listener);
    }

    // Account

    public static void login(String email, String password, ResponseListener listener) {
        // Email and password are sent exactly as given, with no trimming here; LoginVM trims the
        // email before calling.
        post(ApiEndpoints.loginUrl, params("email", email, "password", password), listener);
    }

    /**
     * Signs in with a social network's account (type names the network), made on first use.
     */
    public static void socialLogin(String type, String socialId, String name, String email, ResponseListener listener) {
        // Posts to the same loginUrl as login; only the fields differ, with type and socialId in
        // place of a password.
        post(ApiEndpoints.loginUrl, params("type", type, "socialId", socialId, "name", name, "email", email), listener);
    }

    public static void signUp(String email, String password, String name, String address, String phone,
                              String gender, ResponseListener listener) {
        post(ApiEndpoints.signUpUrl, params("email", email, "password", password, "name", name,
                "address", address, "phone", phone, "gender", gender), listener);
    }

    public static void resetPassword(String email, ResponseListener listener) {
        post(ApiEndpoints.resetPasswordUrl, params("email", email), listener);
    }

    /**
     * For the signed-in user.
     */
    public static void changePassword(String newPassword, String oldPassword, ResponseListener listener) {
        // Must only be called while signed in: SessionManager.getUser() returns null otherwise,
        // and getId() then throws NullPointerException before anything is sent. The arguments put
        // the new password first, unlike the order of the fields sent.
        post(ApiEndpoints.changePasswordUrl, params("userId", SessionManager.getUser().getId(),
                "oldPassword", oldPassword, "newPassword", newPassword), listener);
    }

    // Services

    public static void getServices(int page, ResponseListener listener) {
        get(ApiEndpoints.serviceUrl, params("page", String.valueOf(page)), listener);
    }

    /**
     * Searches by the free text key through searchProductUrl; a null key is sent as an empty key.
     */
    public static void searchServices(String key, ResponseListener listener) {
        get(ApiEndpoints.searchProductUrl, params("key", key), listener);
    }

    // News and promotions: type is recent, popular or featured

    public static void getRecentNews(int page, ResponseListener listener) {
        get(ApiEndpoints.newsUrl, params("type", "recent", "page", String.valueOf(page)), listener);
    }

    public static void getPopularNews(int page, ResponseListener listener) {
        get(ApiEndpoints.newsUrl, params("type", "popular", "page", String.valueOf(page)), listener);
    }

    public static void getFeaturedNews(int page, ResponseListener listener) {
        get(ApiEndpoints.newsUrl, params("type", "featured", "page", String.valueOf(page)), listener);
    }

    /**
     * Promotions send only the type, with no page field, unlike the news calls.
     */
    public static void getRecentPromotions(ResponseListener listener) {
        get(ApiEndpoints.saleOffUrl, params("type", "recent"), listener);
    }

    public static void getPopularPromotions(ResponseListener listener) {
        get(ApiEndpoints.saleOffUrl, params("type", "popular"), listener);
    }

    public static void getFeaturedPromotions(ResponseListener listener) {
        get(ApiEndpoints.saleOffUrl, params("type", "featured"), listener);
    }

    // Salon

    public static void getCustomers(ResponseListener listener) {
        get(ApiEndpoints.testimonialUrl, params(), listener);
    }

    /**
     * Calls without fields pass params(), an empty map, rather than null.
     */
    public static void getAbout(ResponseListener listener) {
        get(ApiEndpoints.aboutUrl, params(), listener);
    }

    public static void getSettings(ResponseListener listener) {
        get(ApiEndpoints.settingUrl, params(), listener);
    }

    /**
     * An appointment request to the salon.
     */
    public static void sendEmail(String name, String phone, String email, String subject, String date, String time,
                                 String address, String content, ResponseListener listener) {
        // Date and time are sent as the caller's strings; no format is checked or applied here.
        post(ApiEndpoints.appointmentUrl, params("name", name, "phone", phone, "email", email, "subject", subject,
                "date", date, "time", time, "address", address, "content", content), listener);
    }

    // Orders

    /**
     * items is the order's lines as JSON, {"data": [...]}.
     */
    public static void createOrder(String userId, String date, String time, String billingName, String billingPhone,
                                   String billingAddress, String billingEmail, String billingPostcode,
                                   String shippingName, String shippingPhone, String shippingAddress,
                                   String shippingEmail, String shippingPostcode, String content, String vat,
                                   String transportFee, String total, String paymentMethod, String items,
                                   ResponseListener listener) {
        // The amounts (vat, transportFee, total) are sent as text, exactly as the caller formatted
        // them. A null in any field is sent empty, so missing shipping details reach the backend
        // as empty strings rather than being left out.
        post(ApiEndpoints.orderUrl, params("userId", userId, "date", date, "time", time,
                "billingName", billingName, "billingPhone", billingPhone, "billingAddress", billingAddress,
                "billingEmail", billingEmail, "billingPostcode", billingPostcode,
                "shippingName", shippingName, "shippingPhone", shippingPhone, "shippingAddress", shippingAddress,
                "shippingEmail", shippingEmail, "shippingPostcode", shippingPostcode, "content", content,
                "vat", vat, "transportFee", transportFee, "total", total, "paymentMethod", paymentMethod,
                "items", items), listener);
    }

    public static void getOrders(String userId, ResponseListener listener) {
        get(ApiEndpoints.orderHistoryByUserUrl, params("userId", userId), listener);
    }

    public static void getOrderDetail(String orderId, ResponseListener listener) {
        get(ApiEndpoints.orderDetailUrl, params("id", orderId), listener);
    }
}
