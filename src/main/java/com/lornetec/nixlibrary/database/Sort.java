/*
 * Builds an SQL ORDER BY clause from comma-separated "field direction" pairs; a null fields array
 * adds nothing.
 */
package com.lornetec.nixlibrary.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class Sort {
    private String order = "";

    public Sort add(@NonNull String direction, @Nullable String... fields) {
        for (String field : fields == null ? new String[0] : fields) {
            // add("ASC", "city") then add("DESC", "name") gives "city ASC, name DESC".
            order += (order.isEmpty() ? "" : ", ") + field + " " + direction;
        }
        return this;
    }

    @Override
    public String toString() {
        return order;
    }
}
