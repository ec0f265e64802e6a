/*
 * Shows a row of FilterAdjustment choices, each as an icon, a label and a selection marker, and
 * reports the chosen filter through an ActionCallback. A tap and a call to selectFilter both go
 * through setSelectedIndex, which redraws every row, and then pass the filter to the callback.
 * getSelectedFilter reads the filter at the current index. darkText is read only when a holder is
 * created, so it must be set before the list first lays out rows for it to affect them.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.filter.FilterAdjustment;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.wang.avi.AVLoadingIndicatorView;

public class FilterItemsAdapter extends RecyclerView.Adapter {
    private Context context;
    private FilterAdjustment[] filters;
    private ActionCallback listener;
    /**
     * Starts at 0, so the first filter is marked and returned by getSelectedFilter until another
     * is picked.
     */
    private int selectedIndex = 0;
    public boolean darkText;

    public FilterItemsAdapter(Context context, AVLoadingIndicatorView loader, FilterAdjustment[] filterAdjustments, ActionCallback listener) {
        this.filters = filterAdjustments;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list rather than throwing.
        return this.filters == null ? 0 : this.filters.length;
    }

    public FilterViewHolder createHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.filter_item_layout, parent, false));
    }

    public void bindItem(FilterViewHolder holder, final int position) {
        // The filter and position are captured final, so the click listener below reports the row
        // as it was bound.
        final FilterAdjustment filter = this.filters[position];
        holder.thumbView.setImageResource(filter.iconRes);
        holder.nameView.setText(filter.label);
        // Resource 0 removes the background, which clears the marker on reused holders.
        holder.selectedView.setBackgroundResource(position == this.selectedIndex ? R.color.colorAccent : 0);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is updated before the callback runs, so a callback that reads
                // getSelectedFilter gets the tapped filter.
                FilterItemsAdapter.this.setSelectedIndex(position);
                FilterItemsAdapter.this.listener.onAction(filter);
            }
        });
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((FilterViewHolder) viewHolder, position);
    }


    /**
     * Selects in code and notifies the callback the same way a tap does; index must lie inside the
     * array.
     */
    public void selectFilter(int index) {
        setSelectedIndex(index);
        listener.onAction(getSelectedFilter());
    }

    public FilterAdjustment getSelectedFilter() {
        // Throws if filters is null or selectedIndex lies outside the array.
        return this.filters[this.selectedIndex];
    }


    class FilterViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbView;
        private View selectedView;
        private TextView nameView;
        private FrameLayout rootLayout;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.thumbView = (ImageView) itemView.findViewById(R.id.filter_thumb_image);
            this.nameView = (TextView) itemView.findViewById(R.id.filter_thumb_name);
            this.rootLayout = (FrameLayout) itemView.findViewById(R.id.filter_root);
            this.selectedView = itemView.findViewById(R.id.filter_thumb_selected);
            // Only holders created after darkText is set get black names; existing ones keep the
            // layout's color.
            if (FilterItemsAdapter.this.darkText) {
                this.nameView.setTextColor(Color.BLACK);
            }
        }
    }
}
