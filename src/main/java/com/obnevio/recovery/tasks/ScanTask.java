package com.obnevio.recovery.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.obnevio.recovery.models.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Collects the image files of a source: "restored" is the RestoredPhotos folder, any other source the
 * whole external storage, hidden folders included. Sends 3000 with the count found so far while it
 * walks and 1000 with the list of items at the end.
 */
public class ScanTask extends AsyncTask<String, Void, Void> {
    private final Handler handler;
    private final ArrayList<MediaItem> found = new ArrayList<>();

    /**
     * The context is not kept.
     */
    public ScanTask(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... sources) {
        File root = Environment.getExternalStorageDirectory();
        // Only sources[0] is read, and it must exist. A null first source scans the whole storage.
        scan("restored".equals(sources[0]) ? new File(root, "RestoredPhotos") : root);
        handler.obtainMessage(1000, found).sendToTarget();
        return null;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, so a missing RestoredPhotos
        // folder gives an empty list.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif)")) {
                found.add(new MediaItem(file.getPath()));
                // One message per file, carrying the running count as an Integer.
                handler.obtainMessage(3000, found.size()).sendToTarget();
            }
        }
    }
}
