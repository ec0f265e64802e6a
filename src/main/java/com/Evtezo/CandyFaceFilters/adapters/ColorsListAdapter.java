/*
 * Binds each int colour to a row_color_swatch row as its background and, on a tap, hands that
 * colour to the callback. The click listener is attached once per holder and looks up the position
 * at tap time, so it stays correct as rows are recycled.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;

/**
 * A strip of colour swatches; a tap passes the swatch's colour (an Integer) to the callback.
 */
public class ColorsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Kept as passed. Each element is an ARGB colour, and the row count is the array's length.
     */
    private final int[] colors;
    private final ActionCallback callback;

    public ColorsListAdapter(Context context, int[] colors, ActionCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                inflater.inflate(R.layout.row_color_swatch, parent, false)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A holder being removed reports NO_POSITION; such taps, and taps with no
                // callback, are dropped.
                if (position != RecyclerView.NO_POSITION && callback != null)
                    callback.onAction(colors[position]);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The whole row is filled with the colour, alpha included, so 0x80FF0000 gives a
        // half-transparent red swatch.
        holder.itemView.setBackgroundColor(colors[position]);
    }
}
