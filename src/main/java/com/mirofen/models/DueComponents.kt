/*
 * Holds one component of a due, filled from JSON by Gson through the serialized names and passed
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them: three strings, then amount and amountPaid.
 */
package com.mirofen.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DueComponents(

	@SerializedName("dueId")
	@Expose
	var dueId: String? = null,

	@SerializedName("type")
	@Expose
	var type: String? = null,

	@SerializedName("subType")
	@Expose
	var subType: String? = null,

	@SerializedName("amount")
	@Expose
	var amount: Double? = null,

	@SerializedName("amountPaid")
	@Expose
	var amountPaid: Double? = null


) : Parcelable {
	/**
	 * Each nullable Double is preceded by an int flag, 0 for null and 1 for present, so these
	 * reads mirror the writes field for field.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dueId)
		parcel.writeString(type)
		parcel.writeString(subType)
		// For null only the 0 flag is written, so the matching read in the constructor takes no
		// double and the next field lines up.
		if (amount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)

			parcel.writeDouble(amount!!)
		}
		if (amountPaid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)

			parcel.writeDouble(amountPaid!!)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DueComponents> {
		override fun createFromParcel(parcel: Parcel): DueComponents {
			return DueComponents(parcel)
		}

		override fun newArray(size: Int): Array<DueComponents?> {
			return arrayOfNulls(size)
		}
	}

}
