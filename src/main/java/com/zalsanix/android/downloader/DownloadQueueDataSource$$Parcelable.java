/*
 * Flattens a DownloadQueueDataSource into an Android Parcel and rebuilds it, so it can travel as
 * an intent extra. write and read must handle the seven string fields in the same order. Each
 * operation uses a fresh IdentityCollection, so an object already seen is written as just its
 * identity number and read back as the same instance.
 */
package com.zalsanix.android.downloader;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DownloadQueueDataSource$$Parcelable implements Parcelable, ParcelWrapper<DownloadQueueDataSource> {
    private DownloadQueueDataSource downloadQueueDataSource;
    /**
     * Android calls this to rebuild the wrapper, starting each read with an empty identity map.
     */
    public static final Parcelable.Creator<DownloadQueueDataSource$$Parcelable> CREATOR = new Parcelable.Creator<DownloadQueueDataSource$$Parcelable>() {
        @Override
        public DownloadQueueDataSource$$Parcelable createFromParcel(Parcel parcel) {
            return new DownloadQueueDataSource$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DownloadQueueDataSource$$Parcelable[] newArray(int size) {
            return new DownloadQueueDataSource$$Parcelable[size];
        }
    };

    public DownloadQueueDataSource$$Parcelable(DownloadQueueDataSource downloadQueueDataSource) {
        this.downloadQueueDataSource = downloadQueueDataSource;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(downloadQueueDataSource, parcel, flags, new IdentityCollection());
    }

    public static void write(DownloadQueueDataSource source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet in the map; that case writes a new identity
        // followed by all fields.
        int identity = identityMap.getKey(source);
        if (identity != -1) {
            // already written: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(source));

            // Order is albumName, img, artist, album, name, id, url; read must follow exactly this
            // order or values land in the wrong fields.
            parcel.writeString(source.albumName);

            parcel.writeString(source.img);

            parcel.writeString(source.artist);

            parcel.writeString(source.album);

            parcel.writeString(source.name);

            parcel.writeString(source.id);

            parcel.writeString(source.url);
        }
    }

    @Override
    public DownloadQueueDataSource getParcel() {
        return downloadQueueDataSource;
    }

    public static DownloadQueueDataSource read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means the object was read earlier in this parcel. A reserved but
        // unfilled slot means the object is still being built, which is rejected as a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DownloadQueueDataSource) identityMap.get(identity);
        }

        // The empty object is reserved and stored before its fields are read, so a nested
        // reference to it would resolve to this instance.
        int reservation = identityMap.reserve();
        DownloadQueueDataSource source = new DownloadQueueDataSource();
        identityMap.put(reservation, source);

        source.albumName = parcel.readString();
        source.img = parcel.readString();
        source.artist = parcel.readString();
        source.album = parcel.readString();
        source.name = parcel.readString();
        source.id = parcel.readString();
        source.url = parcel.readString();

        // Also files the object under the identity read from the parcel, so later references with
        // that number return it.
        identityMap.put(identity, source);
        return source;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, hence 0.
        return 0;
    }
}
