/*
 * Reads and writes the signed-in state in one SharedPreferences store, which DataInitializer sets
 * through setPreferences. Every method goes through that one static field, so none works before it
 * is set. The user is stored as Gson JSON and rebuilt on each getUser. Writes use apply, which
 * updates the store in memory at once and writes to disk in the background. clearSession and
 * onAppExit each remove their keys with a single editor.
 */
package com.privaria.saloonhair.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.common.AppHelper;
import com.privaria.saloonhair.model.User;

/**
 * The signed-in session, kept in the SharedPreferences store DataInitializer opens: the user as
 * JSON, the token, whether the account came from a social login, and the news counts of the last
 * loaded pages.
 */
public class SessionManager {

    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SOCIAL_LOGIN = "social_login";
    private static final String KEY_RECENT_NEWS_COUNT = "recent_news_count";
    private static final String KEY_POPULAR_NEWS_COUNT = "popular_news_count";
    private static final String KEY_FEATURED_NEWS_COUNT = "featured_news_count";

    /**
     * Null until DataInitializer.initialize runs; any call before that throws
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    static void setPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static User getUser() {
        String json = preferences.getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        // A new User on each call; changes to it are not stored until saveUser is called.
        return new Gson().fromJson(json, User.class);
    }

    public static void saveUser(User user) {
        preferences.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public static void saveToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * True when the user signed in with Facebook or Google, which have no password to change.
     */
    public static boolean isSocialLogin() {
        // Defaults to false when the key is absent, as after clearSession.
        return preferences.getBoolean(KEY_SOCIAL_LOGIN, false);
    }

    public static void setSocialLogin(boolean socialLogin) {
        preferences.edit().putBoolean(KEY_SOCIAL_LOGIN, socialLogin).apply();
    }

    public static void setRecentNewsCount(int count) {
        preferences.edit().putInt(KEY_RECENT_NEWS_COUNT, count).apply();
    }

    public static void setPopularNewsCount(int count) {
        preferences.edit().putInt(KEY_POPULAR_NEWS_COUNT, count).apply();
    }

    public static void setFeaturedNewsCount(int count) {
        preferences.edit().putInt(KEY_FEATURED_NEWS_COUNT, count).apply();
    }

    /**
     * Signs out: drops the user, the token and the social flag.
     */
    public static void clearSession() {
        // All three removals share one editor, so a single apply drops them together.
        preferences.edit()
                .remove(KEY_USER)
                .remove(KEY_TOKEN)
                .remove(KEY_SOCIAL_LOGIN)
                .apply();
    }

    /**
     * On a confirmed exit the news counts, which describe this run's pages, are dropped; the
     * sign-in is kept for the next start.
     */
    public static void onAppExit() {
        preferences.edit()
                .remove(KEY_RECENT_NEWS_COUNT)
                .remove(KEY_POPULAR_NEWS_COUNT)
                .remove(KEY_FEATURED_NEWS_COUNT)
                .apply();
    }

    /**
     * The backend address from the URL_API string resource.
     */
    public static String getDefaultApiUrl() {
        // Needs AppHelper.init to have run, since the context comes from there.
        return AppHelper.getContext().getString(R.string.URL_API);
    }
}
