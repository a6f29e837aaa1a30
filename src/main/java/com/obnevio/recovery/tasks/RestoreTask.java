/*
 * Runs off the main thread, calling restoreFile once per item in list order. It then tells the
 * handler that the whole batch is done.
 */
package com.obnevio.recovery.tasks;

import android.os.AsyncTask;
import android.os.Handler;

import com.obnevio.deletedphotorecovery.Activities.ScannerActivity;
import com.obnevio.recovery.models.MediaItem;

import java.util.ArrayList;

/**
 * Copies each item into RestoredPhotos through the activity's restoreFile, then sends 2000.
 */
public class RestoreTask extends AsyncTask<String, Void, Void> {
    private final ScannerActivity activity;
    private final ArrayList<MediaItem> items;
    private final Handler handler;

    public RestoreTask(ScannerActivity activity, ArrayList<MediaItem> items, Handler handler) {
        this.activity = activity;
        this.items = items;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... unused) {
        for (MediaItem item : items) {
            // Each call handles one path. An item whose file is gone is left to restoreFile.
            activity.restoreFile(item.path);
        }
        // Sent only after the loop finishes, so the receiver sees every copy already made.
        handler.sendEmptyMessage(2000);
        return null;
    }
}
