// Stand-in for the crop library's crop screen: shows the source picture with a movable crop
// rectangle (CropView). "Crop" writes the cut-out, scaled down to the maximum result size, to the
// destination Uri and returns RESULT_OK with that Uri; back returns RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Evtezo.CandyFaceFilters.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    /** Pictures are decoded at most this large on each side. */
    private static final int MAX_DECODE_SIZE = 4096;
    private CropView cropView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        Bundle extras = getIntent().getExtras();
        cropView = (CropView) findViewById(R.id.ucrop_frame);
        TextView title = (TextView) findViewById(R.id.ucrop_title);
        Button confirm = (Button) findViewById(R.id.ucrop_confirm);

        findViewById(R.id.ucrop_toolbar).setBackgroundColor(extras.getInt(UCrop.EXTRA_TOOLBAR_COLOR, Color.BLACK));
        getWindow().setStatusBarColor(extras.getInt(UCrop.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        int widgetColor = extras.getInt(UCrop.EXTRA_WIDGET_COLOR, Color.WHITE);
        cropView.setFrameColor(widgetColor);
        confirm.setTextColor(widgetColor);
        title.setText(extras.getString(UCrop.EXTRA_TITLE));

        bitmap = decode(extras.getParcelable(UCrop.EXTRA_INPUT_URI));
        if (bitmap == null) {
            // A picture that cannot be decoded closes the screen with no result set, so the caller
            // gets RESULT_CANCELED in this stub, whereas uCrop reports UCrop.RESULT_ERROR with an
            // error extra.
            finish();
            return;
        }
        cropView.setImageBitmap(bitmap);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void crop() {
        Bundle extras = getIntent().getExtras();
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Rect rect = cropView.getCropRect();
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        int maxWidth = extras.getInt(UCrop.EXTRA_MAX_WIDTH, Integer.MAX_VALUE);
        int maxHeight = extras.getInt(UCrop.EXTRA_MAX_HEIGHT, Integer.MAX_VALUE);
        float scale = Math.min(maxWidth / (float) result.getWidth(), maxHeight / (float) result.getHeight());
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * scale)),
                    Math.max(1, Math.round(result.getHeight() * scale)), true);
        }
        boolean png = output.getPath() != null && output.getPath().toLowerCase().endsWith(".png");
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // nothing written: the caller gets RESULT_CANCELED
            e.printStackTrace();
            // A failed write also ends in RESULT_CANCELED here, while uCrop sets
            // UCrop.RESULT_ERROR and puts the thrown error in the result.
            finish();
            return;
        }
        // The result carries only the output Uri in this stub; uCrop also adds the crop's aspect
        // ratio, width, height and offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }
}
