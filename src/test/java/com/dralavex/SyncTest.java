/*
 * Robolectric tests that upload and download machine data through the Sync buttons, against a
 * SyncServer running in this JVM. The first setup starts the server on a free port and puts its
 * address in the dralavex.server property. Because Apis reads that address once, the same port
 * must serve every later test, including after a test stops the server. Each test owns a product
 * and reports a connected network. It logs in through Home and LoginScreen or writes the login
 * preferences directly, then waits for a dialog message before checking the database.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dralavex.util.Apis;
import com.syncserver.SyncServer;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	private static final String SYNCED = "Data Successfully Synced";
	/** One stand-in server for the whole run: Apis reads its address once. */
	private static SyncServer server;
	private static int port;

	@Before
	public void ownedAndConnected() throws Exception {
		// Only the first test starts the server. Port 0 lets the system pick a free port, and that
		// port is kept for every restart.
		if (server == null) {
			server = new SyncServer();
			server.start(0);
			port = server.getPort();
			System.setProperty("dralavex.server", "http://127.0.0.1:" + port + "/");
		}
		// The test fails early if Apis read its address before the property was set.
		assertEquals("http://127.0.0.1:" + port + "/vehicle_update", Apis.vehicle_update);
		// Owning a product lets Sync get past the activation prompt.
		BillingProcessor.ownForTest("tractor");
		connected(true);
	}

	@After
	public void ownNothing() {
		BillingProcessor.ownForTest();
	}

	private static void connected(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The detailed state always stays CONNECTED; only the State argument switches the network
		// off.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	private static SharedPreferences login() {
		return app().getSharedPreferences("logindetail", Context.MODE_PRIVATE);
	}

	/** Logs in from Home's Sync as a person would; answers the LoginScreen left open. */
	private static LoginScreen logIn(String name, String password) throws Exception {
		Home home = start(Home.class);
		home.findViewById(R.id.Sync).performClick();
		LoginScreen screen = follow(home, LoginScreen.class).get();
		((EditText) screen.findViewById(R.id.login_username)).setText(name);
		((EditText) screen.findViewById(R.id.login_password)).setText(password);
		screen.findViewById(R.id.login_btn).performClick();
		// The wait ends when the screen finishes on success or shows a message other than the
		// Login... progress text.
		waitFor(() -> screen.isFinishing() || dialogMessage() != null && !dialogMessage().equals("Login..."));
		return screen;
	}

	private static void sync() throws Exception {
		start(Home.class).findViewById(R.id.Sync).performClick();
		waitFor(() -> SYNCED.equals(dialogMessage()));
	}

	private static String jpeg(int width) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		// Base64.DEFAULT inserts line breaks. The width lets a photo be recognised after a round
		// trip, as the 32-pixel check does.
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	private static List<String> sorted(List<String> values) {
		// The list is sorted in place and returned, because rows come back from the database in no
		// fixed order.
		Collections.sort(values);
		return values;
	}

	@Test
	public void logInRegistersANewNameAndRefusesAWrongPassword() throws Exception {
		// This Home is built before logging in so it can be resumed afterwards and show the stored
		// username.
		ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
		LoginScreen first = logIn("ann", "secret");
		assertTrue(first.isFinishing());
		assertTrue(login().getBoolean("islogin", false));
		assertEquals("ann", login().getString("username", ""));
		assertTrue(login().getString("user_id", "").length() > 0);
		home.pause().resume();
		assertEquals("ann", ((TextView) home.get().findViewById(R.id.username)).getText().toString());

		// Clearing the login preferences makes the next attempt a fresh login for a name the
		// server now knows.
		login().edit().clear().commit();
		LoginScreen wrong = logIn("ann", "guess");
		assertEquals("Wrong username or password.", dialogMessage());
		assertTrue(!wrong.isFinishing());
		assertTrue(!login().getBoolean("islogin", false));

		LoginScreen empty = start(LoginScreen.class);
		((EditText) empty.findViewById(R.id.login_username)).setText("ann");
		empty.findViewById(R.id.login_btn).performClick();
		// The prompt is checked with no wait, so it appears during the click itself.
		assertEquals("Please enter username and password.", dialogMessage());
	}

	@Test
	public void machinesGoUpAndComeBackToEveryDeviceOfTheUser() throws Exception {
		logIn("bob", "pw");
		db().insertVehicleTable("21", "Tractor", jpeg(32), "SN-1", "02-01-2026", "", "", "", "", "", "", "", "01-01-2026", jpeg(8), "true");
		db().insertVehicleTable("22", "Baler", "", "SN-2", "", "", "", "", "", "", "", "", "01-02-2026", "", "false");
		db().insertEditServiceTable("21", "0", "500", "6", "08-01-2026");
		db().insertEditServiceTable("22", "0", "400", "3", "05-02-2026");
		db().insertServiceTable("21", "Tractor", "3", "true", "Coolant");
		db().insertMachineInfoTable("21", "Tractor", "3", "true", "Purchased Date");
		db().insertServiceValueTable("21", "Tractor", "Engine Oil/Filter", "01-01-2026", "100", "02-01-2026", "200", "P-1", "", "", "", "2026-02-01");
		sync();

		// Deleting the database file leaves an empty local store, so the next sync must restore
		// every table from the server.
		app().deleteDatabase("Tractor.db");
		assertEquals(0, db().getAllMachineTable().getCount());
		sync();
		assertEquals(Arrays.asList("Baler", "Tractor"), sorted(column(db().getAllMachineTable(), 1)));
		// Column 2 of the interval table holds 500 and 400, column 4 holds the labels, and column
		// 7 of the service values holds P-1.
		assertEquals(Arrays.asList("400", "500"), sorted(column(db().getALLEditService(), 2)));
		assertEquals(Arrays.asList("Coolant"), column(db().getServiceInfoTable("21"), 4));
		assertEquals(Arrays.asList("Purchased Date"), column(db().getMachineInfoTable("21"), 4));
		assertEquals(Arrays.asList("P-1"), column(db().getServiceValue("Engine Oil/Filter", "21"), 7));
		Cursor tractor = db().getVehicleTable("21");
		assertTrue(tractor.moveToFirst());
		byte[] photo = Base64.decode(tractor.getString(2), Base64.DEFAULT);
		// The uploaded photo decodes back to its 32-pixel width, while machine 22, sent without a
		// photo, keeps an empty one.
		assertEquals(32, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
		assertEquals("SN-1", tractor.getString(3));
		tractor.close();
		assertEquals(Arrays.asList(""), column(db().getVehicleTable("22"), 2));

		db().deleteVehicle("22");
		// The local delete is uploaded, so after another wipe only Tractor and its 500 interval
		// come back.
		sync();
		assertEquals(Arrays.asList("Tractor"), column(db().getAllMachineTable(), 1));
		app().deleteDatabase("Tractor.db");
		sync();
		assertEquals(Arrays.asList("Tractor"), column(db().getAllMachineTable(), 1));
		assertEquals(Arrays.asList("500"), column(db().getALLEditService(), 2));
	}

	/** Real bitmap decoding, as on the phone, so a photo that is no picture decodes to nothing. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPhotoThatCannotBeReadKeepsItsMachine() throws Exception {
		logIn("dee", "pw");
		db().insertVehicleTable("41", "Loader", "bm90IGFuIGltYWdl", "", "", "", "", "", "", "", "", "", "01-01-2026", "", "true");
		sync();
		assertEquals(Arrays.asList("Loader"), column(db().getAllMachineTable(), 1));
		// The machine survives the sync with its photo column emptied.
		assertEquals(Arrays.asList(""), column(db().getVehicleTable("41"), 2));
	}

	@Test
	public void withoutANetworkNothingIsSent() throws Exception {
		login().edit().putBoolean("islogin", true).putString("user_id", "1").commit();
		connected(false);
		start(Home.class).findViewById(R.id.Sync).performClick();
		// No wait is needed, because the message appears during the click when the network is
		// down.
		assertEquals(app().getString(R.string.Internet_problem), dialogMessage());
	}

	@Test
	public void aServerThatDoesNotAnswerIsReported() throws Exception {
		login().edit().putBoolean("islogin", true).putString("user_id", "1").commit();
		server.stop();
		try {
			start(Home.class).findViewById(R.id.Sync).performClick();
			waitFor(() -> "Data is not sync .Please try again".equals(dialogMessage()));
		} finally {
			// The server is restarted on the same port because Apis keeps the old address. Doing
			// this in finally means later tests still reach a server even if this test fails.
			server = new SyncServer();
			server.start(port);
		}
	}

	@Test
	public void serviceSyncsToo() throws Exception {
		logIn("cy", "pw");
		vehicle("31", "Mower", "", "", "", "", "01-01-2026");
		choose("31", "Mower", "", "");
		start(Service.class).findViewById(R.id.Sync).performClick();
		// Sync from Service uploads too, so after the wipe Home's sync brings Mower back.
		waitFor(() -> SYNCED.equals(dialogMessage()));
		app().deleteDatabase("Tractor.db");
		sync();
		assertEquals(Arrays.asList("Mower"), column(db().getAllMachineTable(), 1));
	}
}
