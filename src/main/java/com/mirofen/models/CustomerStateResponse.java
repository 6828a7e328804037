/*
 * Models the outer response envelope read by Gson. It holds a request id, a response code and
 * message, and the nested CStateResponse body under "response", all reached only through the
 * getters and setters.
 */
package com.mirofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CustomerStateResponse {
   public static final int $stable = 8;
   @SerializedName("requestId")
   @Expose
   private String requestId;
   @SerializedName("response")
   @Expose
   private CStateResponse response;
   /**
    * This is a boxed Integer, so a missing "responseCode" reads as null instead of 0. Callers must
    * null-check before unboxing it.
    */
   @SerializedName("responseCode")
   @Expose
   private Integer responseCode;
   @SerializedName("responseMessage")
   @Expose
   private String responseMessage;

   public final String getRequestId() {
      return this.requestId;
   }

   public final CStateResponse getResponse() {
      return this.response;
   }

   public final Integer getResponseCode() {
      return this.responseCode;
   }

   public final String getResponseMessage() {
      return this.responseMessage;
   }

   public final void setRequestId(String requestId) {
      this.requestId = requestId;
   }

   public final void setResponse(CStateResponse response) {
      this.response = response;
   }

   public final void setResponseCode(Integer responseCode) {
      this.responseCode = responseCode;
   }

   public final void setResponseMessage(String responseMessage) {
      this.responseMessage = responseMessage;
   }
}
