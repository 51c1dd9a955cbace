// Stand-in (stubs/): part of the replacement for the roughike BottomBar library, which is not served.
package com.roughike.bottombar;

/** Told the id of the tab that was tapped again while already selected. */
public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
