package com.rentavo.avatar.ml.runtime.api

/** What the loaded models of a set run on, taken from where they were built. */
enum class ComputeBackend { NONE, CPU, CPU_AND_GPU, NPU }
