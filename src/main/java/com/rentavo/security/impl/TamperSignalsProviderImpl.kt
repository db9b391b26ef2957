/*
 * Gathers local signs that the app came from another installer, was re-signed, is debuggable, runs
 * on a rooted system or is being hooked. It returns one TamperSignal per category found. All
 * checks run on the IO dispatcher and do not depend on each other. The certificate, class and
 * /proc lookups run inside runCatching, so a failure there adds no signal rather than stopping
 * collection. The list is empty when nothing is found, holds at most five entries, and keeps the
 * order in which the checks run.
 */
package com.rentavo.security.impl

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.rentavo.security.api.TamperSignalType
import unnamed.TamperSignal
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TamperSignalsProviderImpl(
    private val context: Context,
    private val packageManager: PackageManager,
    private val packageName: String
) {
    /**
     * Collects installer, signing, debuggable, root and hooking indicators on the IO dispatcher.
     */
    suspend fun collectSignals(): List<TamperSignal> = withContext(Dispatchers.IO) {
        val signals = mutableListOf<TamperSignal>()

        // On API 30 and above the install-source lookup is tried first. If it fails it yields
        // null, and the code falls back to the deprecated installer name.
        val installSourceInstaller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            runCatching { packageManager.getInstallSourceInfo(packageName).installingPackageName }
                .getOrNull()
        } else {
            null
        }
        @Suppress("DEPRECATION")
        val legacyInstaller = packageManager.getInstallerPackageName(packageName)
        val installer = installSourceInstaller ?: legacyInstaller

        // Any installer other than Play gives this signal. That includes null, when neither lookup
        // names an installer, which appears as "unknown" in the details.
        if ("com.android.vending" != installer) {
            signals += TamperSignal(
                type = TamperSignalType.NOT_PLAY_STORE_INSTALLED,
                details = "Unexpected installer source: ${installer ?: "unknown"}"
            )
        }

        val signingCerts = runCatching {
            val signingInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            ).signingInfo ?: return@runCatching emptyList()
            // With several signers, the current APK signers are checked. With a single signer, its
            // whole rotation history is checked, so an earlier certificate in that history also
            // counts.
            val signatures = when {
                signingInfo.hasMultipleSigners() -> signingInfo.apkContentsSigners
                else -> signingInfo.signingCertificateHistory
            }.orEmpty()
            signatures.map { it.toByteArray() }
        }.getOrDefault(emptyList())

        if (signingCerts.isNotEmpty()) {
            val certFactory = runCatching { CertificateFactory.getInstance("X.509") }.getOrNull()
            if (certFactory != null) {
                // One certificate whose subject contains "Android Debug", in any letter case, is
                // enough. A certificate that fails to parse counts as not debug.
                val signedWithDebug = signingCerts.any { certBytes ->
                    runCatching {
                        val cert = certFactory.generateCertificate(certBytes.inputStream())
                        val subject = (cert as? X509Certificate)?.subjectX500Principal?.name
                        subject?.contains("Android Debug", ignoreCase = true) == true
                    }.getOrDefault(false)
                }
                if (signedWithDebug) {
                    signals += TamperSignal(
                        type = TamperSignalType.REPACKAGE_OR_RESIGN,
                        details = "Release build is signed with debug-like certificate"
                    )
                }
            }
        }

        // The signal depends only on the debuggable flag of the installed app's ApplicationInfo.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            signals += TamperSignal(
                type = TamperSignalType.DEBUG_BUILD_ANOMALY,
                details = "Application debuggable state mismatch with build type"
            )
        }

        // A null Build.TAGS counts as no test-keys. Either test-keys or any existing path from
        // ROOT_PATHS produces a single ROOT_INDICATOR signal.
        val hasTestKeys = Build.TAGS?.contains("test-keys", ignoreCase = true) == true
        val hasSu = TamperSignalConstants.ROOT_PATHS.any { path -> File(path).exists() }
        if (hasTestKeys || hasSu) {
            signals += TamperSignal(
                type = TamperSignalType.ROOT_INDICATOR,
                details = "Root-like environment detected (test-keys or su binary present)"
            )
        }

        // Class.forName succeeds only when XposedBridge can be loaded in this process. A missing
        // /proc/self/maps or an error while reading it counts as no Frida mapping.
        val xposedClassPresent = runCatching {
            Class.forName("de.robv.android.xposed.XposedBridge")
        }.isSuccess
        val xposedInstalledPresent = TamperSignalConstants.HOOK_PATHS.any { path -> File(path).exists() }
        val fridaMapped = runCatching {
            File("/proc/self/maps").readText().contains("frida", ignoreCase = true)
        }.getOrDefault(false)
        if (xposedClassPresent || xposedInstalledPresent || fridaMapped) {
            signals += TamperSignal(
                type = TamperSignalType.HOOKING_FRAMEWORK_INDICATOR,
                details = "Hooking framework indicators detected"
            )
        }

        signals
    }
}
