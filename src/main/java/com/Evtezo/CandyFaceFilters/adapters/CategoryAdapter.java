/*
 * Binds each Drawable in icons to a row_category_icon row and forwards taps to an optional
 * listener. The listener gets both the holder and its adapter position, so the caller can change
 * the tapped row itself.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;

import java.util.ArrayList;

/**
 * One icon per sticker category; a tap reports the row's holder and position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemHolder> {

    /**
     * Implemented by the owner of the list, which is told which holder was tapped as well as where
     * it is.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(ItemHolder itemHolder, int position);
    }

    private final LayoutInflater inflater;
    private final ArrayList<Drawable> icons;
    /**
     * Null until set; taps made before then do nothing.
     */
    private OnCategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<Drawable> icons) {
        this.inflater = LayoutInflater.from(context);
        this.icons = icons;
    }

    /**
     * Can be set or replaced at any time, because each tap reads the field anew.
     */
    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.row_category_icon, parent, false));
    }

    /**
     * The cast needs row_category_icon's root to be an ImageView.
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((ImageView) holder.itemView).setImageDrawable(icons.get(position));
    }

    /**
     * Inner, not static, so it can reach listener. Each holder registers itself as its view's
     * click listener once, at creation, and keeps it through recycling.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onCategoryClick(this, getAdapterPosition());
        }
    }
}
