/*
 * Contract for parsed results that FilteringParser narrows to given stream keys.
 */
package app.media;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyFilterable<T> {
    T withStreamKeys(List<StreamKey> streamKeys);
}
