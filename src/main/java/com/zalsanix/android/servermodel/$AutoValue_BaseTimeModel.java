/*
 * Wraps a payload of type T in the status, msg, msg_text and msg_show envelope plus a long read
 * from the key "now". All six values are fixed at construction and drive equals, hashCode and
 * toString. Only data is checked for null, so equality and hashing can call its methods directly
 * while the two strings are compared with null checks.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $AutoValue_BaseTimeModel<T> extends BaseTimeModel<T> {
  private final int status;

  private final String message;

  private final String messageText;

  private final int msgShow;

  private final long now;

  private final T data;

  $AutoValue_BaseTimeModel(
      int status,
      String message,
      String messageText,
      int msgShow,
      long now,
      T data) {
    this.status = status;
    this.message = message;
    this.messageText = messageText;
    this.msgShow = msgShow;
    this.now = now;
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
   * Kept as a long, so values beyond int range are held whole.
   */
  @Json(name = "now")
  @Override public long now() {
    return now;
  }

  @Json(name = "data")
  @Override public T data() {
    return data;
  }

  @Override public String toString() {
    return "BaseTimeModel{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "messageText=" + messageText + ", "
        + "msgShow=" + msgShow + ", "
        + "now=" + now + ", "
        + "data=" + data
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BaseTimeModel) {
      BaseTimeModel<?> that = (BaseTimeModel<?>) o;
      // now is compared with == as a primitive long, so two envelopes that differ only in now are
      // unequal.
      return (this.status == that.status())
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && ((this.messageText == null) ? (that.messageText() == null) : this.messageText.equals(that.messageText()))
          && (this.msgShow == that.msgShow())
          && (this.now == that.now())
          && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (messageText == null) ? 0 : messageText.hashCode();
    h *= 1000003;
    h ^= msgShow;
    h *= 1000003;
    // The long is folded to 32 bits by XOR-ing its high half into its low half: for now =
    // 0x0000000100000002, now >>> 32 is 1, the XOR gives 0x0000000100000003, and the int cast
    // keeps 3.
    h ^= (int) ((now >>> 32) ^ now);
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }
}
