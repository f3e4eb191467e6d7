/*
 * Wraps screen navigation so that forward starts slide in from the right, while
 * slideBackTransition gives the reverse for finish or Back. The bundle helpers copy a Bundle into
 * the intent's extras, and the result variants route the answer to the starting activity's
 * onActivityResult. The remaining helpers show toasts, hide the keyboard, set full screen and read
 * display sizes; dpToPx uses the density of AppHelper's context.
 */
package com.privaria.saloonhair.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.common.AppHelper;

/**
 * Static helpers the screens share: starting screens (with the slide transitions), toasts, the
 * keyboard, full screen and screen measures.
 */
public class AppUtils {

    /**
     * Starts the screen with no extras; it slides in like startActivityWithBundle.
     */
    public static void startActivity(Context context, Class<?> clazz) {
        startActivityWithBundle(context, clazz, null);
    }

    /**
     * The bundle's keys become the intent's extras, read back with getIntent().getExtras() or
     * getIntExtra. The new screen slides in from the right.
     */
    public static void startActivityWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        startIntentWithBundle(context, clazz, bundle);
        // overridePendingTransition applies to the start just made, so it must follow
        // startActivity, not precede it.
        slideNextTransition(context);
    }

    /**
     * Like startActivityWithBundle, without a transition of its own. From a non-activity context
     * the intent needs the new task flag.
     */
    public static void startIntentWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-activity context has no task, and starting an activity from it without this flag
        // throws. From an activity, the new screen joins the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result comes back to activity.onActivityResult with the given request code.
     */
    public static void startActivityForResultWithBundle(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Runs the transition after starting, like startActivityWithBundle. The caller is always
        // an activity here, so no new-task flag is needed.
        activity.startActivityForResult(intent, requestCode);
        slideNextTransition(activity);
    }

    /**
     * Same as startActivityForResultAnimated: a result start with no extras and the forward slide.
     */
    public static void startActivityForResultWithAnimation(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResultWithBundle(activity, clazz, requestCode, null);
    }

    public static void startActivityForResultAnimated(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResultWithBundle(activity, clazz, requestCode, null);
    }

    /**
     * Forward transition: the new screen enters from the right and the old one leaves to the left.
     */
    private static void slideNextTransition(Context context) {
        // Only an activity can override its pending transition; from another context the system
        // default runs.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_to_left_for_start, R.anim.right_to_left_for_exit);
        }
    }

    /**
     * Reverse of the forward transition, run after finish or Back: the screen below comes back
     * from the left.
     */
    public static void slideBackTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Hides the status bar. Safe to call before or after setContentView.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showToast(Context context, int res) {
        // Resolves the string resource first, so an unknown id throws here rather than showing an
        // empty toast.
        showToastMessage(context, context.getString(res));
    }

    public static void showToastMessage(Context context, String message) {
        // Must be called on the main thread, as Toast.makeText needs a looper.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the soft keyboard of the focused view, or of the window when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view gives a window token even when no view has focus, so the keyboard can
            // still be closed.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the default display of this activity's window manager.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    /**
     * The theme's action bar height in pixels, 0 when the theme names none.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // The true argument follows references to their final value, so a theme that points
        // actionBarSize at a dimension resource still yields a size.
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
            // Converts with the display metrics: 56dp at density 3.0 gives 168 pixels.
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The system's status bar height in pixels, 0 when the platform does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looked up by name in the platform's resources; 0 means not found, since a valid resource
        // id is never 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Converts dp to pixels with the screen density, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        float density = AppHelper.getContext().getResources().getDisplayMetrics().density;
        // 16dp at density 2.0 gives 32; 10dp at 1.5 gives 15; 3dp at 1.5 gives 4.5, which rounds
        // to 5.
        return Math.round(dp * density);
    }
}
