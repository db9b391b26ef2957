package com.rentavo.avatar.ml.core.api

/**
 * How a lease's prepare ended: it started the build that loaded ([LOADED]) or joined one that was
 * running or published ([JOINED]); the previous engine's teardown was still running ([BUSY]); the
 * build failed or was cancelled ([FAILED]); it passed its deadline ([TIMED_OUT]); or a teardown is
 * pending ([TEARDOWN]).
 */
enum class PrepareResult { LOADED, JOINED, BUSY, FAILED, TIMED_OUT, TEARDOWN }
