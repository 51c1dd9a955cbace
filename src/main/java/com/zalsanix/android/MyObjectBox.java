/*
 * Describes the app's ObjectBox schema as a byte array and returns a BoxStoreBuilder that carries
 * it together with the six entity info objects. builder() calls getModel(), which takes a
 * ModelBuilder through six entities in turn. Each entity gets its id pair, its flags, its
 * properties and any relation, and is closed with entityDone() before the next one starts. Every
 * id is a pair of a small local id and a long uid, and the last-id calls at the top must name the
 * highest pair used below. The caller still has to finish the returned builder to open the store.
 */
package com.zalsanix.android;

import com.zalsanix.android.dbmodel.DownloadedTrackTableModelInfo;
import com.zalsanix.android.dbmodel.PlaylistTableModelInfo;
import com.zalsanix.android.dbmodel.TrackTableModelInfo;
import com.zalsanix.android.entity.PlayListEntityInfo;
import com.zalsanix.android.servermodel.PlaylistModelEntityInfo;
import com.zalsanix.android.servermodel.TrackModelEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Starting point for working with ObjectBox: the model of every @Entity class of the app, with the
 * ids used by their *Info classes, and a builder that registers them.
 */
public class MyObjectBox {

    /**
     * Six info objects are registered, one for each of the six entities that getModel() declares.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(PlayListEntityInfo.instance);
        builder.entity(TrackTableModelInfo.instance);
        builder.entity(DownloadedTrackTableModelInfo.instance);
        builder.entity(TrackModelEntityInfo.INSTANCE);
        builder.entity(PlaylistModelEntityInfo.INSTANCE);
        builder.entity(PlaylistTableModelInfo.instance);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids run from 1 to 6, and 6 with this uid is PlaylistTableModel below, the last
        // entity declared.
        modelBuilder.lastEntityId(6, 3401630693605827406L);
        // No property in this model carries an index flag, so no index id is in use.
        modelBuilder.lastIndexId(0, 0L);
        // Relation 2 is TrackTableModel's playlists; TrackModel's playlists uses relation 1.
        modelBuilder.lastRelationId(2, 6465640547167649507L);

        EntityBuilder entityBuilder;

        entityBuilder = modelBuilder.entity("PlayListEntity");
        // The id property's pair is also the entity's last property id, since the entity has no
        // other property.
        entityBuilder.id(1, 7553507098585928486L).lastPropertyId(1, 2806351219169253943L);
        // Entities with this flag are created through their no-argument constructor and then
        // filled in.
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 2806351219169253943L)
                .flags(PropertyFlags.ID);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("TrackTableModel");
        // Property ids here skip numbers (1, 2, 4, 8, 12, 19 to 23); the largest, 23 for
        // isOffline, is the one given as the last property id.
        entityBuilder.id(2, 3113672806955107833L).lastPropertyId(23, 2765670983550582841L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5481407794407684824L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("trackId", PropertyType.String).id(2, 7973436077787560321L);
        entityBuilder.property("path", PropertyType.String).id(19, 3754352684560854802L);
        entityBuilder.property("name", PropertyType.String).id(4, 6907145164057095463L);
        entityBuilder.property("nameFa", PropertyType.String).id(22, 6298369571487776707L);
        entityBuilder.property("mainArtistName", PropertyType.String).id(8, 776448854689784674L);
        entityBuilder.property("cover", PropertyType.String).id(12, 1150839691789098210L);
        entityBuilder.property("album", PropertyType.String).id(20, 1872082665712176085L);
        // NOT_NULL marks the properties that are never stored as null, here the int duration.
        entityBuilder.property("duration", PropertyType.Int).id(21, 30674546162070199L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isOffline", PropertyType.String).id(23, 2765670983550582841L);

        // Links tracks to PlaylistTableModel: relation 2 targets entity 6, the same pairs as in
        // lastRelationId and lastEntityId above.
        entityBuilder.relation("playlists", 2, 6465640547167649507L, 6, 3401630693605827406L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("DownloadedTrackTableModel");
        // Properties 1 to 18 are all present here, so the last property id is 18, releaseDate.
        entityBuilder.id(3, 7459671235719589203L).lastPropertyId(18, 3953534150356888953L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7608922436063776539L)
                .flags(PropertyFlags.ID);
        // Unlike trackId in TrackTableModel, which is a String, this trackId is a non-null int.
        entityBuilder.property("trackId", PropertyType.Int).id(2, 3694891758723939578L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(3, 7546942363919820997L);
        entityBuilder.property("name", PropertyType.String).id(4, 4263862597268821457L);
        entityBuilder.property("nameFa", PropertyType.String).id(5, 6318204861421624997L);
        entityBuilder.property("sortName", PropertyType.String).id(6, 6120373630236679772L);
        entityBuilder.property("mainArtist", PropertyType.Int).id(7, 3805404853373036134L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mainArtistName", PropertyType.String).id(8, 8941522276725922152L);
        entityBuilder.property("quality64k", PropertyType.String).id(9, 9150649340673054940L);
        entityBuilder.property("quality128k", PropertyType.String).id(10, 7893788405184598861L);
        entityBuilder.property("quality320k", PropertyType.String).id(11, 514361481081019149L);
        entityBuilder.property("cover", PropertyType.String).id(12, 6890707648131396651L);
        entityBuilder.property("wallpaper", PropertyType.String).id(13, 2383923017438247285L);
        entityBuilder.property("isFeature", PropertyType.Int).id(14, 2572024171614735724L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("likeCount", PropertyType.Int).id(15, 2107259781948904800L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("playCount", PropertyType.Int).id(16, 2009951776492342014L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("downloadCount", PropertyType.Int).id(17, 1393478119729560026L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("releaseDate", PropertyType.String).id(18, 3953534150356888953L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("TrackModel");
        entityBuilder.id(4, 3371902816696921514L).lastPropertyId(1, 506061546871245223L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("ids", PropertyType.Long).id(1, 506061546871245223L)
                .flags(PropertyFlags.ID);

        // Relation 1 links TrackModel to entity 5, PlaylistModel, which is declared next; the uid
        // matches the id pair PlaylistModel is given below.
        entityBuilder.relation("playlists", 1, 158092847045414606L, 5, 6983885102923041805L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("PlaylistModel");
        entityBuilder.id(5, 6983885102923041805L).lastPropertyId(1, 7976412956960638049L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("ids", PropertyType.Long).id(1, 7976412956960638049L)
                .flags(PropertyFlags.ID);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("PlaylistTableModel");
        // Its five properties run from 1 to 5 with no gaps, so isOffline closes the list as the
        // last property id.
        entityBuilder.id(6, 3401630693605827406L).lastPropertyId(5, 4785182324862434017L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7855813800802551564L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("playlistId", PropertyType.String).id(2, 278890086618821675L);
        entityBuilder.property("name", PropertyType.String).id(3, 7546796850938422710L);
        entityBuilder.property("userId", PropertyType.String).id(4, 8606986518227412832L);
        entityBuilder.property("isOffline", PropertyType.String).id(5, 4785182324862434017L);
        entityBuilder.entityDone();

        // The result is the flat byte form of everything added above; the BoxStoreBuilder in
        // builder() takes it as its model.
        return modelBuilder.build();
    }
}
