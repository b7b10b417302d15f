/*
 * Stand-in for the Emphasis library's HighlightMode (com.athkalia:emphasis, not served): whether
 * EmphasisTextView colours the matched text itself or its background.
 */
package com.athkalia.emphasis;

public enum HighlightMode {
    TEXT,
    BACKGROUND
}
