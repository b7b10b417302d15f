/*
 * Keeps the on/off switch in Config apart from the work itself. encrypt can throw
 * GeneralSecurityException, which the caller must handle.
 */
package com.lanviza.util.crypto;

import java.security.GeneralSecurityException;

/**
 * Encrypts a screenshot before it is sent, when its configuration is enabled.
 */
public interface Encryptor {
    Config getConfig();

    byte[] encrypt(byte[] data) throws GeneralSecurityException;

    interface Config {
        boolean isEnabled();
    }
}
