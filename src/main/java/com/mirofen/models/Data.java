/*
 * Carries the state payload inside CStateResponse: status strings, a journey type, a reapply flag,
 * an error object and a nested Module. Each field is tied to its JSON key by @SerializedName.
 * @Expose keeps a field included when Gson is built to exclude fields without that annotation.
 */
package com.mirofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Data {
   public static final int $stable = 8;
   @SerializedName("atrWorkflowModuleError")
   @Expose
   private AtrWorkflowModuleError atrWorkflowModuleError;
   @SerializedName("atrWorkflowModuleStatus")
   @Expose
   private String atrWorkflowModuleStatus;
   @SerializedName("customerJourneyType")
   @Expose
   private String customerJourneyType;
   /**
    * This is a Boolean, not a boolean, so it has three states: true, false, or null when the key
    * is missing. Using it directly in a condition throws when it is null.
    */
   @SerializedName("isEligibleToReapply")
   @Expose
   private Boolean isEligibleToReapply;
   @SerializedName("module")
   @Expose
   private Module module;
   @SerializedName("state")
   @Expose
   private String state;

   public final AtrWorkflowModuleError getAtrWorkflowModuleError() {
      return this.atrWorkflowModuleError;
   }

   public final String getAtrWorkflowModuleStatus() {
      return this.atrWorkflowModuleStatus;
   }

   public final String getCustomerJourneyType() {
      return this.customerJourneyType;
   }

   public final Module getModule() {
      return this.module;
   }

   public final String getState() {
      return this.state;
   }

   public final Boolean isEligibleToReapply() {
      return this.isEligibleToReapply;
   }

   public final void setAtrWorkflowModuleError(AtrWorkflowModuleError atrWorkflowModuleError) {
      this.atrWorkflowModuleError = atrWorkflowModuleError;
   }

   public final void setAtrWorkflowModuleStatus(String atrWorkflowModuleStatus) {
      this.atrWorkflowModuleStatus = atrWorkflowModuleStatus;
   }

   public final void setCustomerJourneyType(String customerJourneyType) {
      this.customerJourneyType = customerJourneyType;
   }

   public final void setEligibleToReapply(Boolean isEligibleToReapply) {
      this.isEligibleToReapply = isEligibleToReapply;
   }

   public final void setModule(Module module) {
      this.module = module;
   }

   public final void setState(String state) {
      this.state = state;
   }
}
