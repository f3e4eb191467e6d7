/*
 * Resolves a picked image to a path string, either straight from a file uri or by a media-store
 * query on the content resolver.
 */
package com.privaria.saloonhair.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns an image uri from the gallery into a file path.
 */
public class FilePathUtils {

    /**
     * A file uri gives its path; a content uri the file the media store records for it. Gives ""
     * when the provider names no file.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = "";
        // Asks only for the DATA column, with no selection, so the first row is the uri's own
        // record.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            // column is -1 when the provider offers no DATA column, and moveToFirst is false for
            // an empty cursor; either way path stays "".
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                path = cursor.getString(column);
            }
            // Closed whenever the cursor exists, even when no path was found.
            cursor.close();
        }
        return path;
    }
}
