/*
 * Single-method callback that hands a batch of compressed files back.
 */
package upload;

import java.io.File;
import java.util.List;

/**
 * Receives the compressed copies once every picked image has been compressed.
 */
public interface CompressCallback {
    void onCompressed(List<File> files);
}
