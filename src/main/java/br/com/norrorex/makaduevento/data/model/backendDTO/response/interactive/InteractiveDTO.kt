package br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class InteractiveDTO(
        var id: String = "",
        var question: String = "",
        var answersOptions: MutableList<AnswerOptionDTO> = arrayListOf(),
        var startDate: Date = Date(),
        var endDate: Date = Date()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(question)
        parcel.writeTypedList(answersOptions)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }

    companion object CREATOR : Parcelable.Creator<InteractiveDTO> {
        override fun createFromParcel(parcel: Parcel): InteractiveDTO = InteractiveDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createTypedArrayList(AnswerOptionDTO.CREATOR)!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date)

        override fun newArray(size: Int): Array<InteractiveDTO?> = arrayOfNulls(size)
    }
}
