/*
 * Shows the stickers of one category as a three-column grid, with the category's icon shown above
 * it. newInstance stores the category index in the arguments. onCreate reads that index and the
 * icon, onCreateView inflates and binds the views, and onViewCreated loads the category's items
 * and attaches the adapter. A tap on an item is passed to the parent StickerFragment. The back
 * view forwards to the activity's back handling.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.adapters.StickerItemsAdapter;
import com.Evtezo.CandyFaceFilters.model.FilterSticker;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerItemFragment extends Fragment {
    /**
     * Position in FilterSticker.filters. It comes from the "sample1" argument written by
     * newInstance.
     */
    int categoryIndex;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    protected AppUtils appUtils;
    @BindView(R.id.ivSample1)
    ImageView ivSample1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private int sampleResId;
    private StickerItemsAdapter adapter;
    /**
     * Starts as an empty list. onViewCreated replaces it with the category's own items list before
     * setupAdapter runs.
     */
    List<FilterSticker> stickers = new ArrayList<>();

    /**
     * Builds the grid adapter only when stickers is non-null. If a category's items are null, no
     * adapter is set and the grid stays empty.
     */
    private void setupAdapter() {
        if (stickers != null) {
            adapter = new StickerItemsAdapter(getActivity(), stickers, new ActionCallback() {
                @Override
                public void onAction(Object data) {
                    // The adapter passes the tapped item as an Object. It must be a FilterSticker
                    // or this cast throws.
                    FilterSticker sticker = (FilterSticker) data;

                    // The sticker is added only when this fragment is nested inside a
                    // StickerFragment. Anywhere else a tap does nothing.
                    if (getParentFragment() instanceof StickerFragment)
                        ((StickerFragment) getParentFragment()).addSticker(sticker);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * The category index is stored under the key "sample1". onCreate reads that same key, so the
     * two must stay the same. For example, newInstance(2) later loads FilterSticker.filters[2].
     */
    public static Fragment newInstance(int categoryIndex) {

        Bundle args = new Bundle();
        args.putInt("sample1", categoryIndex);
        StickerItemFragment fragment = new StickerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds with ButterKnife right after inflating. This fills recyclerView, ivSample1 and the
        // other @BindView fields before onViewCreated uses them.
        View view = inflater.inflate(R.layout.frag_sticker, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appUtils = AppUtils.getInstance();
        // getArguments() must be non-null here. That holds only when the fragment was built by
        // newInstance. If the key is absent, getInt returns 0, which selects the first category.
        categoryIndex = getArguments().getInt("sample1");
        // The category's icon is the sample shown above the grid.
        sampleResId = FilterSticker.filters[categoryIndex].iconResId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // categoryIndex must be a valid index into FilterSticker.filters or this throws. It runs
        // after onCreateView, so recyclerView is already bound.
        stickers = FilterSticker.filters[categoryIndex].items;
        // The grid uses three columns. With seven items, for example, the result is two full rows
        // and one row with a single item.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        setupAdapter();
        // Uses the icon id that onCreate stored, so the sample image matches categoryIndex.
        ivSample1.setImageResource(sampleResId);
    }

    /**
     * Bound only to ivBack, so the switch has a single case.
     */
    @OnClick(R.id.ivBack)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
        }
    }

}
