/*
 * Hosts one fragment chosen by the launching intent. onCreate takes the intent action as a
 * fragment class name and the extras as its arguments, and shows that fragment in content_main
 * without a back-stack entry. It also loads a banner ad, hides the action bar, and resets the
 * pending-tool flags when back is pressed.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.CropPendingFlag;

public class SubActivity extends BaseActivity {

    /**
     * Hides BaseActivity's field of the same name; onCreate sets it from the intent action.
     */
    private String action;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.adView)
    AdView adView;

    /**
     * Overrides the network-based choice that updateAdVisibility made in onCreate.
     */
    public void setAdVisible(boolean visible) {
        adView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateAdVisibility() {
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The pending-tool flags are switched off before leaving, so the next screen starts with
        // them reset.
        FlagSettings.getInstance().setAdjustPending(false);
        FlagSettings.getInstance().setBeautyOrBodyPending(false);
        CropPendingFlag.getInstance().setPending(false);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(SubActivity.this);
        // Reassigns the adView that ButterKnife.bind has just set from the same id.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        adView.loadAd(adRequest);
        updateAdVisibility();

        // The toolbar must be the support action bar before getSupportActionBar() is called.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar stays the action bar, so its home/up id still reaches onOptionsItemSelected,
        // but it is hidden.
        getSupportActionBar().hide();
        action = getIntent().getAction();
        final Bundle bundle = getIntent().getExtras();
        // A null backStackName means the hosted fragment is not on the back stack, so back goes
        // through the flag resets and BaseActivity's fragment routing instead of popping it.
        addFragment(action, null, bundle);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
}
