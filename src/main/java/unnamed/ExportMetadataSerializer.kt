/*
 * Converts ExportMetadata to and from any kotlinx.serialization format using an explicit list of
 * 43 elements. The descriptor fixes each element's name, index and whether it may be absent.
 * childSerializers supplies one serializer per index in the same order, and both deserialize and
 * serialize address elements only by those indices. Decoding reads elements in whatever order the
 * format reports them, records which indices arrived in two bit masks, and passes the masks with
 * every value to the ExportMetadata constructor. Encoding writes indices 0 to 18 always, and 19 to
 * 42 only when they differ from a fixed default or the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object ExportMetadataSerializer : GeneratedSerializer<ExportMetadata> {
    /**
     * The 43 passed here must equal the number of addElement calls below. The order of those calls
     * assigns indices 0 to 42, which every when-branch, encode call and mask bit in this object
     * relies on, so inserting an element in the middle shifts all later indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.rentavo.avatar.ml.runtime.api.ExportMetadata", this, 43).apply {
        // The second argument marks an element optional: indices 0 to 18 are required and 19 to 42
        // optional, matching serialize, which writes the first group unconditionally.
        addElement("window_size", false)
        addElement("batch_size", false)
        addElement("motion_frames_k", false)
        addElement("whisper_seq_len", false)
        addElement("latent_dim", false)
        addElement("audio_dim", false)
        addElement("audio_embed_dim", false)
        addElement("cond_dim", false)
        addElement("gru_hidden", false)
        addElement("gru_layers", false)
        addElement("num_ssl_layers", false)
        addElement("time_embed_dim", false)
        addElement("model_type", false)
        addElement("num_modes", false)
        addElement("mode_names", false)
        addElement("uses_blink_pose", false)
        addElement("audio_encoder_type", false)
        addElement("motion_frames_enabled", false)
        addElement("diffusion", false)
        // First optional element, index 19; from here on serialize compares each value against a
        // default before writing it.
        addElement("face_decoder_batch_sizes", true)
        addElement("models", true)
        addElement("time_proj_weights", true)
        addElement("format", true)
        addElement("resize_mode", true)
        addElement("face_ae_alpha", true)
        addElement("premultiply_alpha", true)
        addElement("input_resolution", true)
        addElement("litert_models", true)
        addElement("bidirectional", true)
        addElement("suffix_frames_enabled", true)
        addElement("suffix_frames_m_inference", true)
        addElement("denoise_total_len", true)
        addElement("film_post_gru", true)
        addElement("face_decoder_output", true)
        addElement("whisper_input", true)
        addElement("whisper_chunk_seconds", true)
        addElement("whisper_context_seconds", true)
        addElement("whisper_lookahead_seconds", true)
        addElement("whisper_pos_emb", true)
        addElement("whisper_pos_rows", true)
        addElement("playbacks", true)
        addElement("transition_bank", true)
        // Last element, index 42; its presence flag is 1024 in the second mask, because that mask
        // holds indices 32 to 42 as bits 0 to 10.
        addElement("exported_at", true)
    }
    
    /**
     * Serializers are listed by element index, so position 14 is the mode names serializer and
     * position 40 the playbacks serializer. Nullable string elements (21, 22, 23, 33, 38, 41 and
     * 42) are wrapped with nullable so formats know they may hold null. Collection elements take
     * their serializer from the ExportMetadata.lazySerializers slot with the same index, read
     * through value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), String.serializer(), Int.serializer(), ExportMetadata.lazySerializers[14].value, Boolean.serializer(), String.serializer(), Boolean.serializer(), DiffusionConfigSerializer, ExportMetadata.lazySerializers[19].value, ExportMetadataModelsSerializer, String.Companion.serializer().nullable, String.Companion.serializer().nullable, String.Companion.serializer().nullable, Boolean.serializer(), Boolean.serializer(), ExportMetadata.lazySerializers[26].value, ExportMetadata.lazySerializers[27].value, Boolean.serializer(), Boolean.serializer(), Int.serializer(), Int.serializer(), Boolean.serializer(), String.Companion.serializer().nullable, String.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), String.Companion.serializer().nullable, Int.serializer(), ExportMetadata.lazySerializers[40].value, String.Companion.serializer().nullable, String.Companion.serializer().nullable)
    /**
     * Reads one ExportMetadata from the decoder. Each reported index is decoded with the matching
     * primitive call or serializer, stored in a local and marked in a mask. An index outside 0 to
     * 42 raises UnknownFieldException. The masks then travel with the values to the constructor.
     */
    override fun deserialize(decoder: Decoder): ExportMetadata {
            // Opens the structure against this descriptor; endStructure below closes it on the
            // same decoder once the loop ends.
            val compositeDecoder = decoder.beginStructure(descriptor)
            // Presence masks: set holds indices 0 to 31 as bits 0 to 31, and set2 holds indices 32
            // to 42 as bits 0 to 10, because one Int has only 32 bits. For example, reading index
            // 3 ORs 8 (1 shl 3) into set, and reading index 35 ORs 8 (1 shl (35 - 32)) into set2.
            var set = 0
            var set2 = 0
            // Each local starts at zero, false or null and keeps that value when its element never
            // appears in the input; whether it was actually read is known only from its mask bit.
            var _windowSize: Int = 0
            var _batchSize: Int = 0
            var _motionFramesK: Int = 0
            var _whisperSeqLen: Int = 0
            var _latentDim: Int = 0
            var _audioDim: Int = 0
            var _audioEmbedDim: Int = 0
            var _condDim: Int = 0
            var _gruHidden: Int = 0
            var _gruLayers: Int = 0
            var _numSslLayers: Int = 0
            var _timeEmbedDim: Int = 0
            // Object and string locals start as null even where the property is non-null, so the
            // constructor receives null for any such element the input omitted.
            var _modelType: String? = null
            var _numModes: Int = 0
            var _modeNames: List<String>? = null
            var _usesBlinkPose: Boolean = false
            var _audioEncoderType: String? = null
            var _motionFramesEnabled: Boolean = false
            var _diffusion: DiffusionConfig? = null
            var _faceDecoderBatchSizes: List<Int>? = null
            var _models: ExportMetadataModels? = null
            var _timeProjWeights: String? = null
            var _format: String? = null
            var _resizeMode: String? = null
            var _faceAeAlpha: Boolean = false
            var _premultiplyAlpha: Boolean = false
            var _inputResolution: List<Int>? = null
            var _litertModels: Map<String, String>? = null
            var _bidirectional: Boolean = false
            var _suffixFramesEnabled: Boolean = false
            var _suffixFramesMInference: Int = 0
            var _denoiseTotalLenRaw: Int = 0
            var _filmPostGru: Boolean = false
            var _faceDecoderOutput: String? = null
            var _whisperInput: String? = null
            var _whisperChunkSeconds: Int = 0
            var _whisperContextSeconds: Int = 0
            var _whisperLookaheadSeconds: Int = 0
            var _whisperPosEmb: String? = null
            var _whisperPosRows: Int = 0
            var _playbacks: Map<String, String>? = null
            var _transitionBank: String? = null
            var _exportedAt: String? = null
            // The loop is driven by the format: decodeElementIndex returns the next index present
            // in the input, in the order the format meets them, and DECODE_DONE when none remain.
            var done1: Boolean = false
            while (!done1) {
                // An element that appears twice is decoded twice: primitives keep the last value,
                // and serializable elements receive the value read so far as their previous value.
                when (val i: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    // Only DECODE_DONE ends the loop; every other branch leaves done1 false so
                    // decoding continues.
                    CompositeDecoder.Companion.DECODE_DONE -> done1 = true
                    // Branch order mirrors the descriptor: index n assigns the element registered
                    // n-th and sets bit n of its mask, counting from 32 for set2.
                    0 -> {
                        _windowSize = compositeDecoder.decodeIntElement(descriptor, 0)
                        set = set or 1
                    }
                    1 -> {
                        _batchSize = compositeDecoder.decodeIntElement(descriptor, 1)
                        set = set or 2
                    }
                    2 -> {
                        _motionFramesK = compositeDecoder.decodeIntElement(descriptor, 2)
                        set = set or 4
                    }
                    3 -> {
                        _whisperSeqLen = compositeDecoder.decodeIntElement(descriptor, 3)
                        set = set or 8
                    }
                    4 -> {
                        _latentDim = compositeDecoder.decodeIntElement(descriptor, 4)
                        set = set or 16
                    }
                    5 -> {
                        _audioDim = compositeDecoder.decodeIntElement(descriptor, 5)
                        set = set or 32
                    }
                    6 -> {
                        _audioEmbedDim = compositeDecoder.decodeIntElement(descriptor, 6)
                        set = set or 64
                    }
                    7 -> {
                        _condDim = compositeDecoder.decodeIntElement(descriptor, 7)
                        set = set or 128
                    }
                    8 -> {
                        _gruHidden = compositeDecoder.decodeIntElement(descriptor, 8)
                        set = set or 256
                    }
                    9 -> {
                        _gruLayers = compositeDecoder.decodeIntElement(descriptor, 9)
                        set = set or 512
                    }
                    10 -> {
                        _numSslLayers = compositeDecoder.decodeIntElement(descriptor, 10)
                        set = set or 1024
                    }
                    11 -> {
                        _timeEmbedDim = compositeDecoder.decodeIntElement(descriptor, 11)
                        set = set or 2048
                    }
                    12 -> {
                        _modelType = compositeDecoder.decodeStringElement(descriptor, 12)
                        set = set or 4096
                    }
                    13 -> {
                        _numModes = compositeDecoder.decodeIntElement(descriptor, 13)
                        set = set or 8192
                    }
                    14 -> {
                        // The previous value passed as the last argument is null the first time
                        // index 14 is seen. The list serializer comes from the same
                        // lazySerializers slot that childSerializers and serialize use, so all
                        // three paths share one serializer.
                        _modeNames = compositeDecoder.decodeSerializableElement(descriptor, 14, ExportMetadata.lazySerializers[14].value, _modeNames)
                        set = set or 16384
                    }
                    15 -> {
                        _usesBlinkPose = compositeDecoder.decodeBooleanElement(descriptor, 15)
                        set = set or 32768
                    }
                    16 -> {
                        _audioEncoderType = compositeDecoder.decodeStringElement(descriptor, 16)
                        set = set or 65536
                    }
                    17 -> {
                        _motionFramesEnabled = compositeDecoder.decodeBooleanElement(descriptor, 17)
                        set = set or 131072
                    }
                    18 -> {
                        // Decoded by DiffusionConfigSerializer, the same object childSerializers
                        // lists at index 18.
                        _diffusion = compositeDecoder.decodeSerializableElement(descriptor, 18, DiffusionConfigSerializer, _diffusion)
                        set = set or 262144
                    }
                    19 -> {
                        _faceDecoderBatchSizes = compositeDecoder.decodeSerializableElement(descriptor, 19, ExportMetadata.lazySerializers[19].value, _faceDecoderBatchSizes)
                        set = set or 524288
                    }
                    20 -> {
                        _models = compositeDecoder.decodeSerializableElement(descriptor, 20, ExportMetadataModelsSerializer, _models)
                        set = set or 1048576
                    }
                    21 -> {
                        // Nullable elements use decodeNullableSerializableElement, so an explicit
                        // null in the input is accepted and still sets the mask bit; an absent
                        // element leaves the bit clear.
                        _timeProjWeights = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, String.Companion.serializer(), _timeProjWeights)
                        set = set or 2097152
                    }
                    22 -> {
                        _format = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, String.Companion.serializer(), _format)
                        set = set or 4194304
                    }
                    23 -> {
                        _resizeMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.Companion.serializer(), _resizeMode)
                        set = set or 8388608
                    }
                    24 -> {
                        _faceAeAlpha = compositeDecoder.decodeBooleanElement(descriptor, 24)
                        set = set or 16777216
                    }
                    25 -> {
                        _premultiplyAlpha = compositeDecoder.decodeBooleanElement(descriptor, 25)
                        set = set or 33554432
                    }
                    26 -> {
                        _inputResolution = compositeDecoder.decodeSerializableElement(descriptor, 26, ExportMetadata.lazySerializers[26].value, _inputResolution)
                        set = set or 67108864
                    }
                    27 -> {
                        _litertModels = compositeDecoder.decodeSerializableElement(descriptor, 27, ExportMetadata.lazySerializers[27].value, _litertModels)
                        set = set or 134217728
                    }
                    28 -> {
                        _bidirectional = compositeDecoder.decodeBooleanElement(descriptor, 28)
                        set = set or 268435456
                    }
                    29 -> {
                        _suffixFramesEnabled = compositeDecoder.decodeBooleanElement(descriptor, 29)
                        set = set or 536870912
                    }
                    30 -> {
                        _suffixFramesMInference = compositeDecoder.decodeIntElement(descriptor, 30)
                        set = set or 1073741824
                    }
                    31 -> {
                        _denoiseTotalLenRaw = compositeDecoder.decodeIntElement(descriptor, 31)
                        // Index 31 is the sign bit of set, so its flag is Int.MIN_VALUE (1 shl
                        // 31), and set becomes negative whenever element 31 was read.
                        set = set or Int.MIN_VALUE
                    }
                    32 -> {
                        _filmPostGru = compositeDecoder.decodeBooleanElement(descriptor, 32)
                        // Indices from 32 on go into set2, restarting at bit 0: index 32 sets 1
                        // and index 42 sets 1024.
                        set2 = set2 or 1
                    }
                    33 -> {
                        _faceDecoderOutput = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, String.Companion.serializer(), _faceDecoderOutput)
                        set2 = set2 or 2
                    }
                    34 -> {
                        // Element 34 is a non-null string read with decodeStringElement. If it
                        // never appears, the local stays null, while serialize treats
                        // input_features as its default.
                        _whisperInput = compositeDecoder.decodeStringElement(descriptor, 34)
                        set2 = set2 or 4
                    }
                    35 -> {
                        _whisperChunkSeconds = compositeDecoder.decodeIntElement(descriptor, 35)
                        set2 = set2 or 8
                    }
                    36 -> {
                        _whisperContextSeconds = compositeDecoder.decodeIntElement(descriptor, 36)
                        set2 = set2 or 16
                    }
                    37 -> {
                        _whisperLookaheadSeconds = compositeDecoder.decodeIntElement(descriptor, 37)
                        set2 = set2 or 32
                    }
                    38 -> {
                        _whisperPosEmb = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, String.Companion.serializer(), _whisperPosEmb)
                        set2 = set2 or 64
                    }
                    39 -> {
                        // If element 39 is absent this local stays 0, whereas serialize omits the
                        // element only when it equals 1500.
                        _whisperPosRows = compositeDecoder.decodeIntElement(descriptor, 39)
                        set2 = set2 or 128
                    }
                    40 -> {
                        _playbacks = compositeDecoder.decodeSerializableElement(descriptor, 40, ExportMetadata.lazySerializers[40].value, _playbacks)
                        set2 = set2 or 256
                    }
                    41 -> {
                        _transitionBank = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, String.Companion.serializer(), _transitionBank)
                        set2 = set2 or 512
                    }
                    42 -> {
                        _exportedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, String.Companion.serializer(), _exportedAt)
                        set2 = set2 or 1024
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // Runs only after DECODE_DONE; an exception thrown inside the loop skips it and
            // propagates to the caller.
            compositeDecoder.endStructure(descriptor)
            // The two masks come first, then every element value in descriptor index order. The
            // argument order must stay aligned with the descriptor, because many adjacent
            // arguments share a type and a swap would still compile.
            val obj: ExportMetadata = ExportMetadata(set, set2, _windowSize, _batchSize, _motionFramesK, _whisperSeqLen, _latentDim, _audioDim, _audioEmbedDim, _condDim, _gruHidden, _gruLayers, _numSslLayers, _timeEmbedDim, _modelType, _numModes, _modeNames, _usesBlinkPose, _audioEncoderType, _motionFramesEnabled, _diffusion, _faceDecoderBatchSizes, _models, _timeProjWeights, _format, _resizeMode, _faceAeAlpha, _premultiplyAlpha, _inputResolution, _litertModels, _bidirectional, _suffixFramesEnabled, _suffixFramesMInference, _denoiseTotalLenRaw, _filmPostGru, _faceDecoderOutput, _whisperInput, _whisperChunkSeconds, _whisperContextSeconds, _whisperLookaheadSeconds, _whisperPosEmb, _whisperPosRows, _playbacks, _transitionBank, _exportedAt)
            // The object is returned only after the structure has been closed.
            return obj
    }
    
    /**
     * Writes value as a structure. Fields are first read into locals, then indices 0 to 18 are
     * encoded in order without condition. Indices 19 to 42 are encoded only when
     * shouldEncodeElementDefault allows it or the value differs from the literal it is compared
     * with. Those comparison literals are emptyList, emptyMap, null, false, 0, a fresh
     * ExportMetadataModels(), the string input_features and 1500.
     */
    override fun serialize(encoder: Encoder, value: ExportMetadata) {
            // The structure is opened once, and every element below is written through this single
            // composite encoder.
            val compositeEncoder = encoder.beginStructure(descriptor)
            // All properties are read once up front, so each getter runs exactly once per call
            // regardless of which elements are later skipped.
            val windowSize: Int = value.windowSize
            val batchSize: Int = value.batchSize
            val motionFramesK: Int = value.motionFramesK
            val whisperSeqLen: Int = value.whisperSeqLen
            val latentDim: Int = value.latentDim
            val audioDim: Int = value.audioDim
            val audioEmbedDim: Int = value.audioEmbedDim
            val condDim: Int = value.condDim
            val gruHidden: Int = value.gruHidden
            val gruLayers: Int = value.gruLayers
            val numSslLayers: Int = value.numSslLayers
            val timeEmbedDim: Int = value.timeEmbedDim
            val modelType: String = value.modelType
            val numModes: Int = value.numModes
            val modeNames: List<String> = value.modeNames
            val usesBlinkPose: Boolean = value.usesBlinkPose
            val audioEncoderType: String = value.audioEncoderType
            val motionFramesEnabled: Boolean = value.motionFramesEnabled
            val diffusion: DiffusionConfig = value.diffusion
            val faceDecoderBatchSizes: List<Int> = value.faceDecoderBatchSizes
            val models: ExportMetadataModels = value.models
            val timeProjWeights: String? = value.timeProjWeights
            val format: String? = value.format
            val resizeMode: String? = value.resizeMode
            val faceAeAlpha: Boolean = value.faceAeAlpha
            val premultiplyAlpha: Boolean = value.premultiplyAlpha
            val inputResolution: List<Int> = value.inputResolution
            val litertModels: Map<String, String> = value.litertModels
            val bidirectional: Boolean = value.bidirectional
            val suffixFramesEnabled: Boolean = value.suffixFramesEnabled
            val suffixFramesMInference: Int = value.suffixFramesMInference
            val denoiseTotalLenRaw: Int = value.denoiseTotalLenRaw
            val filmPostGru: Boolean = value.filmPostGru
            val faceDecoderOutput: String? = value.faceDecoderOutput
            val whisperInput: String = value.whisperInput
            val whisperChunkSeconds: Int = value.whisperChunkSeconds
            val whisperContextSeconds: Int = value.whisperContextSeconds
            val whisperLookaheadSeconds: Int = value.whisperLookaheadSeconds
            val whisperPosEmb: String? = value.whisperPosEmb
            val whisperPosRows: Int = value.whisperPosRows
            val playbacks: Map<String, String> = value.playbacks
            val transitionBank: String? = value.transitionBank
            val exportedAt: String? = value.exportedAt
            // Each element reuses compositeEncoder and descriptor under its own local names; only
            // the index and the value change between blocks.
            val windowSizeEncoder = compositeEncoder
            val windowSizeDescriptor = descriptor
            // Required element 0; indices 0 to 18 are written unconditionally, so even a window
            // size of 0 appears in the output.
            windowSizeEncoder.encodeIntElement(windowSizeDescriptor, 0, windowSize)
            val batchSizeEncoder = compositeEncoder
            val batchSizeDescriptor = descriptor
            batchSizeEncoder.encodeIntElement(batchSizeDescriptor, 1, batchSize)
            val motionFramesKEncoder = compositeEncoder
            val motionFramesKDescriptor = descriptor
            motionFramesKEncoder.encodeIntElement(motionFramesKDescriptor, 2, motionFramesK)
            val whisperSeqLenEncoder = compositeEncoder
            val whisperSeqLenDescriptor = descriptor
            whisperSeqLenEncoder.encodeIntElement(whisperSeqLenDescriptor, 3, whisperSeqLen)
            val latentDimEncoder = compositeEncoder
            val latentDimDescriptor = descriptor
            latentDimEncoder.encodeIntElement(latentDimDescriptor, 4, latentDim)
            val audioDimEncoder = compositeEncoder
            val audioDimDescriptor = descriptor
            audioDimEncoder.encodeIntElement(audioDimDescriptor, 5, audioDim)
            val audioEmbedDimEncoder = compositeEncoder
            val audioEmbedDimDescriptor = descriptor
            audioEmbedDimEncoder.encodeIntElement(audioEmbedDimDescriptor, 6, audioEmbedDim)
            val condDimEncoder = compositeEncoder
            val condDimDescriptor = descriptor
            condDimEncoder.encodeIntElement(condDimDescriptor, 7, condDim)
            val gruHiddenEncoder = compositeEncoder
            val gruHiddenDescriptor = descriptor
            gruHiddenEncoder.encodeIntElement(gruHiddenDescriptor, 8, gruHidden)
            val gruLayersEncoder = compositeEncoder
            val gruLayersDescriptor = descriptor
            gruLayersEncoder.encodeIntElement(gruLayersDescriptor, 9, gruLayers)
            val numSslLayersEncoder = compositeEncoder
            val numSslLayersDescriptor = descriptor
            numSslLayersEncoder.encodeIntElement(numSslLayersDescriptor, 10, numSslLayers)
            val timeEmbedDimEncoder = compositeEncoder
            val timeEmbedDimDescriptor = descriptor
            timeEmbedDimEncoder.encodeIntElement(timeEmbedDimDescriptor, 11, timeEmbedDim)
            val modelTypeEncoder = compositeEncoder
            val modelTypeDescriptor = descriptor
            // Non-null strings go through encodeStringElement directly; modelType is typed String,
            // so no null case arises here.
            modelTypeEncoder.encodeStringElement(modelTypeDescriptor, 12, modelType)
            val numModesEncoder = compositeEncoder
            val numModesDescriptor = descriptor
            numModesEncoder.encodeIntElement(numModesDescriptor, 13, numModes)
            val modeNamesEncoder = compositeEncoder
            val modeNamesDescriptor = descriptor
            // Uses the same lazySerializers slot as decoding and childSerializers, so the list is
            // written and read by one serializer.
            val modeNamesLazySerializer = ExportMetadata.lazySerializers[14]
            modeNamesEncoder.encodeSerializableElement(modeNamesDescriptor, 14, modeNamesLazySerializer.value, modeNames)
            val usesBlinkPoseEncoder = compositeEncoder
            val usesBlinkPoseDescriptor = descriptor
            usesBlinkPoseEncoder.encodeBooleanElement(usesBlinkPoseDescriptor, 15, usesBlinkPose)
            val audioEncoderTypeEncoder = compositeEncoder
            val audioEncoderTypeDescriptor = descriptor
            audioEncoderTypeEncoder.encodeStringElement(audioEncoderTypeDescriptor, 16, audioEncoderType)
            val motionFramesEnabledEncoder = compositeEncoder
            val motionFramesEnabledDescriptor = descriptor
            motionFramesEnabledEncoder.encodeBooleanElement(motionFramesEnabledDescriptor, 17, motionFramesEnabled)
            val diffusionEncoder = compositeEncoder
            val diffusionDescriptor = descriptor
            // Last required element; DiffusionConfigSerializer encodes the nested value at index
            // 18.
            diffusionEncoder.encodeSerializableElement(diffusionDescriptor, 18, DiffusionConfigSerializer, diffusion)
            // Optional elements are written only when they differ from their defaults, unless the format asks for defaults
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || faceDecoderBatchSizes != emptyList<Int>()) {
                // Reached when the list is non-empty or defaults are requested; an empty list such
                // as listOf() equals emptyList and is therefore omitted.
                val faceDecoderBatchSizesEncoder = compositeEncoder
                val faceDecoderBatchSizesDescriptor = descriptor
                val faceDecoderBatchSizesLazySerializer = ExportMetadata.lazySerializers[19]
                faceDecoderBatchSizesEncoder.encodeSerializableElement(faceDecoderBatchSizesDescriptor, 19, faceDecoderBatchSizesLazySerializer.value, faceDecoderBatchSizes)
            }
            // Omitted when models equals a newly constructed ExportMetadataModels(), so whether it
            // is written depends on that type's equality.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || models != ExportMetadataModels()) {
                val modelsEncoder = compositeEncoder
                val modelsDescriptor = descriptor
                modelsEncoder.encodeSerializableElement(modelsDescriptor, 20, ExportMetadataModelsSerializer, models)
            }
            // For nullable strings only null counts as the default, so an empty string is still
            // written. Null is written only when the format requests defaults, and then
            // encodeNullableSerializableElement emits an explicit null.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || timeProjWeights != null) {
                val timeProjWeightsEncoder = compositeEncoder
                val timeProjWeightsDescriptor = descriptor
                timeProjWeightsEncoder.encodeNullableSerializableElement(timeProjWeightsDescriptor, 21, String.Companion.serializer(), timeProjWeights)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || format != null) {
                val formatEncoder = compositeEncoder
                val formatDescriptor = descriptor
                formatEncoder.encodeNullableSerializableElement(formatDescriptor, 22, String.Companion.serializer(), format)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || resizeMode != null) {
                val resizeModeEncoder = compositeEncoder
                val resizeModeDescriptor = descriptor
                resizeModeEncoder.encodeNullableSerializableElement(resizeModeDescriptor, 23, String.Companion.serializer(), resizeMode)
            }
            // Boolean optionals default to false, so the condition reduces to the value itself:
            // true is always written, and false only when defaults are requested.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || faceAeAlpha) {
                val faceAeAlphaEncoder = compositeEncoder
                val faceAeAlphaDescriptor = descriptor
                faceAeAlphaEncoder.encodeBooleanElement(faceAeAlphaDescriptor, 24, faceAeAlpha)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || premultiplyAlpha) {
                val premultiplyAlphaEncoder = compositeEncoder
                val premultiplyAlphaDescriptor = descriptor
                premultiplyAlphaEncoder.encodeBooleanElement(premultiplyAlphaDescriptor, 25, premultiplyAlpha)
            }
            // Omitted when empty; a list such as [256, 256] is written.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || inputResolution != emptyList<Int>()) {
                val inputResolutionEncoder = compositeEncoder
                val inputResolutionDescriptor = descriptor
                val inputResolutionLazySerializer = ExportMetadata.lazySerializers[26]
                inputResolutionEncoder.encodeSerializableElement(inputResolutionDescriptor, 26, inputResolutionLazySerializer.value, inputResolution)
            }
            // Maps compare by content, so any empty map matches emptyMap and is left out, while a
            // map with one entry is written.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || litertModels != emptyMap<String?, String?>()) {
                val litertModelsEncoder = compositeEncoder
                val litertModelsDescriptor = descriptor
                val litertModelsLazySerializer = ExportMetadata.lazySerializers[27]
                litertModelsEncoder.encodeSerializableElement(litertModelsDescriptor, 27, litertModelsLazySerializer.value, litertModels)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || bidirectional) {
                val bidirectionalEncoder = compositeEncoder
                val bidirectionalDescriptor = descriptor
                bidirectionalEncoder.encodeBooleanElement(bidirectionalDescriptor, 28, bidirectional)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || suffixFramesEnabled) {
                val suffixFramesEnabledEncoder = compositeEncoder
                val suffixFramesEnabledDescriptor = descriptor
                suffixFramesEnabledEncoder.encodeBooleanElement(suffixFramesEnabledDescriptor, 29, suffixFramesEnabled)
            }
            // Int optionals are compared with 0: a value of 0 is omitted, and any other value,
            // negatives included, is written.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || suffixFramesMInference != 0) {
                val suffixFramesMInferenceEncoder = compositeEncoder
                val suffixFramesMInferenceDescriptor = descriptor
                suffixFramesMInferenceEncoder.encodeIntElement(suffixFramesMInferenceDescriptor, 30, suffixFramesMInference)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || denoiseTotalLenRaw != 0) {
                val denoiseTotalLenRawEncoder = compositeEncoder
                val denoiseTotalLenRawDescriptor = descriptor
                denoiseTotalLenRawEncoder.encodeIntElement(denoiseTotalLenRawDescriptor, 31, denoiseTotalLenRaw)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || filmPostGru) {
                val filmPostGruEncoder = compositeEncoder
                val filmPostGruDescriptor = descriptor
                filmPostGruEncoder.encodeBooleanElement(filmPostGruDescriptor, 32, filmPostGru)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || faceDecoderOutput != null) {
                val faceDecoderOutputEncoder = compositeEncoder
                val faceDecoderOutputDescriptor = descriptor
                faceDecoderOutputEncoder.encodeNullableSerializableElement(faceDecoderOutputDescriptor, 33, String.Companion.serializer(), faceDecoderOutput)
            }
            // Unlike the other strings, element 34 is compared with input_features, so a reader
            // must treat a missing element 34 as input_features for the value to survive a round
            // trip.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34) || whisperInput != "input_features") {
                val whisperInputEncoder = compositeEncoder
                val whisperInputDescriptor = descriptor
                whisperInputEncoder.encodeStringElement(whisperInputDescriptor, 34, whisperInput)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35) || whisperChunkSeconds != 0) {
                val whisperChunkSecondsEncoder = compositeEncoder
                val whisperChunkSecondsDescriptor = descriptor
                whisperChunkSecondsEncoder.encodeIntElement(whisperChunkSecondsDescriptor, 35, whisperChunkSeconds)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36) || whisperContextSeconds != 0) {
                val whisperContextSecondsEncoder = compositeEncoder
                val whisperContextSecondsDescriptor = descriptor
                whisperContextSecondsEncoder.encodeIntElement(whisperContextSecondsDescriptor, 36, whisperContextSeconds)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37) || whisperLookaheadSeconds != 0) {
                val whisperLookaheadSecondsEncoder = compositeEncoder
                val whisperLookaheadSecondsDescriptor = descriptor
                whisperLookaheadSecondsEncoder.encodeIntElement(whisperLookaheadSecondsDescriptor, 37, whisperLookaheadSeconds)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 38) || whisperPosEmb != null) {
                val whisperPosEmbEncoder = compositeEncoder
                val whisperPosEmbDescriptor = descriptor
                whisperPosEmbEncoder.encodeNullableSerializableElement(whisperPosEmbDescriptor, 38, String.Companion.serializer(), whisperPosEmb)
            }
            // Skipped only at exactly 1500; 1499 or 0 are written. A decoder that meets no element
            // 39 keeps 0 in its local.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || whisperPosRows != 1500) {
                val whisperPosRowsEncoder = compositeEncoder
                val whisperPosRowsDescriptor = descriptor
                whisperPosRowsEncoder.encodeIntElement(whisperPosRowsDescriptor, 39, whisperPosRows)
            }
            // Follows the same emptyMap rule as element 27.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40) || playbacks != emptyMap<String?, String?>()) {
                val playbacksEncoder = compositeEncoder
                val playbacksDescriptor = descriptor
                val playbacksLazySerializer = ExportMetadata.lazySerializers[40]
                playbacksEncoder.encodeSerializableElement(playbacksDescriptor, 40, playbacksLazySerializer.value, playbacks)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41) || transitionBank != null) {
                val transitionBankEncoder = compositeEncoder
                val transitionBankDescriptor = descriptor
                transitionBankEncoder.encodeNullableSerializableElement(transitionBankDescriptor, 41, String.Companion.serializer(), transitionBank)
            }
            // Written only when non-null or when defaults are requested; this is the final element
            // block.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 42) || exportedAt != null) {
                val exportedAtEncoder = compositeEncoder
                val exportedAtDescriptor = descriptor
                exportedAtEncoder.encodeNullableSerializableElement(exportedAtDescriptor, 42, String.Companion.serializer(), exportedAt)
            }
            // Closes the structure once every element block, written or skipped, has been
            // considered.
            compositeEncoder.endStructure(descriptor)
    }
    
}
