package com.rentavo.data.manager

/** The user as the data store keeps it: the name shown to them ("" while none is stored). */
data class StoredUserData(val displayName: String)
