/*
 * Describes the dues of a loan account, parsed from JSON by Gson and carried between Android
 * components as a Parcelable, with its components nested as DueComponents records. writeToParcel
 * lays out four strings, three flag-prefixed numbers and a flag-prefixed list, and the parcel
 * constructor reads them back in the same order.
 */
package com.mirofen.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DueResponse(

	@SerializedName("loanAccountId")
	@Expose
	var loanAccountId: String? = null,

	@SerializedName("dueDate")
	@Expose
	var dueDate: String? = null,

	@SerializedName("currency")
	@Expose
	var currency: String? = null,

	@SerializedName("status")
	@Expose
	var status: String? = null,

	@SerializedName("totalDueAmount")
	@Expose
	var totalDueAmount: Double? = null,

	@SerializedName("totalPaidAmount")
	@Expose
	var totalPaidAmount: Double? = null,

	@SerializedName("dpd")
	@Expose
	var dpd: Int? = null,

	@SerializedName("dueComponents")
	@Expose
	var dueComponents: List<DueComponents>? = null


) : Parcelable {
	/**
	 * The order here must match writeToParcel exactly, or every later field reads shifted bytes;
	 * the Double and Int values each sit behind a 0-or-1 presence flag.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else ArrayList<DueComponents>().apply {
			// The list is read as a count followed by that many DueComponents layouts; for
			// example, a count of 2 consumes two full component records in a row.
			repeat(parcel.readInt()) {
				add(DueComponents.CREATOR.createFromParcel(parcel))
			}
		}
	) {}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(loanAccountId)
		parcel.writeString(dueDate)
		parcel.writeString(currency)
		parcel.writeString(status)
		if (totalDueAmount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)

			parcel.writeDouble(totalDueAmount!!)
		}
		if (totalPaidAmount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)

			parcel.writeDouble(totalPaidAmount!!)
		}
		if (dpd == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)

			parcel.writeInt(dpd!!)
		}
		// A null list writes only the 0 flag, while an empty list writes 1 and then a count of 0,
		// so the constructor restores null and empty as different values.
		if (dueComponents == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)

			parcel.writeInt(dueComponents!!.size)
			// Each component writes directly into the same parcel, with no flag of its own, which
			// is why the reader uses DueComponents.CREATOR without checking a flag.
			dueComponents!!.forEach { component: DueComponents ->
				component.writeToParcel(
					parcel,
					flags
				)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DueResponse> {
		override fun createFromParcel(parcel: Parcel): DueResponse {
			return DueResponse(parcel)
		}

		override fun newArray(size: Int): Array<DueResponse?> {
			return arrayOfNulls(size)
		}
	}

}
