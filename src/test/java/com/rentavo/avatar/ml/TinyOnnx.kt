/*
 * Builds ONNX model bytes by writing the protobuf wire format directly, so tests need no model
 * files. model nests node, tensor and valueInfo messages inside a graph. Each message is a byte
 * array built bottom-up and wrapped by field, which prefixes its tag and length, and varint
 * encodes every tag, length and integer.
 */
package com.rentavo.avatar.ml

import java.io.ByteArrayOutputStream

/** Writes small ONNX models (protobuf by hand) for tests: float inputs and outputs of any shape. */
object TinyOnnx {
    class Node(val op: String, val inputs: List<String>, val outputs: List<String>, val intAttrs: Map<String, Long> = emptyMap())

    /** An int64 constant, e.g. a target shape for Reshape. */
    class Int64Const(val name: String, val values: LongArray)

    fun model(inputs: List<String>, outputs: Map<String, Int>, nodes: List<Node>, consts: List<Int64Const> = emptyList(),
              inputTypes: Map<String, Int> = emptyMap()): ByteArray {
        val graph = field(7, *nodes.map(::node).toTypedArray(), str(2, "g"),
            *consts.map(::tensor).toTypedArray(),
            *inputs.map { valueInfo(11, it, inputTypes[it] ?: 1) }.toTypedArray(),
            *outputs.map { (name, type) -> valueInfo(12, name, type) }.toTypedArray())
        return field(1, 7L) + graph + field(8, str(1, ""), field(2, 13L))
    }

    private fun node(n: Node) =
        field(1, *n.inputs.map { str(1, it) }.toTypedArray(), *n.outputs.map { str(2, it) }.toTypedArray(), str(4, n.op),
            *n.intAttrs.map { (k, v) -> field(5, str(1, k), field(3, v), field(20, 2L)) }.toTypedArray())

    private fun tensor(c: Int64Const) =
        field(5, field(1, c.values.size.toLong()), field(2, 7L), *c.values.map { field(7, it) }.toTypedArray(), str(8, c.name))

    /** elemType: 1 float, 2 uint8, 7 int64; no shape, so any shape is accepted. */
    private fun valueInfo(n: Int, name: String, elemType: Int) = field(n, str(1, name), field(2, field(1, field(1, elemType.toLong()))))

    /**
     * Writes a base-128 varint, low 7 bits first, with the high bit set on every byte but the
     * last; for example, 300 gives 0xAC then 0x02. Because it shifts with ushr, a negative value
     * still ends, after ten bytes.
     */
    private fun ByteArrayOutputStream.varint(v: Long) {
        var x = v
        while (x and 0x7fL.inv() != 0L) { write(((x and 0x7f) or 0x80).toInt()); x = x ushr 7 }
        write(x.toInt())
    }

    private fun field(n: Int, v: Long) = ByteArrayOutputStream().apply { varint((n shl 3).toLong()); varint(v) }.toByteArray()

    /**
     * Writes wire type 2: it concatenates the parts, then writes the tag, the body length and the
     * body. For example, str(4, "Cast") gives tag 34, length 4, then the four bytes.
     */
    private fun field(n: Int, vararg parts: ByteArray) = ByteArrayOutputStream().apply {
        val body = parts.fold(ByteArray(0)) { a, b -> a + b }
        varint(((n shl 3) or 2).toLong()); varint(body.size.toLong()); write(body)
    }.toByteArray()

    private fun str(n: Int, s: String) = field(n, s.toByteArray())
}
