/*
 * Meta event whose payload holds only the MISSION_PERMISSION_ACCESS_NETWORK_STATE_META_TYPE code.
 */
package com.lanviza.event;

public class NetworkStatePermissionMetaEvent extends MetaEvent {
    public NetworkStatePermissionMetaEvent() {
        super(MISSION_PERMISSION_ACCESS_NETWORK_STATE_META_TYPE);
    }
}
