/*
 * Shows a list of image resource ids as tappable cards in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder hand off to createCardHolder and bindCard. bindCard loads each id into the
 * card's ImageView through Glide and reports a tap's position to the ActionCallback given at
 * construction.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShowcaseAdapter extends RecyclerView.Adapter {

    private List<Integer> imageIds;
    Context context;
    private ActionCallback listener;

    public ShowcaseAdapter(Context context, List<Integer> imageIds, ActionCallback listener) {
        this.context = context;
        this.imageIds = imageIds;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast only holds because createCardHolder is the one place this adapter makes
        // holders.
        bindCard((ShowcaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    public void bindCard(ShowcaseViewHolder viewHolder, final int position) {
        // Glide's load with an Integer treats it as a drawable resource id, so each entry of
        // imageIds must be a resource id.
        Glide.with(viewHolder.itemView.getContext()).load(imageIds.get(position))
                .into(viewHolder.image);
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position the card was bound at, which is an index into imageIds.
                listener.onAction(position);
            }
        });
    }

    public ShowcaseViewHolder createCardHolder(ViewGroup vg, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the layout params resolve.
        View v = LayoutInflater.from(vg.getContext())
                .inflate(R.layout.item_showcase_card, vg, false);
        return new ShowcaseViewHolder(v);
    }

    class ShowcaseViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public ShowcaseViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
