/*
 * Swaps the cursor behind a StickyListHeadersListView's adapter, whether the CursorAdapter is set
 * directly or wrapped in a HeaderViewListAdapter.
 */
package com.lornetec.nixlibrary;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.CursorAdapter;
import android.widget.HeaderViewListAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LoaderStickyListHeadersUtils {

    public static void changeCursor(@NonNull StickyListHeadersListView listView, @Nullable Cursor newCursor) {
        StickyListHeadersAdapter adapter = listView.getAdapter();
        // Any other adapter is treated as a HeaderViewListAdapter around a CursorAdapter.
        // CursorAdapter.changeCursor closes the cursor it replaces.
        if (adapter instanceof CursorAdapter) {
            ((CursorAdapter) adapter).changeCursor(newCursor);
        } else {
            ((CursorAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()).changeCursor(newCursor);
        }
    }

}
