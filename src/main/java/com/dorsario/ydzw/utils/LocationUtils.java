/*
 * Turns two latitude and longitude points into readable relative-location text. getDegree gives
 * the compass bearing from A to B, and getDirection sorts it into eight Chinese direction words.
 * getDistance gives the great-circle distance in meters. getLocation combines them into direction
 * and distance text when the project city matches AppLocation's current city or either city is
 * unknown; otherwise it returns the project city.
 */
package com.dorsario.ydzw.utils;

import android.text.TextUtils;

import com.dorsario.ydzw.AppLocation;

import java.text.DecimalFormat;

public class LocationUtils {

    private static double toRadians(double xin) {
        return Math.PI * xin / 180;
    }

    /**
     * 计算两点之间的角度
     */
    public static double getDegree(double latA, double lngA, double latB, double lngB) {
        // x is longitude and y is latitude, both in radians; the bearing goes clockwise from
        // north, so B due east of A on the same latitude gives 90.
        double x1 = lngA / 180 * Math.PI, y1 = latA / 180 * Math.PI,
                x2 = lngB / 180 * Math.PI, y2 = latB / 180 * Math.PI;
        // -1 stays when both points are equal, and getDirection then maps it to north.
        double deg = -1;
        if (y1 == y2) {
            if (x1 > x2)
                deg = 270;
            else if (x1 < x2)
                deg = 90;
        } else {
            double a = Math.sin((x1 - x2) / 2), b = Math.sin((y1 - y2) / 2), c = Math.cos(x1), d = Math.cos(x2);
            // atan yields 0 to 90 degrees from the north-south axis, and the branches move it into
            // the right quadrant. B south-west of A gives 180+deg, south-east gives 180-deg,
            // north-west gives 360-deg, and north-east keeps deg. Equal longitudes give 0, which
            // becomes 180 when B is south.
            deg = Math.atan(Math.sqrt((4 * a * a) - (b * (c - d) * b * (c - d))) / (Math.sin(Math.abs(y1 - y2) / 2) * (Math.cos(x1) + Math.cos(x2))))
                    / Math.PI * 180;
            if (y1 > y2) {
                if (x1 > x2)
                    deg += 180;
                else
                    deg = 180 - deg;
            } else {
                if (x1 > x2)
                    deg = 360 - deg;
            }
        }
        return deg;
    }

    /**
     * 将角度转换为方位
     */
    public static String getDirection(double latA, double lngA, double latB, double lngB) {
        double deg = getDegree(latA, lngA, latB, lngB);
        // Each range is closed at its upper end, with north covering 350 to 10 and each diagonal
        // 70 degrees wide; 45 gives north-east and 95 gives east.
        if (deg <= 10 || deg > 350)
            return "北";
        else if (deg > 10 && deg <= 80)
            return "东北";
        else if (deg > 80 && deg <= 100)
            return "东";
        else if (deg > 100 && deg <= 170)
            return "东南";
        else if (deg > 170 && deg <= 190)
            return "南";
        else if (deg > 190 && deg <= 260)
            return "西南";
        else if (deg > 260 && deg <= 280)
            return "西";
        else if (deg > 280 && deg <= 350)
            return "西北";
        // Only NaN reaches here, because every other value falls in one of the ranges above.
        return "";
    }

    public static double getDistance(double latA, double lngA, double latB,
                                     double lngB) {
        double radLat1 = toRadians(latA);
        double radLat2 = toRadians(latB);
        double a = radLat1 - radLat2;
        double b = toRadians(lngA) - toRadians(lngB);
        // This is the haversine formula, giving the central angle in radians, which is then
        // multiplied by the Earth's equatorial radius in meters.
        double s = 2 * Math.asin(Math
                .sqrt(Math.pow(Math.sin(a / 2), 2)
                        + Math.cos(radLat1) * Math.cos(radLat2)
                        * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137.0;
        // The result is rounded to four decimal places, e.g. 123.456789 becomes 123.4568.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Returns project_city unchanged when both cities are known and differ. Otherwise it returns
     * distance text, or an empty string when B is exactly (0, 0).
     */
    public static String getLocation(String project_city, double latA, double lngA, double latB, double lngB) {
        String loc = AppLocation.get().getCity();


        if (TextUtils.isEmpty(project_city) || TextUtils.isEmpty(loc) || loc.equals(project_city)) {

            if (latB == 0 && lngB == 0)
                project_city = "";
            else {

                String ns = getDirection(latA, lngA, latB, lngB);
                double loc_distance = getDistance(latA, lngA, latB, lngB);

                StringBuffer sb = new StringBuffer();
                // Under 50 m a fixed nearness word is shown with no direction; from 50 to under
                // 100 m it shows the direction, a comma and whole meters, so 73.6 m shows 73米.
                if (loc_distance < 50)
                    sb.append("很近");
                else if (loc_distance < 100)
                    sb.append(ns).append(",").append((int) loc_distance).append("米");
                else {
                    sb.append(ns).append(",");
                    // Under 10 km one decimal is kept and a trailing zero is dropped, so 2360 m
                    // gives 2.4km and 3000 m gives 3km; from 10 km whole kilometers are truncated,
                    // so 12800 m gives 12km.
                    if (loc_distance * 1.0 / 1000 < 10)
                        sb.append(new DecimalFormat("#.#").format(loc_distance * 1.0 / 1000));
                    else
                        sb.append((int) (loc_distance * 1.0 / 1000));
                    sb.append("km");
                }
                project_city = sb.toString();
            }
        }
        return project_city;
    }

}
