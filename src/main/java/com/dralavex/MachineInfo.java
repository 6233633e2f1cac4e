/*
 * Edits one machine, chosen by the id saved under Machine_Id in the "DralaVex" preferences. Its
 * Vehicle row supplies the name, serial, last-service text and Base64 photo shown on screen. Each
 * resume reapplies the background theme from the default preferences and adds an input box for
 * each enabled optional field, mapping field codes to Vehicle columns. Saving writes the name,
 * serial and all seven optional values back through UpdateVehicleTable. Picking a photo writes the
 * JPEG, a thumbnail and an image-changed flag in a separate update, and the remaining buttons open
 * related screens.
 */
package com.dralavex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.model.App;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Details of the machine stored in the "DralaVex" preference Machine_Id: its Vehicle row, its
 * photo and the optional fields added for it through Add_Category_Dialog.
 */
public class MachineInfo extends Activity implements OnClickListener {
	/**
	 * Request codes that onActivityResult uses to tell a camera shot from a gallery pick.
	 */
	private static final int PICK_IMAGE = 1, PICK_Camera_IMAGE = 2;
	/** Add_Category_Dialog's codes 3 to 9 are these Vehicle columns, in order. */
	private static final int FIRST_FIELD_CODE = 3, FIRST_FIELD_COLUMN = 5, FIELD_COUNT = 7;

	ImageView mi_image, imageView_back;
	EditText mi_name, mi_serial;
	TextView mi_last_service;
	LinearLayout mi_fields;
	RelativeLayout app_bg;
	/**
	 * Set when the camera is chosen and read back in onActivityResult, because the camera writes
	 * to this address instead of returning the image in the result intent.
	 */
	Uri imageUri;
	Dialog dialog;
	private SharedPreferences sp, sp1;
	private DatabaseHandler db;
	private String machineId;
	/* field code -> its EditText, in the order the fields were added */
	private Map<String, EditText> fields = new LinkedHashMap<String, EditText>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.machine_info);
		sp = getSharedPreferences("DralaVex", MODE_PRIVATE);
		db = new DatabaseHandler(this);
		// With no stored id, the empty string is what every query below receives.
		machineId = sp.getString("Machine_Id", "");

		((ImageButton) findViewById(R.id.mi_back)).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.mi_setting_go)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.mi_setting)).setOnClickListener(this);
		((Button) findViewById(R.id.mi_view_image)).setOnClickListener(this);
		((Button) findViewById(R.id.mi_service)).setOnClickListener(this);
		((Button) findViewById(R.id.mi_add)).setOnClickListener(this);
		((Button) findViewById(R.id.mi_save)).setOnClickListener(this);
		((TextView) findViewById(R.id.mi_Email)).setOnClickListener(this);
		((TextView) findViewById(R.id.mi_Service)).setOnClickListener(this);
		mi_image = (ImageView) findViewById(R.id.mi_image);
		mi_image.setOnClickListener(this);
		mi_name = (EditText) findViewById(R.id.mi_name);
		mi_serial = (EditText) findViewById(R.id.mi_serial);
		mi_last_service = (TextView) findViewById(R.id.mi_last_service);
		mi_fields = (LinearLayout) findViewById(R.id.mi_fields);

		// Vehicle columns read here: 1 name, 2 photo as Base64, 3 serial, 4 last service. With no
		// row, every view keeps its layout default.
		Cursor cate = db.getVehicleTable(machineId);
		if (cate.moveToFirst()) {
			mi_name.setText(cate.getString(1));
			mi_serial.setText(cate.getString(3));
			mi_last_service.setText(cate.getString(4));
			showPhoto(cate.getString(2));
		}
		cate.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a theme changed while this screen was in the background shows
		// on return.
		app_bg = (RelativeLayout) findViewById(R.id.app_bg_machineinfo);
		imageView_back = (ImageView) findViewById(R.id.imageView_back_machineinfo);
		sp1 = PreferenceManager.getDefaultSharedPreferences(this);
		// Theme "default", in any letter case, forces the stock background. Any other value, or
		// none at all, tries the Base64 image in ValueImage and falls back to the stock background
		// when that value is empty or fails to decode.
		if (sp1.getString("Theme", "").equalsIgnoreCase("default")) {
			imageView_back.setVisibility(View.GONE);
			app_bg.setBackgroundResource(R.drawable.app_bg);
		} else {
			String strBase64 = sp1.getString("ValueImage", "");
			if (strBase64.length() > 0) {
				// Base64.decode throws on malformed text, which lands in the catch. The white
				// background sits behind the decoded image.
				try {
					byte[] decodedString = Base64.decode(strBase64, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					imageView_back.setVisibility(View.VISIBLE);
					imageView_back.setImageBitmap(decodedByte);
					app_bg.setBackgroundColor(Color.parseColor("#ffffff"));
				} catch (Exception e) {
					imageView_back.setVisibility(View.GONE);
					app_bg.setBackgroundResource(R.drawable.app_bg);
				}
			} else {
				imageView_back.setVisibility(View.GONE);
				app_bg.setBackgroundResource(R.drawable.app_bg);
			}
		}
		// Called on each resume, so a field added in Add_Category_Dialog appears on return. Fields
		// already on screen are skipped, not rebuilt.
		showFields();
	}

	/* One labelled EditText per optional field added for this machine; typed text is kept */
	private void showFields() {
		// Entries stay null when the machine has no Vehicle row; they show as empty boxes below.
		String[] stored = new String[FIELD_COUNT];
		Cursor vehicle = db.getVehicleTable(machineId);
		if (vehicle.moveToFirst()) {
			for (int i = 0; i < FIELD_COUNT; i++) {
				// Columns 5 to 11 hold the seven optional values, in the same order that save
				// writes them.
				stored[i] = vehicle.getString(FIRST_FIELD_COLUMN + i);
			}
		}
		vehicle.close();
		Cursor cate = db.getMachineInfoTable(machineId);
		if (cate.moveToFirst()) {
			do {
				// MachineInfo rows give the field code in column 2, an enabled flag in column 3
				// and the label text in column 4.
				String code = cate.getString(2);
				int index;
				try {
					// Codes map to array slots by subtracting 3: code "3" is slot 0 (column 5) and
					// code "9" is slot 6 (column 11). A non-numeric code is skipped.
					index = Integer.parseInt(code) - FIRST_FIELD_CODE;
				} catch (NumberFormatException e) {
					continue;
				}
				// A row is skipped unless its flag is "true" in any letter case, its slot lies
				// between 0 and 6, and its code isn't already shown. Code "10" gives slot 7 and is
				// dropped, and a second row with code "4" adds no second box.
				if (!cate.getString(3).equalsIgnoreCase("true") || index < 0 || index >= FIELD_COUNT || fields.containsKey(code)) {
					continue;
				}
				TextView label = new TextView(this);
				label.setText(cate.getString(4));
				label.setTextColor(Color.BLACK);
				EditText value = new EditText(this);
				value.setSingleLine(true);
				// A null stored value shows as an empty box.
				value.setText(stored[index] == null ? "" : stored[index]);
				mi_fields.addView(label);
				mi_fields.addView(value);
				// Keyed by the code text, which save rebuilds with Integer.toString to find each
				// box.
				fields.put(code, value);
			} while (cate.moveToNext());
		}
		cate.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mi_back:
			finish();
			break;
		case R.id.mi_setting_go:
		case R.id.mi_setting:
			startActivity(new Intent(this, SettingScreen.class));
			break;
		case R.id.mi_image:
			choosePhoto();
			break;
		case R.id.mi_view_image:
			startActivity(new Intent(this, View_Image.class));
			break;
		case R.id.mi_service:
			startActivity(new Intent(this, Service.class));
			break;
		case R.id.mi_add:
			startActivity(new Intent(this, Add_Category_Dialog.class));
			break;
		case R.id.mi_save:
			save();
			break;
		case R.id.mi_Email:
			startActivity(new Intent(this, Email_Dialog.class));
			break;
		case R.id.mi_Service:
			startActivity(new Intent(this, All_Machine_Dialog.class));
			break;
		default:
			break;
		}
	}

	private void save() {
		String[] values = new String[FIELD_COUNT];
		// Every slot gets a value: a field with no box on screen is passed as an empty string.
		for (int i = 0; i < FIELD_COUNT; i++) {
			EditText field = fields.get(Integer.toString(FIRST_FIELD_CODE + i));
			values[i] = field == null ? "" : field.getText().toString().trim();
		}
		String name = mi_name.getText().toString().trim();
		// Arguments in order: id, name, an empty image, serial, one empty value, the seven
		// optional values, two empty values, then the current image_changed flag.
		db.UpdateVehicleTable(machineId, name, "", mi_serial.getText().toString().trim(), "", values[0], values[1], values[2],
				values[3], values[4], values[5], values[6], "", "", imageChanged());
		// MachineName in the preferences is updated only when the typed name is non-empty.
		if (name.length() > 0) {
			Editor editer = sp.edit();
			editer.putString("MachineName", name);
			editer.commit();
		}
		Toast.makeText(this, "Machine details saved.", Toast.LENGTH_SHORT).show();
	}

	/* UpdateVehicleTable always writes image_changed, so a save passes the stored value on */
	private String imageChanged() {
		String changed = "false";
		Cursor cate = db.getVehicleTable(machineId);
		// Column 15 holds the flag. With no row, or a null value, "false" is passed on.
		if (cate.moveToFirst() && cate.getString(15) != null) {
			changed = cate.getString(15);
		}
		cate.close();
		return changed;
	}

	/* The same camera or gallery choice as SettingScreen's background */
	private void choosePhoto() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.updateprofilepic);
		((Button) dialog.findViewById(R.id.camera_btn)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ContentValues values = new ContentValues();
				values.put(Media.TITLE, "new-photo-name.jpg");
				values.put(Media.DESCRIPTION, "Image capture by camera");
				// Inserting a MediaStore entry yields the address that the camera writes the
				// full-size shot to.
				imageUri = getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent, PICK_Camera_IMAGE);
			}
		});
		((Button) dialog.findViewById(R.id.gallery_btn)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent gintent = new Intent();
				gintent.setType("image/*");
				gintent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(Intent.createChooser(gintent, "Select Picture"), PICK_IMAGE);
			}
		});
		((Button) dialog.findViewById(R.id.dialogcancel_btn)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or picker returns here without touching the stored photo.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Camera results come from the saved imageUri, and gallery results carry their address in
		// the intent. A missing address, or any error while opening or decoding, leaves bitmap
		// null.
		Uri uri = requestCode == PICK_Camera_IMAGE ? imageUri : (data == null ? null : data.getData());
		Bitmap bitmap = null;
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			Toast.makeText(this, "Picture was not taken.", Toast.LENGTH_LONG).show();
			return;
		}
		String image = encode(bitmap);
		int thumbWidth = Math.min(bitmap.getWidth(), 120);
		// The thumbnail keeps the aspect ratio and is at most 120 pixels wide. A 480x360 image
		// gives 120x90, and 100x50 stays 100x50. A 2000x10 image gives 120x1, because the integer
		// height 0 is raised to 1.
		int thumbHeight = Math.max(1, bitmap.getHeight() * thumbWidth / bitmap.getWidth());
		String thumb = encode(Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true));
		// Only the image, the thumbnail and the flag "true" carry values; every other argument is
		// empty.
		db.UpdateVehicleTable(machineId, "", image, "", "", "", "", "", "", "", "", "", "", thumb, "true");
		showPhoto(image);
	}

	private static String encode(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 80, then Base64 with DEFAULT flags, which showPhoto and the background
		// code decode with the same flags.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	private void showPhoto(String image) {
		// A null or empty stored image shows the add-photo placeholder instead.
		if (image == null || image.equalsIgnoreCase("")) {
			mi_image.setImageResource(R.drawable.add_photo);
			return;
		}
		byte[] b = Base64.decode(image, Base64.DEFAULT);
		mi_image.setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length));
	}

	@Override
	public void finish() {
		// Closes Add_Category_Dialog if it is still open.
		App.close();
		super.finish();
	}
}
