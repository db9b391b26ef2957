/*
 * A Parcelable width and height pair, read from the faces fragment's arguments.
 */
package com.rentavo.presentation.ui.screens.onboarding.faces

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FacesField(val width: Int, val height: Int) : Parcelable
