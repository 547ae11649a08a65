/*
 * Callback given the new selection and arguments before the query reloads.
 */
package com.lornetec.nixlibrary;

import android.support.annotation.NonNull;

public interface OnChangeWhereListener {
    void onChangeWhere(@NonNull String select, @NonNull String... args);
}
