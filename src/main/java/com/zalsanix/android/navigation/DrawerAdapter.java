/*
 * Shows drawer menu rows from a list of ItemState, each with a title, an icon and a not-seen
 * marker, and uses a separate layout for the selected row. The owner either replaces the list or
 * changes it in place, then calls setItems to redraw. getItemViewType reads each item's selected
 * flag, so a redraw can swap layouts. Every row's root view shares one click listener and carries
 * its title as a tag, which the listener uses to tell rows apart.
 */
package com.zalsanix.android.navigation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsanix.android.R;
import com.zalsanix.android.model.ItemState;

import java.util.Collections;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    /**
     * Empty until the constructor stores the caller's list. The adapter keeps a reference to that
     * list and does not copy it.
     */
    List<ItemState> items = Collections.emptyList();
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener itemClickListener;


    public DrawerAdapter(Context context, List<ItemState> items, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.itemClickListener = onClickListener;
    }

    /**
     * The caller may pass the same list it has already changed. notifyDataSetChanged forces a full
     * rebind either way, which re-reads view types and selection.
     */
    public void setItems(List<ItemState> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the normal row layout. Only selected items, which are type 1,
        // get row_drawer_selected.
        if (viewType != 1) {
            View view = inflater.inflate(R.layout.row_drawer, parent, false);
            return new DrawerViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.row_drawer_selected, parent, false);
            return new DrawerViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        ItemState current = items.get(position);
        holder.titleView.setText(current.getTitle());
        holder.iconView.setImageResource(current.getIcon());
        // Both branches are needed because recycled holders keep the visibility from their
        // previous item.
        if (current.isNotSeen()) {
            holder.notSeenView.setVisibility(View.VISIBLE);
        }
        else {
            holder.notSeenView.setVisibility(View.GONE);
        }
        // The title doubles as the click key: the listener compares this tag with label constants,
        // so two rows with equal titles cannot be told apart.
        holder.itemView.setTag(current.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isSelected()) {
            return 1;
        }
        return 0;
    }

    /**
     * Declared as an inner class so each holder can attach the adapter's shared itemClickListener
     * to its whole row.
     */
    public class DrawerViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView iconView;
        ImageView notSeenView;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txtDrawerTitle);
            iconView = (ImageView) itemView.findViewById(R.id.imgDrawerIcon);
            notSeenView = (ImageView) itemView.findViewById(R.id.imgDrawerNotSeen);
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
