package com.rentavo.avatar.ml.runtime.impl

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtException
import ai.onnxruntime.OrtSession
import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import java.io.ByteArrayOutputStream
import java.nio.FloatBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.CacheContext
import unnamed.ModelIdentity
import unnamed.OnnxSessions
import unnamed.OnnxTensor2
import unnamed.SessionOptionsHolder

class OnnxModelRunnerTest {
    private val env = OrtEnvironment.getEnvironment()

    /** A model y = x + x over float[3], written as ONNX protobuf by hand. */
    private fun addModel(): ByteArray {
        fun ByteArrayOutputStream.varint(v: Long) { var x = v; while (x >= 0x80) { write(((x and 0x7f) or 0x80).toInt()); x = x ushr 7 }; write(x.toInt()) }
        fun field(n: Int, v: Long) = ByteArrayOutputStream().apply { varint((n shl 3).toLong()); varint(v) }.toByteArray()
        fun field(n: Int, vararg parts: ByteArray) = ByteArrayOutputStream().apply {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            varint(((n shl 3) or 2).toLong()); varint(body.size.toLong()); write(body)
        }.toByteArray()
        fun str(n: Int, s: String) = field(n, s.toByteArray())
        fun valueInfo(n: Int, name: String) =
            field(n, str(1, name), field(2, field(1, field(1, 1), field(2, field(1, field(1, 3))))))
        val node = field(1, str(1, "x"), str(1, "x"), str(2, "y"), str(4, "Add"))
        val graph = field(7, node, str(2, "g"), valueInfo(11, "x"), valueInfo(12, "y"))
        return field(1, 7) + graph + field(8, str(1, ""), field(2, 13))
    }

    private fun runner(): OnnxModelRunner {
        val opts = OrtSession.SessionOptions()
        val target = OnnxSessions.buildSessionOptions(SessionOptionsHolder(opts), ModelIdentity("add", null), ExecutionProvider.CPU, CacheContext(null, null, 1))
        assertNull(target.loadPath)
        return OnnxSessions.createSession(env, addModel(), target, opts)
    }

    private fun input(vararg v: Float) = mapOf("x" to OnnxTensor2(FloatBuffer.wrap(v), longArrayOf(v.size.toLong()), null))

    @Test
    fun aSessionBuiltFromModelBytesRunsAndGivesCopiedOutputs() {
        runner().use { model ->
            val out = model.run(input(1f, 2f, 3f))["y"] as OnnxTensor2
            assertArrayEquals(longArrayOf(3), out.shape)
            assertArrayEquals(floatArrayOf(2f, 4f, 6f), FloatArray(3).also { out.buffer.get(it) }, 0f)
            val sum = model.runWith(input(1f, 1f, 1f)) { outputs -> (outputs as Map<*, *>)["y"].let { (it as OnnxTensor2).buffer.let { b -> b.get(0) + b.get(1) + b.get(2) } } }
            assertEquals(6f, sum as Float, 0f)
        }
    }

    @Test(expected = OrtException::class)
    fun aRunWithAnUnknownInputFailsWithTheRuntimeError() {
        runner().use { it.run(mapOf("nope" to OnnxTensor2(FloatBuffer.wrap(floatArrayOf(1f, 2f, 3f)), longArrayOf(3), null))) }
    }

    @Test(expected = IllegalStateException::class)
    fun liteRtProvidersAreNotBuiltAsOnnxSessions() {
        OnnxSessions.buildSessionOptions(SessionOptionsHolder(OrtSession.SessionOptions()), ModelIdentity("add", null), ExecutionProvider.LITERT_GPU, CacheContext(null, null, null))
    }
}
