/*
 * A Realm row of coordinates and address fields; getDefault returns subadminarea, the only field
 * with an accessor.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Location: where the prayer times are for.
 */
public class Placeholder extends RealmObject {

    public double longitude;
    public double latitude;
    public double altitude;
    public String locale;
    public String subadminarea;
    public String country;

    public String getDefault() {
        return subadminarea;
    }
}
