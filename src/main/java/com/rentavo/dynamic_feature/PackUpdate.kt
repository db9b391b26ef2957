package com.rentavo.dynamic_feature

/** One pack's delivery update: its status, bytes so far of [total], and the service's error code. */
data class PackUpdate(val packName: String, val status: PackStatus, val downloaded: Long, val total: Long, val errorCode: Int)
