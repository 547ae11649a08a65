/*
 * Callback receiving the loaded cursor in changeCursor, or null on reset.
 */
package com.lornetec.nixlibrary;

import android.database.Cursor;
import android.support.annotation.Nullable;

public interface OnChangeCursorAfterListener {
    void onChangeCursorAfter(@Nullable Cursor newCursor);
}
