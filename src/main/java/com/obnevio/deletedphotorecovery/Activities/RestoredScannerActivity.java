/*
 * Scans for items with the "restored" mode, shows them in a grid, and lets the user delete a
 * selection after a Yes/No prompt, with banner and interstitial ads around it. onCreate sets up
 * ads first and then initViews, which builds the adapter over the photos list and starts ScanTask
 * with a RestoredScanHandler. The task answers through message codes 1000 (final list), 2000
 * (refresh) and 3000 (running count), and the handler applies them to the views. deleteFiles
 * removes files from disk and then relaunches the activity, so a fresh scan replaces the old list.
 */
package com.obnevio.deletedphotorecovery.Activities;

import a.b.h.a.D;
import a.b.h.a.n;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertController;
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

import com.obnevio.recovery.listeners.RestoredAdListener;
import com.obnevio.recovery.listeners.RestoredBackAdListener;
import com.obnevio.recovery.listeners.RestoredNoClickListener;
import com.obnevio.recovery.listeners.RestoredYesClickListener;
import com.obnevio.recovery.adapters.RestoredPhotoAdapter;
import com.obnevio.recovery.tasks.ScanTask;
import com.obnevio.recovery.models.MediaItem;
import c.d.b.a.a.c_2;
import c.d.b.a.a.g_2;
import c.d.b.a.g.a.KF;
import c.d.b.a.g.a.iE;

import com.obnevio.deletedphotorecovery.R;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class RestoredScannerActivity extends n {
    /**
     * Static, so one field is shared by every instance of this class; each initViews call
     * overwrites it.
     */
    public static Toolbar toolbar;
    public RestoredPhotoAdapter adapter;
    /**
     * Created at declaration so the adapter gets a non-null list before any scan result arrives;
     * the handler clears and refills this same object in place.
     */
    public ArrayList<MediaItem> photos = new ArrayList<>();
    public RestoredScanHandler handler;
    public ImageView scanAnimImage;
    public GridView gallery;
    public TextView itemsCountText;
    public AdView topAdView;
    public AdView bottomAdView;

    /**
     * A media scanner broadcast is sent only for files whose delete succeeded, so the media index
     * can drop them. Failed deletes are skipped without notice. Afterwards the activity finishes
     * and restarts itself with its own launch intent, which rebuilds the views and runs a new scan
     * instead of editing the current list.
     */
    public void deleteFiles(ArrayList<MediaItem> mediaItemArrayList) {

        for (int i = 0; i < mediaItemArrayList.size(); i++) {
            File f = new File(mediaItemArrayList.get(i).path);

            if (f.delete()) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
            }
        }

        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * Both banners get their request before the interstitial is set up. The interstitial's f field
     * holds the ad unit id and may be set only once: a non-null f throws IllegalStateException
     * instead of replacing it.
     */
    public void initAds() {
        topAdView = findViewById(R.id.adView1);
        bottomAdView = findViewById(R.id.adView);

        D.a(this, this.getResources().getString(R.string.banner_id));

        // One request object serves both banners.
        c_2 bannerAdRequest = new c_2.a_2().a();
        topAdView.a(bannerAdRequest);
        bottomAdView.a(bannerAdRequest);

        KF mInterstitialAd = new KF(this);
        D.a(this, "Context cannot be null");
        String adUnitId = getString(R.string.interstitial_id);
        if (mInterstitialAd.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        } else {
            mInterstitialAd.f = adUnitId;
            c_2 adRequest = new c_2.a_2().a();
            mInterstitialAd.a(adRequest.a);
            RestoredAdListener adListener = new RestoredAdListener(this);
            mInterstitialAd.a(adListener);
            // The listener is also registered through the iE overload only when it implements iE.
            if (adListener instanceof iE)
                mInterstitialAd.a((iE) adListener);


        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handling runs first; only then is a new g_2 built with the interstitial
        // id, given a fresh request through its a_5 field, and handed a RestoredBackAdListener
        // that receives both this activity and the ad object.
        super.onBackPressed();

        final g_2 mInterstitialAd = new g_2(this);

        mInterstitialAd.a(getString(R.string.interstitial_id));
        c_2 adRequest = new c_2.a_2().a();

        mInterstitialAd.a_5.a(adRequest.a);
        mInterstitialAd.a(new RestoredBackAdListener(this,mInterstitialAd));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Only the delete action is handled here. The prompt text goes into h on the builder's a_5
        // parameters, the "No" label and listener into l and n, and "Yes" into i and k. Both
        // listeners receive this activity. Returning true marks the item as consumed; other items
        // fall through to the superclass.
        if (menuItem.getItemId() == R.id.action_delete) {
            a.b.h.a.m.a_2 builder = new a.b.h.a.m.a_2(this);
            builder.a_5.h = "Delete selected items?";
            RestoredNoClickListener noClickListener = new RestoredNoClickListener(this);
            AlertController.a_2 P = builder.a_5;
            P.l = "No";
            P.n = noClickListener;

            RestoredYesClickListener yesClickListener = new RestoredYesClickListener(this);
            P = builder.a_5;
            P.i = "Yes";
            P.k = yesClickListener;

            builder.a().show();

            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Static accessors give the inner handler and listener access to the outer instance's fields.
     */
    public static RestoredPhotoAdapter getAdapter(RestoredScannerActivity s) {
        return s.adapter;
    }

    public static ImageView getScanAnimImage(RestoredScannerActivity s) {
        return s.scanAnimImage;
    }

    /**
     * Returns the raw list type, so the handler's addAll of the unchecked message payload compiles
     * without a generic cast.
     */
    public static ArrayList getPhotos(RestoredScannerActivity s) {
        return s.photos;
    }

    public static TextView getItemsCountText(RestoredScannerActivity s) {
        return s.itemsCountText;
    }

    public void initViews() {

        // Order matters: the handler and adapter must exist before ScanTask starts. The task is
        // given the handler, and the handler's messages call notifyDataSetChanged on the adapter.
        toolbar = findViewById(R.id.toolbar);

        a(toolbar);


        handler = new RestoredScanHandler();

        gallery = findViewById(R.id.gvGallery);
        adapter = new RestoredPhotoAdapter(this, photos);
        gallery.setAdapter(adapter);

        itemsCountText = findViewById(R.id.tvItems);

        scanAnimImage = findViewById(R.id.iv_start_scan_anim);
        scanAnimImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scan_animation));

        // This screen starts the scan with "restored".
        new ScanTask(this, handler).execute("restored");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        initAds();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }


    /**
     * Created without a looper argument in initViews, which runs from onCreate, so its messages
     * are handled on the main thread where the views may be changed.
     */
    public class RestoredScanHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1000) {
                // Scan finished: show the found items and fade out the scan animation

                Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(500);
                // setFillAfter keeps the image transparent once the 500 ms fade ends, until the
                // listener hides it.
                fadeOut.setFillAfter(true);

                fadeOut.setAnimationListener(new RestoredFadeOutListener());

                // Clear followed by addAll replaces the contents, so a second 1000 message does
                // not duplicate items. obj must be an ArrayList or the cast throws
                // ClassCastException.
                getPhotos(RestoredScannerActivity.this).clear();
                getPhotos(RestoredScannerActivity.this).addAll((ArrayList) message.obj);

                getAdapter(RestoredScannerActivity.this).notifyDataSetChanged();

                getItemsCountText(RestoredScannerActivity.this).setVisibility(View.GONE);

                // Stops the scan animation started in initViews so the fade starts from full
                // opacity.
                getScanAnimImage(RestoredScannerActivity.this).clearAnimation();
                getScanAnimImage(RestoredScannerActivity.this).startAnimation(fadeOut);

            } else if (message.what == 2000) {

                getAdapter(RestoredScannerActivity.this).notifyDataSetChanged();

            } else if (message.what == 3000) {
                // Progress update with the number of files found so far

                getItemsCountText(RestoredScannerActivity.this).setText(message.obj.toString() + " files found");

            }
        }

        class RestoredFadeOutListener implements Animation.AnimationListener {

            public RestoredFadeOutListener() {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE also frees the image's layout space, not just its pixels.
                getScanAnimImage(RestoredScannerActivity.this).setVisibility(View.GONE);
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
