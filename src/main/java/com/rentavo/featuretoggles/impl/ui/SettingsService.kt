package com.rentavo.featuretoggles.impl.ui
