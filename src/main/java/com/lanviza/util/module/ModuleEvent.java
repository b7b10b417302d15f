package com.lanviza.util.module;

/**
 * An event handed to every module by ListenerDispatcher.dispatchEvent.
 */
public class ModuleEvent {
}
