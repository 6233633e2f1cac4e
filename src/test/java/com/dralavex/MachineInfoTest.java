/*
 * Opens MachineInfo from Home's first row and checks that the name, serial and an added Purchased
 * Date field are shown, edited, stored in the Vehicle row and shown again on reopening. It also
 * checks that a photo picked from the gallery is stored together with a smaller thumbnail and
 * opens at full size in View_Image. The photo test sets the chosen machine in preferences and
 * starts MachineInfo directly, without Home.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MachineInfoTest {

	/**
	 * TemporaryFolder provides a real file for the picked-image result to point at and deletes it
	 * after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ActivityController<MachineInfo> openFirstRow(Home home) {
		ListView list = home.findViewById(R.id.tractor_lv);
		// The first row exists only after this layout pass, and performItemClick needs it.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		list.performItemClick(list.getChildAt(0), 0, 0);
		return follow(home, MachineInfo.class);
	}

	@Test
	public void detailsAreShownEditedAndStored() {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		Home home = start(Home.class);
		ActivityController<MachineInfo> controller = openFirstRow(home);
		MachineInfo info = controller.get();
		assertEquals("Tractor", ((EditText) info.findViewById(R.id.mi_name)).getText().toString());

		info.findViewById(R.id.mi_add).performClick();
		Add_Category_Dialog add = follow(info, Add_Category_Dialog.class).get();
		// First_lay adds the Purchased Date field, and resuming MachineInfo shows it in mi_fields
		// as a label followed by its EditText.
		add.findViewById(R.id.First_lay).performClick();
		controller.pause().resume();
		LinearLayout fields = info.findViewById(R.id.mi_fields);
		assertEquals("Purchased Date", ((TextView) fields.getChildAt(0)).getText().toString());
		((EditText) fields.getChildAt(1)).setText("05-01-2019");
		((EditText) info.findViewById(R.id.mi_serial)).setText("SN-9");
		((EditText) info.findViewById(R.id.mi_name)).setText("Big tractor");
		info.findViewById(R.id.mi_save).performClick();

		Cursor row = db().getVehicleTable("11");
		assertTrue(row.moveToFirst());
		assertEquals("Big tractor", row.getString(1));
		assertEquals("SN-9", row.getString(3));
		// The added field's value lands in column 5, the purchase date column of the Vehicle row.
		assertEquals("05-01-2019", row.getString(5));
		row.close();
		// Saving also replaces the MachineName preference with the new name.
		assertEquals("Big tractor", prefs().getString("MachineName", ""));

		MachineInfo again = openFirstRow(start(Home.class)).get();
		assertEquals("SN-9", ((EditText) again.findViewById(R.id.mi_serial)).getText().toString());
		LinearLayout shown = again.findViewById(R.id.mi_fields);
		assertEquals("05-01-2019", ((EditText) shown.getChildAt(1)).getText().toString());

		again.findViewById(R.id.mi_add).performClick();
		Add_Category_Dialog open = follow(again, Add_Category_Dialog.class).get();
		// Once Purchased Date is in use, its choice is hidden in Add_Category_Dialog, so it cannot
		// be added twice.
		assertEquals(View.GONE, open.findViewById(R.id.First_lay).getVisibility());
		again.findViewById(R.id.mi_back).performClick();
		// Pressing back in MachineInfo is expected to finish the dialog it opened as well.
		assertTrue(open.isFinishing());
	}

	@Test
	public void aPickedPhotoIsStoredAndViewed() throws Exception {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		choose("11", "Tractor", "", "");
		File picked = folder.newFile("picked.png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		MachineInfo info = start(MachineInfo.class);
		info.findViewById(R.id.mi_image).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn).performClick();
		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// receiveResult hands the chooser's result back as if the user had picked the PNG file.
		shadowOf(info).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		Cursor row = db().getVehicleTable("11");
		assertTrue(row.moveToFirst());
		assertTrue(row.getString(2).length() > 0);
		assertTrue(row.getString(13).length() > 0);
		// The thumbnail in column 13 must be shorter than the image in column 2, and column 15
		// must change from the "false" that vehicle() writes to "true".
		assertTrue(row.getString(13).length() < row.getString(2).length());
		assertEquals("true", row.getString(15));
		row.close();

		info.findViewById(R.id.mi_view_image).performClick();
		View_Image view = follow(info, View_Image.class).get();
		BitmapDrawable shown = (BitmapDrawable) ((android.widget.ImageView) view.findViewById(R.id.image)).getDrawable();
		// A width of 240 matches the bitmap that was written, so View_Image shows the full image
		// rather than the thumbnail.
		assertEquals(240, shown.getBitmap().getWidth());
	}
}
