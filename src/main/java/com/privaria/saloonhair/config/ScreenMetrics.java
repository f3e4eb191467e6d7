/*
 * Stores an activity's screen measurements in static fields shared by the whole app.
 */
package com.privaria.saloonhair.config;

import android.app.Activity;

import com.privaria.saloonhair.util.AppUtils;

public class ScreenMetrics
{
  public static int screenWidth;
  public static int screenHeight;
  public static int statusBarHeight;
  public static int actionBarHeight;
  
  /**
   * Each call overwrites all four fields from AppUtils; until the first call, each field reads 0.
   */
  public static void measure(Activity activity)
  {
    screenWidth = AppUtils.getScreenHeight(activity);
    screenHeight = AppUtils.getScreenWidth(activity);
    statusBarHeight = AppUtils.getStatusBarHeight(activity);
    actionBarHeight = AppUtils.getActionBarHeight(activity);
  }
}
