/*
 * Declares an ObjectBox entity whose only persisted field is the long id.
 */
package com.zalsanix.android.entity;

import io.objectbox.annotation.Entity;

@Entity
public class PlayListEntity {
    long id;

}
