/*
 * Holds a loan repayment reply that Gson fills from the loanStatus, responseMessage and
 * loanDetails keys, and lets it be passed between Android components as a Parcelable. The private
 * Parcel constructor must read fields in the same order writeToParcel writes them.
 */
package com.mirofen.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanRepaymentModel (

    @SerializedName("loanStatus"    ) @Expose var loanStatus     : String?             = null,
    @SerializedName("responseMessage") @Expose var responseMessage: String?             = null,
    @SerializedName("loanDetails"   ) @Expose var loanDetails    : LoanDetailsRepayment? = null

):Parcelable {
    /** Reads the fields in the order writeToParcel writes them (no parcelize plugin in this build). */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { LoanDetailsRepayment.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loanStatus)
        parcel.writeString(responseMessage)
        // Writes a presence flag before the nested details: 1 followed by the details' own fields,
        // or 0 alone. The constructor reads this flag to decide whether to call
        // LoanDetailsRepayment.CREATOR.
        parcel.takeIf { loanDetails != null }?.apply {
            writeInt(1)
            loanDetails!!.writeToParcel(this, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Nothing special such as file descriptors is written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanRepaymentModel> {
        override fun createFromParcel(parcel: Parcel): LoanRepaymentModel = LoanRepaymentModel(parcel)

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<LoanRepaymentModel?> = arrayOfNulls(size)
    }
}
