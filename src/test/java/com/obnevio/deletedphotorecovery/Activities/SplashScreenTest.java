/*
 * Robolectric test of the launcher entries and the splash flow. It checks that exactly
 * SplashScreen and RestoredScannerActivity answer the package's launcher intent. It then starts
 * the splash and shows that, once the main looper has run for 1.5 seconds, the scanner is started
 * and the splash is finishing.
 */
package com.obnevio.deletedphotorecovery.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherOpensScannerAsTheFadeEnds() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.obnevio.deletedphotorecovery");
        Set<String> launchers = new HashSet<>();
        // Lists every activity in the package that declares MAIN with the LAUNCHER category.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertEquals(new HashSet<>(Arrays.asList(SplashScreen.class.getName(), RestoredScannerActivity.class.getName())), launchers);

        // Targets the splash explicitly, since two activities match the launcher intent.
        launch.setClassName("com.obnevio.deletedphotorecovery", SplashScreen.class.getName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        // Advances the main looper clock 1500 ms, long enough for the posted fade-end runnable to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
