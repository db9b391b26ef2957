package unnamed

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

/**
 * A helper that wraps the [XmlPullParser].
 */
class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser

    // Accumulated changing-configuration bits of the attributes read so far.
    var config: Int = 0

    init {
        this.xmlParser = xmlParser
    }

    // Scratch buffer of 64 floats.
    val floatBuffer: ColorAdaptationMatrix = ColorAdaptationMatrix().apply { this.values = FloatArray(64) }

    /**
     * Reads a float attribute, or returns [defValue] when the parser lacks [attrName], and records
     * the array's changing configurations.
     */
    fun readFloat(array: TypedArray, attrName: String, index: Int, defValue: Float): Float {
        var value = defValue
        // Presence is checked on the XML parser, not the TypedArray. A missing attribute returns
        // defValue without reading the array.
        if (ReaderLines.hasAttribute(xmlParser, attrName)) {
            value = array.getFloat(index, value)
        }
        // Configurations are merged even when the attribute was absent.
        addConfigChanges(array.changingConfigurations)
        return value
    }

    /**
     * Merges [configChanges] into [config].
     */
    fun addConfigChanges(configChanges: Int) {
        // Bitwise OR only ever adds bits. Nothing here clears them.
        config = configChanges or config
    }

    /**
     * The float buffer is ignored in equality and hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
