/*
 * Computes sun-based times of day as fractional hours and formats them as clock text. sunPosition
 * turns a Julian date into the sun's declination and the equation of time. computeMidDay uses the
 * equation of time to find solar noon, and computeTime moves away from noon by the hour angle at
 * which the sun reaches a given angle. Both read the julianDate and latitude fields, so these must
 * be set before calling them. fixHour and fixAngle wrap results into range. The constructor fills
 * in the defaults and points a second set of field names at the same values.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.util.UiHelper;

public class PrayerTimeCalculator {
  public ArrayList<String> timeNames;
  public String InvalidTime;
  public int iterationCount;
  
  /**
   * adjustHighLats starts at 1, which equals halfNightMode, so nightPortion returns 0.5 until it
   * is changed.
   */
  public int calcMethod;
  public int asrJuristic;
  public int dhuhrMinutes;
  public int adjustHighLats;
  
  public int timeFormat;
  
  /**
   * The indices 0 to 7 name the times; the constructor also uses them as the keys of methodParams.
   */
  public int fajrIdx;
  public int sunriseIdx;
  public int dhuhrIdx;
  public int asrIdx;
  public int sunsetIdx;
  public int maghribIdx;
  public int ishaIdx;
  public int midnightIdx;
  
  /**
   * adjustHighLats is compared against these mode constants in nightPortion.
   */
  public int standardJuristic;
  public int noAdjustMode;
  public int halfNightMode;
  public int seventhNightMode;
  public int angleNightMode;
  
  public int format24h;
  public int format12h;
  public int format12hNoSuffix;
  public int formatFloat;
  
  /**
   * computeMidDay and computeTime add their time argument directly to this value, so that argument
   * is a fraction of a day.
   */
  public double julianDate;
  
  public double timeZone;
  /**
   * latitude is in degrees and goes into the hour-angle formula in computeTime.
   */
  public double latitude;
  public double longitude;
  
  /**
   * The constructor fills this map with eight five-value arrays, keyed 0 to 7.
   */
  public HashMap<Integer, double[]> methodParams;
  
  public int[] offsets;

  // The same members under the names MainActivity.showPrayerTimes uses.
  public ArrayList<String> prayerNames;
  public String invalidTime;
  public int iterations;
  public int[] tuneOffsets;
  public int outputFormat, defaultOutputFormat, formatStyleOne, formatStyleTwo;
  public int methodIndex, defaultMethodIndex, defaultAsrJuristic;
  
  
  public PrayerTimeCalculator() {
    calcMethod = 0;
    asrJuristic = 0;
    dhuhrMinutes = 0;
    adjustHighLats = 1;
    timeFormat = 0;
    
    fajrIdx = 0;
    sunriseIdx = 1;
    dhuhrIdx = 2;
    asrIdx = 3;
    sunsetIdx = 4;
    maghribIdx = 5;
    ishaIdx = 6;
    midnightIdx = 7;
    
    standardJuristic = 0;
    noAdjustMode = 0;
    halfNightMode = 1;
    seventhNightMode = 2;
    angleNightMode = 3;
    
    format24h = 0;
    format12h = 1;
    format12hNoSuffix = 2;
    formatFloat = 3;
    
    // The list holds seven names in index order 0 to 6; midnightIdx (7) has no entry.
    timeNames = new ArrayList();
    timeNames.add("Fajr");
    timeNames.add("Sunrise");
    timeNames.add("Dhuhr");
    timeNames.add("Asr");
    timeNames.add("Sunset");
    timeNames.add("Maghrib");
    timeNames.add("Isha");
    InvalidTime = "-----";
    iterationCount = 1;
    
    offsets = new int[7];
    offsets[0] = 0;
    offsets[1] = 0;
    offsets[2] = 0;
    offsets[3] = 0;
    offsets[4] = 0;
    offsets[5] = 0;
    offsets[6] = 0;
    
    methodParams = (new HashMap());
    methodParams.put(Integer.valueOf(fajrIdx), new double[] { 16.00D, 0.00D, 4.00D, 0.00D, 14.00D });
    methodParams.put(Integer.valueOf(sunriseIdx), new double[] { 18.00D, 1.00D, 0.00D, 0.00D, 18.00D });
    methodParams.put(Integer.valueOf(dhuhrIdx), new double[] { 15.00D, 1.00D, 0.00D, 0.00D, 15.00D });
    methodParams.put(Integer.valueOf(asrIdx), new double[] { 18.00D, 1.00D, 0.00D, 0.00D, 17.00D });
    methodParams.put(Integer.valueOf(sunsetIdx), new double[] { 18.50D, 1.00D, 0.00D, 1.00D, 90.00D });
    methodParams.put(Integer.valueOf(maghribIdx), new double[] { 19.50D, 1.00D, 0.00D, 0.00D, 17.50D });
    methodParams.put(Integer.valueOf(ishaIdx), new double[] { 17.70D, 0.00D, 4.50D, 0.00D, 14.00D });
    methodParams.put(Integer.valueOf(midnightIdx), new double[] { 18.00D, 1.00D, 0.00D, 0.00D, 17.00D });

    // prayerNames and tuneOffsets point to the same list and array as timeNames and offsets, so an
    // edit through either name is seen through both. The int aliases are copies, so a later change
    // to iterationCount or format24h does not reach them.
    prayerNames = timeNames;
    invalidTime = InvalidTime;
    iterations = iterationCount;
    tuneOffsets = offsets;
    defaultOutputFormat = format24h;
    formatStyleOne = format12h;
    formatStyleTwo = format12hNoSuffix;
    defaultMethodIndex = calcMethod;
    defaultAsrJuristic = standardJuristic;
  }

  public final double computeTimeForAngle(double angle, double time) {
    return computeTime(angle, time);
  }

  public final double computeNoon(double time) {
    return computeMidDay(time);
  }

  public final double computeDhuhr(double time) {
    return computeMidDay(time);
  }

  /**
   * The result is wrapped into 0 to 24, so going from 22.0 to 2.0 gives 4.0 and not -20.0.
   */
  public final double hoursSince(double from, double to) {
    return timeDiff(from, to);
  }
  
  public final double computeMidDay(double time)
  {
    // Solar noon is 12 minus the equation of time; an equation of time of 0.25 h gives 11.75.
    return fixHour(12.0D - sunPosition(this.julianDate + time)[1]);
  }
  
  public final double computeTime(double angle, double time)
  {
    double decl = sunPosition(this.julianDate + time)[0];
    double noon = computeMidDay(time);
    // This is the hour angle from cos H = (-sin a - sin lat sin decl) / (cos lat cos decl),
    // divided by 15 to get hours. If the sun never reaches the angle at this latitude, acos gets a
    // value outside [-1, 1] and returns NaN, which formatTime shows as InvalidTime.
    double t = toDegrees(Math.acos((-Math.sin(toRadians(angle))
      - sinDeg(this.latitude) * sinDeg(decl)) / (cosDeg(this.latitude) * cosDeg(decl)))) / 15.0D;
    // An angle above 90 gives a time before noon; any other angle gives a time after noon.
    return noon + (angle > 90.0D ? -t : t);
  }
  
  public final double cosDeg(double paramDouble)
  {
    return Math.cos(toRadians(paramDouble));
  }
  
  public final double sinDeg(double paramDouble)
  {
    return Math.sin(toRadians(paramDouble));
  }
  
  public final double fixAngle(double paramDouble)
  {
    // The value is wrapped into [0, 360): 370 becomes 10, and -30 becomes 330.
    paramDouble -= Math.floor(paramDouble / 360.0D) * 360.0D;
    if (paramDouble < 0.0D) {
      return paramDouble + 360.0D;
    }
    return paramDouble;
  }
  
  public final double fixHour(double paramDouble)
  {
    // The value is wrapped into [0, 24): -1.5 becomes 22.5, and 25 becomes 1.
    paramDouble -= Math.floor(paramDouble / 24.0D) * 24.0D;
    if (paramDouble < 0.0D) {
      return paramDouble + 24.0D;
    }
    return paramDouble;
  }
  
  public String formatTime(double paramDouble, boolean withoutSuffix) {
    if (Double.isNaN(paramDouble)) {
      return this.InvalidTime;
    }
    // Half a minute is added so that the minutes are rounded to the nearest one.
    paramDouble = fixHour(paramDouble + 0.008333333333333333D);
    int i = (int)Math.floor(paramDouble);
    double minutes = Math.floor((paramDouble - i) * 60.0D);
    String str = "am";
    if (i >= 12) {
      str = "pm";
    }
    // Maps the 24-hour value onto 1 to 12. For example, 13.75 becomes 13.7583, which gives i = 13
    // and minutes = floor(45.5) = 45, then "pm" and i = 1, so the branch that puts a zero before
    // the hour is taken. Hour 0 maps to 12.
    i = (i + 12 - 1) % 12 + 1;
    boolean bool1 = (i >= 0) && (i <= 9) && (minutes >= 0.0D) && (minutes <= 9.0D);
    boolean bool3 = (i >= 0) && (i <= 9);
    boolean bool2 = (minutes >= 0.0D) && (minutes <= 9.0D);
    // With withoutSuffix set, the same four zero-padding cases are used without the am or pm text.
    if (!withoutSuffix)
    {
      if (bool1) {
        return UiHelper.newBuilderMixed("0", i, ":0").append(Math.round(minutes)).append(" ").append(str).toString();
      }
      if (bool3) {
        return UiHelper.newBuilderMixed("0", i, ":").append(Math.round(minutes)).append(" ").append(str).toString();
      }
      if (bool2) {
        return UiHelper.newBuilderWithInt(i, ":0").append(Math.round(minutes)).append(" ").append(str).toString();
      }
      return UiHelper.newBuilderWithInt(i, ":").append(Math.round(minutes)).append(" ").append(str).toString();
    }
    if (bool1) {
      return UiHelper.appendRounded(minutes, UiHelper.newBuilderMixed("0", i, ":0"));
    }
    if (bool3) {
      return UiHelper.appendRounded(minutes, UiHelper.newBuilderMixed("0", i, ":"));
    }
    if (bool2) {
      return UiHelper.appendRounded(minutes, UiHelper.newBuilderWithInt(i, ":0"));
    }
    return UiHelper.appendRounded(minutes, UiHelper.newBuilderWithInt(i, ":"));
  }
  
  public final double nightPortion(double paramDouble)
  {
    double d = 0.0D;
    // Only the angle mode uses the argument, as angle/60, so 18 gives 0.3. The half-night mode
    // gives 0.5, the seventh-night mode gives about 1/7, and noAdjustMode gives 0.
    if (this.adjustHighLats == this.angleNightMode) {
      d = paramDouble / 60.0D;
    } else if (this.adjustHighLats == this.halfNightMode) {
      d = 0.5D;
    } else if (this.adjustHighLats == this.seventhNightMode) {
      d = 0.14286D;
    }
    return d;
  }
  
  // Returns the sun's declination and the equation of time for a Julian date.
  public final double[] sunPosition(double jd)
  {
    // d counts days from the J2000 epoch, Julian date 2451545.0. g is the mean anomaly, q the mean
    // longitude, l the ecliptic longitude and e the obliquity, all in degrees.
    double d = jd - 2451545.0D;
    double g = fixAngle(0.98560028D * d + 357.529D);
    double q = fixAngle(0.98564736D * d + 280.459D);
    double l = fixAngle(sinDeg(g * 2.0D) * 0.02D + (sinDeg(g) * 1.915D + q));
    double e = 23.439D - d * 3.6E-007D;
    double decl = toDegrees(Math.asin(sinDeg(l) * sinDeg(e)));
    double ra = toDegrees(Math.atan2(sinDeg(l) * cosDeg(e), cosDeg(l))) / 15.0D;
    // The second value is the equation of time in hours: the mean longitude divided by 15, minus
    // the right ascension wrapped into 0 to 24.
    return new double[] { decl, q / 15.0D - fixHour(ra) };
  }
  
  public final double timeDiff(double paramDouble1, double paramDouble2)
  {
    return fixHour(paramDouble2 - paramDouble1);
  }
  
  public final double toRadians(double paramDouble)
  {
    return paramDouble * 3.141592653589793D / 180.0D;
  }
  
  public final double toDegrees(double paramDouble)
  {
    return paramDouble * 180.0D / 3.141592653589793D;
  }
}
