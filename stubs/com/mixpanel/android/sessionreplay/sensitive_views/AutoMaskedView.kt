// Stands in for Mixpanel Session Replay's kinds of automatically masked views (the SDK is not
// served by a registry); the app masks none, so no kind is named.
package com.mixpanel.android.sessionreplay.sensitive_views

enum class AutoMaskedView
