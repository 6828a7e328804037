/*
 * Holds the inner response body parsed by Gson. The JSON keys "data" and "statusCode" map to a
 * nested Data object and a boxed Integer, and each stays null when its key is absent.
 */
package com.mirofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CStateResponse {
   public static final int $stable = 8;
   @SerializedName("data")
   @Expose
   private Data data;
   @SerializedName("statusCode")
   @Expose
   private Integer statusCode;

   public final Data getData() {
      return this.data;
   }

   public final Integer getStatusCode() {
      return this.statusCode;
   }

   public final void setData(Data data) {
      this.data = data;
   }

   public final void setStatusCode(Integer statusCode) {
      this.statusCode = statusCode;
   }
}
