/*
 * Shows a full-screen splash where the image and the app name fade in together over 1500 ms, then
 * posts a SplashRunnable after the same 1500 ms delay.
 */
package com.obnevio.deletedphotorecovery.Activities;

import a.b.h.a.n;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevio.recovery.listeners.SplashRunnable;

import com.obnevio.deletedphotorecovery.R;

public class SplashScreen extends n {
    public TextView appNameText;
    public ImageView splashImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);

        // Removes the window's own background, so only the layout is drawn.
        getWindow().setBackgroundDrawable(null);


        splashImage = findViewById(R.id.splash_img);
        appNameText = findViewById(R.id.tv_appname);

        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_without_duration);
        // The duration set in code matches the postDelayed delay below, so the next step runs as
        // the fade ends.
        fadeIn.setDuration(1500);

        // Both views share one Animation object, so they fade in step.
        splashImage.startAnimation(fadeIn);
        appNameText.startAnimation(fadeIn);

        // A Handler made with no looper argument uses this thread's looper, and the runnable
        // receives this activity.
        new Handler().postDelayed(new SplashRunnable(this), 1500);
    }
}
