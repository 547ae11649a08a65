/*
 * Robolectric tests that run real queries against an in-memory content provider and check the
 * names in the adapter's cursor. One test drives the loader from an activity with a projection,
 * filter, sort and both cursor listeners, then destroys the activity. The other uses a fragment
 * and changes the filter after the first load.
 */
package com.lornetec.nixlibrary;

import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.lornetec.nixlibrary.utils.NixWrapperUri;

import java.util.concurrent.locks.LockSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import se.emilsjolander.stickylistheaders.*;

@RunWith(RobolectricTestRunner.class)
public class LoaderStickyListHeadersTest {
    Uri uri = Uri.parse("content://nix/t");
    ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentActivity activity = controller.get();
    StickyListHeadersListView list = new StickyListHeadersListView(activity, null, 0);
    Adapter adapter = new Adapter();
    // setAdapter takes only a BaseAdapter.
    StickyListHeadersListView headered = new StickyListHeadersListView(activity, null, 0) {
        // Wraps the shared adapter, so a loader registered on this view still updates adapter.
        public StickyListHeadersAdapter getAdapter() { return new Headers(); }
    };

    // Its base class stubs the rest.
    static class Provider extends SearchRecentSuggestionsProvider {
        SQLiteDatabase db = SQLiteDatabase.create(null);

        public boolean onCreate() {
            // Four rows: Ann and Bob in Oslo, Cid in Bern, Dan in Rome.
            db.execSQL("CREATE TABLE t AS SELECT 1 _id, 'Ann' name, 'Oslo' city UNION SELECT 2, 'Bob', 'Oslo' UNION SELECT 3, 'Cid', 'Bern' UNION SELECT 4, 'Dan', 'Rome'");
            return true;
        }

        public Cursor query(Uri u, String[] projection, String where, String[] args, String sort) {
            // The URI is ignored; selection, arguments and sort go straight to the table query.
            return db.query("t", projection, where, args, null, null, sort);
        }
    }

    interface Sticky extends StickyListHeadersAdapter {
        default View getHeaderView(int i, View view, ViewGroup group) { return null; }
        default long getHeaderId(int i) { return 0; }
    }

    class Adapter extends SimpleCursorAdapter implements Sticky {
        Adapter() { super(activity, 0, null, new String[0], new int[0], 0); }
    }

    class Headers extends HeaderViewListAdapter implements Sticky {
        Headers() { super(null, null, adapter); }
    }

    {
        Robolectric.buildContentProvider(Provider.class).create("nix");
        list.setAdapter(adapter);
    }

    String loaded(Cursor old) {
        // Runs pending main-thread work up to 500 times, 10 ms apart (about five seconds), until
        // the adapter holds a cursor other than old.
        for (int i = 0; i < 500 && adapter.getCursor() == old; i++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(10_000_000);
        }
        String names = "";
        // Column 1 is name both with the _id, name projection and with all columns.
        for (Cursor c = adapter.getCursor(); c.moveToNext(); ) names += c.getString(1) + " ";
        return names;
    }

    @Test
    public void activityLoadsTheQueryBetweenListenersUntilDestroyed() {
        Cursor[] seen = new Cursor[4];
        LoaderStickyListHeadersBuilder.create(uri, activity).projection("_id", "name").where("city <> ?", "Rome").sortAsc("city").sortDesc("name")
                .changeCursorBeforeListener(c -> { seen[0] = c; seen[1] = adapter.getCursor(); })
                .changeCursorAfterListener(c -> { seen[2] = c; seen[3] = adapter.getCursor(); }).register(list, 1);
        // Rome is filtered out, and city ascending then name descending puts Cid (Bern) before Bob
        // and Ann (Oslo).
        assertEquals("Cid Bob Ann ", loaded(null));
        // The before-listener sees the new cursor while the adapter still has none; the
        // after-listener runs once the adapter holds it.
        assertArrayEquals(new Cursor[]{seen[3], null, seen[3], adapter.getCursor()}, seen);
        controller.destroy();
        // Destroying the activity resets the loader, which passes a null cursor.
        assertNull(adapter.getCursor());
    }

    @Test
    public void fragmentLoadsAndReloadsOnANewWhere() {
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commit();
        ShadowLooper.idleMainLooper();
        StringBuilder wheres = new StringBuilder();
        CursorStickyListHeadersLoader loader = LoaderStickyListHeadersBuilder.create(new NixWrapperUri(uri), fragment)
                .where("city = 'Bern'").setWhereListener((select, args) -> wheres.append(select + args[0])).register(headered, 2);
        assertEquals("Cid ", loaded(null));
        assertNotNull(fragment.getLoaderManager().getLoader(2));
        loader.where("city = ?", "Oslo");
        assertEquals("Ann Bob ", loaded(adapter.getCursor()));
        // The where-listener fired only for the later where call, not for the builder's initial
        // selection.
        assertEquals("city = ?Oslo", wheres.toString());
    }
}
