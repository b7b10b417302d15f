package app.model.base;

/**
 * Empty base type with no fields or behavior of its own.
 */
public class BaseEntry {}
