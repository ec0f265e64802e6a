/*
 * Applies virtual makeup to one photo. onCreate decodes the source image, finds the face landmarks
 * once, and fills one tab per cosmetic with an option strip and a colour strip. Each tap in either
 * strip writes into the arrays options and colors, which are indexed by tab position, and then
 * calls render. render repaints every chosen cosmetic from scratch onto a fresh copy of the
 * unpainted photo. paintCosmetic places each mask in rectangles scaled by the distance between the
 * eyes, and paint tints and draws it.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.adapters.ColorsListAdapter;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.elverix.face.stretch.FaceLandmarks;
import com.elverix.face.stretch.JNILibCurve;
import com.lanmetia.ishow.eyeshadow.EyeShadowPalette;
import com.lanmetia.ishow.eyeshadow.MakeupLists;
import com.lanmetia.ishow.settings.ImageSettingsActivity;
import com.lanmetia.ishow.utils.ColorArrayLoader;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Makeup screen, started by BeautyActivity for a result with "source" and "destination". The
 * chosen option of each cosmetic is painted, tinted with its colour, at the face's landmarks on a
 * copy of the photo. Done saves the copy to "destination" and returns that path as "PATH"; back
 * leaves without a result.
 */
public class MakeupActivity extends BaseActivity implements View.OnClickListener {

    // Tab positions, in the order of R.array.cosmetic_option.
    static final int IRIS = 0, EYE_BROW = 1, EYE_SHADOW = 2, EYE_LASH = 3, BLUSH = 4, LIPSTICK = 5;

    ImageView ivMain;
    TabLayout tlCosmetics;
    RecyclerView rvOptions;
    RecyclerView rvColors;

    /**
     * photo is never painted on. result is replaced by each render and is the bitmap Done saves.
     */
    private Bitmap photo, result;
    /**
     * Null when no face was found; render then skips all painting.
     */
    private FaceLandmarks landmarks;
    private String destinationPath;
    private List<EyeShadowPalette> palettes;
    /**
     * Index of the shown tab. The option and colour callbacks read it when tapped, so it must be
     * set before their adapters are attached.
     */
    private int cosmetic;
    /**
     * Per cosmetic: the chosen option (0 = none_selected) and its colour.
     */
    private final int[] options = new int[6];
    private final int[] colors = new int[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeup);
        ivMain = (ImageView) findViewById(R.id.ivMain);
        tlCosmetics = (TabLayout) findViewById(R.id.tlCosmetics);
        rvOptions = (RecyclerView) findViewById(R.id.rvOptions);
        rvColors = (RecyclerView) findViewById(R.id.rvColors);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ib_done).setOnClickListener(this);

        destinationPath = getIntent().getStringExtra("destination");
        photo = BitmapLoader.getInstance().decodeBitmap(getIntent().getStringExtra("source"), 2000, 2000);
        palettes = EyeShadowPalette.loadPalettes(this);
        // Each cosmetic starts with the first colour of its list, or 0 if the list is empty. Eye
        // shadow takes the first palette here because options[EYE_SHADOW] is still 0, so palettes
        // must be loaded before this loop.
        for (int i = 0; i < colors.length; i++) {
            int[] list = colorsOf(i);
            colors[i] = list.length > 0 ? list[0] : 0;
        }
        // Detection runs once; the detector recycles the copy it is given.
        JNILibCurve curve = JNILibCurve.getInstance();
        // If detection fails, landmarks stays null and the screen still works, showing the photo
        // unpainted.
        if (curve.copyAndDetect(this, photo.copy(photo.getConfig(), true)))
            landmarks = curve.getLandmarks();
        else
            Toast.makeText(this, R.string.no_face_detected, Toast.LENGTH_SHORT).show();

        rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        for (String name : getResources().getStringArray(R.array.cosmetic_option))
            tlCosmetics.addTab(tlCosmetics.newTab().setText(name));
        tlCosmetics.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showCosmetic(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The tabs were added before the listener existed, so selecting the first tab was not
        // reported; this call fills both strips for it.
        showCosmetic(IRIS);
        // Renders once so that result is set before Done can be tapped, even with nothing chosen.
        render();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ib_done:
                // result comes from the last render, so it holds every choice made; the path sent
                // back is the one that came in as destination.
                ImageSettingsActivity.saveBitmap(this, result, new File(destinationPath), null);
                Intent intent = new Intent();
                intent.putExtra("PATH", destinationPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void showCosmetic(int index) {
        // Set before the adapters are built, because showColors and the option taps read it.
        cosmetic = index;
        rvOptions.setAdapter(new OptionAdapter(optionsOf(index)));
        showColors();
    }

    private void showColors() {
        rvColors.setAdapter(new ColorsListAdapter(this, colorsOf(cosmetic), new ActionCallback() {
            @Override
            public void onAction(Object color) {
                // The colour arrives boxed as an Integer and applies to whichever tab is shown;
                // render then repaints everything with it.
                colors[cosmetic] = (int) color;
                render();
            }
        }));
    }

    private List<Integer> optionsOf(int index) {
        // Any index past BLUSH, LIPSTICK included, falls to the lipstick list.
        switch (index) {
            case IRIS:
                return MakeupLists.getIrisOptions();
            case EYE_BROW:
                return MakeupLists.getEyeBrowOptions();
            case EYE_SHADOW:
                return MakeupLists.getEyeShadowOptions();
            case EYE_LASH:
                return MakeupLists.getEyeLashOptions();
            case BLUSH:
                return MakeupLists.getBlushOptions();
            default:
                return MakeupLists.getLipstickOptions();
        }
    }

    /**
     * Eye shadow offers the three colours of the chosen palette (of the first while none is
     * chosen); each colour goes with the palette's shade of the same index.
     */
    private int[] colorsOf(int index) {
        switch (index) {
            case IRIS:
                return ColorArrayLoader.load(getResources(), R.array.iris_colors);
            case EYE_BROW:
                return ColorArrayLoader.load(getResources(), R.array.eye_brow_colors);
            case EYE_SHADOW:
                // Option n picks palette n - 1, so position 0 of the eye shadow list stands for
                // none: option 0 or 1 gives palette 0, and option 3 gives palette 2.
                return palettes.get(Math.max(options[EYE_SHADOW], 1) - 1).getColors();
            case EYE_LASH:
                return ColorArrayLoader.load(getResources(), R.array.eye_lash_colors);
            case BLUSH:
                return ColorArrayLoader.load(getResources(), R.array.blush_colors);
            default:
                return ColorArrayLoader.load(getResources(), R.array.lip_colors);
        }
    }

    /**
     * The drawable painted for an option: iris, eyebrow, eyelash and eye shadow have masks of
     * their own; blush and lipstick paint the option's drawable.
     */
    private int maskOf(int index, int option) {
        switch (index) {
            case IRIS:
                // Options above 5 use iris ids counted from 6, so option 7 gives getIrisIds()[1].
                // Options up to 5 paint their own thumbnail drawable.
                return option > 5 ? MakeupLists.getIrisIds()[option - 6] : optionsOf(IRIS).get(option);
            case EYE_BROW:
                // Names are numbered from option 1: option 3 looks up eye_brow_mask_02.
                return drawableId("eye_brow_mask_%02d", option - 1);
            case EYE_SHADOW:
                EyeShadowPalette palette = palettes.get(option - 1);
                // Shade 0 is used when the current colour is not one of this palette's colours.
                int shade = 0;
                for (int i = 0; i < palette.getColors().length; i++)
                    if (palette.getColors()[i] == colors[EYE_SHADOW]) {
                        shade = i;
                        break;
                    }
                return palette.getShadeIds()[shade];
            case EYE_LASH:
                // Numbered like the eyebrow masks: option 1 looks up eye_lash_00.
                return drawableId("eye_lash_%02d", option - 1);
            default:
                // Blush and lipstick paint the drawable at the option's position in their list.
                return optionsOf(index).get(option);
        }
    }

    private int drawableId(String format, int number) {
        // Locale.US keeps the digits ASCII whatever the device locale. getIdentifier returns 0
        // when no drawable has that name.
        return getResources().getIdentifier(String.format(Locale.US, format, number), "drawable", getPackageName());
    }

    /**
     * Paints every chosen cosmetic on a new copy of the photo and shows it. Without a face the
     * copy stays unpainted.
     */
    private void render() {
        // Makes a fresh mutable ARGB_8888 copy each time, so a changed or removed cosmetic leaves
        // no trace of its earlier paint.
        result = photo.copy(Bitmap.Config.ARGB_8888, true);
        if (landmarks != null) {
            Canvas canvas = new Canvas(result);
            // Cosmetics are painted in tab order, so later ones (lipstick last) lie over earlier
            // ones. Option 0 means none and is skipped.
            for (int i = 0; i < options.length; i++)
                if (options[i] > 0)
                    paintCosmetic(canvas, i, maskOf(i, options[i]), colors[i]);
        }
        ivMain.setImageBitmap(result);
    }

    /**
     * Sizes follow the distance between the eyes. The eye cosmetics and blush are painted once per
     * side, mirrored on the image's right side; lipstick spans the mouth corners down to the
     * bottom of the mouth.
     */
    private void paintCosmetic(Canvas canvas, int index, int mask, int color) {
        PointF[] eyes = {landmarks.landmark4, landmarks.landmark10};
        PointF[] cheeks = {landmarks.landmark1, landmarks.landmark7};
        // Example: eyes at (100, 200) and (160, 200) give eyeDistance 60. Each iris mask is then
        // 13.2 px square, and each eyebrow is 36 by 12 px, centred 18 px above its eye.
        float eyeDistance = (float) Math.hypot(eyes[1].x - eyes[0].x, eyes[1].y - eyes[0].y);
        if (index == LIPSTICK) {
            PointF left = landmarks.landmark5, right = landmarks.landmark11, bottom = landmarks.landmark0;
            // The top mirrors the mouth bottom across the corners' mean height. Corners at y 300
            // and 310 with the bottom at 330 give middle 305 and a rect from y 280 to 330.
            float middle = (left.y + right.y) / 2;
            paint(canvas, mask, color, new RectF(Math.min(left.x, right.x), 2 * middle - bottom.y,
                    Math.max(left.x, right.x), bottom.y), false);
            return;
        }
        for (int side = 0; side < 2; side++) {
            PointF eye = eyes[side];
            // The eye further right in the image is mirrored, whichever landmark it came from, so
            // one mask drawn for one side serves both.
            boolean mirrored = eye.x > eyes[1 - side].x;
            switch (index) {
                case IRIS:
                    paint(canvas, mask, color, around(eye.x, eye.y, 0.22f * eyeDistance,
                            0.22f * eyeDistance), mirrored);
                    break;
                case EYE_BROW:
                    paint(canvas, mask, color, around(eye.x, eye.y - 0.3f * eyeDistance,
                            0.6f * eyeDistance, 0.2f * eyeDistance), mirrored);
                    break;
                case EYE_SHADOW:
                    paint(canvas, mask, color, around(eye.x, eye.y - 0.1f * eyeDistance,
                            0.6f * eyeDistance, 0.3f * eyeDistance), mirrored);
                    break;
                case EYE_LASH:
                    paint(canvas, mask, color, around(eye.x, eye.y, 0.6f * eyeDistance,
                            0.3f * eyeDistance), mirrored);
                    break;
                case BLUSH:
                    // Blush is centred halfway between the cheek point and the eye in x, and half
                    // an eye distance below the eye. With eyeDistance 60 it sits 30 px down and is
                    // 30 by 24 px.
                    paint(canvas, mask, color, around((cheeks[side].x + eye.x) / 2,
                            eye.y + 0.5f * eyeDistance, 0.5f * eyeDistance, 0.4f * eyeDistance), mirrored);
                    break;
            }
        }
    }

    private static RectF around(float x, float y, float width, float height) {
        // Centred on (x, y): around(50, 50, 20, 10) spans 40..60 across and 45..55 down.
        return new RectF(x - width / 2, y - height / 2, x + width / 2, y + height / 2);
    }

    private void paint(Canvas canvas, int mask, int color, RectF rect, boolean mirrored) {
        // mutate gives this drawable its own state, so the colour filter and alpha do not carry
        // over to other drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(this, mask).mutate();
        // SRC_IN keeps the mask's shape (its alpha) and fills it with the colour, so one mask can
        // be drawn in any colour.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // 170 of 255 is about two thirds opaque, which lets the photo show through.
        drawable.setAlpha(170);
        drawable.setBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right),
                Math.round(rect.bottom));
        canvas.save();
        // Flipping about the rect's centre keeps the drawable inside the same rect; restore undoes
        // the flip before the next cosmetic.
        if (mirrored)
            canvas.scale(-1, 1, rect.centerX(), rect.centerY());
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Option thumbnails in rv_option_item rows; a tap chooses the option for the shown cosmetic.
     */
    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Integer> drawables;

        OptionAdapter(List<Integer> drawables) {
            this.drawables = drawables;
        }

        @Override
        public int getItemCount() {
            return drawables.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_option_item, parent, false)) {
            };
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is none. The choice goes to the tab shown at the time of the tap.
                    options[cosmetic] = holder.getAdapterPosition();
                    // A new palette brings its own colours.
                    if (cosmetic == EYE_SHADOW && options[cosmetic] > 0) {
                        // A new palette resets the colour to its first swatch and rebuilds the
                        // colour strip. Choosing none keeps the last colour, which render does not
                        // use.
                        colors[EYE_SHADOW] = colorsOf(EYE_SHADOW)[0];
                        showColors();
                    }
                    render();
                }
            });
            return holder;
        }

        /**
         * The cast needs rv_option_item's root to be an ImageView.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(drawables.get(position));
        }
    }
}
