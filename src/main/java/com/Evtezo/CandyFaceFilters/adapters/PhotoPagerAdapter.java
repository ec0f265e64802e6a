/*
 * Pages through a list of ParcelItem photos. Each page is an image that Glide loads from the
 * item's name, with a transparent placeholder. Photos whose width or height reaches 4096 px are
 * requested with a smaller size multiplier. Page views serve as the page keys: instantiateItem
 * returns the view it adds, and destroyItem and isViewFromObject treat the key as that view.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.model.ParcelItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    private ArrayList<ParcelItem> photos;
    private LayoutInflater inflater;
    private Context context;
    private View.OnClickListener clickListener;

    public PhotoPagerAdapter(Context context, ArrayList<ParcelItem> photos, View.OnClickListener clickListener) {
        this.context = context;
        this.photos = photos;
        this.clickListener = clickListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Pages are recreated whenever the data set changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = this.inflater.inflate(R.layout.row_photo_view, container, false);
        ImageView imageView = (ImageView) ButterKnife.findById(item, R.id.imageView);
        ParcelItem photo = this.photos.get(position);
        RequestOptions options;
        // Images with a side of 4096 px or more are scaled down until the longer side is below it.
        if (photo.width >= 4096 || photo.height >= 4096) {
            float scale = 1.0f;
            float longerSide = Math.max(photo.width, photo.height);
            // Factors go 0.9, 0.8 and so on, and the first that brings the longer side under 4096
            // is used. For example, 5000 px gives 4500 at 0.9 and 4000 at 0.8, so scale is 0.8,
            // while exactly 4096 px gives 0.9.
            for (float factor = 0.9f; factor > 0.0f; factor -= 0.1f) {
                if (longerSide * factor < 4096.0f) {
                    scale = factor;
                    break;
                }
            }
            // sizeMultiplier scales the size Glide would otherwise decode to, so the bitmap
            // shrinks by that factor.
            options = new RequestOptions().placeholder(R.color.transparent).sizeMultiplier(scale);
        } else {
            options = new RequestOptions().placeholder(R.color.transparent);
        }
        Glide.with(this.context).load(photo.getName()).apply(options).into(imageView);
        // The page has to be added to the container before it is returned, as PagerAdapter
        // requires.
        container.addView(item);
        // All pages share the one click listener passed to the constructor.
        imageView.setOnClickListener(this.clickListener);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == ((View) object);
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }
}
