package com.rentavo.featuretoggles.impl.ui

import android.content.Context

/** The application, for what the screen does beyond its repository (restarting the app). */
class AppHolder(val app: Context)
