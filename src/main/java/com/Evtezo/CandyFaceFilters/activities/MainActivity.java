/*
 * Hosts the app's fragments and routes the actions asked of it. onCreate builds the layout, loads
 * the banner ad, clears the temporary folder, registers the image loader for the CGE native
 * library and adds the home fragment. openScreen checks permissions for the named action and then
 * opens the gallery picker or adds a fragment. The action is kept in currentAction so that
 * onRequestPermissionsResult can replay it after a grant. A picked image comes back through
 * onActivityResult and goes to the static image edit screen, while the camera button handlers find
 * the camera fragment by tag and call it.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.analytics.Analytics;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.Evtezo.CandyFaceFilters.utils.FileHelper;
import com.Evtezo.CandyFaceFilters.utils.Permissions;
import com.Evtezo.CandyFaceFilters.fragments.CameraFrag;
import com.Evtezo.CandyFaceFilters.fragments.GalleryFragment;
import com.Evtezo.CandyFaceFilters.fragments.HomeFrag;
import com.Evtezo.CandyFaceFilters.fragments.StaticImageEditFrag;
import com.Evtezo.CandyFaceFilters.fragments.StickersAdd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.wysaid.myUtils.MsgUtil;
import org.wysaid.nativePort.CGENativeLibrary;

public class MainActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, through MainActivity_ViewBinding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Looked up in onCreate rather than through ButterKnife. setAdVisible and refreshAdVisibility
     * use it, so both need onCreate to have run.
     */
    AdView adView;
    /**
     * The last action asked of openScreen, replayed once a requested permission is granted.
     */
    String currentAction;
    /**
     * Created with the activity; clearTempFiles reads the folder through it.
     */
    private final TempStorage storage = new TempStorage();

    /**
     * The folder where the collage screen keeps its temporary pictures (MainFrag.saveTempImage).
     */
    private static class TempStorage {
        File getTempFolder() {
            return FileHelper.getTempFolder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind, which searches it for the toolbar.
        setContentView(R.layout.activity_main);
        // Reports the device as manufacturer and model, joined by one space.
        Analytics.getInstance().setDeviceName(Build.MANUFACTURER + " " + Build.MODEL);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        adView = (AdView) findViewById(R.id.adView);
        // Builds the request for the banner, with two test device ids registered.
        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE").build();
        adView.loadAd(request);

        // Hides the banner at once when isNetworkAvailable reports false.
        refreshAdVisibility();
        // Clears leftover temporary pictures at start; onPause clears them again when the activity
        // finishes.
        clearTempFiles();
        // From now on, the native filter library asks imageLoadCallback for images by name.
        CGENativeLibrary.setLoadImageCallback(imageLoadCallback, null);
        addFragment(HomeFrag.class.getName(), null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears only when the activity is finishing, not on every pause, so temporary pictures
        // survive a move to the background.
        if (isFinishing()) {
            clearTempFiles();
        }
    }

    /**
     * Runs only with write permission. It deletes the direct children of the folder and then the
     * folder itself. File.delete returns false without throwing for a non-empty subfolder, so such
     * a subfolder and its parent stay in place. Any exception, such as one caused by a null
     * listing, is printed and ignored.
     */
    private void clearTempFiles() {
        if (Permissions.getInstance().checkWritePermission(this)) {
            try {
                File file = storage.getTempFolder();
                if (file.exists()) {
                    if (file.isDirectory()) {
                        for (File deleteFile : file.listFiles()) {
                            deleteFile.delete();
                        }
                    }
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves images for the native library from the app's assets, using name as the asset path. A
     * missing asset returns null, and an undecodable one returns whatever
     * BitmapFactory.decodeStream gives, which may be null.
     */
    public CGENativeLibrary.LoadImageCallback imageLoadCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);

            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                return null;
            }

            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // The stream is closed after decoding. A failure to close is only printed, because the
            // bitmap is already decoded.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // The bitmap is recycled once the library reports it is done, so no Java code may keep
            // using a bitmap returned by loadImage.
            bmp.recycle();
        }
    };

    public void setAdVisible(boolean visible) {
        adView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The sticker fragment is found by its class name tag. While it is visible, the action bar
        // is shown with an up arrow and the done button.
        StickersAdd stickerAdd = (StickersAdd) getSupportFragmentManager().findFragmentByTag(StickersAdd.class.getName());
        if (stickerAdd != null && stickerAdd.isVisible()) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setDoneVisible(true);
        }

        // Returning true keeps the menu displayed.
        return true;
    }

    public void showGridLayout(int count,boolean staticImage,boolean addToBackStack){
        // A single static picture comes from the gallery; there is no grid picker.
        if (count == 1 && staticImage)
            pickImageFromGallery();
    }

    /**
     * Looks up the camera fragment by its class name tag, so it only works while that fragment,
     * added by openScreen for CAMERA, is attached.
     */
    public void captureImage(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.captureImage();
    }

    public void openScreen(String action) {
        if (action == null) {
            return;
        }

        // Stored before any permission check, so a later grant can replay this same action.
        currentAction = action;

        // Each branch returns early when a permission check fails, leaving the action stored for
        // onRequestPermissionsResult. An unknown action is stored and nothing else happens.
        if (action.equals("EDIT")) {
            if (!Permissions.getInstance().checkWritePermission(this)) {
                return;
            }
            showGridLayout(1, true, false);
        }else if (action.equals("GRID")) {
            if (!Permissions.getInstance().checkWritePermission(this)) {
                return;
            }
            showGridLayout(9, false, true);
        }else if (action.equals("FRAMES")) {
            if (!Permissions.getInstance().checkWritePermission(this)) {
                return;
            }
            showGridLayout(7, false, true);
        }else if (action.equals("CAMERA")) {
            // The camera needs camera, read and write permission. The checks stop at the first
            // that fails, so any one missing permission ends the call.
            if (!Permissions.getInstance().checkCameraPermission(this) || !Permissions.getInstance().checkReadPermission(this) || !Permissions.getInstance().checkWritePermission(this)) {
                return;
            }
            addFragment(CameraFrag.class.getName(), HomeFrag.class.getName(), null);
        }else if (action.equals("STICKERS")) {
            if (!Permissions.getInstance().checkWritePermission(this)) {
                return;
            }
            showGridLayout(1, true, false);
        }else if (action.equals("ACTION_GALLERY_CREATIONS")) {
            if (!Permissions.getInstance().checkWritePermission(this)) {
                return;
            }
            addFragment(GalleryFragment.class.getName(), HomeFrag.class.getName(), null);
        }else if (action.equals("GALLERY")) {
            if (!Permissions.getInstance().checkWritePermission(this)) {
                return;
            }
            pickImageFromGallery();
        }
    }

    public void captureOnScreenTouch(View view){
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.toggleTouchCapture(view);
    }

    /**
     * Each layout handler maps its button to a fixed index for the camera fragment; for example,
     * layout5 passes 5 and layout_1_ratio_4_3 passes 1.
     */
    public void layout5(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(5);
    }

    public void layout4(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(4);

    }
    public void layout6(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(6);

    }
    public void layout7(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(7);

    }
    public void layout8(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(8);

    }
    public void layout9(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(9);

    }
    public void layout10(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(10);

    }

    public void layout_0_ratio_1_1(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(0);
    }

    public void layout_1_ratio_4_3(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(1);
    }

    public void layout_2_ratio_full(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(2);
    }

    public void layout3(View view) {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.selectLayout(3);
    }

    public void refreshAdVisibility() {
        // Shows the banner only while isNetworkAvailable returns true, and hides it with GONE so
        // it takes no space.
        adView.setVisibility(isNetworkAvailable() ? View.VISIBLE : View.GONE);
    }

    public void pickImageFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // Request code 1 is the code onActivityResult handles.
        startActivityForResult(photoPickerIntent, 1);
    }

    /**
     * Only request code 1 with RESULT_OK does any work; other codes and cancelled picks return
     * without action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent photoPickerIntent) {
        switch (requestCode) {
            case 1:
                // Cancelled picks fall through and return silently.
                if (resultCode == RESULT_OK) {
                    try {
                        // throws if the picked image can not be opened
                        getContentResolver().openInputStream(photoPickerIntent.getData()).close();
                        // The edit screen gets two bitmaps, the picked image and one loaded from
                        // FileHelper.getOutputUri(), and is opened with request code 106.
                        openSubActivityForResult(StaticImageEditFrag.class.getName(), StaticImageEditFrag.createArguments(
                                BitmapLoader.load(this, photoPickerIntent.getData()), BitmapLoader.load(this, FileHelper.getOutputUri())), 106);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        MsgUtil.toastMsg(this, "Error: Can not open image");
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Checked in order: camera fragment first, then home. Only when neither takes the press does
     * the edit fragment choose between its own back handling and the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        HomeFrag homeFrag = (HomeFrag) getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
        StaticImageEditFrag imageEditFrag = (StaticImageEditFrag) getSupportFragmentManager().findFragmentByTag(StaticImageEditFrag.class.getName());

        if (cameraFrag != null && cameraFrag.isVisible()) {
            cameraFrag.handleBack();
        } else if (homeFrag != null && homeFrag.isVisible()) {
            homeFrag.handleBackPress();
        } else if (imageEditFrag == null || !imageEditFrag.isVisible()) {
            super.onBackPressed();
        } else {
            imageEditFrag.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String arrayPermissions[], int[] grantResults) {
        // super runs first, so any handling in the base activity happens before the replay.
        super.onRequestPermissionsResult(requestCode, arrayPermissions, grantResults);
        switch (requestCode) {
            case Permissions.REQUEST_WRITE:
            case Permissions.REQUEST_READ:
            case Permissions.REQUEST_CAMERA:
                // Only the first result is checked. openScreen then runs all its checks again, so
                // an action that needs several permissions stops at the next one still missing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Replays whatever action was requested last for these three codes.
                    openScreen(currentAction);
                }
                return;
        }
    }

    /**
     * setFlash, setExposure and setTimer pass the clicked view to the camera fragment found by
     * tag, so each needs that fragment attached.
     */
    public void setFlash(View view){
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.setFlash(view);
    }

    public void setExposure(View view){
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.setExposure(view);
    }

    public void setTimer(View view){
        CameraFrag cameraFrag = (CameraFrag) getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        cameraFrag.setTimer(view);
    }
}
