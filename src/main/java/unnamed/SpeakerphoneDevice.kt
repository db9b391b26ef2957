/*
 * Speakerphone route device with a fixed name, so every instance equals every other and all share
 * one hash code.
 */
package unnamed

public class SpeakerphoneDevice : AudioRouteDevice() {
    public val name: String = "Speakerphone"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SpeakerphoneDevice) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "Speakerphone(name=$name)"
}
