/*
 * Inflates a genre row for the given view type and wraps it in a GenreVH with a new, empty
 * GenreData.
 */
package com.zalsanix.android.viewholders.genre;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;

public class GenreViewHolderFactory {

    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates row_category_right, while 0 and any other value inflate
        // row_category_left, so an unknown type still gets a holder; passing false leaves
        // attaching the view to RecyclerView.
        switch (viewType) {
            case 0:
                //show left view
                View viewLeft = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_left, parent, false);
                return new GenreVH(viewLeft, new GenreData());
            case 1:
                //show right
                View viewRight = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_right, parent, false);
                return new GenreVH(viewRight, new GenreData());
            default:
                //show left view
                View viewDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_left, parent, false);
                return new GenreVH(viewDefault, new GenreData());
        }
    }


}
