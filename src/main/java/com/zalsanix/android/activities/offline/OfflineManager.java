/*
 * Repository with no members of its own. OfflineManagerFactory fills in its BaseRepository
 * dependencies.
 */
package com.zalsanix.android.activities.offline;

import com.zalsanix.android.base.BaseRepository;

public class OfflineManager extends BaseRepository {

    OfflineManager() {
        super();
    }

}
