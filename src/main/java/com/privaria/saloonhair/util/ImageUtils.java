/*
 * Loads urls and uris into image views with Picasso and starts the gallery pick, whose result
 * returns to a fragment. It also encodes any drawable, such as the one an ImageView shows, as PNG
 * bytes.
 */
package com.privaria.saloonhair.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

/**
 * Image loading through Picasso, the gallery picker, and turning a shown image into bytes for an
 * upload.
 */
public class ImageUtils {

    /**
     * An empty or null url clears the view (Picasso refuses an empty path), as for a signed-out
     * avatar.
     */
    public static void loadImage(ImageView imageView, String url) {
        Picasso.with(imageView.getContext()).load(emptyToNull(url)).into(imageView);
    }

    public static void loadImageResized(ImageView imageView, String url, int width, int height) {
        // resize then centerCrop scales the image to fill width by height and trims the overflow,
        // so the view gets exactly that size.
        Picasso.with(imageView.getContext()).load(emptyToNull(url)).resize(width, height).centerCrop().into(imageView);
    }

    public static void loadImageFromUri(ImageView imageView, Uri uri) {
        Picasso.with(imageView.getContext()).load(uri).into(imageView);
    }

    private static String emptyToNull(String url) {
        return (url == null || url.trim().isEmpty()) ? null : url;
    }

    /**
     * Opens the gallery; the picked image's content uri comes back to the fragment's
     * onActivityResult under requestCode.
     */
    public static void pickImage(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The drawable drawn at its own size and compressed as PNG.
     */
    public static byte[] drawableToBytes(Context context, Drawable drawable) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is used as is, without a copy; any other drawable is drawn
        // onto a new bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable with no intrinsic size, such as a plain color, reports -1. The floor of 1
            // gives a 1 by 1 bitmap instead of a failing createBitmap.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
