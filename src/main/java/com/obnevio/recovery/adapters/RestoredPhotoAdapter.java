package com.obnevio.recovery.adapters;

import com.obnevio.deletedphotorecovery.Activities.RestoredScannerActivity;
import com.obnevio.recovery.models.MediaItem;

import java.util.ArrayList;

/**
 * The restored screen's grid: selects as PhotoAdapter does, the toolbar carrying Delete.
 */
public class RestoredPhotoAdapter extends PhotoAdapter {

    /**
     * Only narrows the activity type. Selection and drawing are the same as in PhotoAdapter.
     */
    public RestoredPhotoAdapter(RestoredScannerActivity activity, ArrayList<MediaItem> photos) {
        super(activity, photos);
    }
}
