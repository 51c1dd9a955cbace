/*
 * Holds a response envelope of an int status, two message strings, an int msgShow and a payload of
 * any type T, and supplies value-based equality, hashing and text over those five values. The
 * accessors carry Moshi @Json names mapping them to the keys status, msg, msg_text, msg_show and
 * data. data is the only member checked for null; the two strings may be null, and equals and
 * hashCode handle that case.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $AutoValue_BaseModel<T> extends BaseModel<T> {
  private final int status;

  private final String message;

  private final String messageText;

  private final int msgShow;

  private final T data;

  $AutoValue_BaseModel(
      int status,
      String message,
      String messageText,
      int msgShow,
      T data) {
    this.status = status;
    this.message = message;
    this.messageText = messageText;
    this.msgShow = msgShow;
    // Rejecting a null payload here is what lets equals and hashCode call data.equals and
    // data.hashCode without a null check.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Json(name = "status")
  @Override public int status() {
    return status;
  }

  @Json(name = "msg")
  @Override public String message() {
    return message;
  }

  @Json(name = "msg_text")
  @Override public String messageText() {
    return messageText;
  }

  @Json(name = "msg_show")
  @Override public int msgShow() {
    return msgShow;
  }

  @Json(name = "data")
  @Override public T data() {
    return data;
  }

  @Override public String toString() {
    return "BaseModel{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "messageText=" + messageText + ", "
        + "msgShow=" + msgShow + ", "
        + "data=" + data
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BaseModel through its accessors rather than its fields, so another
    // subclass holding the same five values counts as equal.
    if (o instanceof BaseModel) {
      BaseModel<?> that = (BaseModel<?>) o;
      return (this.status == that.status())
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && ((this.messageText == null) ? (that.messageText() == null) : this.messageText.equals(that.messageText()))
          && (this.msgShow == that.msgShow())
          && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and XORs in one member, so member order matters, and a null
    // string adds 0 at its step.
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (messageText == null) ? 0 : messageText.hashCode();
    h *= 1000003;
    h ^= msgShow;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }
}
