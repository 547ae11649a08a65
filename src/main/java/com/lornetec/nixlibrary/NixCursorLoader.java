/*
 * Runs a content-provider query through a CursorLoader and hands each result to a view of any type
 * T. The constructor builds the loader and registers itself with the fragment's LoaderManager, or
 * the activity's when no fragment is given. When a load finishes, the before-listener sees the
 * cursor first, then changeCursor forwards it. Calling where swaps the selection and forces a new
 * load, and a reset passes a null cursor.
 */
package com.lornetec.nixlibrary;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.lornetec.nixlibrary.database.Sort;

public class NixCursorLoader<T> implements LoaderManager.LoaderCallbacks<Cursor> {
    private final T view;
    private final OnChangeCursorBeforeListener listenerBefore;
    private final OnChangeCursorAfterListener listenerAfter;
    private final OnChangeWhereListener selectListener;
    private CursorLoader loader;

    protected NixCursorLoader(@Nullable Fragment fragment, @NonNull FragmentActivity activity, @NonNull T view, int id, @Nullable OnChangeCursorBeforeListener listenerBefore, @Nullable OnChangeCursorAfterListener listenerAfter, @Nullable OnChangeWhereListener selectListener, @NonNull Uri uri, @Nullable String[] projection, @Nullable Sort sortOrder, @Nullable String selection, @Nullable String... selectionArgs) {
        this.view = view;
        this.listenerBefore = listenerBefore;
        this.listenerAfter = listenerAfter;
        this.selectListener = selectListener;
        loader = new CursorLoader(activity, uri, projection, selection, selectionArgs, sortOrder == null ? null : sortOrder.toString());
        // initLoader calls onCreateLoader only when no loader holds this id, and otherwise returns
        // the existing one, so the field is reassigned to whichever loader the manager keeps.
        loader = (CursorLoader) (fragment != null ? fragment.getLoaderManager() : activity.getSupportLoaderManager()).initLoader(id, null, this);
    }

    public void where(@NonNull String select, @NonNull String... args) {
        loader.setSelection(select);
        loader.setSelectionArgs(args);
        if (selectListener != null) {
            selectListener.onChangeWhere(select, args);
        }
        // Marks the content as changed so a started loader reloads with the new selection; the
        // where-listener has already been told.
        loader.onContentChanged();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (listenerBefore != null) {
            listenerBefore.onChangeCursorBefore(cursor);
        }
        changeCursor(view, cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        changeCursor(view, null);
    }

    /**
     * The base version ignores view and only forwards the cursor, or null on reset, to the
     * after-listener.
     */
    protected void changeCursor(@NonNull T view, @Nullable Cursor newCursor) {
        if (listenerAfter != null) {
            listenerAfter.onChangeCursorAfter(newCursor);
        }
    }
}
