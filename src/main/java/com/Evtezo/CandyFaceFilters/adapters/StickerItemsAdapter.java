/*
 * Shows sticker images from drawable resource ids in square cells of 100 dp and reports the tapped
 * sticker through an ActionCallback. The constructor works out the sizes and one shared Glide
 * RequestOptions once. bindItem loads the image and tags the cell with a new FilterSticker that
 * holds the item's resource id, placement and scale. A tap hands that tag to the callback, so the
 * callback gets a fresh FilterSticker rather than the list element.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.model.FilterSticker;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StickerItemsAdapter extends RecyclerView.Adapter {
    private Context context;
    public List<FilterSticker> items;
    private ActionCallback listener;
    private int padding;
    private int itemSize;
    private RequestOptions requestOptions;
    private boolean centerCrop = false;

    public StickerItemsAdapter(Context context, List<FilterSticker> items, ActionCallback listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        AppUtils appUtils = AppUtils.getInstance();
        // The shared AppUtils instance is initialised with this context before its dpToPx is
        // called.
        appUtils.init(context);
        this.padding = appUtils.dpToPx(context, 15.0F);
        this.itemSize = appUtils.dpToPx(context, 100.0F);
        // Glide decodes each sticker at itemSize by itemSize pixels to match the cell, and shows a
        // transparent placeholder while loading.
        this.requestOptions = new RequestOptions().override(itemSize, itemSize).placeholder(R.color.transparent);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        // Both branches set the scale type and padding, because reused holders would otherwise
        // keep the settings of their previous bind.
        if (this.centerCrop) {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setPadding(0, 0, 0, 0);
        } else {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Fitted images sit inside 15 dp of padding on every side of the cell.
            holder.imageView.setPadding(this.padding, this.padding, this.padding, this.padding);
        }
        int resourceId = items.get(position).resourceId;
        Glide.with(this.context).load(resourceId).apply(this.requestOptions).into(holder.imageView);
        // A new FilterSticker is made on each bind with the item's three fields, so the object the
        // callback gets is not the one in items.
        FilterSticker filterSticker = new FilterSticker(resourceId, items.get(position).placement, items.get(position).scale);
        holder.frame.setTag(filterSticker);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame)
        RelativeLayout frame;
        @BindView(R.id.image_view_image_select)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each cell is forced to an itemSize square, whatever the row layout says.
            this.frame.getLayoutParams().height = StickerItemsAdapter.this.itemSize;
            this.frame.getLayoutParams().width = StickerItemsAdapter.this.itemSize;
        }

        @OnClick(R.id.frame)
        protected void onClick(View view) {
            // The tag is the FilterSticker set in bindItem.
            StickerItemsAdapter.this.listener.onAction(view.getTag());
        }
    }
}
