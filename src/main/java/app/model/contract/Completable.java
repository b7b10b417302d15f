/*
 * Single-method callback whose implementers run onComplete() with no arguments and no result.
 */
package app.model.contract;

public interface Completable {
    void onComplete();
}
