/*
 * Builds one lazily requested resource from the source's blob store and manifest, picking it by
 * the kind byte: a transition bank, time-projection weights, a mel filter table, positional
 * embeddings, one of three model sessions, or silent or speaking SSL features. Binary data is read
 * little-endian and checked against declared sizes, and header or size mismatches throw. An
 * unreadable transition bank is logged and yields null instead.
 */
package unnamed

import com.rentavo.avatar.ml.runtime.api.AvatarModel
import com.rentavo.avatar.ml.runtime.api.ModelKey
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Loads one asset or model session from [source], chosen by [kind]. */
internal class AssetLoader(val source: ModelRunnerLoader, val kind: Byte) : () -> Any? {
  override fun invoke(): Any? = when (kind.toInt()) {
    // Yields null when the manifest names no transition bank, and also when reading fails, since
    // runCatching turns any failure into a logged warning.
    0 -> source.manifest.transitionBank?.let { relative ->
      runCatching {
        // Prefers a resolvable file path, and only otherwise reads the whole blob into memory and
        // parses it from a little-endian buffer.
        val path = source.blobStore.resolvePath(relative)
        if (path != null) {
          AbstractValueEncoder.loadTransitionBank(File(path))
        } else {
          val bytes = source.blobStore.readBytes(relative)
          AbstractValueEncoder.parseTransitionBank(bytes.size, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN))
        }
      }.onFailure { LogHolder.logger.warn(it, "transition bank %s unreadable; falling back to live bridges", relative) }
        .getOrNull()
    }
    1 -> {
      val entry = source.manifest.timeProjWeights
        ?: fail("metadata declares no time_proj weights")
      val npz = AsyncResultBase.readNpzArchive(source.blobStore.readBytes(entry))
      val timeEmbedDim = npz.requireEntry("time_embed_dim").asInt("time_embed_dim")
      val condDim = npz.requireEntry("cond_dim").asInt("cond_dim")
      val w1 = npz.requireEntry("w1").asFloats("w1")
      val b1 = npz.requireEntry("b1").asFloats("b1")
      val w2 = npz.requireEntry("w2").asFloats("w2")
      val b2 = npz.requireEntry("b2").asFloats("b2")
      // w1 must hold condDim times timeEmbedDim floats; for example, timeEmbedDim 4 and condDim 8
      // need 32 floats, while w2 needs 8 times 8, which is 64.
      checkSize(w1.size, condDim * timeEmbedDim, "w1")
      checkSize(b1.size, condDim, "b1")
      checkSize(w2.size, condDim * condDim, "w2")
      checkSize(b2.size, condDim, "b2")
      TimeProjWeights(
        timeEmbedDim = timeEmbedDim,
        condDim = condDim,
        w1 = w1,
        b1 = b1,
        w2 = w2,
        b2 = b2,
      )
    }
    2 -> {
      val bytes = source.blobStore.readBytes("whisper_mel_filters.bin")
      // The header is 16 bytes: a 4-byte magic, then version, nMels and nBins as little-endian
      // ints.
      if (bytes.size < 16) throw IllegalArgumentException("MELF too short: ${bytes.size} bytes")
      val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
      val magic = ByteArray(4).also { buf.get(it) }
      if (String(magic) != "MELF") fail("bad MELF magic")
      val version = buf.getInt()
      if (version != 1) throw IllegalArgumentException("unsupported MELF version $version")
      val nMels = buf.getInt(); val nBins = buf.getInt()
      // Each float takes 4 bytes; for example, nMels 4 and nBins 10 need 160 bytes after the
      // header.
      if (buf.remaining() < nMels * nBins * 4) {
        throw IllegalArgumentException("MELF truncated: need ${nMels * nBins} floats, have ${buf.remaining() / 4}")
      }
      val data = FloatArray(nMels * nBins).also { buf.asFloatBuffer().get(it) }
      FloatArrayHolder(nMels, nBins, data)
    }
    3 -> source.manifest.whisperPosEmb?.let { entry ->
      val raw = source.blobStore.readBytes(entry)
      // The blob must be exactly rows times audioDim floats of 4 bytes each; for example, 3 rows
      // of 2 give 24 bytes.
      val expect = source.manifest.whisperPosRows * source.manifest.audioDim * 4
      if (raw.size != expect) throw IllegalArgumentException("$entry is ${raw.size} bytes, expected $expect")
      FloatArray(raw.size / 4).also { ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(it) }
    }
    4 -> {
      // Readiness is ensured before planning; a planned primary session is returned as is,
      // otherwise a session is loaded with the plan's secondary string.
      source.ensureReady()
      val plan = source.planLiteRt("whisper_encoder", ModelKey.WHISPER_ENCODER)
      plan.primary as ModelSession? ?: source.loadSession(AvatarModel.WHISPER_ENCODER, null, plan.secondary as String?)
    }
    5 -> {
      source.ensureReady()
      val plan = source.planLiteRt("embed_audio", ModelKey.EMBED_AUDIO)
      plan.primary as ModelSession? ?: source.loadSession(AvatarModel.EMBED_AUDIO, null, plan.secondary as String?)
    }
    6 -> {
      source.ensureReady()
      val plan = source.planLiteRt("denoise_step", ModelKey.DENOISE_STEP)
      plan.primary as ModelSession? ?: source.loadSession(AvatarModel.DENOISE_STEP, null, plan.secondary as String?)
    }
    // Kind 7 loads the silent features, and any other unmatched kind value loads the speaking
    // features.
    7 -> parseSslfData("silent_ssl_features.bin", source.blobStore.readBytes("silent_ssl_features.bin"))
    else -> parseSslfData("speaking_ssl_features.bin", source.blobStore.readBytes("speaking_ssl_features.bin"))
  }
}
