/*
 * Stand-in for Realm: one of the app's names for io.realm.BaseRealm, with its object context
 * (the realm, row and column info a proxy binds to while it is made).
 */
package app.model2;

import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmRow;

import java.util.List;

public class BaseRealm extends h.a.a {

    /**
     * In this stub get() gives null until set, whereas Realm's ThreadLocal creates an empty
     * context.
     */
    public static final ThreadLocal<ProxyContext> contextHolder = new ThreadLocal<>();

    public static final class ProxyContext {
        public BaseRealm realm;
        public RealmRow row;
        public ColumnInfo columnInfo;
        public boolean valid;
        public boolean acceptDefaultValue;
        public List<String> excludedFields;
        public List<String> excludeFields;
    }
}
