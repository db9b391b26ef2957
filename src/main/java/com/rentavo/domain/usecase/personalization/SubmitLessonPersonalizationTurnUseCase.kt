package com.rentavo.domain.usecase.personalization
