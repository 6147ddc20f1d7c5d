package br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive

import android.os.Parcel
import android.os.Parcelable

class AnswerOptionDTO(
        var id: String = "",
        var description: String = "",
        var selected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AnswerOptionDTO> {
        override fun createFromParcel(parcel: Parcel): AnswerOptionDTO =
                AnswerOptionDTO(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AnswerOptionDTO?> = arrayOfNulls(size)
    }
}
