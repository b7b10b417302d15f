package app.model2;

/**
 * Listener for a managed realm object.
 *
 * @param <T> type of the observed object
 */
public interface ModelCallback<T extends RealmModel> {

    /**
     * @param object the managed realm object.
     * @param event  the change event.
     */
    void onResult(T object, RealmChangeEvent event);
}
