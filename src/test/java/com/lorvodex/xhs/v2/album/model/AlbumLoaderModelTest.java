/*
 * Robolectric tests for the picker's two loader models, with FakeMediaProvider registered under
 * the "media" authority to answer their queries. setUp creates two empty files and gives their
 * paths to the provider, which builds its rows from them. Each test binds a model to a
 * FragmentActivity with a listener that stores the delivered cursor in loaded, starts a load, and
 * await pumps the main looper until that field is set. The first test loads the buckets and then
 * the items of the synthetic all album; the second loads one bucket and checks the selection the
 * provider received.
 */
package com.lorvodex.xhs.v2.album.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.xhs.v2.album.entities.AlbumBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import app.main.home.page.album.selection.listener.AlbumCursorListener;
import app.main.home.page.album.selection.listener.AlbumLoadListener;
import app.main.home.page.album.selection.tag.SelectionTag;

/**
 * The picker's media loading (job 25): the album loader model reads the buckets and the media
 * loader model reads an album's items, both through the ContentResolver, which a fake media
 * provider fills with files the test made.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumLoaderModelTest {

    /** Answers the bucket query and the item query the picker's loaders send to "media". */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * lastItemArgs and lastItemSelection hold the most recent item query; they are static
         * because Robolectric creates the provider instance, not the test.
         */
        static String[] lastItemArgs;
        static String lastItemSelection;
        /**
         * Must be set before any query runs, or building the rows throws.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A projection containing the count expression is treated as the bucket query and
            // anything else as an item query; a null projection would throw here.
            if (Arrays.asList(projection).contains("COUNT(*) AS count")) {
                MatrixCursor buckets = new MatrixCursor(new String[]{"_id", "bucket_id", "bucket_display_name", "_data", "count"});
                buckets.addRow(new Object[]{1, "b1", "Camera", paths[0], 2});
                // A bucket whose cover path names no file on disk.
                buckets.addRow(new Object[]{2, "b2", "Gone", "/nowhere/x.jpg", 5});
                return buckets;
            }
            // Recorded before answering so the tests can check exactly what the media loader asked
            // for.
            lastItemSelection = selection;
            lastItemArgs = args;
            MatrixCursor items = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "mime_type", "_size", "duration", "width", "height"});
            // One image row and one video row backed by the files from setUp; the rows ignore the
            // selection, so the tests check the selection text and args, not only the row count.
            items.addRow(new Object[]{10, "a.jpg", paths[0], "image/jpeg", 10, 0, 4, 3});
            items.addRow(new Object[]{11, "b.mp4", paths[1], "video/mp4", 20, 4000, 4, 3});
            return items;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private FragmentActivity activity;
    /**
     * Written by whichever listener the test bound, on delivery; await polls it, and the first
     * test clears it before its second load.
     */
    private Cursor loaded;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File a = new File(app.getFilesDir(), "a.jpg");
        File b = new File(app.getFilesDir(), "b.mp4");
        a.createNewFile();
        b.createNewFile();
        FakeMediaProvider.paths = new String[]{a.getAbsolutePath(), b.getAbsolutePath()};
        Robolectric.buildContentProvider(FakeMediaProvider.class).create("media");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Cursor await() throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, so a
        // cursor delivered through the main looper is picked up.
        for (int i = 0; i < 500 && loaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no cursor delivered", loaded);
        return loaded;
    }

    @Test
    public void albumsThenItemsOfTheAllAlbum() throws Exception {
        AlbumLoaderModel albums = new AlbumLoaderModel();
        albums.bind(activity, new AlbumLoadListener() {
            @Override
            public void onLoadFinished(SelectionTag tag, Cursor data) {
                loaded = data;
            }

            @Override
            public void onLoadStarted(SelectionTag tag) {
            }
        });
        albums.startLoader();
        Cursor buckets = await();
        // The synthetic "all" row comes first; only the bucket whose cover file exists counts.
        assertEquals(3, buckets.getCount());
        buckets.moveToFirst();
        AlbumBean all = AlbumBean.Companion.valueOf(buckets);
        assertEquals(true, all.isAll());
        // 2, not 2 + 5: only b1's count goes into the all row, and b1's cover becomes its cover.
        assertEquals(2L, all.getCount());
        assertEquals(FakeMediaProvider.paths[0], all.getCoverPath());

        // Cleared so await waits for the item cursor instead of returning the bucket cursor at
        // once.
        loaded = null;
        AlbumMediaLoaderModel media = new AlbumMediaLoaderModel();
        media.bind(activity, new AlbumCursorListener() {
            @Override
            public void onCursorLoaded(Cursor cursor) {
                loaded = cursor;
            }

            @Override
            public void onLoadReset() {
            }
        });
        media.loadAlbum(all);
        Cursor items = await();
        assertEquals(2, items.getCount());
        // Images and videos of every bucket.
        assertEquals("(media_type=? OR media_type=?) AND _size>0", FakeMediaProvider.lastItemSelection);
        // The args are the platform media store's image and video media type values, with no
        // bucket filter.
        assertArrayEquals(new String[]{"1", "3"}, FakeMediaProvider.lastItemArgs);
    }

    @Test
    public void imageOnlyModeAsksForImagesOfOneBucket() throws Exception {
        AlbumMediaLoaderModel media = new AlbumMediaLoaderModel();
        // With this flag set, the query below asks for images only.
        media.setVideoMode(true);
        media.bind(activity, new AlbumCursorListener() {
            @Override
            public void onCursorLoaded(Cursor cursor) {
                loaded = cursor;
            }

            @Override
            public void onLoadReset() {
            }
        });
        media.loadAlbum(new AlbumBean("b1", FakeMediaProvider.paths[0], "Camera", 2));
        await();
        // For a named bucket the selection adds bucket_id=?, and the args carry b1 after the image
        // type 1.
        assertEquals("media_type=? AND  bucket_id=? AND _size>0", FakeMediaProvider.lastItemSelection);
        assertArrayEquals(new String[]{"1", "b1"}, FakeMediaProvider.lastItemArgs);
    }
}
