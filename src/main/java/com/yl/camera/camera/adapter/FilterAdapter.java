/*
 * Shows a list of FilterInfo entries as rows of thumbnail and name, with one row marked by the
 * index in position. A tap or a call to setPosition moves that index, redraws every row and passes
 * the new index to the listener.
 */
package com.yl.camera.camera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.camera.R;
import com.yl.camera.camera.bean.FilterInfo;
import com.yl.camera.camera.listener.SelectedListener;

import java.util.List;

/**
 * The camera's filter strip. The selected entry is marked; a tap selects an entry and reports it.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private final Context context;
    private final List<FilterInfo> infos;
    /**
     * Must be set before the first tap or setPosition call, because setPosition calls it without a
     * null check.
     */
    private SelectedListener listener;
    /**
     * Index of the marked row. It starts at 0, so the first entry shows as selected before any
     * tap, and it is not checked against the list size.
     */
    private int position = 0;

    public FilterAdapter(Context context, List<FilterInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    public void setFilterSeletedListener(SelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the entry at position as selected and reports it, so the filter applied follows.
     */
    public void setPosition(int position) {
        this.position = position;
        // Redraws all rows, since both the previously marked row and the new one must change and
        // only the new index is known here.
        notifyDataSetChanged();
        listener.onFilterSelected(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_camera_filter, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the holder has no settled place, for
                // example mid-removal; such taps are dropped.
                if (clicked != RecyclerView.NO_POSITION) {
                    setPosition(clicked);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FilterInfo info = infos.get(position);
        boolean selected = position == this.position;
        holder.image.setImageResource(info.getImageRes());
        holder.name.setText(info.getName());
        holder.name.setTextColor(Color.parseColor(selected ? "#FF505050" : "#FF949494"));
        // Unselected rows get a null background on purpose, because a recycled holder that last
        // showed the marked row would otherwise keep its highlight. With position 2 marked, row 2
        // gets the dark text and the background, while rows 0, 1 and 3 get grey text and none.
        holder.itemView.setBackground(selected ? context.getDrawable(R.drawable.bg_camera_type_selected) : null);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_filter);
            name = view.findViewById(R.id.tv_filter);
        }
    }
}
