/*
 * Carries a scheduled talk across Android Parcel boundaries, with fields copied from a
 * ScheduleTalkLocal. writeToParcel flattens the fields in a fixed order. The nested Creator,
 * reached through the static CREATOR field, rebuilds an instance by reading them back in that same
 * order. Any field that is added or reordered must change on both sides together.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers

import android.os.Parcel
import android.os.Parcelable

import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal

import java.util.Date

open class ScheduleTalkLocalParcelable(
    var id: String,
    var favorited: Boolean,
    var title: String,
    var description: String,
    var room: String,
    var category: String,
    var featuredColor: String,
    var eventId: String,
    var startDate: Date,
    var endDate: Date
): Parcelable {
    /**
     * Builds the parcelable form from a ScheduleTalkLocal by passing its fields positionally into
     * the primary constructor.
     */
    constructor(scheduleTalkLocal: ScheduleTalkLocal): this(
            scheduleTalkLocal.id,
            scheduleTalkLocal.favorited,
            scheduleTalkLocal.title,
            scheduleTalkLocal.description,
            scheduleTalkLocal.room,
            scheduleTalkLocal.category,
            scheduleTalkLocal.featuredColor,
            scheduleTalkLocal.eventId,
            scheduleTalkLocal.startDate,
            scheduleTalkLocal.endDate
    )

    /**
     * Returns 0 because no field carries a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The Boolean goes in as an Int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (favorited) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(room)
        parcel.writeString(category)
        parcel.writeString(featuredColor)
        parcel.writeString(eventId)
        // Dates are written as Serializable and read back with a cast to Date, so these two writes
        // must stay last and in this order, start before end.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }

    // Reads the fields back in the same order writeToParcel wrote them
    class Creator : Parcelable.Creator<ScheduleTalkLocalParcelable> {
        override fun createFromParcel(parcel: Parcel): ScheduleTalkLocalParcelable {
            // Each readString is asserted non-null with !!, so a parcel holding a null string in
            // any of these slots throws instead of building an object.
            return ScheduleTalkLocalParcelable(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date
            )
        }

        /**
         * Returns size empty slots, so newArray(3) gives [null, null, null].
         */
        override fun newArray(size: Int): Array<ScheduleTalkLocalParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleTalkLocalParcelable> = Creator()
    }
}
