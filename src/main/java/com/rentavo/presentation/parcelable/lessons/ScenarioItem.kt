/*
 * Holds a scenario's English and native texts, its character and its image URLs, and writes them
 * to a Parcel by hand. writeToParcel writes the id, then both LocalizedText values inline, then
 * the character name, the gender as its enum name and three more strings. createFromParcel reads
 * them back in that order. As a data class, equals, hashCode and copy cover all eight properties.
 */
package com.rentavo.presentation.parcelable.lessons

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.domain.usecase.lesson.RolePlay

data class ScenarioItem(
    val itemId: String = "",
    val title: LocalizedText = LocalizedText(),
    val scenarioDescription: LocalizedText = LocalizedText(),
    val characterName: String? = null,
    val characterGender: RolePlay.GenderType = RolePlay.GenderType.Female,
    val imageUrl: String = "",
    val scenarioType: String = "",
    val smallImageUrl: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /** This item with the small image the scenario list shows for it. */
    fun withSmallImageUrl(url: String): ScenarioItem = copy(smallImageUrl = url)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        title.writeToParcel(dest, flags)
        scenarioDescription.writeToParcel(dest, flags)
        // characterName is the only nullable field. writeString accepts null, and readString
        // returns it as null.
        dest.writeString(characterName)
        // Gender is stored by enum constant name and read back with valueOf. Renaming a constant
        // makes valueOf throw IllegalArgumentException on Parcels written earlier.
        dest.writeString(characterGender.name)
        dest.writeString(imageUrl)
        dest.writeString(scenarioType)
        dest.writeString(smallImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ScenarioItem> {

        /**
         * A null itemId becomes an empty string, while a null in any of the last three strings
         * throws NullPointerException at its !!.
         */
        override fun createFromParcel(parcel: Parcel): ScenarioItem {
            return ScenarioItem(
                parcel.readString() ?: "",
                LocalizedText.CREATOR.createFromParcel(parcel),
                LocalizedText.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()?.let { RolePlay.GenderType.valueOf(it) }!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScenarioItem?> {
            return arrayOfNulls(size)
        }
    }

    data class LocalizedText(
        val english: String,
        val native: String,
    ) : Parcelable {
        /**
         * Gives two empty strings and serves as the default for title and scenarioDescription.
         */
        constructor() : this("", "")

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(english)
            dest.writeString(native)
        }

        companion object CREATOR : Parcelable.Creator<LocalizedText> {

            override fun createFromParcel(parcel: Parcel): LocalizedText {
                // Arguments are evaluated left to right, so the first string read becomes english,
                // matching the write order.
                return LocalizedText(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LocalizedText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
