/*
 * Orders matches by match state, lower-cased and ranked l, c, s by enum position.
 */
package cricket.live.util;

import cricket.live.data.MatchV;

import java.util.Comparator;

public class MatchesSegmentComparator implements Comparator<MatchV> {

    @Override
    public int compare(MatchV match1, MatchV match2) {
        try {
            // For example "C" against "s" gives 1 < 2, so -1. A null state or one outside the enum
            // throws, is swallowed, and the pair counts as equal.
            if (SEGMENTS.valueOf(match1.getQs().getMatchState().toLowerCase()).ordinal() < SEGMENTS.valueOf(match2.getQs().getMatchState().toLowerCase()).ordinal())
                return -1;
            else if (SEGMENTS.valueOf(match1.getQs().getMatchState().toLowerCase()).ordinal() > SEGMENTS.valueOf(match2.getQs().getMatchState().toLowerCase()).ordinal())
                return 1;
            else
                return 0;

        } catch (Exception e) { }

        return 0;
    }

    public enum SEGMENTS {l, c, s};

}
