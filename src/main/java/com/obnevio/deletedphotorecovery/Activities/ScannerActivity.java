/*
 * Scans with the "all" mode into a grid and lets the user restore selected items by copying them
 * into a RestoredPhotos folder on external storage, with banner and interstitial ads shown
 * alongside. onCreate builds the views before the ads. initViews creates the ScanHandler and
 * PhotoAdapter before it starts ScanTask, which reports through message codes 1000, 2000 and 3000.
 * The restore menu action passes the adapter's selected items to RestoreTask along with that same
 * handler, and the handler's 2000 branch clears the selection and redraws. restoreFile and
 * copyFile copy a single source path to a new, uniquely named .png.
 */
package com.obnevio.deletedphotorecovery.Activities;

import a.b.h.a.D;
import a.b.h.a.n;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevio.recovery.listeners.ScannerAdListener;
import com.obnevio.recovery.listeners.ScannerBackAdListener;
import com.obnevio.recovery.adapters.PhotoAdapter;
import com.obnevio.recovery.tasks.RestoreTask;
import com.obnevio.recovery.tasks.ScanTask;
import com.obnevio.recovery.models.MediaItem;
import c.d.b.a.a.c_2;
import c.d.b.a.g.a.KF;
import c.d.b.a.g.a.iE;

import com.obnevio.deletedphotorecovery.R;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ScannerActivity extends n {
    /**
     * Static and shared by every instance of this class; the restore action hides it.
     */
    public static Toolbar toolbar;
    public PhotoAdapter adapter;
    public ArrayList<MediaItem> photos = new ArrayList<>();
    public ScanHandler handler;
    public ImageView scanAnimImage;
    public GridView gallery;
    public TextView itemsCountText;
    public AdView topAdView;
    public AdView bottomAdView;

    public void initAds() {
        topAdView = findViewById(R.id.adView1);
        bottomAdView = findViewById(R.id.adView);

        D.a(this, this.getResources().getString(R.string.banner_id));

        // Each banner gets a separate request object.
        c_2 topAdRequest = new c_2.a_2().a();
        c_2 bottomAdRequest = new c_2.a_2().a();
        topAdView.a(topAdRequest);
        bottomAdView.a(bottomAdRequest);

        KF mInterstitialAd = new KF(this);
        D.a(this, "Context cannot be null");
        String adUnitId = getString(R.string.interstitial_id);
        if (mInterstitialAd.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        } else {
            mInterstitialAd.f = adUnitId;
            c_2 adRequest = new c_2.a_2().a();
            mInterstitialAd.a(adRequest.a);
            ScannerAdListener adListener = new ScannerAdListener(this);
            mInterstitialAd.a(adListener);
            if (adListener instanceof iE)
                mInterstitialAd.a((iE) adListener);


        }
    }

    @Override
    public void onBackPressed() {
        // Repeats the interstitial setup from initAds with ScannerBackAdListener, after the
        // superclass back handling has run. The same once-only guard on f applies.
        super.onBackPressed();

        KF mInterstitialAd = new KF(this);
        D.a(this, "Context cannot be null");
        String adUnitId = getString(R.string.interstitial_id);
        if (mInterstitialAd.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        } else {
            mInterstitialAd.f = adUnitId;
            c_2 adRequest = new c_2.a_2().a();
            mInterstitialAd.a(adRequest.a);
            ScannerBackAdListener adListener = new ScannerBackAdListener(this);
            mInterstitialAd.a(adListener);
            if (adListener instanceof iE)
                mInterstitialAd.a((iE) adListener);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toast, the hidden toolbar and the cleared selection all follow straight after
        // restoreFiles returns. Only the restore action is consumed here.
        if (menuItem.getItemId() == R.id.action_restore) {
            restoreFiles(adapter.getSelectedItems());

            Toast.makeText(this, "Restored", Toast.LENGTH_SHORT).show();
            toolbar.setVisibility(View.GONE);
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
            return true;

        }
        return super.onOptionsItemSelected(menuItem);
    }


    public static ImageView getScanAnimImage(ScannerActivity s) {
        return s.scanAnimImage;
    }

    /**
     * Missing parent folders and the target file are created first. If anything throws during the
     * copy, each channel that was opened is closed and the Throwable is rethrown. On success both
     * channels are closed after the transfer.
     */
    public static void copyFile(File file, File file2) throws IOException {
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        FileChannel channel = null;
        FileChannel fileChannel = null;
        try {
            channel = new FileInputStream(file).getChannel();
            fileChannel = new FileOutputStream(file2).getChannel();
            // Position 0 with the source's size asks for the whole source to be written from the
            // start of file2.
            fileChannel.transferFrom(channel, 0, channel.size());
        } catch (Throwable th) {
            if (channel != null) {
                channel.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
            throw th;
        }
        channel.close();
        fileChannel.close();
    }

    public static ArrayList getPhotos(ScannerActivity s) {
        return s.photos;
    }

    public static PhotoAdapter getAdapter(ScannerActivity s) {
        return s.adapter;
    }

    public static TextView getItemsCountText(ScannerActivity s) {
        return s.itemsCountText;
    }

    public void restoreFile(String mediaPath) {
        File file = new File(mediaPath);
        // The name is the current millisecond time, with a counter added while that name is taken,
        // so each copy lands in a file of its own; the extension is always .png whatever the source
        // format.
        String name = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RestoredPhotos/" + System.currentTimeMillis();
        File file2 = new File(name + ".png");
        // Example: if t.png and t_1.png already exist, the loop stops at n = 2 and the copy goes
        // to t_2.png.
        for (int n = 1; file2.exists(); n++) {
            file2 = new File(name + "_" + n + ".png");
        }
        // A missing source is skipped. A copy IOException is printed and swallowed, so the caller
        // gets no sign that the copy failed.
        if (file.exists()) {
            try {
                copyFile(file, file2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void restoreFiles(ArrayList<MediaItem> mediaItemArrayList) {
        // RestoreTask gets the item list and the same handler the scan uses.
        new RestoreTask(this, mediaItemArrayList, handler).execute();
    }

    public void initViews() {

        toolbar = findViewById(R.id.toolbar);


        a(toolbar);


        handler = new ScanHandler();
        gallery = findViewById(R.id.gvGallery);
        adapter = new PhotoAdapter(this, photos);
        gallery.setAdapter(adapter);

        itemsCountText = findViewById(R.id.tvItems);

        scanAnimImage = findViewById(R.id.iv_start_scan_anim);
        scanAnimImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scan_animation));

        // This screen starts the scan with "all".
        new ScanTask(this, handler).execute("all");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);


        // Views come before ads here, the reverse of RestoredScannerActivity.
        initViews();
        initAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.restore_menu, menu);
        return true;
    }


    public class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // 1000 carries the full result list in obj, 2000 follows a restore, and 3000 carries a
            // count shown as progress.
            if (message.what == 1000) {
                // Scan finished: show the found items and fade out the scan animation

                Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(500);
                fadeOut.setFillAfter(true);

                fadeOut.setAnimationListener(new FadeOutListener());

                // Clear followed by addAll replaces the contents without duplicates. obj must be
                // an ArrayList or the cast fails.
                getPhotos(ScannerActivity.this).clear();
                getPhotos(ScannerActivity.this).addAll((ArrayList) message.obj);

                getAdapter(ScannerActivity.this).notifyDataSetChanged();

                getItemsCountText(ScannerActivity.this).setVisibility(View.GONE);

                getScanAnimImage(ScannerActivity.this).clearAnimation();
                getScanAnimImage(ScannerActivity.this).startAnimation(fadeOut);

            } else if (message.what == 2000) {

                // The selection is dropped before the redraw, so restored items no longer show as
                // selected.
                getAdapter(ScannerActivity.this).clearSelection();

                getAdapter(ScannerActivity.this).notifyDataSetChanged();

            } else if (message.what == 3000) {
                // Progress update with the number of files found so far

                getItemsCountText(ScannerActivity.this).setText(message.obj.toString() + " files found");

            }
        }

        class FadeOutListener implements Animation.AnimationListener {

            public FadeOutListener() {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the image once the fade ends, freeing its layout space.
                getScanAnimImage(ScannerActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }

    }

}
