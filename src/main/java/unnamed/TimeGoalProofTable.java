/*
 * Builds a fixed read-only map from four TimeGoalSocialProofData constants to Offsets, each made
 * of two integer pairs. FIVE maps to (4,14),(3,13), TEN to (3,12),(3,11), FIFTEEN to (3,10),(2,9)
 * and TWENTY to (3,8),(1,7). The second number in each pair falls by one per pair from 14 to 7.
 * Iteration follows FIVE, TEN, FIFTEEN, TWENTY, and looking up any constant not listed returns
 * null.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofData;

import java.util.Map;

import kotlin.Pair;

public abstract class TimeGoalProofTable {
    public static final Map<TimeGoalSocialProofData, Offsets> timeGoalProofs;

    static {
        Pair[] pairArr = new Pair[4];
        TimeGoalSocialProofData timeGoalSocialProofData = TimeGoalSocialProofData.FIVE;
        Integer valueOf = 4;
        Integer valueOf2 = 14;
        Pair pair2 = new Pair(valueOf, valueOf2);
        Integer valueOf3 = 3;
        Integer valueOf4 = 13;
        Pair pair3 = new Pair(valueOf3, valueOf4);
        Offsets offsets = new Offsets(pair2, pair3);
        pairArr[0] = new Pair(timeGoalSocialProofData, offsets);
        TimeGoalSocialProofData timeGoalSocialProofData2 = TimeGoalSocialProofData.TEN;
        Pair pair4 = new Pair(valueOf3, 12);
        Pair pair5 = new Pair(valueOf3, 11);
        Offsets offsets2 = new Offsets(pair4, pair5);
        pairArr[1] = new Pair(timeGoalSocialProofData2, offsets2);
        TimeGoalSocialProofData timeGoalSocialProofData3 = TimeGoalSocialProofData.FIFTEEN;
        Pair pair6 = new Pair(valueOf3, 10);
        Integer valueOf5 = 2;
        Pair pair7 = new Pair(valueOf5, 9);
        Offsets offsets3 = new Offsets(pair6, pair7);
        pairArr[2] = new Pair(timeGoalSocialProofData3, offsets3);
        TimeGoalSocialProofData timeGoalSocialProofData4 = TimeGoalSocialProofData.TWENTY;
        Pair pair8 = new Pair(valueOf3, 8);
        Integer valueOf6 = 1;
        Pair pair9 = new Pair(valueOf6, 7);
        Offsets offsets4 = new Offsets(pair8, pair9);
        pairArr[3] = new Pair(timeGoalSocialProofData4, offsets4);
        timeGoalProofs = kotlin.collections.MapsKt.mapOf(pairArr);
    }
}
