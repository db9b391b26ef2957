package com.rentavo.domain.usecase.practice

/** The practice zone's store the home screen is handed; the home calls none of its members yet. */
class PracticeRepository
