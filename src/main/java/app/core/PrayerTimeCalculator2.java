/*
 * Holds state and solar-geometry helpers for prayer times: a table of per-method parameters, seven
 * prayer names, per-prayer tuning offsets, observer latitude and longitude, and a Julian-day time
 * base. Degree-based trig wrappers feed sunPosition, which yields solar declination and the
 * equation of time. computeMidDay and computeTime build on that to find solar noon and the hour
 * when the sun reaches a given angle. formatTime turns a fractional hour into clock text.
 * computeTime reads latitude and timeBase, so both must hold real values before it is called.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public class PrayerTimeCalculator2{

 
  private  ArrayList<String> prayerNames = new ArrayList<>(); 
  
   /**
    * formatTime returns this text whenever the time it is given is NaN.
    */
   private  String invalidTime = "-----";

  private  int adjustMode = 0;

  private   int dhuhrMinutes = 0;

  private   int calcMethod = 1;
  
  private	int asrMinutes = 0;

  private  int     asrMethod 			= 1;



	/**
	 * One offset per entry of prayerNames, indexes 0 to 6.
	 */
	private  int[] tuneOffsets = new int[7];
	
	private	int	highLatMethod	= 0;

		/**
		 * Keyed by method numbers 0 to 7, each entry holding five numbers.
		 */
		private HashMap<Integer,double[]>  methodParams = new HashMap<Integer,double[]>();

	private  double latitude;

	private  double longitude;

	private  double altitude = 0; 

	/**
	 * Julian day to which computeMidDay and computeTime add their day fraction t.
	 */
	private  double timeBase;
  
	
  
  {
  

  
  	// Calculation Methods
	methodParams.put(0, new double[]{16,0,4,0,14});
	methodParams.put(1, new double[]{18,1,0,0,18});
	methodParams.put(2, new double[]{15,1,0,0,15});
	methodParams.put(3, new double[]{18,1,0,0,17});
	methodParams.put(4, new double[]{18.5,1,0,1,90});
	methodParams.put(5, new double[]{19.5,1,0,0,17.5 });
	methodParams.put(6, new double[]{17.7,0,4.5,0,14});
	methodParams.put(7, new double[]{18,1,0,0,17});
  
  
  
	prayerNames.add("Fajr");
          prayerNames.add("Sunrise");
          prayerNames.add( "Dhuhr");
          prayerNames.add( "Asr");
          prayerNames.add( "Sunset");
          prayerNames.add("Maghrib");
          prayerNames.add( "Isha");

  	invalidTime = "-----";
  	
  	calcMethod = 1;
  	
  	for(int pI=0; pI<=6; pI++) tuneOffsets[pI] = 0;
  
   }


	//---------------------- Trigonometric Functions -----------------------
	
	private  double dtr(double d) { return (d * Math.PI) / 180.0; };
	private  double rtd(double r) { return (r * 180.0) / Math.PI; };
	
	private	double sin(double d) { return Math.sin(dtr(d)); };
	private	double cos(double d) { return Math.cos(dtr(d)); };
	
	private	double arcsin(double d) { return rtd(Math.asin(d)); };
	private	double arccos(double d) { return rtd(Math.acos(d)); };
	
	private double arctan2(double x, double y) { return rtd(Math.atan2(x, y)); };
	
	/**
	 * Wraps any angle into [0, 360): -30 becomes -30 - 360 * floor(-0.083) = 330.
	 */
	private double fixAngle(double a) { a = a - 360.0 * (Math.floor(a / 360.0)); a = a < 0 ? a + 360.0 : a; return a; };
	/**
	 * Wraps any hour value into [0, 24): 25.5 becomes 1.5, and -1 becomes 23.
	 */
	private double fixHour(double a)  { a = a - 24.0 * Math.floor(a / 24.0); a = a < 0 ? a + 24 : a; return a; };
	
	/**
	 * Returns {declination in degrees, equation of time in hours}, with D counted in days from
	 * Julian day 2451545.0. Right ascension is turned from degrees into hours by dividing by 15,
	 * then wrapped.
	 */
	private double[] sunPosition(double jd) {

		double D = jd - 2451545.0;
		double g = fixAngle(357.529 + 0.98560028 * D);
		double q = fixAngle(280.459 + 0.98564736 * D);
		double L = fixAngle(q + 1.915 * sin(g) + 0.020 * sin(2*g));
	
		double e = 23.439 - 0.00000036 * D;
	
		double d = arcsin(sin(e) * sin(L));
		double RA = arctan2(cos(e) * sin(L), cos(L))/ 15.0;
		RA = fixHour(RA);
		// Both terms lie in [0, 24), so the difference can come out near ±24 when one of them has
		// just wrapped. The fixHour in computeMidDay absorbs that.
		double EqT = q/15.0 - RA;
		
		return new double[] {d, EqT};
	};
	
	
	private  double computeEquationOfTime(double jd) { return sunPosition(jd)[1]; };


	private  double computeDeclination(double jd) { return sunPosition(jd)[0]; };
	
	/**
	 * Solar noon in hours, wrapped: an equation of time of 0.2 h gives 11.8.
	 */
	private  double computeMidDay(double t)       { double T = computeEquationOfTime(timeBase + t); double Z = fixHour(12 - T); return Z; };
	
	//---------------------- Compute Prayer Times -----------------------
	
	
	// compute the time at which sun reaches a specific angle below horizon
	private  double computeTime(double G, double t) 
	{
		double D = computeDeclination(timeBase + t);
		double Z = computeMidDay(t);
		// Beg / Mid is the cosine of the hour angle. When it falls outside [-1, 1], Math.acos
		// returns NaN, which formatTime later shows as invalidTime.
		double Beg = -sin(G) - sin(D) * sin(latitude);
		double Mid = cos(D) * cos(latitude);
		double V = arccos(Beg / Mid) / 15.0;
	
		// At latitude 0 with declination 0 and G = 18, arccos(-0.309) is 108 degrees, so V = 7.2
		// h. Angles over 90 give the earlier time Z - V, and all others give Z + V.
		return Z+ (G>90 ? -V : V);
	}
	
	// convert double hours to 12h format with minutes and suffix
	public  String formatTime(double time, boolean time24) {
	
		// ---- first check if time is valid
		if (   Double.isNaN(time)) return invalidTime;
	
		// Adding half a minute before flooring rounds to the nearest minute: 5.9925 h becomes
		// 6.0008, shown as 6:00. A value just under 24 wraps to 12:00 am.
		time = fixHour(time + 0.5 / 60);  // add 0.5 minutes to round
		int hours = (int) Math.floor(time); 
		// Minutes is held as an int, so string concatenation prints it as "5", not "5.0".
		int minutes = (int) Math.floor((time - hours) * 60);
		String suffix = null, formattedTime = null;
	
		// ---- hour suffix and 12h hours (the suffix is only appended when time24 is false)
		suffix = hours >= 12 ? "pm" : "am";
		// Hours become 1 to 12 in both modes: 0 maps to 12, 12 stays 12, and 13 maps to 1.
		hours = ((hours + 12 - 1) % 12) + 1;
	
		// ---- add suffix and return
		if (hours >=0 && hours <= 9 && minutes >=0 && minutes<= 9)
		formattedTime = hours + ":0" + minutes;
		else if (hours >=0 && hours <= 9 ) formattedTime = hours + ":" + minutes;
		else if (minutes >=0 && minutes <= 9 ) formattedTime = hours + ":0" + minutes;
		else formattedTime = hours + ":" + minutes;

		return (time24)? formattedTime  : formattedTime + " " + suffix;
		
	}
	
	/**
	 * The branch is chosen by the field asrMethod, not by the parameter. Only method 3 uses the
	 * parameter, divided by 60. Methods 1 and 2 return fixed values, and any other method returns
	 * 0.
	 */
	private  double asrShadowFactor(double asrMethod2) {
		return asrMethod == 3?  asrMethod2/60 : (asrMethod==1)? 0.5 : (asrMethod==2)? 0.14286 
		 : 0;
	}

	/**
	 * Forward gap from D1 to D2 on a 24-hour clock: from 22 to 2 gives 4.
	 */
	private double  hoursSince(double D1, double D2)
	{
		double T = fixHour(D2 - D1);
		return T;
	}
}
