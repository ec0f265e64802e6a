/*
 * Draws a horizontal bar of labelled icons, one per icon id, and marks one entry with the accent
 * color. The caller passes a width, labels, icon ids and a FrameSelectListener. A tap moves the
 * mark and then reports the tapped position to the listener. Item width comes from a static field
 * that the constructor sets and each view holder reads when it is built, so an adapter must be
 * constructed before its holders are created.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.utils.FrameSelectListener;

public class BottomViewAdapter extends RecyclerView.Adapter {
    private String[] labels;
    private int[] iconIds;
    private Context context;
    /**
     * Starts at 0, so the first item is marked before any tap.
     */
    int selectedPosition = 0;
    /**
     * Static, so all instances share it and it holds the value from the adapter constructed last;
     * each holder divides it by 4.
     */
    public static int itemWidth;
    FrameSelectListener listener;

    public BottomViewAdapter(Context context, int w, String[] labels, int[] ids, FrameSelectListener listener) {
        this.context = context;
        this.labels = labels;
        // Example: w = 1080 gives itemWidth 980, so each card is 980 / 4 = 245 px wide and four
        // cards take 980 of the 1080 px.
        itemWidth = w - 100;
        this.iconIds = ids;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count follows iconIds, so labels needs at least as many entries, or binding throws
        // ArrayIndexOutOfBoundsException.
        return this.iconIds.length;
    }

    public BottomViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BottomViewHolder(LayoutInflater.from(this.context).inflate(R.layout.bottomview_item, parent, false));
    }

    public void bindItem(BottomViewHolder holder, final int position) {
        // The selected row gets accent text and an accent tint on its icon. Other rows get white
        // text and no tint, which has to be set on every bind because holders are reused.
        if (this.selectedPosition == position) {
            holder.textView.setTextColor(ContextCompat.getColor(this.context, R.color.colorAccent));
            holder.imageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorAccent));
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            holder.imageView.setColorFilter(null);
        }
        holder.textView.setText(this.labels[position]);
        holder.imageView.setImageResource(this.iconIds[position]);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old position is refreshed before selectedPosition changes and the new one
                // after it, so only those two rows rebind: one loses the mark and the other gains
                // it.
                BottomViewAdapter.this.notifyItemChanged(BottomViewAdapter.this.selectedPosition);
                BottomViewAdapter.this.selectedPosition = position;
                BottomViewAdapter.this.notifyItemChanged(BottomViewAdapter.this.selectedPosition);
                // position is the value captured final when this row was bound.
                BottomViewAdapter.this.listener.onFrameSelected(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((BottomViewHolder) viewHolder, position);
    }


    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout cardView;
        public TextView textView;
        public ImageView imageView;

        public BottomViewHolder(View itemView) {
            super(itemView);
            this.cardView = (FrameLayout) itemView.findViewById(R.id.card_view);
            this.textView = (TextView) itemView.findViewById(R.id.tv);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageview);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) this.cardView.getLayoutParams();
            lp.width = BottomViewAdapter.itemWidth / 4;
            this.cardView.setLayoutParams(lp);
        }
    }
}
