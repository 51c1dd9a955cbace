/*
 * Downloads view state with no fields of its own; it passes 0 to ViewState.
 */
package com.zalsanix.android.fragments.profile.downloads;

import com.zalsanix.android.base.ViewState;

public class DownloadsFragmentState extends ViewState
{
	protected DownloadsFragmentState()
	{
		super(0);
	}
}
