/*
 * Creates one single-slider holder by inflating row_home_slider_single unattached, paired with an
 * empty SliderSingleData that must be filled before binding.
 */
package com.zalsanix.android.viewholders.home.slidersingle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class HomeSliderSingleVHFactory {
    public HomeSliderSingleVH createViewHolder(ViewGroup parent) {
        return new HomeSliderSingleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_slider_single, parent, false), new SliderSingleData());
    }
}
