/*
 * Holds a single tab style. Its configureTabView installs a tab provider on a SmartTabLayout. The
 * layout calls the provider once per page with the container, position and adapter, and the
 * provider builds a plain TextView from the page title.
 */
package com.zalsanix.android.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * How the tabs of a SmartTabLayout are drawn. Must be applied before setViewPager, which creates
 * the tab views.
 */
public enum TabViewType {

    /**
     * One centred view per page showing the page title (the adapter supplies no icons); white when
     * selected, faded otherwise.
     */
    CUSTOM_TAB_ICON_WITH_TEXT;

    public void configureTabView(SmartTabLayout tabLayout) {
        tabLayout.setCustomTabView((container, position, adapter) -> {
            TextView tab = new TextView(container.getContext());
            // SmartTabLayout sets the width of an evenly distributed tab through its layout params.
            tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setText(adapter.getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12 dp of horizontal padding and none vertically; the int cast drops the fraction of
            // the converted pixels.
            int padding = (int) AppUtils.dpToPx(12);
            tab.setPadding(padding, 0, padding, 0);
            // A ColorStateList takes the first state set that matches. That is why selected comes
            // before the empty set, which matches everything and gives the translucent white
            // default.
            tab.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, 0x99FFFFFF}));
            return tab;
        });
    }
}
