/*
 * Holds an error's code and message, both as strings mapped from the JSON keys "code" and
 * "message". Either field is null when its key is missing.
 */
package com.mirofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ErrorData {
   public static final int $stable = 8;
   @SerializedName("code")
   @Expose
   private String code;
   @SerializedName("message")
   @Expose
   private String message;

   public final String getCode() {
      return this.code;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setCode(String code) {
      this.code = code;
   }

   public final void setMessage(String message) {
      this.message = message;
   }
}
