/*
 * Turns a RiskInput into a SecurityState by combining its tamper signals with an optional
 * integrity verdict. The signal types are first collected into a set, then checked against the
 * static high-risk and medium-risk sets. The verdict fields are compared with known failing or
 * uncertain values. The first rule that matches, in a fixed order, sets the level to HIGH, MEDIUM
 * or LOW, and the state carries that level, the signal set and the verdict.
 */
package unnamed;

import com.rentavo.security.api.AccountLicensingStatus;
import com.rentavo.security.api.AppIntegrityStatus;
import com.rentavo.security.api.DeviceIntegrityStatus;
import com.rentavo.security.api.SecurityRiskLevel;
import com.rentavo.security.api.SecurityState;
import com.rentavo.security.api.TamperSignalType;
import com.rentavo.security.impl.RiskInput;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class SecurityRiskEvaluator {
    /**
     * Any one of these four signal types alone makes the level HIGH.
     */
    public static final Set HIGH_RISK_SIGNALS;
    /**
     * These two types give MEDIUM unless a HIGH rule matches first.
     */
    public static final Set MEDIUM_RISK_SIGNALS;

    static {
        TamperSignalType tamperSignalType = TamperSignalType.REPACKAGE_OR_RESIGN;
        TamperSignalType tamperSignalType2 = TamperSignalType.ROOT_INDICATOR;
        TamperSignalType tamperSignalType3 = TamperSignalType.HOOKING_FRAMEWORK_INDICATOR;
        TamperSignalType tamperSignalType4 = TamperSignalType.DEX_OR_NATIVE_HASH_MISMATCH;
        HIGH_RISK_SIGNALS = SetsKt.setOf(new TamperSignalType[]{tamperSignalType, tamperSignalType2, tamperSignalType3, tamperSignalType4});
        MEDIUM_RISK_SIGNALS = SetsKt.setOf(new TamperSignalType[]{TamperSignalType.NOT_PLAY_STORE_INSTALLED, TamperSignalType.DEBUG_BUILD_ANOMALY});
    }

    public SecurityState evaluate(RiskInput securityInput) {
        Iterable collection = securityInput.tamperSignals;
        // Sized to the input count when the input is a Collection, otherwise 10; duplicate types
        // collapse in the set made next.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (TamperSignal tamperSignal : (Iterable<TamperSignal>) collection) {
            arrayList.add(tamperSignal.type);
        }
        Set<TamperSignalType> signalTypes = CollectionsKt.toSet(arrayList);
        IntegrityVerdict integrityVerdict = securityInput.verdict;
        Iterable<TamperSignalType> iterable = signalTypes;
        boolean isCollection = iterable instanceof Collection;
        boolean hasHighRisk = false;
        // An empty set skips the scan, leaving the flag false.
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            Iterator<TamperSignalType> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TamperSignalType next = it.next();
                if (HIGH_RISK_SIGNALS.contains(next)) {
                    hasHighRisk = true;
                    break;
                }
            }
        }
        boolean hasMediumRisk = false;
        Iterable iterable2 = signalTypes;
        if (!isCollection || !((Collection) iterable2).isEmpty()) {
            Iterator it2 = iterable2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (MEDIUM_RISK_SIGNALS.contains((TamperSignalType) it2.next())) {
                    hasMediumRisk = true;
                    break;
                }
            }
        }
        // HIGH for any high-risk signal, an UNLICENSED account, an UNRECOGNIZED app or a FAILED
        // device. Otherwise MEDIUM for any medium-risk signal, a missing verdict, a BASIC or
        // UNKNOWN device, or UNKNOWN licensing. Otherwise LOW. A null verdict passes every HIGH
        // verdict check and then lands on MEDIUM, so empty signals with no verdict give MEDIUM.
        SecurityRiskLevel level = hasHighRisk ? SecurityRiskLevel.HIGH : (integrityVerdict != null ? integrityVerdict.accountLicensing : null) == AccountLicensingStatus.UNLICENSED ? SecurityRiskLevel.HIGH : (integrityVerdict != null ? integrityVerdict.appIntegrity : null) == AppIntegrityStatus.UNRECOGNIZED ? SecurityRiskLevel.HIGH : (integrityVerdict != null ? integrityVerdict.deviceIntegrity : null) == DeviceIntegrityStatus.FAILED ? SecurityRiskLevel.HIGH : hasMediumRisk ? SecurityRiskLevel.MEDIUM : integrityVerdict == null ? SecurityRiskLevel.MEDIUM : (integrityVerdict.deviceIntegrity == DeviceIntegrityStatus.BASIC) ? SecurityRiskLevel.MEDIUM : (integrityVerdict.deviceIntegrity == DeviceIntegrityStatus.UNKNOWN) ? SecurityRiskLevel.MEDIUM : (integrityVerdict.accountLicensing == AccountLicensingStatus.UNKNOWN) ? SecurityRiskLevel.MEDIUM : SecurityRiskLevel.LOW;
        return new SecurityState(level, signalTypes, integrityVerdict);
    }
}
