/*
 * The outcome of one albums load. A success has code 1001, the album list and whether more pages
 * exist; an error has code 1002, an error code, no albums and hasMore false.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.AlbumModel;

import java.util.List;

public class AlbumsState extends ViewState {
    public final List<AlbumModel> albums;
    /**
     * Zero on success; on failure, the value the view model emits as an event.
     */
    public final int errorCode;
    public final boolean hasMore;

    private AlbumsState(int code, List<AlbumModel> albums, int errorCode, boolean hasMore) {
        super(code);
        this.albums = albums;
        this.errorCode = errorCode;
        this.hasMore = hasMore;
    }

    public static AlbumsState success(List<AlbumModel> albums, boolean hasMore) {
        return new AlbumsState(1001,albums,0,hasMore);
    }

    public static  AlbumsState error(int errorCode){
        return new AlbumsState(1002,null,errorCode,false);
    }
}
