/*
 * Holds one login/user record as an immutable value. The constructor stores eight values once, and
 * each accessor returns one of them unchanged. Each accessor is tagged with its Moshi @Json key,
 * such as "user_id", "lang", "not" or "autop". equals, hashCode and toString all walk the same
 * eight fields in constructor order, so a field added or removed must change in all of them
 * together, or equal objects could hash differently.
 */
package com.zalsanix.android.servermodel;

abstract class $$AutoValue_LoginModel extends LoginModel {

  private final int userId;
  private final String name;
  private final String token;
  private final String avatar;
  private final String email;
  private final String language;
  private final int allowNotification;
  private final int autoPlay;

  /**
   * Stores each argument as given without null checks, so any of the five String fields may be
   * null and the three ints keep whatever value the caller passed.
   */
  $$AutoValue_LoginModel(
      int userId,
      String name,
      String token,
      String avatar,
      String email,
      String language,
      int allowNotification,
      int autoPlay) {
    this.userId = userId;
    this.name = name;
    this.token = token;
    this.avatar = avatar;
    this.email = email;
    this.language = language;
    this.allowNotification = allowNotification;
    this.autoPlay = autoPlay;
  }

  @com.squareup.moshi.Json(name = "user_id")
  @Override
  public int userId() {
    return userId;
  }

  @com.squareup.moshi.Json(name = "name")
  @Override
  public String name() {
    return name;
  }

  @com.squareup.moshi.Json(name = "token")
  @Override
  public String token() {
    return token;
  }

  @com.squareup.moshi.Json(name = "avatar")
  @Override
  public String avatar() {
    return avatar;
  }

  @com.squareup.moshi.Json(name = "email")
  @Override
  public String email() {
    return email;
  }

  @com.squareup.moshi.Json(name = "lang")
  @Override
  public String language() {
    return language;
  }

  /**
   * Although the accessor name begins with "is", the value is an int, read from the "not" key.
   */
  @com.squareup.moshi.Json(name = "not")
  @Override
  public int isAllowNotification() {
    return allowNotification;
  }

  @com.squareup.moshi.Json(name = "autop")
  @Override
  public int isAutoPlay() {
    return autoPlay;
  }

  @Override
  public String toString() {
    return "LoginModel{"
        + "userId=" + userId + ", "
        + "name=" + name + ", "
        + "token=" + token + ", "
        + "avatar=" + avatar + ", "
        + "email=" + email + ", "
        + "language=" + language + ", "
        + "isAllowNotification=" + allowNotification + ", "
        + "isAutoPlay=" + autoPlay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoginModel and reads the other object only through its accessors, so another
    // implementation holding the same eight values compares equal.
    if (o instanceof LoginModel) {
      LoginModel that = (LoginModel) o;
      // Strings match by equals, and a null field matches only null; the three ints are compared
      // with ==.
      return (this.userId == that.userId())
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.token == null ? that.token() == null : this.token.equals(that.token()))
           && (this.avatar == null ? that.avatar() == null : this.avatar.equals(that.avatar()))
           && (this.email == null ? that.email() == null : this.email.equals(that.email()))
           && (this.language == null ? that.language() == null : this.language.equals(that.language()))
           && (this.allowNotification == that.isAllowNotification())
           && (this.autoPlay == that.isAutoPlay());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, with null counting as 0; int overflow
    // wraps silently. For userId 5, the first step gives 1*1000003 = 1000003, and 1000003 XOR 5 =
    // 1000006, which the name step multiplies next.
    int h = 1;
    h *= 1000003;
    h ^= this.userId;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= (avatar == null) ? 0 : this.avatar.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (language == null) ? 0 : this.language.hashCode();
    h *= 1000003;
    h ^= this.allowNotification;
    h *= 1000003;
    h ^= this.autoPlay;
    return h;
  }

}
