/*
 * Handles Yes in the delete dialog by passing the activity's current selection to its deleteFiles.
 */
package com.obnevio.recovery.listeners;

import android.content.DialogInterface;

import com.obnevio.deletedphotorecovery.Activities.RestoredScannerActivity;

/**
 * Yes in the delete dialog: deletes the selected items.
 */
public class RestoredYesClickListener implements DialogInterface.OnClickListener {
    private final RestoredScannerActivity activity;

    public RestoredYesClickListener(RestoredScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the selection when the button is tapped, not when the dialog is built. The
        // dialog's own button handling closes it.
        activity.deleteFiles(activity.adapter.getSelectedItems());
    }
}
