/*
 * Describes one module inside Data: its name, a nested KYCData payload, an ErrorData error and a
 * timeout, each mapped from the JSON key in its @SerializedName.
 */
package com.mirofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Module {
   public static final int $stable = 8;
   @SerializedName("data")
   @Expose
   private KYCData data;
   @SerializedName("error")
   @Expose
   private ErrorData error;
   @SerializedName("name")
   @Expose
   private String name;
   /**
    * This is a Long, not a long, so a missing "timeout" key leaves it null. This class does not
    * fix the unit of the value.
    */
   @SerializedName("timeout")
   @Expose
   private Long timeout;

   public final KYCData getData() {
      return this.data;
   }

   public final ErrorData getError() {
      return this.error;
   }

   public final String getName() {
      return this.name;
   }

   public final Long getTimeout() {
      return this.timeout;
   }

   public final void setData(KYCData data) {
      this.data = data;
   }

   public final void setError(ErrorData error) {
      this.error = error;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setTimeout(Long timeout) {
      this.timeout = timeout;
   }
}
