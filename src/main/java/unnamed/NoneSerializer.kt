/*
 * Fetcher that always provides Input.ZERO; all instances are equal to one another and share
 * Input.ZERO's hash.
 */
package unnamed

class NoneSerializer : Fetcher {
    override fun provide(context: FetchContext): Any {
        return Input.ZERO
    }

    override fun equals(other: Any?): Boolean = this === other || other is NoneSerializer

    override fun hashCode(): Int = Input.ZERO.hashCode()
}
