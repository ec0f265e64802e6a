/*
 * Lists Collage layouts as small thumbnails, tints the selected one with the accent color, and
 * shows a separator view only on the row at position 2. Butter Knife binds each holder's views.
 * bindItem loads the thumbnail and stores both the Collage and its position as tags on the row
 * frame. A tap passes the tagged Collage to the ActionCallback, then reads the tagged position
 * into selectedPosition and redraws all rows.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.collage.Collage;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.AppUtils;

import java.util.ArrayList;

public class LayoutDefAdapterCamera extends RecyclerView.Adapter {
    private Context context;
    public ArrayList<Collage> items;
    /**
     * Defaults to 0, so the first collage is tinted until another is tapped. It is public and can
     * be set from outside before a redraw.
     */
    public int selectedPosition;
    private ActionCallback listener;
    private int itemSize;

    public LayoutDefAdapterCamera(Context context, ArrayList<Collage> items, ActionCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Pixel size for 50 dp; the holder sizes its image to itemSize - 10.
        this.itemSize = AppUtils.getInstance().dpToPx(context, 50.0F);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_def_camera, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        Collage item = this.items.get(position);
        // The Collage loads its own thumbnail into the view at itemSize pixels.
        item.loadThumbnail(holder.imageView, this.context, this.itemSize);
        if (position == this.selectedPosition) {
            holder.imageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorAccent));
        } else {
            holder.imageView.clearColorFilter();
            // Other rows clear both the tint and any background, so recycled holders lose an old
            // mark.
            holder.imageView.setBackgroundResource(0);
        }
        // Only the third row shows the separator; all others use GONE so the separator takes no
        // space.
        if (position == 2) {
            holder.tvSaperator.setVisibility(View.VISIBLE);
        } else {
            holder.tvSaperator.setVisibility(View.GONE);
        }
        // The position goes under a resource key, the item itself is the default tag.
        holder.frame.setTag(R.string.app_name, position);
        // The holder's onClick reads both tags back: the Collage for the callback and the position
        // for the selection.
        holder.frame.setTag(item);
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

        FrameLayout frame;
        @BindView(R.id.image_view_image_select)
        ImageView imageView;
        @BindView(R.id.tvSaperator)
        View tvSaperator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.frame.setPadding(0, 0, 0, 0);

            this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);


            this.imageView.setPadding(5, 5, 5, 5);
            // With 5 px padding on each side the image square is itemSize - 10; for example, an
            // itemSize of 100 px gives a 90 px view with an 80 px drawing area.
            this.imageView.getLayoutParams().width = LayoutDefAdapterCamera.this.itemSize - 10;
            this.imageView.getLayoutParams().height = LayoutDefAdapterCamera.this.itemSize - 10;
        }
        @OnClick(R.id.frame)
        protected void onClick(View view) {
            // The callback runs before selectedPosition changes, so it sees the previous selection
            // if it reads the field.
            LayoutDefAdapterCamera.this.listener.onAction(view.getTag());
            // The keyed tag is the Integer set in bindItem; unboxing it throws if the frame has
            // not been bound.
            LayoutDefAdapterCamera.this.selectedPosition = (Integer) view.getTag(R.string.app_name);
            LayoutDefAdapterCamera.this.notifyDataSetChanged();
        }
    }
}
