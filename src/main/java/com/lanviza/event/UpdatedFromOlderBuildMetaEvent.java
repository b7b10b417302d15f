/*
 * Meta event whose payload holds only the UPDATED_FROM_OLDER_BUILD_META_TYPE code.
 */
package com.lanviza.event;

public class UpdatedFromOlderBuildMetaEvent extends MetaEvent {
    public UpdatedFromOlderBuildMetaEvent() {
        super(Event.UPDATED_FROM_OLDER_BUILD_META_TYPE);
    }
}
