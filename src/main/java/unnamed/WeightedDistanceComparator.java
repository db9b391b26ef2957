/*
 * Scores a candidate as its first value plus the distance between target * 1000 and its second
 * value. Each part rises more steeply past its threshold: 4 times past 8000 for the first value
 * and 3 times past 5000 for the distance.
 */
package unnamed;

public final class WeightedDistanceComparator extends DistanceScorer {
    public final int target;

    public WeightedDistanceComparator(int i) {
        this.target = i;
    }

    @Override
    public int score(Object obj) {
        Candidate candidate = (Candidate) obj;
        int i = candidate.first;
        if (i >= 8000) {
            i = ((i - 8000) * 4) + 8000;
        }
        int i2 = candidate.second;
        int iAbs = Math.abs((this.target * 1000) - i2);
        if (iAbs >= 5000) {
            iAbs = ((iAbs - 5000) * 3) + 5000;
        }
        // For example, with target 2, first 9000 and second 1000: 8000 + 1000 * 4 = 12000, plus a
        // distance of 1000, gives 13000.
        return i + iAbs;
    }
}
