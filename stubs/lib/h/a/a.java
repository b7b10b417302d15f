/*
 * Stand-in for Realm: the app's shrunk name for io.realm.BaseRealm, with its object context
 * (the realm, row and column info a proxy binds to while it is made).
 */
package h.a;

import java.util.List;

public class a extends io.realm.BaseRealm {

    public static final ThreadLocal<c> i = new ThreadLocal<>();

    public static final class c {
        public a a;
        public h.a.z0.p b;
        public h.a.z0.c c;
        public boolean d;
        public List<String> e;
    }
}
