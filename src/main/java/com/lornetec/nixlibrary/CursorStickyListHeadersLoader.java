/*
 * Loads a content query through the shared NixCursorLoader machinery and feeds each resulting
 * cursor into a StickyListHeadersListView. The constructor only forwards its arguments to the base
 * class. The one override routes each cursor change through LoaderStickyListHeadersUtils before
 * passing it on.
 */
package com.lornetec.nixlibrary;

import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lornetec.nixlibrary.database.Sort;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CursorStickyListHeadersLoader extends NixCursorLoader<StickyListHeadersListView> {


    protected CursorStickyListHeadersLoader(@Nullable Fragment fragment, @NonNull FragmentActivity activity, @NonNull StickyListHeadersListView stickyListHeadersListView, int id, @Nullable OnChangeCursorBeforeListener listenerBefore, @Nullable OnChangeCursorAfterListener listenerAfter, @Nullable OnChangeWhereListener selectListener, @NonNull Uri uri, @Nullable String[] projection, @Nullable Sort sortOrder, @Nullable String selection, @Nullable String... selectionArgs) {
        super(fragment, activity, stickyListHeadersListView, id, listenerBefore, listenerAfter, selectListener, uri, projection, sortOrder, selection, selectionArgs);
    }

    @Override
    protected void changeCursor(@NonNull StickyListHeadersListView listView, @Nullable Cursor newCursor) {
        // The list's adapter takes the new cursor, which may be null, before the base class
        // handles the change. By the time the base class runs, the list is already bound to the
        // new data.
        LoaderStickyListHeadersUtils.changeCursor(listView, newCursor);
        super.changeCursor(listView, newCursor);
    }
}
