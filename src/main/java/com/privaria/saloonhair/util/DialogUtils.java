/*
 * Builds dialogs on the caller's context. createDialog returns an unshown, untitled dialog whose
 * window is transparent, so only the layout's own background shows. showConfirmDialog builds and
 * shows a system alert that runs a callback on OK.
 */
package com.privaria.saloonhair.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.privaria.saloonhair.R;

/**
 * The app's dialogs: a borderless dialog around one of its layouts, and the OK/Cancel
 * confirmation.
 */
public class DialogUtils {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * A dialog with no title showing layoutId on a transparent window, so the layout draws its own
     * frame. The caller looks up its views and shows it.
     */
    public static Dialog createDialog(Context context, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set on the window's attributes before the dialog is shown, so the style's enter and exit
        // animations apply when it opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        return dialog;
    }

    /**
     * Shows the message with OK and Cancel. Only OK calls onConfirm; Cancel just closes.
     */
    public static void showConfirmDialog(Context context, int messageRes, final OnConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The OK button also dismisses the dialog by itself, so onConfirm need not
                        // close it.
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
