/*
 * Click event for a genre row, holding its adapter position and an action code.
 */
package com.zalsanix.android.viewholders.genre;

import com.zalsanix.android.base.BaseClickEvent;

public class GenreClickAction extends BaseClickEvent {
    public GenreClickAction(int position, int action) {
        super(position, action);
    }
}
