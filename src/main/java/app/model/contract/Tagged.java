package app.model.contract;

/**
 * Marker interface with no methods, so implementing it costs nothing.
 */
public interface Tagged {}
