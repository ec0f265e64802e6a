/*
 * Shows thumbnails of image files kept in the app's assets in a RecyclerView, with one row per
 * file name. The adapter holds the names list, the assets folder and an optional click listener.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindItem, and bindItem
 * passes each holder the context, folder and name so the holder decodes and shows the image
 * itself. A tap goes from the item view to the holder, which asks the adapter for its current
 * listener and reports itself and its adapter position.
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetThumbAdapter extends RecyclerView.Adapter {

    /**
     * File names inside folder; the list is assigned, not copied, so the caller must call a notify
     * method after changing it.
     */
    ArrayList<String> names;
    private LayoutInflater inflater;
    Context context;
    String folder;

    public AssetThumbAdapter(Context context, ArrayList<String> names, String folder) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.names = names;
        this.folder = folder;
    }

    @Override
    public int getItemCount() {
        return this.names.size();
    }

    /**
     * Each row inflates layout_item1 without attaching it, because RecyclerView attaches rows
     * itself.
     */
    public AssetThumbViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AssetThumbViewHolder(this.inflater.inflate(R.layout.layout_item1, parent, false), this);
    }

    public void bindItem(AssetThumbViewHolder holder, int position) {
        holder.loadImage(this.context, this.folder, this.names.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((AssetThumbViewHolder) viewHolder, position);
    }

    /**
     * Read at click time through getItemListener, so a listener set after rows are bound still
     * gets clicks; while it is null, clicks do nothing.
     */
    private OnItemClickListener itemListener;

    public interface OnItemClickListener {
        void onItemClick(AssetThumbViewHolder holder, int position);
    }


    public void setItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public OnItemClickListener getItemListener() {
        return this.itemListener;
    }


    public static class AssetThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View parentLayout;
        private AssetThumbAdapter adapter;

        ImageView nameView;

        InputStream inputStream = null;

        Drawable drawable = null;

        public AssetThumbViewHolder(View view, AssetThumbAdapter adapter) {
            super(view);
            view.setOnClickListener(this);
            this.adapter = adapter;
            this.nameView = (ImageView) view.findViewById(R.id.item_name);
            this.parentLayout = view.findViewById(R.id.parentmain);

            // Makes the row container fill the list's width whatever the layout file says.
            parentLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Loads the image at "folder/name" from the app's assets.
        public void loadImage(Context context, String folder, String name) {
            try {
                // The path joins folder and name with a slash, e.g. folder "icons" and name
                // "a.png" open "icons/a.png"; an IOException is only printed.
                inputStream = context.getAssets().open(folder + "/" + name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            drawable = Drawable.createFromStream(inputStream, null);
            try {
                // The stream is closed once the drawable has been decoded from it.
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            nameView.setImageDrawable(drawable);

        }

        @Override
        public void onClick(View v) {
            OnItemClickListener itemListener = this.adapter.getItemListener();
            if (itemListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before a data change has been laid out.
                itemListener.onItemClick(this, this.getAdapterPosition());
            }
        }
    }

}
