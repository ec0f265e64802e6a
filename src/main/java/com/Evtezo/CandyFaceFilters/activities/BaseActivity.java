/*
 * Shared base for the app's activities: it swaps fragments in the R.id.content_main container,
 * launches SubActivity with an action and extras, and routes results, menu taps and back presses
 * to whichever fragment it finds by tag. Each of replaceFragment, replaceFragmentWithZoom and
 * addFragment tags the new fragment with the class name it was given, and every findFragmentByTag
 * lookup here depends on that tag. onCreate must run first because it sets bitmapLoader, which
 * onActivityResult uses. onCreateOptionsMenu sets doneItem, which setDoneVisible needs.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.Evtezo.CandyFaceFilters.fragments.CameraFrag;
import com.Evtezo.CandyFaceFilters.fragments.GalleryFragment;
import com.Evtezo.CandyFaceFilters.fragments.HomeFrag;
import com.Evtezo.CandyFaceFilters.fragments.MainFrag;
import com.Evtezo.CandyFaceFilters.fragments.StaticImageEditFrag;
import com.Evtezo.CandyFaceFilters.fragments.StickersAdd;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * Base class for activities.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * When this is non-null as a request-202 result arrives, onActivityResult turns it into a file
     * path and then sets it back to null; no method in this class gives it a non-null value.
     */
    protected Uri imageUri;
    /**
     * SubActivity declares its own private action field, which hides this one inside that class.
     */
    protected String action;
    /**
     * Singleton fetched in onCreate and null until then; onActivityResult dereferences it without
     * a check.
     */
    protected BitmapLoader bitmapLoader;
    /**
     * Null until onCreateOptionsMenu runs, which is why setDoneVisible checks it.
     */
    protected MenuItem doneItem;
    protected boolean cameraMode;
    protected boolean fragmentShown;

    /**
     * Shows StaticImageEditFrag for filePath with the slide animation, and records the transaction
     * on the back stack under HomeFrag's class name. A null path does nothing, which
     * onActivityResult relies on when no path could be found.
     */
    public void openImageEditor(final String filePath) {
        if (filePath != null) {
            replaceFragment(StaticImageEditFrag.class.getName(),
                    HomeFrag.class.getName(), StaticImageEditFrag.createArguments(filePath, null));
        }

    }

    /**
     * The action becomes the intent action, and SubActivity.onCreate passes it to addFragment as a
     * fragment class name, so callers must pass something like SomeFragment.class.getName().
     * overridePendingTransition comes right after startActivity so that it applies to this launch.
     */
    public void openSubActivity(final String action,
                                final Bundle bundle) {
        final Intent intent = new Intent(this, SubActivity.class);
        intent.setAction(action);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Same launch as openSubActivity, but the result comes back to onActivityResult with
     * requestCode.
     */
    public void openSubActivityForResult(final String action,
                                         final Bundle bundle, final int requestCode) {
        final Intent intent = new Intent(this, SubActivity.class);
        intent.setAction(action);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * fragmentClassName must be a full fragment class name, such as
     * StaticImageEditFrag.class.getName(). It is passed to Fragment.instantiate and used for the
     * earlier lookup and the container call. A fragment already found under that name is handled
     * in its own transaction before the new instance is created. With a null backStackName, the
     * chain skips the extra back-stack call.
     */
    public void replaceFragment(final String fragmentClassName, final String backStackName,
                                final Bundle bundle) {
        // If an instance with this tag already exists, it is removed with commit(), which throws
        // IllegalStateException if the activity has already saved its state; the final transaction
        // uses commitAllowingStateLoss, which does not.
        final android.support.v4.app.Fragment f = getSupportFragmentManager()
                .findFragmentByTag(fragmentClassName);
        if (f != null)
            getSupportFragmentManager().beginTransaction().remove(f).commit();

        // The ternary only decides whether addToBackStack is chained; both branches use the same
        // animations, container and tag. The setCustomAnimations arguments are enter, exit,
        // popEnter and popExit, so the new fragment slides in, and it slides out when a back-stack
        // pop removes it, with no animation for the fragment it covers.
        final android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment
                .instantiate(this, fragmentClassName, bundle);
        (backStackName != null ? getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                .replace(R.id.content_main, fragment, fragmentClassName).addToBackStack(backStackName)
                : getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                .replace(R.id.content_main, fragment, fragmentClassName)).commitAllowingStateLoss();
    }

    /**
     * Same steps as replaceFragment, except that the entering fragment zooms in and zooms out on a
     * pop.
     */
    public void replaceFragmentWithZoom(final String fragmentClassName,
                                        final String backStackName, final Bundle bundle) {
        final android.support.v4.app.Fragment f = getSupportFragmentManager()
                .findFragmentByTag(fragmentClassName);
        if (f != null)
            getSupportFragmentManager().beginTransaction().remove(f).commit();

        final android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment
                .instantiate(this, fragmentClassName, bundle);
        (backStackName != null ? getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.zoom_in, 0, 0, R.anim.zoom_out)
                .replace(R.id.content_main, fragment, fragmentClassName).addToBackStack(backStackName)
                : getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.zoom_in, 0, 0, R.anim.zoom_out)
                .replace(R.id.content_main, fragment, fragmentClassName)).commitAllowingStateLoss();
    }

    /**
     * Does nothing until the menu has been created.
     */
    public void setDoneVisible(boolean visible) {
        if (doneItem != null)
            doneItem.setVisible(visible);
    }

    public void setCameraMode(boolean cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setFragmentShown(boolean fragmentShown) {
        this.fragmentShown = fragmentShown;
    }

    /**
     * Despite its name, this also calls replace, not add, so the container's current fragment is
     * removed. It differs from replaceFragment only in having no custom animations, and
     * SubActivity calls it with a null backStackName.
     */
    public void addFragment(final String fragmentClassName,
                            final String backStackName, final Bundle bundle) {
        final android.support.v4.app.Fragment f = getSupportFragmentManager()
                .findFragmentByTag(fragmentClassName);
        if (f != null)
            getSupportFragmentManager().beginTransaction().remove(f).commit();

        final android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment
                .instantiate(this, fragmentClassName, bundle);
        (backStackName != null ? getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragmentClassName).addToBackStack(backStackName)
                : getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragmentClassName)).commitAllowingStateLoss();
    }

    /**
     * layoutType is unboxed by putInt, so a null Integer throws here. Both keys are plain strings
     * the receiving fragment must read unchanged. The camera calls this in either host activity.
     */
    public void openCameraWithImages(ArrayList<String> imagePaths, Integer layoutType) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", layoutType);
        bundle.putStringArrayList("SELECTED_IMAGES", imagePaths);
        // MainFrag replaces the current fragment without animation, and the back-stack entry is
        // named after CameraFrag's class, not MainFrag's.
        addFragment(MainFrag.class.getName(), CameraFrag.class.getName(), bundle);
    }

    /**
     * Only mobile and wifi are checked, so any other connected network type returns false.
     */
    public boolean isNetworkAvailable() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Either network type may be missing on some devices
        final NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        final NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only CONNECTED counts, so a network that is still CONNECTING reports false. For example,
        // wifi CONNECTED with mobile null gives true, and both DISCONNECTED gives false.
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch also requires RESULT_OK, so a cancelled result does nothing beyond the
        // super call. Request code 202 is handled only while imageUri is pending.
        if (requestCode == 202
                && resultCode == Activity.RESULT_OK) {
            if (imageUri != null) {
                // The path is resolved from imageUri, with ".png" passed to pathFromUri. If that
                // gives null, the path is read from the result extras instead.
                String filePath = bitmapLoader.pathFromUri(this, imageUri,
                        ".png");

                // If data, its extras or the list is missing, or the list has fewer than two
                // entries, the exception is caught and filePath stays null, which openImageEditor
                // ignores.
                if (filePath == null) {
                    try {
                        final Bundle extras = data.getExtras();
                        final ArrayList<String> filepaths = extras
                                .getStringArrayList("key_captured_image_path");
                        filePath = filepaths.get(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                this.openImageEditor(filePath);
                // Cleared so that a later 202 result without a fresh imageUri is skipped.
                imageUri = null;
            }
        } else if (requestCode == 23
                && resultCode == Activity.RESULT_OK) {
            // Nothing to do for this result
        }
        // Crop libs
        else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput reads the cropped file's URI from the result intent.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // The cropped path reaches the editor only if a fragment with
                // StaticImageEditFrag's class-name tag still exists; otherwise the crop result is
                // dropped.
                final StaticImageEditFrag frag = (StaticImageEditFrag) getSupportFragmentManager()
                        .findFragmentByTag(StaticImageEditFrag.class.getName());
                if (frag != null)
                    frag.loadCropSource(resultUri.getPath());
            }
        } else if (requestCode == 106
                && resultCode == RESULT_OK) {
            if (data == null)
                return;
        }

    }

    @Override
    public void onBackPressed() {
        final HomeFrag frag = (HomeFrag) getSupportFragmentManager()
                .findFragmentByTag(HomeFrag.class.getName());
        final StaticImageEditFrag staticImageEditFrag = (StaticImageEditFrag) getSupportFragmentManager()
                .findFragmentByTag(StaticImageEditFrag.class.getName());
        final GalleryFragment galleryFragment = (GalleryFragment) getSupportFragmentManager()
                .findFragmentByTag(GalleryFragment.class.getName());

        // Checked in this order: home, editor, gallery. Only the first fragment that exists and
        // whose isVisible() returns true handles back. In the editor, back goes to the editor's own
        // back handling instead of leaving.
        if (frag != null && frag.isVisible()) {
            frag.handleBackPress();
        } else if (staticImageEditFrag != null && staticImageEditFrag.isVisible()) {
            staticImageEditFrag.onBackPressed();
        } else if (galleryFragment != null && galleryFragment.isVisible()) {
            galleryFragment.handleBackPress();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before any activity result arrives, since onActivityResult calls it without
        // a null check.
        bitmapLoader = BitmapLoader.getInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so that fragments can show or hide the done action later through setDoneVisible.
        doneItem = menu.findItem(R.id.action_done);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Done saves the sticker composite only while StickersAdd is the visible fragment,
            // then breaks out to the super result instead of returning true.
            case R.id.action_done:
                final StickersAdd stickersAdd = (StickersAdd) getSupportFragmentManager().findFragmentByTag(StickersAdd.class.getName());
                if (stickersAdd != null && stickersAdd.isVisible())
                    stickersAdd.saveComposite();
                break;
            // The toolbar's home/up button is handled exactly like a hardware back press, so the
            // same fragment routing applies.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
