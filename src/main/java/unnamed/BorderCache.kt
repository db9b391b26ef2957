/*
 * Holds four mutable, nullable references for drawing a border (an image bitmap, a canvas, a draw
 * scope and a path), and compares, hashes and prints all four.
 */
package unnamed

class BorderCache {
    public var imageBitmap: tr? = null

    public var canvas: Canvas2? = null

    public var canvasDrawScope: j61? = null

    public var borderPath: `is`? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCache) return false
        return this.imageBitmap == other.imageBitmap && this.canvas == other.canvas &&
            this.canvasDrawScope == other.canvasDrawScope && this.borderPath == other.borderPath
    }

    override fun hashCode(): Int {
        // A null field adds 0 through Kotlin's Any?.hashCode(). Every field is a var, so the hash
        // changes whenever one of them is reassigned.
        var result = this.imageBitmap.hashCode() * 31
        result = (result + this.canvas.hashCode()) * 31
        result = (result + this.canvasDrawScope.hashCode()) * 31
        return result + this.borderPath.hashCode()
    }

    override fun toString(): String {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas +
            ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")"
    }
}
