package com.obnevio.recovery.listeners;

import android.content.DialogInterface;

import com.obnevio.deletedphotorecovery.Activities.RestoredScannerActivity;

/**
 * No in the delete dialog: closes it and deletes nothing.
 */
public class RestoredNoClickListener implements DialogInterface.OnClickListener {

    /**
     * Ignores the activity.
     */
    public RestoredNoClickListener(RestoredScannerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses, so the selection and the files stay as they are.
        dialog.dismiss();
    }
}
