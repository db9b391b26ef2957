package com.rentavo.presentation.ui.screens.onboarding.language
