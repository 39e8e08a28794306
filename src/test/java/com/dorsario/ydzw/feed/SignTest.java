/*
 * Drives the sign-in screens against the server. A shadowed geocoder and a GPS fix, planted
 * through the location manager's shadow, stand in for the device. Until at() plants a fix, the
 * screen shows and toasts the locator's error text. After that, StreetGeocoder turns every fix
 * into STREET, which the flow test then finds in the server's records and on each record list. The
 * other tests check the record list's header rows, the 50 metre movement rule and the
 * direction-and-distance label without the server.
 */
package com.dorsario.ydzw.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.dorsario.ydzw.AppLocation;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.activity.sign.SignActivity;
import com.dorsario.ydzw.app.activity.sign.SignCalendarActivity;
import com.dorsario.ydzw.app.activity.sign.SignListActivity;
import com.dorsario.ydzw.app.activity.sign.SignUserActivity;
import com.dorsario.ydzw.app.entity.SignEntity;
import com.dorsario.ydzw.app.view.sign.list.ListView;
import com.dorsario.ydzw.utils.LocationUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Sign in and out where the device is, and the sign records: all, mine, one user's, one date's. */
@Config(shadows = SignTest.StreetGeocoder.class)
public class SignTest extends FeedHarness {
    /**
     * Every geocoded fix resolves to this street, so screens and server records can be checked
     * against it.
     */
    static final String STREET = "北京市海淀区中关村大街1号";

    /** The device's geocoder knows one street for every place. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, STREET);
            address.setLocality("北京市");
            return Collections.singletonList(address);
        }
    }

    /**
     * Runs before each test so the locating code may read the fixes that at() plants.
     */
    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device's last known GPS position. */
    private static void at(double latitude, double longitude) {
        // Enables the GPS provider and makes this point, stamped with the current time, its last
        // known location; a later startLocation call or sign click picks it up.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Each sign-in or sign-out closes the sign screen, so every action opens a fresh one from the
     * work widget.
     */
    private static SignActivity signScreen(MainActivity main) throws Exception {
        click(main, R.id.work_widget_sign);
        return next(SignActivity.class);
    }

    @Test
    public void signsInAndOutWhereItIsThenListsRecords() throws Exception {
        colleagues();
        // 乙's type 1 record at 一号店 comes straight from the API, so the all-records tab and 乙's own
        // page have a row 甲 didn't make.
        api("sign/save", b, "address", "一号店", "signtypesid", "1");
        MainActivity main = login(a);
        click(main, R.id.chat);
        SignActivity sign = signScreen(main);
        // Before any fix, the location label shows the locator's error text, and a sign-in click
        // only toasts it.
        String noFix = AppLocation.get().getErrorDesc();
        assertEquals(noFix, text(sign.getWindow().getDecorView(), R.id.tvLocation));
        click(sign, R.id.btnSignIn);
        toast(noFix);
        at(39.98, 116.31);
        // With a fix planted, this click resolves it and the label shows STREET; the next click
        // signs in and closes the screen.
        click(sign, R.id.btnSignIn);
        assertEquals(STREET, text(sign.getWindow().getDecorView(), R.id.tvLocation));
        click(sign, R.id.btnSignIn);
        toast("签到成功");
        waitFor(sign::isFinishing);
        SignActivity out = signScreen(main);
        click(out, R.id.btnSignOut);
        waitFor(out::isFinishing);
        // Newest first: the sign-out (type 2), then the sign-in (type 1) with the geocoded street.
        // Numbers come back as Double, hence 2.0.
        List<Map<String, Object>> mine = list("sign/getlist", a, "isMine", "1");
        assertEquals(2.0, mine.get(0).get("signtypesid"));
        assertEquals(1.0, mine.get(1).get("signtypesid"));
        assertEquals(STREET, mine.get(1).get("address"));

        click(signScreen(main), R.id.imgRight);
        SignListActivity records = next(SignListActivity.class);
        View list = view(records, R.id.list);
        shows(list, new SimpleDateFormat("yyyy年MM月").format(new Date()));
        shows(list, "乙");
        // The Mine tab narrows the list to 甲's records; the All tab brings 乙's row back.
        click(records, R.id.tabMine);
        shows(list, "甲");
        assertNull(find(list, "乙"));
        click(records, R.id.tabAll);
        shows(list, "乙");
        // The avatar on a row opens that user's records, titled with their name and holding only
        // theirs.
        row(find(list, "乙")).findViewById(R.id.imgHeader).performClick();
        SignUserActivity user = next(SignUserActivity.class);
        shows(view(user, R.id.list), "一号店");
        assertNull(find(view(user, R.id.list), "甲"));
        assertEquals("乙", ((TextView) view(user, R.id.tvTitle)).getText().toString());

        // Confirming the date dialog's first choice opens that day's records, titled with today in
        // yyyy-MM-dd and listing both users' signs.
        click(records, R.id.imgRight);
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        SignCalendarActivity day = next(SignCalendarActivity.class);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) view(day, R.id.tvTitle)).getText().toString());
        shows(view(day, R.id.list), "一号店");
        shows(view(day, R.id.list), STREET);
    }

    @Test
    public void listPutsMonthAndDayHeadersBeforeRecords() throws Exception {
        // Four records: two on 5 March, one on 6 March, one on 1 April. Types read 2 for a month
        // header, 1 for a day header and 0 for a record. That gives March, 5th, record, record,
        // 6th, record, April, 1st, record: nine rows.
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        ArrayList<SignEntity> records = new ArrayList<SignEntity>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (String time : new String[] { "2024-03-05 09:00", "2024-03-05 18:00", "2024-03-06 09:00", "2024-04-01 09:00" }) {
            SignEntity record = new SignEntity();
            record.signtime = format.parse(time).getTime();
            records.add(record);
        }
        int[] expected = { 2, 1, 0, 0, 1, 0, 2, 1, 0 };
        // The second pass feeds the list its own output, headers included, and expects the same
        // nine rows, so headers must not be added twice.
        for (int pass = 0; pass < 2; pass++) {
            list.setDataSource(pass == 0 ? records : list.getDataSource());
            ArrayList<SignEntity> shown = list.getDataSource();
            assertEquals(expected.length, shown.size());
            for (int i = 0; i < expected.length; i++) {
                assertEquals(expected[i], shown.get(i).getItemViewType());
            }
        }
    }

    @Test
    public void keepsAFixUntilTheDeviceMovesMoreThan50Metres() {
        // The first fix is kept through a 43 m move, so the longitude stays 116; a 67 m move
        // passes 50 m and the new latitude is taken.
        at(40, 116);
        AppLocation.get().startLocation();
        at(40, 116.0005); // about 43 m east
        AppLocation.get().startLocation();
        assertEquals(116, AppLocation.get().getLongitude(), 1e-9);
        at(40.0006, 116); // about 67 m north
        AppLocation.get().startLocation();
        assertEquals(40.0006, AppLocation.get().getLatitude(), 1e-9);
    }

    @Test
    public void labelsAPlaceByItsCompassDirectionAndDistance() {
        // 0.01° of latitude is about 1.1 km due north; 0.001° of longitude at 40° north is about
        // 111 km × cos 40° × 0.001 ≈ 85 m due east.
        assertEquals("北,1.1km", LocationUtils.getLocation(null, 40, 116, 40.01, 116));
        assertEquals("东,85米", LocationUtils.getLocation(null, 40, 116, 40, 116.001));
    }
}
