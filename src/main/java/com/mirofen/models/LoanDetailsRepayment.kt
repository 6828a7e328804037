/*
 * Holds one loan's repayment summary as Gson deserializes it and lets it travel inside an Android
 * Parcel. Gson fills the properties by their serialized names. writeToParcel flattens them in
 * declaration order, and the private Parcel constructor reads them back in exactly that order, so
 * the two must change together. Nullable numbers, the Boolean and the due list each carry an int
 * presence flag, while strings rely on Parcel's own null handling.
 */
package com.mirofen.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a missing JSON key leaves null
 * instead of failing. Amounts are Doubles, while day counts and dates stay strings as received.
 */
data class LoanDetailsRepayment(
    @Expose @SerializedName("customerName") var customerName: String? = null,
    @Expose @SerializedName("loanAccountNumber") var loanAccountNumber: String? = null,
    @Expose @SerializedName("isEmiDueCreated") var isEmiDueCreated: Boolean? = null,
    @Expose @SerializedName("emiDueDays") var emiDueDays: String? = null,
    @Expose @SerializedName("emiDueDate") var emiDueDate: String? = null,
    @Expose @SerializedName("emiDueAmount") var emiDueAmount: Double? = null,
    @Expose @SerializedName("preClosureAmount") var preClosureAmount: Double? = null,
    @Expose @SerializedName("principalLoanAmount") var principalLoanAmount: Double? = null,
    @Expose @SerializedName("disbursedAmount")  var disbursedAmount: Double? = null,
    @Expose @SerializedName("totalInterestAmount")    var totalInterestAmount: Double? = null,
    @Expose @SerializedName("maturityDate") var maturityDate: String? = null,
    @Expose @SerializedName("loanTimelineStatus") var loanTimelineStatus: String? = null,
    @Expose @SerializedName("loanTenureInDays")    var loanTenureInDays: String? = null,
    @Expose @SerializedName("latePaymentFees")    var latePaymentFees: Double? = null,
    @Expose @SerializedName("lateFees")   var lateFees: Double? = null,
    @Expose @SerializedName("overDueCharges")    var overDueCharges: Double? = null,

    @Expose @SerializedName("dueResponse") var dueResponse: MutableList<DueResponse>? = null
):Parcelable{
    /**
     * Reads fields in the same sequence writeToParcel wrote them, and the arguments map by
     * position onto the primary constructor, so reordering either side corrupts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let {
            // The element count written just before the elements, used to presize the list.
            val size = parcel.readInt()
            ArrayList<DueResponse>(size).apply {
                repeat(size) {
                    // Each element is rebuilt by DueResponse's creator, which must consume exactly
                    // what that element's writeToParcel produced.
                    add(DueResponse.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so string fields need no separate flag.
        parcel.writeString(customerName)
        parcel.writeString(loanAccountNumber)
        // takeIf gives null when the value is absent, which sends control to the elvis branch that
        // writes the 0 flag.
        parcel.takeIf { isEmiDueCreated != null }?.apply {
            writeInt(1)
            // The Boolean takes two ints: flag 1, then 1 for true or 0 for false.
            writeInt(if (isEmiDueCreated!!) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(emiDueDays)
        parcel.writeString(emiDueDate)
        parcel.takeIf { emiDueAmount != null }?.apply {
            writeInt(1)
            writeDouble(emiDueAmount!!)
        } ?: parcel.writeInt(0)
        parcel.takeIf { preClosureAmount != null }?.apply {
            writeInt(1)
            writeDouble(preClosureAmount!!)
        } ?: parcel.writeInt(0)
        parcel.takeIf { principalLoanAmount != null }?.apply {
            writeInt(1)
            writeDouble(principalLoanAmount!!)
        } ?: parcel.writeInt(0)
        parcel.takeIf { disbursedAmount != null }?.apply {
            writeInt(1)
            writeDouble(disbursedAmount!!)
        } ?: parcel.writeInt(0)
        parcel.takeIf { totalInterestAmount != null }?.apply {
            writeInt(1)
            writeDouble(totalInterestAmount!!)
        } ?: parcel.writeInt(0)
        parcel.writeString(maturityDate)
        parcel.writeString(loanTimelineStatus)
        parcel.writeString(loanTenureInDays)
        parcel.takeIf { latePaymentFees != null }?.apply {
            writeInt(1)
            writeDouble(latePaymentFees!!)
        } ?: parcel.writeInt(0)
        parcel.takeIf { lateFees != null }?.apply {
            writeInt(1)
            writeDouble(lateFees!!)
        } ?: parcel.writeInt(0)
        parcel.takeIf { overDueCharges != null }?.apply {
            writeInt(1)
            writeDouble(overDueCharges!!)
        } ?: parcel.writeInt(0)
        // The list is written as a flag, then the element count, then each element. An empty
        // non-null list writes 1 then 0 and reads back as an empty list, not null.
        parcel.takeIf { dueResponse != null }?.apply {
            writeInt(1)
            writeInt(dueResponse!!.size)
            dueResponse!!.forEach {
                // Elements write into this same parcel, so their data sits inline between the
                // count and anything written later.
                it.writeToParcel(this, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the creator it needs to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LoanDetailsRepayment> {
        override fun createFromParcel(parcel: Parcel): LoanDetailsRepayment {
            return LoanDetailsRepayment(parcel)
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<LoanDetailsRepayment?> {
            return arrayOfNulls(size)
        }
    }
}
