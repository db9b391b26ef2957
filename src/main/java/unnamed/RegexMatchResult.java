/*
 * One regex match over a fixed input, wrapping a Matcher. The group values list is created lazily,
 * and next finds the following match with a fresh Matcher over the same input.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;

public final class RegexMatchResult implements MatchResult {
    public final CharSequence input;
    public MatchGroupList groupList;
    public final Matcher matcher;

    public final MapValuesView groupCollection;

    public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
        matcher.getClass();
        charSequence.getClass();
        this.matcher = matcher;
        this.input = charSequence;
        this.groupCollection = new MapValuesView(this, (byte) 1);
    }

    /**
     * Builds the list on the first call and returns the cached list afterward.
     */
    @Override
    public final List getGroupValues() {
        MatchGroupList matchGroupList = this.groupList;
        if (matchGroupList == null) {
            MatchGroupList newGroupList = new MatchGroupList(this);
            this.groupList = newGroupList;
            return newGroupList;
        }
        return matchGroupList;
    }

    @Override
    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        return FloatMath.rangeUntil(matcher.start(), matcher.end());
    }

    /**
     * An empty match would be found again at the same spot, so the search then starts one index
     * later: a match at 3..3 resumes at 4. Past the end of the input, or when no further match
     * exists, the result is null.
     */
    @Override
    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        int nextIndex = matcher.end();
        if (matcher.end() == matcher.start()) {
            nextIndex++;
        }
        CharSequence charSequence = this.input;
        if (nextIndex > charSequence.length()) {
            return null;
        }
        Matcher nextMatcher = matcher.pattern().matcher(charSequence);
        nextMatcher.getClass();
        if (nextMatcher.find(nextIndex)) {
            return new RegexMatchResult(nextMatcher, charSequence);
        }
        return null;
    }
}
