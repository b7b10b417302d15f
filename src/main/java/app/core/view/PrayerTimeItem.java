/*
 * Row model for the prayer calendar list; the constructor takes the date and then the seven times
 * in the day's order, imsak to isya, and stores each string unparsed, so the list shows exactly
 * what the caller formatted.
 */
package app.core.view;

/**
 * One day of the prayer calendar: its date line and the times shown for it.
 */
public class PrayerTimeItem {
    public String date;
    public String imsak;
    public String subuh;
    public String sunrise;
    public String dhuhur;
    public String asr;
    public String maghrib;
    public String isya;

    public PrayerTimeItem(String date, String imsak, String subuh, String sunrise, String dhuhur, String asr,
                          String maghrib, String isya) {
        this.date = date;
        this.imsak = imsak;
        this.subuh = subuh;
        this.sunrise = sunrise;
        this.dhuhur = dhuhur;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isya = isya;
    }
}
