/*
 * Shows a list of media items as a grid of downsampled thumbnails and tracks which of them the
 * user has selected. The list belongs to the caller and is read on every getCount and getView, so
 * changes to it show up after the next redraw. getView decodes each file in two passes: first its
 * bounds, then a sampled bitmap. It styles the cell from the selection set and sets a click
 * handler that toggles the item, shows or hides the activity's toolbar and redraws the grid.
 * clearSelection only empties the set, so the caller must refresh the grid and the toolbar itself.
 */
package com.obnevio.recovery.adapters;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.obnevio.deletedphotorecovery.R;
import com.obnevio.recovery.models.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Grid of photo thumbnails over the activity's own list. Tapping a cell toggles its selection; the
 * toolbar, which carries the screen's action, shows while anything is selected.
 */
public class PhotoAdapter extends BaseAdapter {
    /**
     * Sets both the cell height in pixels and the target size used to pick the decode sample size.
     */
    private static final int THUMB_SIZE = 200;
    private static final int SELECTED_COLOR = 0xFF2196F3;

    private final Activity activity;
    private final ArrayList<MediaItem> photos;
    /**
     * Keeps items in the order they were tapped. MediaItem does not override equals, so membership
     * is by object identity, not by path.
     */
    private final LinkedHashSet<MediaItem> selected = new LinkedHashSet<>();

    public PhotoAdapter(Activity activity, ArrayList<MediaItem> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    /**
     * Returns a copy in selection order, so callers can keep it while the selection changes.
     */
    public ArrayList<MediaItem> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    public void clearSelection() {
        selected.clear();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always ImageViews made below, so the cast holds for any convertView
        // this adapter gets back.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(activity);
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, THUMB_SIZE));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setPadding(8, 8, 8, 8);
        }
        MediaItem item = photos.get(position);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        // The sample size is the larger side divided by the cell size, never below 1: a 4000x3000
        // photo gives 4000/200 = 20, and the decoder may round that down to a power of two. A
        // 150-pixel image, or a file the decoder can't read (outWidth -1), gives 0 and becomes 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / THUMB_SIZE);
        options.inJustDecodeBounds = false;
        cell.setImageBitmap(BitmapFactory.decodeFile(item.path, options));

        // A selected cell gets a coloured frame and is dimmed.
        boolean isSelected = selected.contains(item);
        // A colour of 0 is fully transparent. The 8-pixel padding leaves the coloured background
        // showing as a frame around the image.
        cell.setBackgroundColor(isSelected ? SELECTED_COLOR : 0);
        cell.setImageAlpha(isSelected ? 160 : 255);
        // The handler is set again on every bind, so a recycled cell toggles the item it now
        // shows, not the one it showed before.
        cell.setOnClickListener(v -> {
            // remove returns false when the item was not selected, and only then is it added. This
            // makes each tap a toggle.
            if (!selected.remove(item)) {
                selected.add(item);
            }
            activity.findViewById(R.id.toolbar).setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
            // Redraws every cell so the frame and dimming match the new selection.
            notifyDataSetChanged();
        });
        return cell;
    }
}
