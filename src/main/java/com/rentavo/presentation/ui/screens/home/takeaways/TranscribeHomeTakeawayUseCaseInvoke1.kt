package com.rentavo.presentation.ui.screens.home.takeaways
