/*
 * Shows the decodable pictures in the "Beauty Camera" pictures folder as a three-column grid,
 * newest first. onViewCreated rebuilds the photos list and gives it to an inner adapter, which
 * reads it for the item count and thumbnails. A tap hands the whole list and the tapped index to
 * PhotoViewFragment through the hosting BaseActivity. Each item keeps the file path in its name
 * field.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.model.ParcelItem;
import com.Evtezo.CandyFaceFilters.utils.FileHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Grid of the pictures saved in the "Beauty Camera" folder, newest first. A tap opens
 * PhotoViewFragment on that picture, paging through all of them.
 */
public class GalleryFragment extends Fragment {
    private static final int COLUMNS = 3;

    private ArrayList<ParcelItem> photos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read each time the view is built, so pictures deleted in the viewer are gone on return.
        photos = loadPhotos();
        RecyclerView rvGallery = (RecyclerView) view.findViewById(R.id.rvGallery);
        rvGallery.setLayoutManager(new GridLayoutManager(getActivity(), COLUMNS));
        rvGallery.setAdapter(new GalleryAdapter());
    }

    /**
     * Files that decode as pictures; the bounds give each item's width and height.
     */
    private ArrayList<ParcelItem> loadPhotos() {
        ArrayList<ParcelItem> list = new ArrayList<>();
        // listFiles returns null when the folder can't be listed, which gives an empty grid.
        File[] files = FileHelper.getDirectory(getActivity(), "Beauty Camera").listFiles();
        if (files == null)
            return list;
        // Comparing b to a reverses the order, so the newest file comes first. Long.compare also
        // avoids the overflow a subtraction could hit.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            // Skips folders such as the ".temp" subfolder, which sits inside this folder.
            if (!file.isFile())
                continue;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Reads only the header and allocates no pixels. A file that isn't a picture leaves
            // outWidth non-positive, so the check below drops it.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            if (bounds.outWidth > 0)
                list.add(new ParcelItem(0, file.lastModified(), file.getPath(), bounds.outWidth, bounds.outHeight));
        }
        return list;
    }

    private void openPhoto(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        // The whole list is sent so the viewer can page away from the tapped index.
        bundle.putParcelableArrayList("list", photos);
        ((BaseActivity) getActivity()).replaceFragment(PhotoViewFragment.class.getName(),
                GalleryFragment.class.getName(), bundle);
    }

    /**
     * Back returns to the screen that opened the gallery.
     */
    public void handleBackPress() {
        getFragmentManager().popBackStack();
    }

    private class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Sets each row's height to one column width, so cells come out roughly square. For
            // example, a 1080 px wide grid gives 360 px rows.
            int size = parent.getWidth() / COLUMNS;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // The name field holds the file path set in loadPhotos.
            Glide.with(GalleryFragment.this).load(new File(photos.get(position).getName())).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than keeping the bound one, because
                    // the holder may since have been rebound to another item.
                    openPhoto(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
