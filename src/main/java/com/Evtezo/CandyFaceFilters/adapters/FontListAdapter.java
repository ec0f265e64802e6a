/*
 * Lists every path in FontPaths.fontPaths as a row_font_sample text row set in that font. Each
 * typeface is loaded from assets when its row is first bound and kept in an array by position, so
 * scrolling back reuses it. A tap sends the path at the row's position to the callback.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.model.FontPaths;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;

/**
 * A sample of each font in FontPaths.fontPaths, drawn in that font; a tap passes the font's asset
 * path (a String) to the callback.
 */
public class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ActionCallback callback;
    /**
     * Sized once, when the adapter is built. It sets the row count, so paths added to
     * FontPaths.fontPaths later are not listed by this adapter.
     */
    private final Typeface[] typefaces = new Typeface[FontPaths.fontPaths.size()];

    /**
     * context supplies both the inflater and the assets the fonts are read from.
     */
    public FontListAdapter(Context context, ActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return typefaces.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_font_sample, parent, false)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Taps on a row that reports NO_POSITION, or made with no callback, are dropped.
                if (position != RecyclerView.NO_POSITION && callback != null)
                    callback.onAction(FontPaths.fontPaths.get(position));
            }
        });
        return holder;
    }

    /**
     * The cast needs row_font_sample's root to be a TextView. The typeface is set on every bind
     * because rows are recycled between positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each font is loaded once, when its row is first shown.
        if (typefaces[position] == null)
            typefaces[position] = Typeface.createFromAsset(context.getAssets(), FontPaths.fontPaths.get(position));
        ((TextView) holder.itemView).setTypeface(typefaces[position]);
    }
}
