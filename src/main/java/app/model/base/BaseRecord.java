package app.model.base;

/**
 * Empty marker type, used as the response body type of the schedule callback.
 */
public class BaseRecord {}
