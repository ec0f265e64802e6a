/*
 * Shows a finished picture and passes it to another app to share. onCreate first asks for
 * read-storage permission. Only when it is granted does the activity inflate the layout, bind
 * views, hide the status bar, set up the toolbar and load the banner ad, and then it waits for the
 * first layout pass of rlShowCase so the picture is sized and loaded with real measurements.
 * loadImage sets photoPath, which every share action reads, so a share tapped before that point
 * uses the empty default. Share buttons reach onClick through the generated binding, and
 * clickGuard decides whether a tap runs.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.permissions.PermissionCallback;
import com.Evtezo.CandyFaceFilters.permissions.PermissionManager;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.Evtezo.CandyFaceFilters.utils.ClickGuard;
import com.Evtezo.CandyFaceFilters.utils.FileHelper;
import com.Evtezo.CandyFaceFilters.utils.ImageSizeUtils;
import com.Evtezo.CandyFaceFilters.utils.ShareUtils;
import com.Evtezo.CandyFaceFilters.utils.StoragePaths;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ShareActivity extends BaseActivity {

    /**
     * The picture URI travels as intent data. loadImage reads its path unless the "overlay" extra
     * is set; then the "BitmapImage" extra is shown and written to the temp file that is shared.
     */
    public static void start(Context context, Uri picUri) {

        Intent intent = new Intent(context, ShareActivity.class);
        intent.setData(picUri);
        context.startActivity(intent);
    }

    /**
     * Set by ShareActivity_ViewBinding when ButterKnife.bind runs in onGranted and null before
     * that, which setupToolbar checks.
     */
    @BindView(R.id.toolbar_share)
    Toolbar toolbar;


    /**
     * Its measured width and height are passed to ImageSizeUtils.fitToView once the first layout
     * completes.
     */
    @BindView(R.id.rl_show_case)
    RelativeLayout rlShowCase;
    /**
     * Not bound by annotation; it is looked up by id in onGranted.
     */
    AdView adView;
    @BindView(R.id.iv_show_case)
    ImageView ivPicShowcase;
    /**
     * Empty until loadImage succeeds. It then holds either the saved temp-file path or the intent
     * data path, and each share method reads it.
     */
    public String photoPath = "";
    /**
     * Holds either the bitmap passed in the intent extras or the scaled decode of photoPath.
     */
    private Bitmap bitmap;
    /**
     * Singleton assigned in onCreate before the permission request, so it is set before any button
     * can be tapped.
     */
    private ClickGuard clickGuard;


    /**
     * The annotation lists no ids; the generated ShareActivity_ViewBinding attaches this method to
     * the five share buttons directly.
     */
    @OnClick
    void onClick(final View v) {

        // Taps are dropped while clickGuard is busy. Otherwise the action runs through
        // clickGuard.handleClick.
        if (this.clickGuard.isBusy)
            return;
        dispatchShareClick(v);

    }

    /**
     * handleClick receives the view and a callback; the switch on v.getId() picks the share
     * target, and any id not listed does nothing.
     */
    private void dispatchShareClick(final View v) {
        this.clickGuard.handleClick(v, new ActionCallback() {
            @Override
            public void onAction(Object data) {
                switch (v.getId()) {
                    case R.id.btn_fb:
                        sendToFacebook(v);
                        break;
                    case R.id.btn_whatsapp:
                        sendToWhatsapp(v);
                        break;
                    case R.id.btn_tweet:
                        sendToTwitter(v);
                        break;
                    case R.id.btn_insta:
                        sendToInstagram(v);
                        break;
                    case R.id.btn_share_to:
                        shareTo(v);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clickGuard = ClickGuard.getInstance();
        // Everything that touches the UI waits for onGranted; on denial, a dialog finishes the
        // activity. The grant result reaches PermissionManager through onRequestPermissionsResult.
        PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                setContentView(R.layout.activity_share);
                ButterKnife.bind(ShareActivity.this);
                // Below API 16 the window's fullscreen flag is used; from API 16 on,
                // SYSTEM_UI_FLAG_FULLSCREEN on the decor view hides the status bar.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    View decorView = getWindow().getDecorView();
                    // Hide the status bar.
                    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
                    decorView.setSystemUiVisibility(uiOptions);
                }
                setupToolbar();
                adView = (AdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                        .build();
                adView.loadAd(adRequest);
                // The banner is hidden when neither mobile nor wifi is connected. The check runs
                // once, here.
                updateAdVisibility();
                // Measured sizes are 0 before layout, so sizing and loading wait for the first
                // global layout.
                rlShowCase.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself at once so that sizing and loading run only
                        // a single time; below API 16, the older method name is used.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            rlShowCase.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            rlShowCase.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        final int width = rlShowCase.getMeasuredWidth();
                        final int height = rlShowCase.getMeasuredHeight();
                        // fitToView gets the intent and the measured box of rlShowCase, and
                        // loadImage then fills ivPicShowcase.
                        ImageSizeUtils.fitToView(ShareActivity.this, getIntent(), rlShowCase, width, height);
                        loadImage();
                    }
                });
            }

            @Override
            public void onDenied(String permission) {

                showPermissionDenied();
            }
        });


    }

    /**
     * Exceptions, including OutOfMemoryError, are printed and swallowed, which leaves photoPath at
     * its previous value, the empty string on first load.
     */
    private void loadImage() {
        try {
            // With the "overlay" extra, the bitmap is saved to the temp file so the share actions
            // have a file path to send.
            if (getIntent().getBooleanExtra("overlay", false)) {
                this.bitmap = getIntent().getParcelableExtra("BitmapImage");
                ivPicShowcase.setImageBitmap(this.bitmap);
                photoPath = BitmapLoader.getInstance().saveBitmap(this.bitmap,
                        StoragePaths.pathOf(this, FileHelper.tempFile()));
            } else {
                // The intent data path is decoded through BitmapLoader.loadScaled with the
                // arguments 2000 and 2000. If the intent carries no data, getData() is null and
                // the exception is caught below.
                photoPath = getIntent().getData().getPath();
                this.bitmap = BitmapLoader.loadScaled(this, photoPath,
                        2000, 2000, ivPicShowcase);
            }
        } catch (final OutOfMemoryError e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }


    private void setupToolbar() {
        if (this.toolbar != null) {
            this.toolbar.inflateMenu(R.menu.menu_share);
            this.toolbar.setNavigationIcon(R.drawable.back);
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    // The home item deletes the temp file that loadImage may have written, removes
                    // that file from the media store, and returns to MainActivity.
                    if (item.getItemId() == R.id.my_home) {
                        try {
                            final File f = new File(
                                    StoragePaths.pathOf(ShareActivity.this, FileHelper.tempFile()));
                            if (f.exists()) {
                                f.delete();

                                FileHelper.removeFromMediaStore(getApplication()
                                                .getContentResolver(),
                                        f);
                            }
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }


                        final Intent intent = new Intent(ShareActivity.this, MainActivity.class);
                        // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and
                        // clears the activities above it; this activity then finishes.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        return true;
                    }

                    // Other menu items are left unhandled.
                    return false;
                }
            });

        }
    }

    public void updateAdVisibility() {
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the raw arrays to PermissionManager.handleResult and does not call super.
        PermissionManager.getInstance().handleResult(permissions, grantResults);
    }

    public void showPermissionDenied() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.no_permissions);
        // The dialog cannot be cancelled, so Ok is the only way out, and it finishes the activity.
        builder.setMessage(R.string.dialog_msg_on_read_permission_denied).setCancelable(false).setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                ShareActivity.this.finish();
            }
        });
        builder.create().show();
    }

    /**
     * Each sendTo method follows the same pattern: if the target package is installed, photoPath
     * goes to ShareUtils.shareImageTo with that package; otherwise a long toast with that app's
     * not-found message is shown.
     */
    public void sendToFacebook(View v) {
        if (ShareUtils.isInstalled(this, "com.facebook.katana")) {
            ShareUtils.shareImageTo(this, this.photoPath, "com.facebook.katana");
        } else {
            Toast.makeText(this, R.string.facebook_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern as sendToFacebook, with its own package name and message.
     */
    public void sendToInstagram(View v) {
        if (ShareUtils.isInstalled(this, "com.instagram.android")) {
            ShareUtils.shareImageTo(this, this.photoPath, "com.instagram.android");
        } else {
            Toast.makeText(this, R.string.instagram_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern as sendToFacebook, with its own package name and message.
     */
    public void sendToTwitter(View v) {
        if (ShareUtils.isInstalled(this, "com.twitter.android")) {
            ShareUtils.shareImageTo(this, this.photoPath, "com.twitter.android");
        } else {
            Toast.makeText(this, R.string.twitter_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern as sendToFacebook, with its own package name and message.
     */
    public void sendToWhatsapp(View v) {
        if (ShareUtils.isInstalled(this, "com.whatsapp")) {
            ShareUtils.shareImageTo(this, this.photoPath, "com.whatsapp");
        } else {
            Toast.makeText(this, R.string.whatsapp_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * photoPath is turned into a content URI through the FileProvider whose authority is the
     * package name plus ".provider", then offered in a system chooser. getUriForFile throws
     * IllegalArgumentException for a file outside the provider's configured paths.
     */
    public void shareTo(View v) {
        File file = new File(this.photoPath);
        Uri bmpUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider", file);

        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri);

        this.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

}
