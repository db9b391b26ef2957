/*
 * Parses one zip extra-field block per invoke call, given its header ID and data size. It reads
 * from input and stores timestamps into three Ref holders shared with the caller. The constructor
 * chosen sets the mode; the two constructors differ only in whether input or modifiedTime comes
 * first. Blocks with any other ID are skipped without reading.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref

// Mode 0 reads the extended timestamp extra (0x5455), mode 1 the NTFS attribute tag 0x0001.
class ZipExtraFieldHandler : (Int, Long) -> Unit {
    val mode: Byte
    val modifiedTime: Ref.ObjectRef<Any?>
    val input: ts7
    val accessTime: Ref.ObjectRef<Any?>
    val createTime: Ref.ObjectRef<Any?>

    constructor(
        input: ts7,
        modifiedTime: Ref.ObjectRef<Any?>,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>,
    ) {
        mode = 0
        this.input = input
        this.modifiedTime = modifiedTime
        this.accessTime = accessTime
        this.createTime = createTime
    }

    constructor(
        modifiedTime: Ref.ObjectRef<Any?>,
        input: ts7,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>,
    ) {
        mode = 1
        this.modifiedTime = modifiedTime
        this.input = input
        this.accessTime = accessTime
        this.createTime = createTime
    }

    override fun invoke(type: Int, blockSize: Long) {
        // Any mode other than 0 takes the NTFS branch.
        when (mode.toInt()) {
            0 -> {
                if (type == 0x5455) {
                    // The block must hold at least the flags byte.
                    if (blockSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val flags = input.readByte().toInt()
                    // Flag bits 0, 1 and 2 announce the modified, access and create times.
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreateTime = (flags and 4) == 4
                    // The needed size is the flags byte plus 4 per announced time: flags 5
                    // (modified and create) need 9 bytes, so a 5-byte block fails.
                    var requiredSize = 1L
                    if (hasModifiedTime) {
                        requiredSize = 5L
                    }
                    if (hasAccessTime) {
                        requiredSize += 4L
                    }
                    if (blockSize < (if (hasCreateTime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times are read in the order modified, access, create. A time that is not
                    // announced leaves its Ref unchanged, and bytes past the announced times are
                    // not read here.
                    if (hasModifiedTime) {
                        modifiedTime.element = input.m()
                    }
                    if (hasAccessTime) {
                        accessTime.element = input.m()
                    }
                    if (hasCreateTime) {
                        createTime.element = input.m()
                    }
                }
            }
            else -> {
                if (type == 1) {
                    // A modifiedTime that is already set counts as a repeated tag 0x0001.
                    if (modifiedTime.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // The tag must be exactly 24 bytes; its three values fill modified, access and
                    // create, in that order.
                    if (blockSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    modifiedTime.element = input.o()
                    accessTime.element = input.o()
                    createTime.element = input.o()
                }
            }
        }
    }
}
