/*
 * Holds one comment as immutable values: its id, the author's id, name and avatar, the text, like
 * and unlike counts, a long date and a like status. Eight of the nine accessors carry a @Json key;
 * likeStatus has none. No value is null-checked, so the three Strings may be null. equals,
 * hashCode and toString all walk the nine fields in the same order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_CommentModel extends CommentModel {

  private final int id;

  private final int userId;

  private final String userName;

  private final String content;

  private final int likeCount;

  private final int unlikeCount;

  private final long date;

  private final String userAvatar;

  private final int likeStatus;

  $$AutoValue_CommentModel(
      int id,
      int userId,
      String userName,
      String content,
      int likeCount,
      int unlikeCount,
      long date,
      String userAvatar,
      int likeStatus) {
    this.id = id;
    this.userId = userId;
    this.userName = userName;
    this.content = content;
    this.likeCount = likeCount;
    this.unlikeCount = unlikeCount;
    this.date = date;
    this.userAvatar = userAvatar;
    this.likeStatus = likeStatus;
  }

  @Json(name = "ci")
  @Override
  public int id() {
    return id;
  }

  @Json(name = "cu")
  @Override
  public int userId() {
    return userId;
  }

  @Json(name = "cun")
  @Override
  public String userName() {
    return userName;
  }

  @Json(name = "cc")
  @Override
  public String content() {
    return content;
  }

  @Json(name = "cl")
  @Override
  public int likeCount() {
    return likeCount;
  }

  @Json(name = "cul")
  @Override
  public int unlikeCount() {
    return unlikeCount;
  }

  @Json(name = "ct")
  @Override
  public long date() {
    return date;
  }

  @Json(name = "ua")
  @Override
  public String userAvatar() {
    return userAvatar;
  }

  @Override
  public int likeStatus() {
    return likeStatus;
  }

  @Override
  public String toString() {
    return "CommentModel{"
        + "id=" + id + ", "
        + "userId=" + userId + ", "
        + "userName=" + userName + ", "
        + "content=" + content + ", "
        + "likeCount=" + likeCount + ", "
        + "unlikeCount=" + unlikeCount + ", "
        + "date=" + date + ", "
        + "userAvatar=" + userAvatar + ", "
        + "likeStatus=" + likeStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CommentModel whose accessors return the same nine values. The ints and the long
    // compare with ==, and the Strings compare null-safely with equals.
    if (o instanceof CommentModel) {
      CommentModel that = (CommentModel) o;
      return (this.id == that.id())
           && (this.userId == that.userId())
           && (this.userName == null ? that.userName() == null : this.userName.equals(that.userName()))
           && (this.content == null ? that.content() == null : this.content.equals(that.content()))
           && (this.likeCount == that.likeCount())
           && (this.unlikeCount == that.unlikeCount())
           && (this.date == that.date())
           && (this.userAvatar == null ? that.userAvatar() == null : this.userAvatar.equals(that.userAvatar()))
           && (this.likeStatus == that.likeStatus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= this.userId;
    h$ *= 1000003;
    h$ ^= (userName == null) ? 0 : userName.hashCode();
    h$ *= 1000003;
    h$ ^= (content == null) ? 0 : content.hashCode();
    h$ *= 1000003;
    h$ ^= this.likeCount;
    h$ *= 1000003;
    h$ ^= this.unlikeCount;
    h$ *= 1000003;
    // Folds the upper 32 bits of the long date into the lower ones, so dates that differ only in
    // the upper half still change the hash; for example, 2^32 + 3 contributes 1 ^ 3 = 2.
    h$ ^= (int) ((date >>> 32) ^ date);
    h$ *= 1000003;
    h$ ^= (userAvatar == null) ? 0 : userAvatar.hashCode();
    h$ *= 1000003;
    h$ ^= this.likeStatus;
    return h$;
  }

}
