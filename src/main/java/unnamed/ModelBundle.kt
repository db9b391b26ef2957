package unnamed

import java.io.File

// Checks and provisions the avatar model bundle, from the bundled assets or from directories on disk.
object ModelBundle {

    val requiredModelFiles = listOf(
        "whisper_mel_filters.bin",
        "silent_ssl_features.bin",
        "speaking_ssl_features.bin",
    )

    /**
     * Returns true if the bundled assets hold every required file and at least one
     * file of each model group.
     */
    fun isBundleComplete(assetSource: BundledAssets): Boolean {
        val metadata = loadBundledMetadata(assetSource) ?: return false
        val assetChecker = assetSource
        val requiredFiles = collectRequiredFiles(metadata)
        if (requiredFiles.any { !assetChecker.containsAsset(it) }) return false

        // For model files: at least one candidate file of each group has to exist.
        val modelFileGroups = collectModelFiles(metadata)
        for (keys in modelFileGroups) {
            // An empty group can never be satisfied, so it fails the whole check.
            if (keys.isEmpty()) return false
            val anyExists = keys.any { assetChecker.containsAsset(it) }
            if (!anyExists) return false
        }
        return true
    }

    /**
     * Copies one bundled model asset into [dir], unless it is already there with content.
     * Returns false if [name] resolves outside of [dir] or the copy fails.
     */
    fun provisionModelFile(assetSource: BundledAssets, dir: File, name: String): Boolean {
        val dst = File(dir, name)
        val dstPath = dst.canonicalPath
        val dirPath = dir.canonicalPath
        // Canonical paths resolve "..", so a name like "../x" is refused here. The separator
        // suffix keeps a sibling such as "models2" from passing as inside "models".
        if (dstPath != dirPath && !dstPath.startsWith(dirPath + File.separator)) {
            LogHolder.logger.warn("refusing to provision %s: escapes %s", name, dir.name)
            return false
        }
        // An empty file counts as absent and is provisioned again. This matches existsInAnyDir,
        // which also ignores zero-size files.
        if (dst.length() > 0L) return true

        dst.parentFile?.mkdirs()
        // The copy goes to "<name>.part" first, so dst only gains content once the full asset has
        // been written.
        val tmp = File(dir, "$name.part")
        return runCatching {
            assetSource.assetManager.open("models/models_alpha_512x832_16/$name").use { input ->
                tmp.outputStream().use { output ->
                    input.copyTo(output, 65536)
                }
            }
            // If renameTo fails, copy over dst and remove the temp file. An exception here still
            // counts as a failure.
            if (!tmp.renameTo(dst)) {
                tmp.copyTo(dst, overwrite = true)
                tmp.delete()
            }
        }.onFailure {
            LogHolder.logger.error(it, "failed to provision %s", name)
            // The partial temp file is removed so a later call starts clean.
            tmp.delete()
        }.isSuccess
    }

    /**
     * Returns true if [dir] contains a complete model bundle — all required files
     * are present and the metadata JSON is parseable.
     */
    fun isValidModelDir(dir: File): Boolean {
        return findMetadataInDirs(listOf(dir)) != null
    }

    /**
     * Load [ExportMetadata] from the `export_metadata.json` file inside the directory [file].
     * Returns null if the file doesn't exist or cannot be parsed.
     */
    fun loadMetadataFile(file: File): ExportMetadata? {
        val f = File(file, "export_metadata.json")
        if (!f.exists()) return null
        return runCatching {
            ExportMetadataParser.parse(f.readText())
        }.onFailure {
            LogHolder.logger.warn(it, "failed to parse %s in %s", "export_metadata.json", file)
        }.getOrNull()
    }

    /**
     * Load [ExportMetadata] from bundled assets under `models/models_alpha_512x832_16/`.
     * Returns null if the asset is missing or cannot be parsed.
     */
    fun loadBundledMetadata(assetSource: BundledAssets): ExportMetadata? {
        val json = runCatching {
            assetSource.assetManager.open("models/models_alpha_512x832_16/export_metadata.json")
                .use { it.readBytes() }.toString(Charsets.UTF_8)
        }.getOrNull() ?: return null

        return runCatching {
            ExportMetadataParser.parse(json)
        }.onFailure {
            LogHolder.logger.warn(it, "failed to parse bundled %s at %s/%s", "export_metadata.json", "models/models_alpha_512x832_16", "export_metadata.json")
        }.getOrNull()
    }

    /**
     * Lists the model paths of [metadata] together with the matching `_npu_` TFLite files
     * found in the bundled asset directories, plus the transition bank.
     */
    fun listNpuModelPaths(assetSource: BundledAssets, metadata: ExportMetadata): List<String> {
        val assetsByDir = hashMapOf<String, List<String>>()
        // Several keys can share one path; distinct keeps each base path listed only once.
        val baseModelPaths = metadata.litertModels.values.distinct()

        val npuPaths = baseModelPaths.flatMap { base ->
            val dir = base.substringBeforeLast('/', missingDelimiterValue = "")
            val filename = base.substringAfterLast('/', missingDelimiterValue = base)
            val nameWithoutExt = filename.substringBeforeLast('.', missingDelimiterValue = filename)
            // Each directory is listed only once. A failed or null listing yields no NPU variants
            // rather than an error.
            val dirAssets = assetsByDir.getOrPut(dir) {
                val assetsPath = if (dir.isEmpty()) "models/models_alpha_512x832_16" else "models/models_alpha_512x832_16/$dir"
                runCatching {
                    assetSource.assetManager.list(assetsPath)?.toList() ?: emptyList()
                }.getOrDefault(emptyList())
            }
            val prefix = "${nameWithoutExt}_npu_"
            val npuFiles = dirAssets
                .filter { it.startsWith(prefix) && it.endsWith(".tflite") }
                .map { if (dir.isNotEmpty()) "$dir/$it" else it }
            listOf(base) + npuFiles
        }

        // The transition bank is included only when metadata names one.
        return (npuPaths + listOfNotNull(metadata.transitionBank)).distinct()
    }

    fun findMetadataInDirs(dirs: List<File>): ExportMetadata? {
        // Metadata comes from the first directory where it parses, but each file may be found in
        // any of the directories.
        val metadata = dirs.firstNotNullOfOrNull { loadMetadataFile(it) } ?: return null
        val requiredFiles = collectRequiredFiles(metadata)
        if (requiredFiles.any { !existsInAnyDir(it, dirs) }) return null

        val modelFileGroups = collectModelFiles(metadata)
        for (keys in modelFileGroups) {
            if (keys.isEmpty()) return null
            val anyExists = keys.any { existsInAnyDir(it, dirs) }
            if (!anyExists) return null
        }
        return metadata
    }

    fun collectModelFiles(metadata: ExportMetadata): List<List<String>> {
        val groups = mutableListOf<List<String>>()

        fun addFileGroup(path: String?, key: String) {
            // A group holds alternatives for one component, the generic path and its LiteRT
            // variant. Either one satisfies it.
            val values = listOfNotNull(path, metadata.litertModels[key]).distinct()
            if (values.isNotEmpty()) groups.add(values)
        }

        addFileGroup(metadata.models.whisperEncoder, "whisper_encoder")
        addFileGroup(metadata.models.embedAudio, "embed_audio")
        addFileGroup(metadata.models.denoiseStep, "denoise_step")

        // All face decoder entries form a single group, so one present decoder is enough.
        val faceDecoderFiles = metadata.models.faceDecoderBatches.values +
            listOfNotNull(metadata.models.faceDecoder)
        val faceDecoderTfliteFiles = metadata.litertModels
            .filter { (key) -> key.startsWith("face_decoder") }
            .values
        val allFaceDecoderEntries = (faceDecoderFiles + faceDecoderTfliteFiles).distinct()
        if (allFaceDecoderEntries.isNotEmpty()) {
            groups.add(allFaceDecoderEntries)
        }

        return groups
    }

    /**
     * True when the filename exists in at least one of [dirs] with non-zero size.
     */
    fun existsInAnyDir(filename: String, dirs: List<File>): Boolean {
        if (dirs.isEmpty()) return false
        // Zero-size files are treated as missing.
        return dirs.any { dir -> File(dir, filename).length() > 0L }
    }

    /**
     * Collect the required files of [metadata] together with the model files of every component.
     */
    fun collectAllRequiredFiles(metadata: ExportMetadata): List<String> {
        val files = mutableListOf<String>()
        files.addAll(collectRequiredFiles(metadata))

        // Model files by component
        metadata.models.whisperEncoder?.let { files.add(it) }
        metadata.models.embedAudio?.let { files.add(it) }
        metadata.models.denoiseStep?.let { files.add(it) }
        // When both are set, the faceDecoders map wins and the single faceDecoder is ignored.
        if (metadata.models.faceDecoderBatches.isNotEmpty()) {
            files += metadata.models.faceDecoderBatches.values.distinct()
        } else if (metadata.models.faceDecoder != null) {
            files += metadata.models.faceDecoder
        }

        return files
    }

    fun collectRequiredFiles(metadata: ExportMetadata): List<String> {
        val files = mutableListOf<String>()
        // The metadata file itself is always required.
        files.add("export_metadata.json")
        // Falls back to "time_proj.npz" when metadata names no weights file.
        files.add(metadata.timeProjWeights ?: "time_proj.npz")
        metadata.whisperPosEmb?.let { files.add(it) }

        // Each playback slot contributes whichever of its two files are set.
        for (file in metadata.playbacks.values) {
            files.add(file)
        }
        files.addAll(requiredModelFiles)
        return files
    }
}
