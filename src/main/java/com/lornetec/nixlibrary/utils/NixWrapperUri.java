/*
 * Holds one Uri, set at construction and returned unchanged by getUri.
 */
package com.lornetec.nixlibrary.utils;

import android.net.Uri;
import android.support.annotation.NonNull;

public class NixWrapperUri {
    private final Uri uri;

    public NixWrapperUri(@NonNull Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
