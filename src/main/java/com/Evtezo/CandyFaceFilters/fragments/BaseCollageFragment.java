/*
 * Shared base for collage fragments: it reads the selected image paths from its arguments, sets up
 * helper singletons and a horizontal frame list, and releases the collage controller on destroy.
 * onViewCreated needs appUtils from onCreate, and the host activity must be a BaseActivity because
 * onDestroyView casts to it.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.model.PhotoFrame;
import com.Evtezo.CandyFaceFilters.utils.AppUtils;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class BaseCollageFragment extends Fragment {
	/**
	 * Stays null when the arguments lack the SELECTED_IMAGES key.
	 */
	protected ArrayList<String> selectedImages;
	/**
	 * Created by subclasses; released once in onDestroy.
	 */
	protected PhotoFrame collageController;
	@BindView(R.id.progressBar)
	protected AVLoadingIndicatorView progressBar;
	@BindView(R.id.rvFrames)
	protected RecyclerView rvFrames;
	@BindView(R.id.frameLayout)
	protected FrameLayout frameLayout;
	protected DisplayMetrics displayMetrics;
	protected AppUtils appUtils;
	protected BitmapLoader bitmapLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null && getArguments().containsKey("SELECTED_IMAGES")) {
			selectedImages = getArguments().getStringArrayList("SELECTED_IMAGES");
		}
		appUtils = AppUtils.getInstance();
		bitmapLoader = BitmapLoader.getInstance();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		displayMetrics = appUtils.getDisplayMetrics(this.getActivity());
		// Skips list setup when this field is not bound.
		if (rvFrames != null)
			rvFrames.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

	}

	// releases the collage controller if one was created
	protected void releaseCollage() {
		if (this.collageController != null)
			collageController.release();
	}

	@Override
	public void onDestroyView() {
		((BaseActivity) getActivity()).setFragmentShown(false);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// The controller is released before the base class finishes destroying the fragment.
		releaseCollage();
		super.onDestroy();
	}
}
