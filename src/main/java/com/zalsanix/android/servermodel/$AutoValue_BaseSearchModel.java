/*
 * Holds the same status, msg, msg_text and msg_show envelope as BaseModel plus a String sid read
 * from the key "i", around a payload of type T. Equality, hashing and toString cover all six
 * values, with sid treated like the two message strings as nullable. The payload is required:
 * construction fails with NullPointerException when it is null.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $AutoValue_BaseSearchModel<T> extends BaseSearchModel<T> {
  private final int status;

  private final String message;

  private final String messageText;

  private final int msgShow;

  private final String sid;

  private final T data;

  $AutoValue_BaseSearchModel(
      int status,
      String message,
      String messageText,
      int msgShow,
      String sid,
      T data) {
    this.status = status;
    this.message = message;
    this.messageText = messageText;
    this.msgShow = msgShow;
    // sid is stored without a check, so it may be null, and toString then prints it as "null".
    this.sid = sid;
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

  /**
   * The accessor is named sid but its JSON key is "i".
   */
  @Json(name = "i")
  @Override public String sid() {
    return sid;
  }

  @Json(name = "data")
  @Override public T data() {
    return data;
  }

  @Override public String toString() {
    return "BaseSearchModel{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "messageText=" + messageText + ", "
        + "msgShow=" + msgShow + ", "
        + "sid=" + sid + ", "
        + "data=" + data
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BaseSearchModel compares equal when status, both messages, msgShow, sid and data all
    // match, with two null strings counted as equal.
    if (o instanceof BaseSearchModel) {
      BaseSearchModel<?> that = (BaseSearchModel<?>) o;
      return (this.status == that.status())
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && ((this.messageText == null) ? (that.messageText() == null) : this.messageText.equals(that.messageText()))
          && (this.msgShow == that.msgShow())
          && ((this.sid == null) ? (that.sid() == null) : this.sid.equals(that.sid()))
          && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    // Same multiply-by-1000003-then-XOR chain as the other envelopes, with sid mixed in just
    // before data; a null sid adds 0 at its step.
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (messageText == null) ? 0 : messageText.hashCode();
    h *= 1000003;
    h ^= msgShow;
    h *= 1000003;
    h ^= (sid == null) ? 0 : sid.hashCode();
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }
}
