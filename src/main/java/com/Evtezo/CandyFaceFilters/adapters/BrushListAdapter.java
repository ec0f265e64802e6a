/*
 * Shows drawable resource ids as Picasso-loaded tiles in rv_brush_item rows and covers the row at
 * selectedPosition in the accent color. The list is set once at construction and must not be null,
 * because getItemCount reads its size directly. setSelectedPosition moves the mark and redraws all
 * rows.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Evtezo.CandyFaceFilters.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrushListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * -1 means no row is marked.
     */
    int selectedPosition = -1;
    List<Integer> items;

    public BrushListAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count follows items, so an empty list shows nothing.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_brush_item, viewGroup, false);
        return new BrushListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final BrushListViewHolder holder = (BrushListViewHolder) viewHolder;

        int resourceId = items.get(position);
        // Picasso loads the resource id scaled to the ImageView's size and center-cropped.
        Picasso.with(context).load(resourceId).fit().centerCrop().into(holder.imageView);
        // Each bind sets the cover color, either accent for the selected row or 0 (transparent),
        // so reused holders keep no stale mark.
        holder.coverLayout.setBackgroundColor(selectedPosition == -1 ? 0 : selectedPosition == position ? context.getResources().getColor(R.color.colorAccent) : 0);
    }


    public class BrushListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        LinearLayout coverLayout;

        public BrushListViewHolder(final View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_water_fame_item);
            coverLayout = view.findViewById(R.id.iv_frame_cover);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds all rows, which clears the old mark and draws the new one.
        notifyDataSetChanged();
    }
}
