/*
 * Parcelable copy of a SpeakerEvent that holds the talks as ScheduleTalkLocalParcelable objects,
 * so the data can cross a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same
 * order: id, title, talk count, then each talk.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

open class SpeakerEventParcelable (var id: String,
                                   var title: String,
                                   var talks: ArrayList<ScheduleTalkLocalParcelable>) : Parcelable {

    /**
     * Wraps each stored talk in list order. A SpeakerEvent with no talks gives an empty list.
     */
    constructor(speakerEvent: SpeakerEvent): this (speakerEvent.id, speakerEvent.title, ArrayList()) {
        speakerEvent.talks.forEach {
            talks.add(ScheduleTalkLocalParcelable(it))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Writes the count before the talks so the reader knows how many parcelables follow.
        parcel.writeInt(talks.size)
        this.talks.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpeakerEventParcelable> {
        override fun createFromParcel(source: Parcel): SpeakerEventParcelable {
            // A null string read back throws a NullPointerException here instead of producing a
            // null id.
            val id = source.readString()!!
            val title = source.readString()!!
            val size = source.readInt()
            val talks = ArrayList<ScheduleTalkLocalParcelable>(size)
            // Runs exactly size times, so a count of 3 reads three talks and a count of 0 reads
            // none.
            for (i in size downTo  1) {
                // Uses this class's class loader so readParcelable can instantiate the talk type.
                talks.add(source.readParcelable<ScheduleTalkLocalParcelable>(SpeakerEventParcelable::class.java.classLoader)!!)
            }

            return SpeakerEventParcelable(id, title, talks)
        }

        override fun newArray(size: Int): Array<SpeakerEventParcelable?> {
            return  arrayOfNulls(size)
        }
    }



}
