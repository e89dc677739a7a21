/*
 * Wraps another ExoPlayer parser and narrows its result to a list of stream keys. parse delegates
 * to the wrapped parser, then calls withStreamKeys on the result when keys are given.
 */
package app.media;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteringParser<T extends StreamKeyFilterable<T>> implements ParsingLoadable.Parser<T> {
    private final ParsingLoadable.Parser<? extends T> parser;
    @Nullable
    private final List<StreamKey> streamKeys;

    public FilteringParser(ParsingLoadable.Parser<? extends T> parser, @Nullable List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        StreamKeyFilterable streamKeyFilterable = this.parser.parse(uri, inputStream);
        // Without stream keys the parsed result is returned unfiltered
        return (this.streamKeys == null || this.streamKeys.isEmpty()) ? (T) streamKeyFilterable : (T) streamKeyFilterable.withStreamKeys(this.streamKeys);
    }
}
