/*
 * Shows the splash layout, starts loading an interstitial ad, and after a fixed delay opens
 * MainActivity, closes itself and shows the ad if it has loaded by then.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.Evtezo.CandyFaceFilters.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen
 */
public class SplashActivity extends BaseActivity {

    InterstitialAd interstitialAd;
    /**
     * Created on the main thread, so the delayed runnable also runs on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);

        // The ad unit id comes from a string resource.
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));
        AdRequest
                adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // After 3000 ms MainActivity starts, unless the splash is destroyed first. The
        // interstitial is shown only if interstitialAd.isLoaded() returns true at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent intent = new Intent(getBaseContext(),
                        MainActivity.class);
                startActivity(intent);
                finish();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending runnable, for example when the user leaves within 3000 ms, so
        // MainActivity is not started after the splash is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
