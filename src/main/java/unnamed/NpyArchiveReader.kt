/*
 * Reads NumPy .npz archives held in memory. readNpzArchive walks the zip entries and passes each
 * .npy entry's bytes to parseNpy. parseNpy checks the magic prefix, finds the header, pulls descr,
 * fortran_order and shape out of it with regexes, and returns an NpyArray holding the raw bytes
 * after the header. Every rejection is raised as ModelAssetException, and the result map keeps
 * archive order.
 */
package unnamed

import com.rentavo.avatar.ml.runtime.impl.ModelAssetException
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object NpyArchiveReader {

    @JvmField
    val NPY_MAGIC = byteArrayOf(
        0x93.toByte(), 'N'.code.toByte(), 'U'.code.toByte(), 'M'.code.toByte(),
        'P'.code.toByte(), 'Y'.code.toByte(),
    )

    @JvmField
    val DESCR_PATTERN = Regex("'descr':\\s*'([^']*)'")

    @JvmField
    val FORTRAN_ORDER_PATTERN = Regex("'fortran_order':\\s*(True|False)")

    /**
     * Captures the text inside the shape tuple, e.g. 3, 4 from (3, 4).
     */
    @JvmField
    val SHAPE_PATTERN = Regex("'shape':\\s*\\(([^)]*)\\)")

    @JvmStatic
    fun readNpzArchive(bytes: ByteArray): LinkedHashMap<String, NpyArray> {
        val arrays: LinkedHashMap<String, NpyArray> = LinkedHashMap()
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            var nextEntry: ZipEntry? = zip.nextEntry
            while (nextEntry != null) {
                if (!nextEntry.isDirectory && nextEntry.name.endsWith(".npy")) {
                    // Keys drop the .npy suffix and any folder path, so data/w.npy becomes w. A
                    // later entry with the same key replaces the earlier value but keeps the first
                    // entry's position.
                    val name: String = nextEntry.name.removeSuffix(".npy").substringAfterLast('/')
                    arrays.put(name, parseNpy(name, zip.readBytes()))
                }
                zip.closeEntry()
                nextEntry = zip.nextEntry
            }
        }
        return arrays
    }

    @JvmStatic
    fun parseNpy(
        name: String,
        bytes: ByteArray,
    ): NpyArray {
        // Ten bytes is the smallest layout the reads below need: six magic bytes, two version
        // bytes and a two-byte header length.
        if (bytes.size < 10 || !bytes.copyOfRange(0, 6).contentEquals(NPY_MAGIC)) {
            throw ModelAssetException(name + ": not a .npy file (bad magic)")
        }
        // From format version 2 on the header length takes 4 bytes, before that 2.
        val headerLen: Int
        val dataOffset: Int
        // Byte 6 is the major version. For example, version 1 with a header length of 118 puts the
        // header at bytes 10..127 and the data from byte 128.
        if (bytes[6] >= 2) {
            headerLen = ByteBuffer.wrap(bytes, 8, 4).order(ByteOrder.LITTLE_ENDIAN).int
            dataOffset = headerLen + 12
        } else {
            // Masking with 0xffff reads the short as unsigned, so lengths above 32767 don't turn
            // negative.
            headerLen = ByteBuffer.wrap(bytes, 8, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt() and 0xffff
            dataOffset = headerLen + 10
        }
        // dataOffset minus headerLen is 10 or 12, where the header text begins.
        val header: String = String(bytes, dataOffset - headerLen, headerLen, Charsets.b)
        val descr: String? = DESCR_PATTERN.find(header)?.groupValues?.get(1)
        if (descr != null) {
            // A leading '>' marks big-endian data, which is rejected; '<' and '|' pass.
            if (descr.startsWith(">")) {
                throw ModelAssetException(name + ": big-endian '" + descr + "' unsupported")
            }
            if (FORTRAN_ORDER_PATTERN.find(header)?.groupValues?.get(1) == "True") {
                throw ModelAssetException(name + ": fortran_order arrays unsupported")
            }
            // A missing shape match yields an empty shape, and the length filter drops the empty
            // piece after a trailing comma, so (5,) gives [5].
            val shape: IntArray = SHAPE_PATTERN.find(header)?.groupValues?.get(1).orEmpty()
                .split(',')
                .map { it.trim() }
                .filter { it.length > 0 }
                .map { it.toInt() }
                .toIntArray()
            // The data is copied from dataOffset to the end of the input.
            return NpyArray(descr, shape, bytes.copyOfRange(dataOffset, bytes.size))
        }
        throw ModelAssetException(name + ": missing descr in header")
    }
}
