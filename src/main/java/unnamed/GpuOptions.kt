/*
 * Data holder for three GPU settings whose hashCode and toString are shaped as if fifteen options
 * existed, twelve of them fixed at null; equality still compares only the three real fields.
 */
package unnamed

data class GpuOptions(
    val serializationDir: String? = null,
    val modelCacheKey: String? = null,
    val serializeProgramCache: Boolean? = true,
) {
    override fun hashCode(): Int {
        // A null field hashes as 0 in the usual 31-based fold, so the six null options that come
        // before serializationDir would leave the result at 0, and starting the fold here gives
        // the same value; all three fields null gives 0.
        var result = serializationDir?.hashCode() ?: 0
        result = result * 31 + (modelCacheKey?.hashCode() ?: 0)
        result = result * 31 + (serializeProgramCache?.hashCode() ?: 0)
        // 31^6 for the six trailing options that are always null
        return result * 887503681
    }

    override fun toString(): String =
        "GpuOptions(constantTensorSharing=null, infiniteFloatCapping=null, allowSrcQuantizedFcConvOps=null, " +
            "precision=null, bufferStorageType=null, preferTextureWeights=null, serializationDir=$serializationDir, " +
            "modelCacheKey=$modelCacheKey, serializeProgramCache=$serializeProgramCache, " +
            "serializeExternalTensors=null, externalTensorsMode=null, externalTensorPattern=null, backend=null, " +
            "priority=null, numStepsOfCommandBufferPreparations=null)"
}
