/*
 * A Realm row of one Boolean flag and one string per prayer, imsya to isya. The flags are reached
 * through get, set and is names; each string column is reached through a location-style name and,
 * for four of them, a sound-style getter too, so writing a location value replaces the matching
 * prayer's sound.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Adzan: whether each prayer's alarm is on, and its sound.
 */
public class PrayerSettings extends RealmObject {

    public Boolean imsya;
    public Boolean subuh;
    public Boolean dhuzur;
    public Boolean ashar;
    public Boolean magrib;
    public Boolean isya;
    public String imsya1;
    public String subuh1;
    public String dhuzur1;
    public String ashar1;
    public String magrib1;
    public String isya1;

    /**
     * getAdzanAlarm and setAdzanAlarm reach imsya, the same flag isImsyaOn reads.
     */
    public Boolean getAdzanAlarm() {
        return imsya;
    }

    public void setAdzanAlarm(Boolean value) {
        imsya = value;
    }

    /**
     * Every flag has a second reader of this is form, returning the same field as its get method.
     */
    public Boolean isImsyaOn() {
        return imsya;
    }

    public Boolean getSubuhAlarm() {
        return subuh;
    }

    public void setSubuhAlarm(Boolean value) {
        subuh = value;
    }

    public Boolean isSubuhOn() {
        return subuh;
    }

    public Boolean getDzuhurAlarm() {
        return dhuzur;
    }

    public void setDzuhurAlarm(Boolean value) {
        dhuzur = value;
    }

    public Boolean isDzuhurOn() {
        return dhuzur;
    }

    public Boolean getAsarAlarm() {
        return ashar;
    }

    public void setAsarAlarm(Boolean value) {
        ashar = value;
    }

    public Boolean isAsharOn() {
        return ashar;
    }

    public Boolean getMaghribAlarm() {
        return magrib;
    }

    public void setMaghribAlarm(Boolean value) {
        magrib = value;
    }

    public Boolean isMaghribOn() {
        return magrib;
    }

    public Boolean getIsyaAlarm() {
        return isya;
    }

    public void setIsyaAlarm(Boolean value) {
        isya = value;
    }

    public Boolean isIsyaOn() {
        return isya;
    }

    /**
     * getCityCode and setCityCode reach imsya1; getCityName and setCityName reach subuh1; neither
     * column has a sound-style getter.
     */
    public String getCityCode() {
        return imsya1;
    }

    public void setCityCode(String value) {
        imsya1 = value;
    }

    public String getCityName() {
        return subuh1;
    }

    public void setCityName(String value) {
        subuh1 = value;
    }

    /**
     * Writes dhuzur1, so it replaces what getDzuhurSound returns; the same pairing holds for
     * setLongitude and getAsarSound, setElevation and getMaghribSound, and setZone and
     * getIsyaSound.
     */
    public String getLatitude() {
        return dhuzur1;
    }

    public void setLatitude(String value) {
        dhuzur1 = value;
    }

    public String getDzuhurSound() {
        return dhuzur1;
    }

    public String getLongitude() {
        return ashar1;
    }

    public void setLongitude(String value) {
        ashar1 = value;
    }

    public String getAsarSound() {
        return ashar1;
    }

    public String getElevation() {
        return magrib1;
    }

    public void setElevation(String value) {
        magrib1 = value;
    }

    public String getMaghribSound() {
        return magrib1;
    }

    /**
     * getZone and getIsyaSound return the same isya1 value.
     */
    public String getZone() {
        return isya1;
    }

    public void setZone(String value) {
        isya1 = value;
    }

    public String getIsyaSound() {
        return isya1;
    }
}
