/*
 * Meta event whose payload holds only the FEEDBACK_ACTIVITY_NOT_IN_MANIFEST_META_TYPE code.
 */
package com.lanviza.event;

public class FeedbackActivityNotInManifestMetaEvent extends MetaEvent {
    public FeedbackActivityNotInManifestMetaEvent() {
        super(FEEDBACK_ACTIVITY_NOT_IN_MANIFEST_META_TYPE);
    }
}
