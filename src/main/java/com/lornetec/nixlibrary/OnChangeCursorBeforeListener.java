/*
 * Callback receiving a freshly loaded cursor before changeCursor runs.
 */
package com.lornetec.nixlibrary;

import android.database.Cursor;
import android.support.annotation.Nullable;

public interface OnChangeCursorBeforeListener {
    void onChangeCursorBefore(@Nullable Cursor newCursor);
}
