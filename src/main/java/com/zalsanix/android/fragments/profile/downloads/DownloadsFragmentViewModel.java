/*
 * Downloads view model that passes the disposables and scheduler to BaseViewModel and keeps the
 * injected DownloadsFragmentDependencies. It defines no loading or state logic, so
 * DownloadsFragment loads its list itself.
 */
package com.zalsanix.android.fragments.profile.downloads;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DownloadsFragmentViewModel extends BaseViewModel<DownloadsFragmentState>
{
	private final DownloadsFragmentDependencies dependencies;

	@Inject
	DownloadsFragmentViewModel(DownloadsFragmentDependencies repository, CompositeDisposable disposables, SchedulerModule scheduler)
	{
		super(disposables, scheduler);
		this.dependencies = repository;
	}
}
