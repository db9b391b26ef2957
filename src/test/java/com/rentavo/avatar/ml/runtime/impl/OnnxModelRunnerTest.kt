/*
 * Builds ONNX Runtime CPU sessions for a one-node graph y = x + x through OnnxSessions, and checks
 * how the resulting OnnxModelRunner runs. buildSessionOptions turns an execution provider and
 * cache settings into a SessionBuildTarget, and createSession then builds the runner from the
 * model bytes. run returns outputs keyed by name, while runWith hands them to a block and returns
 * the block's result. A bad input surfaces as OrtException, and a LiteRT provider is refused
 * before any session exists.
 */
package com.rentavo.avatar.ml.runtime.impl

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtException
import ai.onnxruntime.OrtSession
import com.rentavo.avatar.ml.TinyOnnx
import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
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

    /** A model y = x + x. */
    private fun addModel() = TinyOnnx.model(listOf("x"), mapOf("y" to 1), listOf(TinyOnnx.Node("Add", listOf("x", "x"), listOf("y"))))

    private fun runner(): OnnxModelRunner {
        val opts = OrtSession.SessionOptions()
        // With no cache paths given, the target has no loadPath, and the session is made from the
        // model bytes passed below.
        val target = OnnxSessions.buildSessionOptions(SessionOptionsHolder(opts), ModelIdentity("add", null), ExecutionProvider.CPU, CacheContext(null, null, 1))
        assertNull(target.loadPath)
        return OnnxSessions.createSession(env, addModel(), target, opts)
    }

    /**
     * One 1-D float tensor of shape [n] named x, the graph's only input.
     */
    private fun input(vararg v: Float) = mapOf("x" to OnnxTensor2(FloatBuffer.wrap(v), longArrayOf(v.size.toLong()), null))

    @Test
    fun aSessionBuiltFromModelBytesRunsAndGivesCopiedOutputs() {
        // use closes the runner when the block ends.
        runner().use { model ->
            val out = model.run(input(1f, 2f, 3f))["y"] as OnnxTensor2
            assertArrayEquals(longArrayOf(3), out.shape)
            // Each input is doubled: 1, 2, 3 become 2, 4, 6.
            assertArrayEquals(floatArrayOf(2f, 4f, 6f), FloatArray(3).also { out.buffer.get(it) }, 0f)
            // Doubling 1, 1, 1 gives outputs that sum to 6.
            val sum = model.runWith(input(1f, 1f, 1f)) { outputs -> (outputs as Map<*, *>)["y"].let { (it as OnnxTensor2).buffer.let { b -> b.get(0) + b.get(1) + b.get(2) } } }
            assertEquals(6f, sum as Float, 0f)
        }
    }

    @Test(expected = OrtException::class)
    fun aRunWithAnUnknownInputFailsWithTheRuntimeError() {
        // nope is not an input of the graph.
        runner().use { it.run(mapOf("nope" to OnnxTensor2(FloatBuffer.wrap(floatArrayOf(1f, 2f, 3f)), longArrayOf(3), null))) }
    }

    @Test(expected = IllegalStateException::class)
    fun liteRtProvidersAreNotBuiltAsOnnxSessions() {
        // LITERT_GPU is refused by buildSessionOptions with IllegalStateException.
        OnnxSessions.buildSessionOptions(SessionOptionsHolder(OrtSession.SessionOptions()), ModelIdentity("add", null), ExecutionProvider.LITERT_GPU, CacheContext(null, null, null))
    }
}
