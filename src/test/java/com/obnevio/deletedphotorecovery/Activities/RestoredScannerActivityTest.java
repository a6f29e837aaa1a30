/*
 * Robolectric tests of the restored-photos screen, built on ScannerActivityTest's helpers and its
 * shared paused task queue. One test selects a cell and shows that No leaves both files. It then
 * shows that Yes deletes only the selected file, finishes the screen and starts
 * RestoredScannerActivity again. The other test shows that a scan finding nothing under
 * RestoredPhotos leaves the grid empty and hides the count text.
 */
package com.obnevio.deletedphotorecovery.Activities;

import static com.obnevio.deletedphotorecovery.Activities.ScannerActivityTest.runTasks;
import static com.obnevio.deletedphotorecovery.Activities.ScannerActivityTest.start;
import static com.obnevio.deletedphotorecovery.Activities.ScannerActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import com.obnevio.deletedphotorecovery.R;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RestoredScannerActivityTest {
    File storage;

    @Before
    public void setUp() {
        // Queues every AsyncTask on the shared paused executor, so the scan and delete run only
        // when runTasks drains it.
        ShadowPausedAsyncTask.overrideExecutor(ScannerActivityTest.tasks);
        storage = Environment.getExternalStorageDirectory();
    }

    /**
     * Checks the Delete menu title, fires that action and returns the confirmation dialog after
     * checking its message.
     */
    AlertDialog askToDelete() {
        assertEquals("Delete", RestoredScannerActivity.toolbar.getMenu().findItem(R.id.action_delete).getTitle());
        RestoredScannerActivity.toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete selected items?", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void listsRestoredPhotosAndDeletesTheSelectedOnlyAfterYes() throws IOException {
        File first = write(new File(storage, "RestoredPhotos/1.png"), "one");
        File second = write(new File(storage, "RestoredPhotos/2.png"), "two");
        // Only files under RestoredPhotos are listed, so this file must not raise the count above
        // 2.
        write(new File(storage, "DCIM/elsewhere.jpg"), "elsewhere");

        RestoredScannerActivity activity = start(RestoredScannerActivity.class);
        assertEquals(2, activity.gallery.getAdapter().getCount());
        activity.gallery.getChildAt(0).performClick();
        // Which file lands in cell 0 depends on the directory listing order. The test reads the
        // choice back and treats the other file as the one to keep.
        File selected = new File(activity.adapter.getSelectedItems().get(0).path);
        File other = selected.equals(first) ? second : first;

        askToDelete().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains any queued work before checking, so a deletion started by No would show up here.
        runTasks();
        assertTrue(selected.exists() && other.exists());
        assertFalse(activity.isFinishing());

        askToDelete().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();
        assertFalse(selected.exists());
        assertTrue(other.exists());
        // Deleting finishes this screen and starts a fresh copy of it, as the next assertion
        // checks.
        assertTrue(activity.isFinishing());
        assertEquals(RestoredScannerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutRestoredPhotosTheGridIsEmpty() throws IOException {
        write(new File(storage, "DCIM/elsewhere.jpg"), "elsewhere");

        RestoredScannerActivity activity = start(RestoredScannerActivity.class);

        assertEquals(0, activity.gallery.getAdapter().getCount());
        assertEquals(View.GONE, activity.itemsCountText.getVisibility());
    }
}
