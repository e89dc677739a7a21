// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served here): the type of
// the page scroll handle a document may be given (the code gives none).
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
