package com.rentavo.presentation.ui.screens.home

/** What starts a lesson from the home screen; the home calls none of its members yet. */
class LessonStarter
