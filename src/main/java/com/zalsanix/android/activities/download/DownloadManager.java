/*
 * Repository with no members of its own; all behaviour comes from BaseRepository.
 */
package com.zalsanix.android.activities.download;

import com.zalsanix.android.base.BaseRepository;

public class DownloadManager extends BaseRepository {

    DownloadManager() {

    }

}
