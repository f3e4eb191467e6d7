/*
 * Application subclass that keeps a static handle to itself and, in onCreate, runs the app's
 * start-up initializers once per process: data, helpers, network callbacks, then fonts.
 */
package com.privaria.saloonhair;

import android.app.Application;

import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.common.AppHelper;
import com.privaria.saloonhair.data.DataInitializer;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.widgets.textview.FontManager;

public class AppController
  extends Application
{
  private static AppController instance;
  private String apiUrl;
  private final long timeoutMillis = 2000L;
  
  public static AppController getInstance()
  {
    // Returns null until onCreate has run.
    return instance;
  }
  
  public String getApiUrl()
  {
    // The first read, or any read after setApiUrl(null), loads the default from SessionManager; a
    // non-null value set earlier is returned unchanged.
    if (apiUrl == null) {
      apiUrl = SessionManager.getDefaultApiUrl();
    }
    return apiUrl;
  }
  
  public void onCreate()
  {
    super.onCreate();
    // instance is set before the initializers run, so code they reach can already call
    // getInstance().
    instance = this;
    DataInitializer.initialize(this);
    AppHelper.init(this);
    ApiCallbacks.setup();
    FontManager.getInstance().loadFonts(this);
  }
  
  public void setApiUrl(String apiUrl)
  {
    this.apiUrl = apiUrl;
  }
}
