/*
 * Fluent builder that gathers query settings for a sticky-header list and turns them into a
 * CursorStickyListHeadersLoader. Every setter forwards to a wrapped NixLoaderBuilder and returns
 * this for chaining. register then reads the accumulated fields from that builder and passes them
 * to the loader constructor, so all configuration must come before register. The constructor is
 * package-private, so the static create overloads are the public entry points.
 */
package com.lornetec.nixlibrary;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lornetec.nixlibrary.utils.NixWrapperUri;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LoaderStickyListHeadersBuilder {
    /**
     * Holds all configured state; this class keeps none of its own.
     */
    private final NixLoaderBuilder builder;

    LoaderStickyListHeadersBuilder(@NonNull FragmentActivity activity, @Nullable Fragment fragment, @NonNull Uri uri) {
        builder = new NixLoaderBuilder(activity, fragment, uri);
    }

    public CursorStickyListHeadersLoader register(@NonNull StickyListHeadersListView stickyListHeadersListView, int id) {
        // Reads the fragment, activity, listeners, uri, projection, sort and where values as they
        // stand at this call. The list and id come from the caller.
        return new CursorStickyListHeadersLoader(builder.fragment, builder.activity, stickyListHeadersListView, id, builder.listenerBefore, builder.listenerAfter, builder.whereListener, builder.uri, builder.projection, builder.sort, builder.select, builder.args);
    }

    public static LoaderStickyListHeadersBuilder create(@NonNull NixWrapperUri nixUri, @NonNull Fragment fragment) {
        return create(nixUri.getUri(), fragment);
    }

    public static LoaderStickyListHeadersBuilder create(@NonNull Uri uri, @NonNull Fragment fragment) {
        // The fragment must be attached to an activity, because its getActivity result fills the
        // loader's required activity slot.
        return new LoaderStickyListHeadersBuilder(fragment.getActivity(), fragment, uri);
    }

    public static LoaderStickyListHeadersBuilder create(@NonNull NixWrapperUri nixUri, @NonNull FragmentActivity activity) {
        return create(nixUri.getUri(), activity);
    }

    public static LoaderStickyListHeadersBuilder create(@NonNull Uri uri, @NonNull FragmentActivity activity) {
        // Activity-only form: the fragment slot stays null.
        return new LoaderStickyListHeadersBuilder(activity, null, uri);
    }

    public LoaderStickyListHeadersBuilder projection(@Nullable String... projection) {
        builder.projection(projection);
        return this;
    }

    public LoaderStickyListHeadersBuilder sortAsc(String field, @Nullable String... fields) {
        builder.sortAsc(field, fields);
        return this;
    }

    public LoaderStickyListHeadersBuilder sortDesc(String field, @Nullable String... fields) {
        builder.sortDesc(field, fields);
        return this;
    }

    /**
     * args reach the loader unchanged as its selection arguments.
     */
    public LoaderStickyListHeadersBuilder where(@NonNull String select, @NonNull String... args) {
        builder.where(select, args);
        return this;
    }

    public LoaderStickyListHeadersBuilder where(@NonNull String select) {
        builder.where(select);
        return this;
    }

    public LoaderStickyListHeadersBuilder setWhereListener(@NonNull OnChangeWhereListener selectListener) {
        builder.setWhereListener(selectListener);
        return this;
    }

    public LoaderStickyListHeadersBuilder changeCursorBeforeListener(@NonNull OnChangeCursorBeforeListener changeCursorListener) {
        builder.changeCursorBeforeListener(changeCursorListener);
        return this;
    }

    public LoaderStickyListHeadersBuilder changeCursorAfterListener(@NonNull OnChangeCursorAfterListener changeCursorListener) {
        builder.changeCursorAfterListener(changeCursorListener);
        return this;
    }
}
