/*
 * Stand-in for the media-picking library, which no registry here serves: one picked item.
 */
package com.quexin.pickmedialib;

import android.content.ContentResolver;
import android.net.Uri;

public class MediaItem {

    private final Uri uri;

    MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** The file's path for a file Uri, else the Uri itself. */
    public String getPath() {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
