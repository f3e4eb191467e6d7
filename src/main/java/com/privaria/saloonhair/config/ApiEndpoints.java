/*
 * Holds every backend endpoint address as a constant, built by appending a path to one base
 * string. The base comes from the URL_API string resource, read through the running AppController,
 * so all addresses change together when that resource changes.
 */
package com.privaria.saloonhair.config;

import com.privaria.saloonhair.AppController;
import com.privaria.saloonhair.R;

public interface ApiEndpoints
{
  /**
   * Interface fields are initialized when the interface is first used, and that calls
   * AppController.getInstance(). It returns null until AppController.onCreate has run, so no
   * endpoint may be read before then. The value is read once and kept for the life of the process,
   * so AppController.setApiUrl does not change these constants.
   */
  public static final String serverUrl = AppController.getInstance().getString(R.string.URL_API);
  /**
   * The base ends with a slash, so each endpoint below appends a bare path. For example, loginUrl
   * is the resource string followed by /backend/web/index.php/api/login.
   */
  public static final String apiBaseUrl = serverUrl + "/backend/web/index.php/api/";
  public static final String loginUrl = apiBaseUrl + "login";
  public static final String signUpUrl = apiBaseUrl + "sign_up";
  public static final String logoutUrl = apiBaseUrl + "logout";
  public static final String registerUrl = apiBaseUrl + "register";
  public static final String deviceRegisterUrl = apiBaseUrl + "device-register";
  public static final String resetPasswordUrl = apiBaseUrl + "resetPassword";
  public static final String updateProfileUrl = apiBaseUrl + "update-profile";
  public static final String changePasswordUrl = apiBaseUrl + "change-password";
  public static final String orderHistoryByUserUrl = apiBaseUrl + "order-history-by-user";
  public static final String orderDetailUrl = apiBaseUrl + "order-detail";
  public static final String homeStatisticsUrl = apiBaseUrl + "home/statistics";
  public static final String aboutUrl = apiBaseUrl + "about";
  public static final String contactUrl = apiBaseUrl + "contact";
  public static final String employeesUrl = apiBaseUrl + "employees";
  public static final String newsUrl = apiBaseUrl + "news";
  public static final String productsUrl = apiBaseUrl + "products";
  public static final String searchPortfolioUrl = apiBaseUrl + "searchportfolio";
  public static final String serviceUrl = apiBaseUrl + "service";
  public static final String saleOffUrl = apiBaseUrl + "saleoff";
  public static final String orderUrl = apiBaseUrl + "order";
  public static final String customerUrl = apiBaseUrl + "customer";
  public static final String testimonialUrl = apiBaseUrl + "testimonial";
  public static final String appointmentUrl = apiBaseUrl + "appointment";
  public static final String categoryUrl = apiBaseUrl + "category";
  public static final String settingUrl = apiBaseUrl + "setting";
  public static final String orderHistoryUrl = apiBaseUrl + "orderhistory";
  public static final String orderDetailsUrl = apiBaseUrl + "orderdetail";
  public static final String newsCategoryUrl = apiBaseUrl + "newscategory";
  public static final String searchProductUrl = apiBaseUrl + "search-product";
  public static final String searchNewsUrl = apiBaseUrl + "search-news";
  public static final String sendTestimonialUrl = apiBaseUrl + "send-testimonial";
  /**
   * Paths may hold further segments, as in the music-song and category/list endpoints, and are
   * appended unchanged with no encoding.
   */
  public static final String songsByCategoryUrl = apiBaseUrl + "music-song/get-song-by-category";
  public static final String songsByPlaylistUrl = apiBaseUrl + "music-song/get-song-by-playlist";
  public static final String categoryListUrl = apiBaseUrl + "category/list";
  public static final String searchPlaylistUrl = apiBaseUrl + "music-playlist/search";
  public static final String searchSongUrl = apiBaseUrl + "music-song/search";
}
