/*
 * Declares what a media extractor must provide for probing, reading and seeking input. Only
 * getStreams has a default, an empty immutable list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

public interface MediaExtractor2 {
    default List getStreams() {
        return ImmutableList.of();
    }

    void init(ExtractorOutput extractorOutput);

    int read(ExtractorInput extractorInput, TimeTracker timeTracker) throws IOException;

    void release();

    void seek(long j, long j2);

    boolean sniff(ExtractorInput extractorInput);
}
