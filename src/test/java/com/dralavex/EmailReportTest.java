/*
 * Drives Home's Email link through Email_Dialog to PDF_View and checks the PDF each report choice
 * writes to external storage, reading its text back with iText. Setup stores two machines, Tractor
 * and Baler, each with one service record and one EditService row. The report helper deletes the
 * previous file first, so each check reads only what that run wrote. External storage has to be
 * marked mounted before report runs; with storage removed, no report is written and a toast says
 * so.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailReportTest {

	/**
	 * Every report writes to this one path, so each run overwrites the last.
	 */
	private static File pdf() {
		return new File(Environment.getExternalStorageDirectory(), "DralaVex/DralaVex.pdf");
	}

	@Before
	public void twoMachinesWithRecords() {
		vehicle("11", "Tractor", "SN-1", "", "", "", "01-01-2026");
		vehicle("12", "Baler", "SN-2", "", "", "", "01-01-2026");
		db().insertServiceValueTable("11", "Tractor", "Engine Oil/Filter", "01-01-2026", "100", "02-01-2026", "200", "P-11", "S-11", "Acme", "oil", "2026-02-01");
		db().insertServiceValueTable("12", "Baler", "Air Filter", "01-01-2026", "10", "03-01-2026", "20", "P-12", "", "", "", "2026-03-01");
		db().insertEditServiceTable("11", "0", "500", "6", "08-01-2026");
		db().insertEditServiceTable("12", "2", "500", "6", "09-01-2026");
	}

	/** From Home's Email link: taps the row at the given index and returns the text of the PDF written. */
	private static String report(int row, String title) throws Exception {
		// Deleting first keeps the size check and the text read from passing on a file left by an
		// earlier run.
		pdf().delete();
		Home home = start(Home.class);
		home.findViewById(R.id.Email).performClick();
		final Email_Dialog email = follow(home, Email_Dialog.class).get();
		// The choices are the clickable LinearLayout siblings of the first report row, followed by
		// one row per machine from email_machine_lay. The row index counts across both lists in
		// that order.
		LinearLayout rows = (LinearLayout) email.findViewById(R.id.email_First_lay).getParent();
		java.util.List<android.view.View> choices = new java.util.ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (rows.getChildAt(i) instanceof LinearLayout && rows.getChildAt(i).isClickable()) {
				choices.add(rows.getChildAt(i));
			}
		}
		LinearLayout machines = email.findViewById(R.id.email_machine_lay);
		for (int i = 0; i < machines.getChildCount(); i++) {
			choices.add(machines.getChildAt(i));
		}
		// The tests use indexes 0 to 3 for the fixed reports, 5 for Baler and 6 for the Atv
		// machine added in emptyColumnsLeaveTheirFieldsOut.
		choices.get(row).performClick();
		// The progress message must be showing while the report is still being written.
		assertEquals("Please wait...", dialogMessage());
		// waitFor idles the main looper in 50 ms steps, up to 200 times (about ten seconds), until
		// Email_Dialog is finishing.
		waitFor(email::isFinishing);
		assertEquals("Generated file", ShadowToast.getTextOfLatestToast());
		PDF_View view = follow(email, PDF_View.class).get();
		assertEquals(title, ((TextView) view.findViewById(R.id.PDF_Tital)).getText().toString());
		assertTrue(pdf().length() > 0);
		PdfReader reader = new PdfReader(pdf().getAbsolutePath());
		StringBuilder text = new StringBuilder();
		// iText numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive.
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	@Test
	public void eachReportIsWrittenAndReachesPdfView() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Each pair holds the title PDF_View must show and a heading the PDF text must contain, in
		// the order of choice indexes 0 to 3.
		String[][] reports = {
				{ "All Machine Service Report", "All Machine Service Report - All Info" },
				{ "Only Machinery Report", "Only Machinery Report - All Info" },
				{ "All Machinery Part Number Detail", "All Machinery Part Number Detail" },
				{ "All Machinery Inventory Detail", "All Machinery Inventory Detail" } };
		for (int i = 0; i < reports.length; i++) {
			String text = report(i, reports[i][0]);
			assertTrue(reports[i][0], text.contains(reports[i][1]));
			assertTrue(reports[i][0], text.contains("Tractor"));
			assertTrue(reports[i][0], text.contains("Baler"));
		}
		String one = report(5, "Baler");
		assertTrue(one.contains("One Machine All Detail Report - All Info"));
		assertTrue(one.contains("Baler"));
		// The one-machine report must hold only the chosen machine, so Tractor's absence matters
		// as much as Baler's presence.
		assertFalse(one.contains("Tractor"));
	}

	@Test
	public void emptyColumnsLeaveTheirFieldsOut() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Raw inserts leave every column they don't name NULL, whereas insertVehicleTable writes
		// empty strings, so each report also meets NULL values here.
		db().getWritableDatabase().execSQL("INSERT INTO Vehicle (v_Id, v_Name, v_Date, thumb_Profile) VALUES ('13', 'Atv', '01-01-2026', '')");
		db().getWritableDatabase().execSQL("INSERT INTO ServiceValue (sv_MachineId, sv_MachineName, sv_Name, sv_Today_Date) VALUES ('13', 'Atv', 'Engine Oil/Filter', '04-01-2026')");
		String[] titles = { "All Machine Service Report", "Only Machinery Report", "All Machinery Part Number Detail", "All Machinery Inventory Detail" };
		for (int i = 0; i < titles.length; i++) {
			assertTrue(titles[i], report(i, titles[i]).contains("Atv"));
		}
		String one = report(6, "Atv");
		assertTrue(one.contains("Atv"));
		// Atv's serial number is NULL, so its Serial label must be left out of the PDF entirely.
		assertFalse(one.contains("Serial"));
	}

	@Test
	public void pdfViewShowsAndSendsTheWrittenFile() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		report(0, "All Machine Service Report");
		PDF_View view = start(PDF_View.class);
		view.findViewById(R.id.View_PDF).performClick();
		// View_PDF is expected to start ACTION_VIEW on the file URI of the written PDF.
		Intent show = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, show.getAction());
		assertEquals(Uri.fromFile(pdf()), show.getData());
		view.findViewById(R.id.Send_PDF).performClick();
		// Send_PDF starts a chooser, so the ACTION_SEND intent is read from the chooser's
		// EXTRA_INTENT, and the attachment must be the same non-empty file.
		Intent send = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri attached = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(pdf()), attached);
		assertTrue(new File(attached.getPath()).length() > 0);
	}

	@Test
	public void withoutStorageNoReportIsWritten() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Email_Dialog email = start(Email_Dialog.class);
		// The first report row is tapped with Email_Dialog started on its own, without Home, and
		// that is enough to reach the storage check.
		email.findViewById(R.id.email_First_lay).performClick();
		waitFor(() -> "No sd card found".equals(ShadowToast.getTextOfLatestToast()));
	}
}
