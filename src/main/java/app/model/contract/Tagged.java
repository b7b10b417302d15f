package app.model.contract;

/**
 * Callback of the bookmark dialogs: index() after a bookmark folder was made, onBookmarkSaved()
 * after a verse was saved into one. Both do nothing unless a listener overrides them.
 */
public interface Tagged {
    default void index() {}

    default void onBookmarkSaved() {}
}
