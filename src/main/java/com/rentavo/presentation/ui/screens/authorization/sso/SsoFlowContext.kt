package com.rentavo.presentation.ui.screens.authorization.sso

/** Whether the SSO screens were opened from the sign-up or the login flow (a navigation argument). */
enum class SsoFlowContext { Signup, Login }
