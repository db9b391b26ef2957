// Stands in for Mixpanel Session Replay's remote settings mode (the SDK is not served by a
// registry); the app only turns remote settings off.
package com.mixpanel.android.sessionreplay.models

enum class RemoteSettingsMode { DISABLED }
