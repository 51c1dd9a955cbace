/*
 * BaseRepository subclass with nothing of its own; BaseRepositoryInjector sets its inherited
 * fields in DownloadsDependenciesFactory.
 */
package com.zalsanix.android.fragments.profile.downloads;

import com.zalsanix.android.base.BaseRepository;

import javax.inject.Inject;

public class DownloadsFragmentDependencies extends BaseRepository
{
	@Inject
	DownloadsFragmentDependencies()
	{
	}
}
