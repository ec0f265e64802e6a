/*
 * Shows one decoded image on a GL surface and lets the user tune a fixed set of filter adjustments
 * through a tab strip and one seek bar, then saves the filtered result. onCreate reads the source
 * and destination paths and resets every preset adjustment before any view exists. onViewCreated
 * builds the tabs, picks the first tab's adjustment and loads the image; controls are enabled 500
 * ms later. Each seek bar change or reset rebuilds the filter config from all adjustments through
 * applyFilters. Saving asks the surface for the rendered bitmap, writes a copy to the destination
 * path and finishes the activity with that path.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.Evtezo.CandyFaceFilters.filter.FilterAdjustment;
import com.Evtezo.CandyFaceFilters.filter.FilterPresets;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.view.ImageGLSurfaceView;

public class AdjustFrag extends Fragment {

	@BindView(R.id.ivMain)
	ImageGLSurfaceView ivMain;
	@BindView(R.id.flMain)
	View flMain;
	@BindView(R.id.bottomToolbar)
	View bottomToolbar;
	@BindView(R.id.sbValue)
	StartPointSeekBar sbValue;
	@BindView(R.id.tlBottomLayout)
	TabLayout tabLayout;
	@BindView(R.id.seekBarsCont)
	View seekBarsCont;
	@BindView(R.id.ivCompare)
	ImageView ivCompare;
	@BindView(R.id.ivReset)
	ImageView ivReset;

	@BindView(R.id.fabBack)
	ImageView fabBack;
	@BindView(R.id.fabDone)
	FloatingActionButton fabDone;
	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@BindView(R.id.progressBar)
	AVLoadingIndicatorView progressBar;

	/**
	 * Shared singleton used to decode the source image and to save the result.
	 */
	private BitmapLoader bitmapLoader;

	/**
	 * Decoded source image, bounded to 2000 by 2000; reloadImage recycles any earlier one before
	 * replacing it, and a null value keeps controls and saving from doing anything.
	 */
	private Bitmap bitmap;
	/**
	 * Shared preset array: index 0 is never shown as a tab and is applied separately through
	 * filter intensity, while indexes 1 and up each get one tab.
	 */
	private FilterAdjustment[] adjustments;
	/**
	 * Reused between applyFilters calls to build the space-separated filter config.
	 */
	private StringBuilder filterBuilder;
	private FilterAdjustment currentAdjustment;
	private Handler handler;
	/**
	 * Set only from the surface-created callback, so bitmap and filters are not pushed to a GL
	 * surface that does not exist yet.
	 */
	private boolean surfaceReady;
	/**
	 * Size of flMain after its first layout; until it is known, resizing waits for a layout pass.
	 */
	private Point viewSize;
	private String sourcePath;
	private final int selectedColor = R.color.toolbar_icon_selected;
	private final int normalColor = R.color.toolbar_icon_normal;
	private final int greyColor = R.color.grey_dark;
	private String destinationPath;

	// region LifeCycle

	public static Bundle createArguments(String path, String destinationPath) {
		// Keys must match the ones read in onCreate.
		Bundle bundle = new Bundle();
		bundle.putString("source", path);
		bundle.putString("destination", destinationPath);
		return bundle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.fragment_adjust, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null here, so the fragment has to be built with
		// createArguments.
		sourcePath = getArguments().getString("source");
		destinationPath = getArguments().getString("destination");
		bitmapLoader = BitmapLoader.getInstance();
		handler = new Handler();
		adjustments = FilterPresets.adjustments;
		// Clears scripts and values left in the shared presets by an earlier use, since the array
		// is not copied.
		resetAdjustments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		fabBack.setImageResource(R.drawable.back);
		tvTitle.setText(R.string.adjust);
		bitmap = bitmapLoader.decodeBitmap(sourcePath, 2000, 2000);
		surfaceReady = false;
		// The bitmap and a neutral "none" config are pushed only once GL is ready;
		// setControlsEnabled re-applies them later if the surface already exists.
		ivMain.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
			@Override
			public void surfaceCreated() {
				surfaceReady = true;
				ivMain.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
				ivMain.setImageBitmap(bitmap);
				ivMain.setFilterWithConfig("none");
			}
		});
		sbValue.setOnSeekBarChangeListener(seekBarListener);
		sbValue.setThumbColor(ContextCompat.getColor(getActivity(),
				selectedColor));
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tags of tabs made by setupTabs are FilterAdjustment objects; setAdjustment
				// ignores any other tag.
				setAdjustment(tab.getTag());
				setTabActive(true, tab);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				setTabActive(false, tab);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		setupTabs();
		// Index 1 matches tab 0, which setControlsEnabled selects when controls are enabled.
		setAdjustment(adjustments[1]);
		reloadImage(sourcePath);
	}

	public void reloadImage(String imagePath) {
		// Recycling first releases the old pixels before a second full-size decode.
		if (bitmap != null && !bitmap.isRecycled())
			bitmap.recycle();
		this.bitmap = bitmapLoader.decodeBitmap(imagePath, 2000, 2000);

		// The first call has no measured size, so it hooks a one-shot layout listener; later calls
		// resize at once.
		if (viewSize == null)
			waitForLayout(flMain);
		else
			resizeView(flMain);
		// After 500 ms the bitmap and filters are applied, but only if the GL surface exists by
		// then and the fragment is still attached.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() != null)
					setControlsEnabled(true);
			}
		}, 500);

	}

	// endregion

	// region Simple Actions

	@OnClick({R.id.ivReset, R.id.fabBack, R.id.fabDone})
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivReset:
			// Only the adjustment of the selected tab goes back to its default; the seek bar is
			// synced before the filters are rebuilt.
			currentAdjustment.resetValue();
			syncSeekBarProgress();
			applyFilters();
			break;
		case R.id.fabBack:
			// Clears the pending-adjust flag before leaving, so backing out leaves it false.
			FlagSettings.getInstance().setAdjustPending(false);
			getActivity().onBackPressed();
			break;
		case R.id.fabDone:
			startSave();
			break;
		}
	}

	private void setAdjustment(Object tag) {
		// When the tag is not an adjustment, the previous currentAdjustment and seek bar stay as
		// they are.
		if (tag instanceof FilterAdjustment) {
			currentAdjustment = (FilterAdjustment) tag;
			updateSeekBar();
			updateSeekBarsVisibility(true);
		}
	}

	private void addTab(String title, int iconRes, Object tag) {
		TabLayout.Tab tab = tabLayout.newTab();
		tab.setCustomView(R.layout.view_tab_item);
		View tabView = tab.getCustomView();
		ImageView icon = (ImageView) ButterKnife.findById(tabView, R.id.ivTab);
		TextView tvTitle = (TextView) ButterKnife.findById(tabView, R.id.tvTab);
		ImageView ivFlag = (ImageView) ButterKnife.findById(tabView, R.id.ivFlag);

		// Flags start in the normal tint; visibility is set later by updateTabFlags.
		int normalColor = ContextCompat.getColor(getActivity(), this.normalColor);
		ivFlag.setColorFilter(normalColor);
		tvTitle.setText(title);
		icon.setImageResource(iconRes);
		tab.setTag(tag);
		tabLayout.addTab(tab);
	}

	// endregion

	private void setControlsEnabled(boolean enabled) {
		// Enabling re-pushes the bitmap and filter config, but only when the surface and a decoded
		// image both exist.
		if (enabled && surfaceReady && bitmap != null) {
			ivMain.setImageBitmap(bitmap);
			applyFilters();
		}

		int colorResourceId = enabled ? normalColor : greyColor;
		int colorFilter = ContextCompat.getColor(getActivity(),
				colorResourceId);
		ivCompare.setColorFilter(colorFilter);

		ivReset.setColorFilter(colorFilter);

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			// Enabling always selects tab 0 and tints the rest as inactive; disabling greys every
			// tab.
			if (enabled) {
				if (i == 0) {
					tab.select();
					setTabActive(true, tab);
				} else {
					setTabActive(false, tab);
				}
			} else {
				tintTab(tab, colorFilter);
			}

		}

		// Assumes TabLayout's first child is its tab strip; enabling or disabling its children
		// blocks or allows taps on tabs.
		LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			tabStrip.getChildAt(i).setEnabled(enabled);
		}

	}

	private void setTabActive(boolean active, TabLayout.Tab tab) {
		int colorResourceId = active ? selectedColor : normalColor;
		int color = ContextCompat.getColor(getActivity(), colorResourceId);
		tintTab(tab, color);
	}

	private void tintTab(TabLayout.Tab tab, int color) {
		ImageView icon = (ImageView) ButterKnife.findById(tab.getCustomView(), R.id.ivTab);
		TextView text = (TextView) ButterKnife.findById(tab.getCustomView(), R.id.tvTab);
		ImageView ivFlag = (ImageView) ButterKnife.findById(tab.getCustomView(), R.id.ivFlag);
		icon.setColorFilter(color);
		text.setTextColor(color);
		ivFlag.setColorFilter(color);
	}

	private void updateTabFlags() {
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			ImageView ivFlag = (ImageView) ButterKnife.findById(tab.getCustomView(), R.id.ivFlag);
			if (!(tab.getTag() instanceof FilterAdjustment)) {
				ivFlag.setVisibility(View.INVISIBLE);
			} else {
				FilterAdjustment adjustment = (FilterAdjustment) tab.getTag();
				// Special adjustments are flagged when they yield a command; others when their
				// value differs from the default, compared exactly as floats.
				if (adjustment.special) {
					if (!TextUtils.isEmpty(adjustment.buildCommand())) {
						ivFlag.setVisibility(View.VISIBLE);
					} else {
						ivFlag.setVisibility(View.INVISIBLE);
					}
				} else {
					if (adjustment.currentValue != adjustment.defaultValue) {
						ivFlag.setVisibility(View.VISIBLE);
					} else {
						ivFlag.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	private void applyFilters() {
		if (filterBuilder == null) {
			filterBuilder = new StringBuilder();
		} else
			filterBuilder.delete(0, filterBuilder.length());
		// Only non-empty commands are joined, each followed by one space; with commands "A" and
		// "B" the builder holds "A B " and the last character is then removed to give "A B".
		for (FilterAdjustment adjustment : adjustments) {
			String command = adjustment.buildCommand();
			if (!TextUtils.isEmpty(command)) {
				filterBuilder.append(command).append(" ");
			}
		}

		filterBuilder.deleteCharAt(filterBuilder.length() - 1);
		ivMain.setFilterWithConfig(String.valueOf(filterBuilder));

		// The first preset is not a tab but sets filter intensity; nothing is sent while it is at
		// its default value, and its enabled flag chooses between the indexed and global intensity
		// calls.
		FilterAdjustment adjustment = adjustments[0];
		if (adjustment.special && !TextUtils.isEmpty(adjustment.buildCommand())) {
			if (adjustment.currentValue != adjustment.defaultValue) {
				if (adjustment.enabled)
					ivMain.setFilterIntensityForIndex(adjustment.currentValue, 0);
				else
					ivMain.setFilterIntensity(adjustment.currentValue);
			}
		}

		// Flags are refreshed after every rebuild so tabs mark which adjustments differ from
		// default.
		updateTabFlags();
	}

	private void updateSeekBar() {
		// The default value is passed as the seek bar's start point, so the thumb's origin matches
		// the reset value.
		sbValue.setRange(currentAdjustment.minValue, currentAdjustment.maxValue,
				currentAdjustment.defaultValue);
		syncSeekBarProgress();
	}

	private void syncSeekBarProgress() {
		sbValue.setProgress(currentAdjustment.currentValue);
	}

	private StartPointSeekBar.SeekChangeListener seekBarListener = new StartPointSeekBar.SeekChangeListener() {
		@Override
		public void onSeekBarValueChange(StartPointSeekBar seekBar, float tickPosition) {

		}

		@Override
		public void onSeekBarValueSet(StartPointSeekBar seekBar, float seekValue) {
			// Only the value-set callback changes state, and only when the value actually differs,
			// which avoids rebuilding the filter for a no-op.
			if (seekBar == sbValue
					&& currentAdjustment.currentValue != seekValue) {
				currentAdjustment.currentValue = seekValue;
				applyFilters();
			}
		}
	};

	private void startSave() {
		// A visible progress bar means a save is already running, so repeated taps start only one
		// request.
		if (this.bitmap == null || progressBar.getVisibility() == View.VISIBLE)
			return;
		ivMain.getResultBitmap(glCallback);
		progressBar.setVisibility(View.VISIBLE);
	}

	private ImageGLSurfaceView.QueryResultBitmapCallback glCallback = new ImageGLSurfaceView.QueryResultBitmapCallback() {
		@Override
		public void get(final Bitmap bmp) {

			// The callback can arrive after the fragment is detached; then the bitmap is not
			// saved.
			if (getActivity() == null)
				return;
			// A mutable copy is written so the surface's bitmap can be recycled right after;
			// saveBitmap returns null when the write fails.
			final String copyPath = bitmapLoader.saveBitmap(
					bmp.copy(bmp.getConfig(), true), destinationPath);
			bmp.recycle();
			// Views and the activity are touched only on the UI thread, and attachment is checked
			// again there.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getActivity() == null)
						return;
					progressBar.setVisibility(View.GONE);
					if (copyPath != null) {
						Intent i = new Intent();
						i.putExtra("PATH", copyPath);
						// It is set only when the save returned a path.
						getActivity().setResult(Activity.RESULT_OK, i);
					}

					// The activity finishes in both cases; without a path the caller gets whatever
					// result was set before.
					getActivity().finish();
				}
			});

		}
	};

	private void resetAdjustments() {
		for (FilterAdjustment adjustment : adjustments) {
			// Empty script and default value are the neutral state that applyFilters and
			// updateTabFlags treat as unchanged.
			adjustment.setScript("");
			adjustment.resetValue();
		}
	}

	private void setupTabs() {
		tabLayout.removeAllTabs();
		// Starts at 1 because index 0 is handled as intensity, not as a tab.
		for (int i = 1; i < adjustments.length; i++) {
			FilterAdjustment adj = adjustments[i];
			addTab(adj.label, adj.iconRes, adj);
		}
		updateTabFlags();

		// Controls start greyed out when decoding failed.
		setControlsEnabled(bitmap != null);
	}

	private void waitForLayout(final View view) {
		if (view == null)
			return;
		ViewTreeObserver observer = view.getViewTreeObserver();
		if (observer.isAlive()) {
			observer
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// JELLY_BEAN renamed the removal method, so the older name is used
							// below that level.
							if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
								view.getViewTreeObserver()
										.removeOnGlobalLayoutListener(this);
							else
								view.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);

							// The measured size is stored before resizing, since resizeView fits
							// the bitmap into viewSize.
							viewSize = new Point(view.getWidth(),
									view.getHeight());
							resizeView(view);
						}
					});
		}
	}

	private void updateSeekBarsVisibility(boolean checkScripts) {
		int visibility = View.GONE;
		// The seek bar row shows only for an enabled adjustment that produces a command; passing
		// false hides it.
		if (checkScripts && !TextUtils.isEmpty(currentAdjustment.buildCommand())
				&& currentAdjustment.enabled) {
			// without a loaded image the current visibility is left unchanged
			if (bitmap == null)
				return;
			visibility = View.VISIBLE;
		}
		seekBarsCont.setVisibility(visibility);
	}

	private void resizeView(View view) {
		// Needs a decoded bitmap and a measured viewSize; only the layout size of the view
		// changes.
		Point size = computeFitSize(
				new Point(bitmap.getWidth(), bitmap.getHeight()), viewSize);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = size.x;
		lp.height = size.y;
		view.setLayoutParams(lp);

	}

	/**
	 * Fits sourceSize inside targetSize keeping its aspect ratio: width first, then height if too
	 * tall. Example: 4000x3000 into 1080x1920 gives ratio 1.333 and height 810, so 1080x810;
	 * 1000x2000 into 1080x1000 gives height 2160, over 1000, so 500x1000. Values are truncated to
	 * int.
	 */
	public Point computeFitSize(Point sourceSize, Point targetSize) {
		float sourceRatio = (float) sourceSize.x / sourceSize.y;
		float h = targetSize.x / sourceRatio;
		float w = targetSize.x;
		if (h > targetSize.y) {
			h = targetSize.y;
			w = h * sourceRatio;
		}
		return new Point((int) w, (int) h);
	}
}
