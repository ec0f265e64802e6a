/*
 * Lists drawable resource ids as image tiles loaded through Picasso. The tile at an optional
 * selected position gets an accent-colored cover layer. updateItems replaces the list and context,
 * and setSelectedPosition moves the mark; both redraw the whole list.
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

public class BrushItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * -1 means nothing is selected and every cover stays transparent.
     */
    int selectedPosition = -1;
    List<Integer> items;

    public BrushItemsAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list still reports one row; onBindViewHolder binds nothing for it, so the row
        // keeps its inflated look.
        if (items != null) {
            return items.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so any holder can be reused at any position.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_brush_item, viewGroup, false);
        return new BrushViewHolder(view);
    }

    public void updateItems(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
        // Rebinds every row, since the new list may differ in size and content.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BrushViewHolder holder = (BrushViewHolder) viewHolder;

        // For a null list, getItemCount reports one row and this check leaves that row unbound.
        if (items != null && items.size() != 0) {
            int resourceId = items.get(position);
            // fit() decodes to the ImageView's measured size and centerCrop fills it, cropping
            // whatever overflows.
            Picasso.with(context).load(resourceId).fit().centerCrop().into(holder.imageView);
            // Color 0 is fully transparent. For example, selectedPosition 3 colors only row 3 and
            // clears all others, which matters because holders are reused.
            holder.coverLayout.setBackgroundColor(selectedPosition == -1 ? 0 : selectedPosition == position ? context.getResources().getColor(R.color.colorAccent) : 0);
        }
    }


    public class BrushViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        LinearLayout coverLayout;

        public BrushViewHolder(final View view) {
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
        notifyDataSetChanged();
    }
}
