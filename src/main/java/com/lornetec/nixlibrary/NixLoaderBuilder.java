/*
 * Collects the options for a cursor loader. The activity, the optional fragment and the URI are
 * fixed at construction; projection, sort order, selection and the three listeners are set
 * afterwards. Each setter overwrites its field, except the two sort methods, which append to one
 * shared Sort.
 */
package com.lornetec.nixlibrary;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lornetec.nixlibrary.database.Sort;

class NixLoaderBuilder {
    final FragmentActivity activity;
    final Fragment fragment;
    final Uri uri;
    String[] projection;
    Sort sort;
    String select;
    String[] args;
    OnChangeWhereListener whereListener;
    OnChangeCursorBeforeListener listenerBefore;
    OnChangeCursorAfterListener listenerAfter;

    NixLoaderBuilder(@NonNull FragmentActivity activity, @Nullable Fragment fragment, @NonNull Uri uri) {
        this.activity = activity;
        this.fragment = fragment;
        this.uri = uri;
    }

    void projection(@Nullable String... projection) {
        this.projection = projection;
    }

    void sortAsc(@NonNull String field, @Nullable String... fields) {
        // Creates the Sort on first use and appends to it afterwards, so sortAsc("city") then
        // sortDesc("name") yields "city ASC, name DESC".
        sort = (sort == null ? new Sort() : sort).add("ASC", field).add("ASC", fields);
    }

    void sortDesc(@NonNull String field, @Nullable String... fields) {
        sort = (sort == null ? new Sort() : sort).add("DESC", field).add("DESC", fields);
    }

    void where(@NonNull String select, @NonNull String... args) {
        // Replaces any earlier selection and arguments rather than combining them.
        this.select = select;
        this.args = args;
    }

    void setWhereListener(@NonNull OnChangeWhereListener whereListener) {
        this.whereListener = whereListener;
    }

    void changeCursorBeforeListener(@NonNull OnChangeCursorBeforeListener listenerBefore) {
        this.listenerBefore = listenerBefore;
    }

    void changeCursorAfterListener(@NonNull OnChangeCursorAfterListener listenerAfter) {
        this.listenerAfter = listenerAfter;
    }
}
