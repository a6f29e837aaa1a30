/*
 * Robolectric tests of the scanner screen, plus static helpers that RestoredScannerActivityTest
 * reuses. Every AsyncTask is sent to one paused executor. start builds an activity through setup
 * and then calls runTasks, which runs the queued tasks and then idles the main looper. That order
 * matters because the tasks only post messages, and their handler runs on the main looper. The
 * tests cover the scan's file filter, tap-to-toggle selection, restoring each selected file once,
 * the handling of restore names that are already taken, and a missing source file.
 */
package com.obnevio.deletedphotorecovery.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.obnevio.deletedphotorecovery.R;
import com.obnevio.recovery.models.MediaItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    /**
     * Static and shared with RestoredScannerActivityTest, so both classes drain the same queue.
     */
    static final PausedExecutorService tasks = new PausedExecutorService();
    File storage;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        storage = Environment.getExternalStorageDirectory();
    }

    /** Starts the activity and runs its scan to the end. */
    static <T extends Activity> T start(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        runTasks();
        return activity;
    }

    static void runTasks() {
        // Runs the background tasks first, then idles the main looper to deliver the messages they
        // posted. Reversing the two leaves those messages unhandled.
        tasks.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File write(File file, String content) throws IOException {
        // Creates any missing parent folders, such as RestoredPhotos or a hidden folder, before
        // writing.
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), content.getBytes()).toFile();
    }

    /**
     * Returns a set, so files with the same content count once. Tests pair it with a length check.
     */
    static Set<String> contents(File[] files) throws IOException {
        Set<String> contents = new HashSet<>();
        for (File file : files) {
            contents.add(new String(Files.readAllBytes(file.toPath())));
        }
        return contents;
    }

    @Test
    public void scanFindsImagesAndRestoreCopiesEachSelectedOnce() throws IOException {
        write(new File(storage, "DCIM/a.jpg"), "photo a");
        // Checks that the scan enters hidden folders and matches extensions without regard to
        // case.
        write(new File(storage, ".hidden/b.PNG"), "photo b");
        write(new File(storage, "DCIM/notes.txt"), "not a photo");

        ScannerActivity activity = start(ScannerActivity.class);
        assertEquals(2, activity.gallery.getAdapter().getCount());
        // Checks that the count text is hidden once the scan has finished and the grid is filled.
        assertEquals(View.GONE, activity.itemsCountText.getVisibility());
        assertEquals(View.GONE, ScannerActivity.toolbar.getVisibility());

        activity.gallery.getChildAt(0).performClick();
        // A second tap on the same cell deselects it, and the toolbar hides again when nothing is
        // selected.
        activity.gallery.getChildAt(0).performClick();
        assertEquals(View.GONE, ScannerActivity.toolbar.getVisibility());
        activity.gallery.getChildAt(0).performClick();
        // Selects both cells, so the restore below must copy two files.
        activity.gallery.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, ScannerActivity.toolbar.getVisibility());

        assertEquals("Restore", ScannerActivity.toolbar.getMenu().findItem(R.id.action_restore).getTitle());
        ScannerActivity.toolbar.getMenu().performIdentifierAction(R.id.action_restore, 0);
        // Runs the restore task and delivers its completion message.
        runTasks();

        File[] restored = new File(storage, "RestoredPhotos").listFiles();
        // Exactly two files, holding both contents, means each selected photo was copied once.
        assertEquals(2, restored.length);
        assertEquals(new HashSet<>(Arrays.asList("photo a", "photo b")), contents(restored));
        // On completion the toolbar hides and the selection is cleared.
        assertEquals(View.GONE, ScannerActivity.toolbar.getVisibility());
        assertTrue(activity.adapter.getSelectedItems().isEmpty());
    }

    @Test
    public void restoreKeepsTheFilesWhoseNamesAreTaken() throws IOException {
        // Starts the screen before writing the photo, so the scan plays no part; restoreFile is
        // called directly below.
        ScannerActivity activity = start(ScannerActivity.class);
        File photo = write(new File(storage, "DCIM/a.jpg"), "photo a");
        // Every name that the millisecond clock gives in the next two seconds is taken.
        File restoredDir = new File(storage, "RestoredPhotos");
        long now = System.currentTimeMillis();
        // 2000 empty placeholders, one for each millisecond from now.
        for (long time = now; time < now + 2000; time++) {
            write(new File(restoredDir, time + ".png"), "");
        }

        // Runs on the test thread, so the copy is done when the call returns.
        activity.restoreFile(photo.getPath());

        File[] restored = restoredDir.listFiles();
        // 2000 placeholders plus 1 copy: the copy took a free name and no placeholder was
        // overwritten.
        assertEquals(2001, restored.length);
        assertEquals(new HashSet<>(Arrays.asList("", "photo a")), contents(restored));
    }

    @Test
    public void restoringAFileThatIsGoneCopiesNothing() {
        ScannerActivity activity = start(ScannerActivity.class);
        ArrayList<MediaItem> gone = new ArrayList<>();
        // The path is never written, so the source file does not exist.
        gone.add(new MediaItem(new File(storage, "gone.jpg").getPath()));

        activity.restoreFiles(gone);
        runTasks();

        // Not even the RestoredPhotos folder is created when there is nothing to copy.
        assertFalse(new File(storage, "RestoredPhotos").exists());
    }
}
