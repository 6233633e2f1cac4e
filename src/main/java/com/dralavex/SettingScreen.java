/*
 * Settings activity that stores distance-unit and currency choices, lets the user log out, puts a
 * custom background image behind an in-app product, and restores or resets that background. Unit
 * and currency choices and the product flag live in the "DralaVex" preferences. The background
 * lives in the default preferences as a base64 JPEG, which onCreate decodes on each start. Picking
 * a background goes from a dialog to a camera or gallery intent, then through onActivityResult,
 * getPath and decodeFile. The worker thread in decodeFile writes the preferences and posts to h1,
 * so updateUI shows the bitmap on the main thread. Billing callbacks set readyToPurchase and keep
 * the "productId" flag in step with the BillingProcessor, and every purchase or consume action
 * checks readyToPurchase first.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.IBillingHandler;

import java.io.ByteArrayOutputStream;

@SuppressLint("NewApi") 
@SuppressWarnings("deprecation")
public class SettingScreen extends Activity implements OnClickListener,
		IBillingHandler {
	ScrollView Setting_scroll;
	/**
	 * sp is the default preferences file, holding Theme and ValueImage for the background; sp1 is
	 * the "DralaVex" file holding Kilometers, USD and productId.
	 */
	SharedPreferences sp, sp1;
	/**
	 * Single editor on sp, shared by the UI thread and the encoding worker thread; use_default
	 * joins that thread before writing through it.
	 */
	SharedPreferences.Editor ed;
	/**
	 * Screen width and height in pixels, read once in onCreate; they size the dialogs and set the
	 * downscale limit in decodeFile.
	 */
	int w, h, check = 0;
	/**
	 * Request codes passed to startActivityForResult and told apart in onActivityResult.
	 */
	private static final int PICK_IMAGE = 1, PICK_Camera_IMAGE = 2;
	/**
	 * Most recently built picker dialog; listeners in Viewimage and uploadimage dismiss through
	 * this field, so each new dialog replaces the previous reference.
	 */
	Dialog dialog;
	Resources resources;
	LinearLayout setting_purchage;
	ImageView restore_purchage;
	TextView Service, st_setting_heder, st_Email;
	/**
	 * MediaStore row created for the camera shot; onActivityResult takes the image location from
	 * this field because the camera's result intent is not read.
	 */
	Uri imageUri;

	ImageView Mileage_ImageView, Kilometers_ImageView, USD_ImageView,
			Other_Image, use_default;
	TextView Mileage_TextView, Kilometers_TextView, USD_TextView,
			Other_TextView, link_web, logout;

	/**
	 * Login details file; its "islogin" flag decides whether the logout entry is visible.
	 */
	SharedPreferences loginpref;
	Context ctx;
	boolean flag = false;

	/**
	 * Thread Background Image
	 */
	Thread t;
	/**
	 * Decoded, rotated background built by decodeFile and shown by updateUI; the worker thread
	 * compresses this same object.
	 */
	Bitmap bitmap;
	/**
	 * Progress dialog from showAlert; h1 and updateUI dismiss it inside try blocks, so a null or
	 * closed alert does no harm.
	 */
	AlertDialog alert;
	ImageView setting_choose_image_button, imageView_back;
	RelativeLayout app_bg;
	ImageButton st_back;
	
	static final String SUBSCRIPTION_ID = "com.anjlab.test.iab.subs1";
	/**
	 * Single in-app product that unlocks the custom background; every purchase, consume and
	 * ownership check here uses it.
	 */
	static final String PRODUCT_ID = "tractor";
	static final String LOG_TAG = "iabv3";

	/**
	 * Billing client; because onCreate registers this activity as its handler, its callbacks
	 * arrive in the IBillingHandler methods below.
	 */
	BillingProcessor bp;
	/**
	 * Becomes true only in onBillingInitialized; until then each billing action on this screen
	 * does nothing or shows a message.
	 */
	boolean readyToPurchase = false;
	ImageView menu_img; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settingscreen);

		ctx = this;
		// Mode 0 is MODE_PRIVATE.
		sp1 = getSharedPreferences("DralaVex", 0);
		sp = PreferenceManager.getDefaultSharedPreferences(SettingScreen.this);
		ed = sp.edit();
		// Example: a 1080 by 1920 display makes the picker dialogs 1030 pixels wide and lets
		// decodeFile keep images under 3240 by 5760.
		Display display = getWindowManager().getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();
		resources = getResources();

		bp = new BillingProcessor(this);

		// Registering the handler routes onBillingInitialized, onProductPurchased and the other
		// callbacks to this activity.
		bp.setBillingHandler(this);
		
		menu_img = (ImageView) findViewById(R.id.menu);
		use_default = (ImageView) findViewById(R.id.use_default);
		use_default.setOnClickListener(this);
		use_default.setTag(0);

		setting_choose_image_button = (ImageView) findViewById(R.id.setting_choose_image_button);
		setting_choose_image_button.setOnClickListener(this);

		app_bg = (RelativeLayout) findViewById(R.id.app_bg);
		imageView_back = (ImageView) findViewById(R.id.imageView_back);

		link_web = (TextView) findViewById(R.id.link_web);
		link_web.setOnClickListener(this);

		logout = (TextView) findViewById(R.id.logout);

		loginpref = getSharedPreferences("logindetail", MODE_PRIVATE);
		// A missing "islogin" value counts as logged out, so logout stays hidden.
		flag = loginpref.getBoolean("islogin", false);
		Log.e("Flag ", "" + flag);
		if (flag) {
			logout.setVisibility(View.VISIBLE);
		} else {
			logout.setVisibility(View.GONE);
		}
		logout.setOnClickListener(this);

		// Any Theme other than "default", including no value, tries the saved image. An empty
		// ValueImage or a Base64.decode failure falls back to the bundled drawable.
		if (sp.getString("Theme", "").equalsIgnoreCase("default")) {
			imageView_back.setVisibility(View.GONE);
			app_bg.setBackgroundResource(R.drawable.app_bg);
		} else {
			String strBase64 = sp.getString("ValueImage", "");
			if (strBase64.length() > 0) {
				try {
					byte[] decodedString = Base64.decode(strBase64,
							Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(
							decodedString, 0, decodedString.length);
					imageView_back.setVisibility(View.VISIBLE);
					imageView_back.setImageBitmap(decodedByte);
					// Replaces the default drawable with plain white behind the image view.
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

		st_back = (ImageButton) findViewById(R.id.st_back);
		st_back.setOnClickListener(this);

		st_setting_heder = (TextView) findViewById(R.id.st_setting_heder);

		setting_purchage = (LinearLayout) findViewById(R.id.setting_purchage);
		setting_purchage.setOnClickListener(this);

		Service = (TextView) findViewById(R.id.st_Service);
		Service.setOnClickListener(this);

		Mileage_ImageView = (ImageView) findViewById(R.id.Mileage_ImageView);
		Mileage_ImageView.setOnClickListener(this);

		Kilometers_ImageView = (ImageView) findViewById(R.id.Kilometers_ImageView);
		Kilometers_ImageView.setOnClickListener(this);

		Mileage_TextView = (TextView) findViewById(R.id.Mileage_TextView);
		Mileage_TextView.setOnClickListener(this);

		Kilometers_TextView = (TextView) findViewById(R.id.Kilometers_TextView);
		Kilometers_TextView.setOnClickListener(this);

		st_Email = (TextView) findViewById(R.id.st_Email);
		st_Email.setOnClickListener(this);
		USD_ImageView = (ImageView) findViewById(R.id.USD_ImageView);
		USD_ImageView.setOnClickListener(this);
		USD_TextView = (TextView) findViewById(R.id.USD_TextView);
		USD_TextView.setOnClickListener(this);
		Other_Image = (ImageView) findViewById(R.id.Other_Image);
		Other_Image.setOnClickListener(this);
		Other_TextView = (TextView) findViewById(R.id.Other_TextView);
		Other_TextView.setOnClickListener(this);

		// "1" marks the USD option and "0" the other currency; with no stored value neither branch
		// runs and the layout's own backgrounds stay.
		if (sp1.getString("USD", "").equalsIgnoreCase("1")) {
			USD_ImageView.setBackgroundResource(R.drawable.radio_button_active);
			Other_Image.setBackgroundResource(R.drawable.radio_button);
		} else if (sp1.getString("USD", "").equalsIgnoreCase("0")) {
			USD_ImageView.setBackgroundResource(R.drawable.radio_button);
			Other_Image.setBackgroundResource(R.drawable.radio_button_active);
		}

		// The stored unit text is compared ignoring case; with no value neither radio image is
		// changed.
		if (sp1.getString("Kilometers", "").equalsIgnoreCase("Miles/Hours")) {
			Mileage_ImageView
					.setBackgroundResource(R.drawable.radio_button_active);
			Kilometers_ImageView.setBackgroundResource(R.drawable.radio_button);
		} else if (sp1.getString("Kilometers", "")
				.equalsIgnoreCase("Km/Hours")) {
			Mileage_ImageView.setBackgroundResource(R.drawable.radio_button);
			Kilometers_ImageView
					.setBackgroundResource(R.drawable.radio_button_active);
		}
		// The menu button opens a translucent dialog whose restore button repeats the logic of the
		// R.id.restore_purchage case in onClick.
		menu_img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final Dialog dialog = new Dialog(ctx,android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(R.layout.menu_dialog);
				
				 ImageButton restore = (ImageButton) dialog.findViewById(R.id.restore_purchage);
				 restore.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Dismissed first, so the dialog closes even when billing is not ready and
						// nothing else happens.
						dialog.dismiss();
						
						if (readyToPurchase) {
							// "productId" equal to "false" marks the product as owned (see
							// updateTextViews), so an owner only gets a notice.
							if(sp1.getString("productId", "").equalsIgnoreCase("false")){
							   
							    AlertDialog.Builder builder=new AlertDialog.Builder(SettingScreen.this);
							    builder.setMessage("You have already access for all features.");
							    builder.setPositiveButton("Ok", null);
							    builder.show();
							 
							}else{
							Log.d("consume", "consume");
							// updateTextViews rewrites the flag from bp.isPurchased right after
							// the consume attempt, and a true result then overwrites it with
							// "false".
							Boolean consumed = bp.consumePurchase(PRODUCT_ID);					
							updateTextViews();
							if (consumed) {
								SharedPreferences.Editor editer4 = sp1.edit();
								editer4.putString("productId", "false");
								editer4.commit();
								showToast("Successfully consumed");
							} else{
							    // A false result from consumePurchase is reported as billing not
							    // being initialized.
							    AlertDialog.Builder builder=new AlertDialog.Builder(SettingScreen.this);
							    builder.setMessage("Billing was not initialized yet.");
							    builder.setPositiveButton("Ok", null);
							    builder.show();
							}
							}
						}
					}
				});
				
				
				dialog.show();
				
			}
		});
	}

	/**
	 * Shows the first background dialog. Only the gallery button is visible, relabelled "Set
	 * Background", and it leads on to uploadimage, where camera and gallery are offered. With w of
	 * 1080 the window is 1030 pixels wide, the side padding is 43 and the top and bottom padding
	 * is 67.
	 */
	private void Viewimage() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.updateprofilepic);

		LayoutParams lp = new WindowManager.LayoutParams();
		// copyFrom keeps the dialog's other window attributes, so only width and height change.
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = w - 50;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) lp);

		LinearLayout update_lyt = (LinearLayout) dialog
				.findViewById(R.id.updatepic);
		update_lyt.setPadding(w / 25, w / 16, w / 25, w / 16);
		Button camera = (Button) dialog.findViewById(R.id.camera_btn);
		camera.setVisibility(View.GONE);
		LinearLayout.LayoutParams galleryparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		galleryparam.setMargins(0, w / 25, 0, w / 25);
		Button gallery = (Button) dialog.findViewById(R.id.gallery_btn);
		gallery.setText("Set Background");
		gallery.setLayoutParams(galleryparam);
		gallery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismiss before uploadimage runs, because uploadimage stores its new dialog in
				// the same field and a later dismiss would close the new one.
				dialog.dismiss();
				uploadimage();

			}
		});
		Button cancel = (Button) dialog.findViewById(R.id.dialogcancel_btn);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Shows the source dialog with camera, gallery and cancel buttons, using the same layout and
	 * sizing as Viewimage. Each source starts an activity for result that ends in
	 * onActivityResult.
	 */
	private void uploadimage() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.updateprofilepic);
		LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = w - 50;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) lp);
		LinearLayout update_lyt = (LinearLayout) dialog.findViewById(R.id.updatepic);
		update_lyt.setPadding(w / 25, w / 16, w / 25, w / 16);

		Button camera = (Button) dialog.findViewById(R.id.camera_btn);
		camera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				/* Open Camera Request */
				String fileName = "new-photo-name.jpg";
				// Inserting a MediaStore row first yields a content URI that the camera writes the
				// full image into through EXTRA_OUTPUT, and getPath can later map that URI back to
				// a file path.
				ContentValues values = new ContentValues();
				values.put(Media.TITLE, fileName);
				values.put(Media.DESCRIPTION, "Image capture by camera");
				imageUri = getContentResolver().insert(
						Media.EXTERNAL_CONTENT_URI, values);

				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

				/**
				 * Video quality
				 */
				intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

				/*** Start the Intent ***/
				startActivityForResult(intent, PICK_Camera_IMAGE);
			}
		});

		LinearLayout.LayoutParams galleryparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		galleryparam.setMargins(0, w / 25, 0, w / 25);

		Button gallery = (Button) dialog.findViewById(R.id.gallery_btn);
		gallery.setLayoutParams(galleryparam);
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The chooser lists apps that return an image through ACTION_GET_CONTENT; if
				// starting it throws, the exception message is shown as a toast.
				try {
					Intent gintent = new Intent();
					gintent.setType("image/*");
					gintent.setAction(Intent.ACTION_GET_CONTENT);

					startActivityForResult(
							Intent.createChooser(gintent, "Select Picture"),
							PICK_IMAGE);
					// Dismissed only after the chooser starts, so the dialog stays open when
					// starting it throws.
					dialog.dismiss();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), e.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}

		});

		Button cancel = (Button) dialog.findViewById(R.id.dialogcancel_btn);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Maps a content URI to a file path through the MediaStore DATA column. It returns null when
	 * the query throws, lacks that column or has no rows. managedQuery ties the cursor's lifetime
	 * to this activity.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		int column_index = 0;
		try {
			cursor = managedQuery(uri, projection, null, null, null);
			column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// Moves the cursor off its before-first position onto the row that getString reads.
			if (!cursor.moveToFirst()) {
				return null;
			}
		} catch (Exception e) {
			// No cursor or no file path column: the picture has no path to decode
			return null;
		}
		return cursor.getString(column_index);
	}

	/**
	 * Turns an image file into a background. It reads the EXIF orientation, picks a power-of-two
	 * sample size that fits within three times the screen size, decodes and rotates the image,
	 * then encodes it on a worker thread. Failures not handled inside end in h1 message 1, which
	 * closes the progress alert.
	 */
	public void decodeFile(String filePath) {
		try {
			ExifInterface exif = new ExifInterface(filePath);
			int Orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three rotation tags map to angles; normal, missing or flipped orientations
			// leave rotate at 0, so the matrix does nothing.
			int rotate = 0;
			switch (Orientation) {
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			}
			Matrix mat = new Matrix();
			mat.postRotate(rotate);

			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			// inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so the
			// size is known before the real decode.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, o);

			// The new size we want to scale to
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Halving continues while either side reaches three times the screen side. With limits
			// of 3240 and 5760, a 4000 by 3000 photo halves once to 2000 by 1500, giving scale 2.
			// If the bounds decode fails, the sizes are -1, the loop ends at once and scale stays
			// 1.
			while (true) {
				if (width_tmp < (w * 3) && height_tmp < (h * 3)) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			// inSampleSize keeps every scale-th pixel in each direction, so scale 2 decodes about
			// a quarter of the pixels.
			o2.inSampleSize = scale;
			try {
				bitmap = BitmapFactory.decodeFile(filePath, o2);
				// createBitmap with the matrix returns a rotated copy. If decodeFile returned
				// null, this call throws and control goes to the fallback below.
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), mat, true);
				// The alert is shown before the worker starts and stays until h1 handles the
				// worker's message.
				showAlert("Please wait...", "Set Background", false);
				// The worker compresses to JPEG at quality 40 and base64-encodes off the main
				// thread. If compression throws, encodedImage stays null, and putString with null
				// removes ValueImage, which onCreate then treats as empty.
				t = new Thread() {
					@Override
					public void run() {
						String encodedImage = null;
						try {
							ByteArrayOutputStream baos = new ByteArrayOutputStream();

							bitmap.compress(Bitmap.CompressFormat.JPEG, 40,
									baos);
							encodedImage = Base64.encodeToString(
									baos.toByteArray(), Base64.DEFAULT);
						} catch (Exception e) {
						}

						// "have" is simply a value other than "default", so onCreate will try
						// ValueImage on the next start.
						ed.putString("Theme", "have");
						ed.putString("ValueImage", encodedImage);
						ed.commit();
						// Message 0 goes to h1 on the main thread, where updateUI touches the
						// views.
						h1.sendEmptyMessage(0);
					}
				};

				t.start();
			} catch (Exception | OutOfMemoryError e) {
				Log.d("exception", "" + e);
				BitmapFactory.Options o3 = new BitmapFactory.Options();
				check = 0;
				o3.inSampleSize = 4;
				bitmap = BitmapFactory.decodeFile(filePath, o3);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), mat, true);
				t = new Thread() {
					@Override
					public void run() {
						String encodedImage = null;
						try {
							ByteArrayOutputStream baos = new ByteArrayOutputStream();

							bitmap.compress(Bitmap.CompressFormat.JPEG, 40,
									baos);
							encodedImage = Base64.encodeToString(
									baos.toByteArray(), Base64.DEFAULT);
						} catch (Exception e) {
						}

						ed.putString("Theme", "have");
						ed.putString("ValueImage", encodedImage);
						ed.commit();
						h1.sendEmptyMessage(0);
					}
				};

				t.start();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Message 1 only dismisses the alert; the shown and saved background stay as they
			// were.
			h1.sendEmptyMessage(1);
		}
	}

	/**
	 * Built during construction on the main thread, so handleMessage runs there. A what of 0 means
	 * the encoded image was saved; any other value means decoding failed.
	 */
	Handler h1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				updateUI();
			} else {
				try {
					alert.dismiss();
				} catch (Exception e) {

				}
			}
		}
	};

	/**
	 * Shows the decoded bitmap over a white background and closes the progress alert; a null alert
	 * is absorbed by the catch.
	 */
	public void updateUI() {
		imageView_back.setVisibility(View.VISIBLE);
		imageView_back.setImageBitmap(bitmap);
		app_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		try {
			alert.dismiss();
		} catch (Exception e) {
		}
	}

	/**
	 * Keeps the built dialog in alert so h1 and updateUI can dismiss it once the worker finishes.
	 */
	public void showAlert(String message, String title, boolean ok) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(message);

		alert = builder.create();
		alert.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnimage) {
		// Any RESULT_OK first reopens the Viewimage dialog, before the picked image is processed
		// below.
		if (resultCode == RESULT_OK) {
			try {
				Viewimage();
			} catch (Exception e) {
			}

		}
		Uri selectedImageUri = null;
		String filePath = null;
		switch (requestCode) {
		case PICK_IMAGE:
			if (resultCode == RESULT_OK) {
				// For the gallery, the selected URI comes from the returned intent's data; an
				// unresolved path leaves bitmap null and nothing is saved.
				selectedImageUri = returnimage.getData();
				filePath = getPath(selectedImageUri);
				if (filePath != null) {
					decodeFile(filePath);
				} else {
					bitmap = null;

				}
			}
			break;
		case PICK_Camera_IMAGE:

			if (resultCode == Activity.RESULT_OK) {
				// The camera result uses the URI made in uploadimage, since the shot was written
				// there.
				selectedImageUri = imageUri;
			} else if (resultCode == Activity.RESULT_CANCELED) {
				// Cancelled and any other non-OK code show the same toast and leave
				// selectedImageUri null, so nothing is decoded.
				Toast toast1 = Toast.makeText(SettingScreen.this,
						"Picture was not taken.", Toast.LENGTH_LONG);
				toast1.setGravity(Gravity.CENTER, 0, 0);
				toast1.show();

			} else {
				Toast toast1 = Toast.makeText(SettingScreen.this,
						"Picture was not taken.", Toast.LENGTH_LONG);
				toast1.setGravity(Gravity.CENTER, 0, 0);
				toast1.show();

			}
			if (selectedImageUri != null) {
				try {

					String filemanagerstring = selectedImageUri.getPath();
					String selectedImagePath = getPath(selectedImageUri);

					// Prefers the MediaStore file path and falls back to the URI's own path; the
					// unknown-path toast shows only when both are null.
					if (selectedImagePath != null) {
						filePath = selectedImagePath;
					} else if (filemanagerstring != null) {
						filePath = filemanagerstring;
					} else {
						Toast toast1 = Toast.makeText(SettingScreen.this,
								"Unknown path.", Toast.LENGTH_LONG);
						toast1.setGravity(Gravity.CENTER, 0, 0);
						toast1.show();

					}

					if (filePath != null) {
						decodeFile(filePath);
					} else {
						bitmap = null;
					}
				} catch (Exception e) {
					Toast toast1 = Toast.makeText(SettingScreen.this,
							"Internal error.", Toast.LENGTH_LONG);
					toast1.setGravity(Gravity.CENTER, 0, 0);
					toast1.show();

				}

			}
			break;
		}
	}

	/**
	 * Dispatches each click registered with this activity by view id; the menu dialog's restore
	 * button uses its own listener instead.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Same restore flow as the menu dialog: nothing happens until billing is ready, an owner
		// gets a notice, and otherwise the product is consumed and the flag rewritten.
		case R.id.restore_purchage:
			   if (readyToPurchase) {
					if(sp1.getString("productId", "").equalsIgnoreCase("false")){
					   
					    AlertDialog.Builder builder=new AlertDialog.Builder(SettingScreen.this);
					    builder.setMessage("You have already access for all features.");
					    builder.setPositiveButton("Ok", null);
					    builder.show();
					 
					}else{
					Log.d("consume", "consume");
					Boolean consumed = bp.consumePurchase(PRODUCT_ID);					
					updateTextViews();
					if (consumed) {
						SharedPreferences.Editor editer4 = sp1.edit();
						editer4.putString("productId", "false");
						editer4.commit();
						showToast("Successfully consumed");
					} else{
					    AlertDialog.Builder builder=new AlertDialog.Builder(SettingScreen.this);
					    builder.setMessage("Billing was not initialized yet.");
					    builder.setPositiveButton("Ok", null);
					    builder.show();
					}
				}
				}
			break;
		case R.id.st_back:
			this.finish();
			break;
		// After confirmation, clears every stored login detail, hides the logout entry, calls
		// logout on LoginScreen.facebook while ignoring its exceptions, and returns to Home.
		case R.id.logout: {
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder.setMessage(resources.getString(R.string.logout_message));
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							SharedPreferences loginpref = getSharedPreferences(
									"logindetail", MODE_PRIVATE);
							Editor edit = loginpref.edit();
							edit.clear();
							edit.commit();
							logout.setVisibility(View.GONE);
							try {
								LoginScreen.facebook.logout(ctx);
							} catch (Exception e) {
							}

							Intent intent = new Intent(getApplicationContext(),
									Home.class);
							// FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing Home in
							// the task instead of stacking a new Home above this screen.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
			break;
		}

		// The image and label of each option write the same value, so both are click targets for
		// one choice; the two backgrounds are switched by hand to act as a radio group.
		case R.id.Mileage_ImageView:

			SharedPreferences.Editor editer5 = sp1.edit();
			editer5.putString("Kilometers", "Miles/Hours");
			editer5.commit();
			Kilometers_ImageView.setBackgroundResource(R.drawable.radio_button);
			Mileage_ImageView
					.setBackgroundResource(R.drawable.radio_button_active);
			break;
		case R.id.Mileage_TextView:
			SharedPreferences.Editor editer6 = sp1.edit();
			editer6.putString("Kilometers", "Miles/Hours");
			editer6.commit();
			Kilometers_ImageView.setBackgroundResource(R.drawable.radio_button);
			Mileage_ImageView
					.setBackgroundResource(R.drawable.radio_button_active);
			break;

		case R.id.Kilometers_ImageView:
			SharedPreferences.Editor editer3 = sp1.edit();
			editer3.putString("Kilometers", "Km/Hours");
			editer3.commit();
			Kilometers_ImageView
					.setBackgroundResource(R.drawable.radio_button_active);
			Mileage_ImageView.setBackgroundResource(R.drawable.radio_button);
			break;

		case R.id.Kilometers_TextView:

			SharedPreferences.Editor editer4 = sp1.edit();
			editer4.putString("Kilometers", "Km/Hours");
			editer4.commit();
			Kilometers_ImageView
					.setBackgroundResource(R.drawable.radio_button_active);
			Mileage_ImageView.setBackgroundResource(R.drawable.radio_button);

			break;
		// Currency choice follows the same pattern: "1" for USD, "0" for the other option.
		case R.id.USD_ImageView:
			SharedPreferences.Editor editer = sp1.edit();
			editer.putString("USD", "1");
			editer.commit();
			USD_ImageView.setBackgroundResource(R.drawable.radio_button_active);
			Other_Image.setBackgroundResource(R.drawable.radio_button);
			break;
		case R.id.USD_TextView:
			SharedPreferences.Editor editer1 = sp1.edit();
			editer1.putString("USD", "1");
			editer1.commit();
			USD_ImageView.setBackgroundResource(R.drawable.radio_button_active);
			Other_Image.setBackgroundResource(R.drawable.radio_button);

			break;

		case R.id.Other_Image:
			SharedPreferences.Editor editer2 = sp1.edit();
			editer2.putString("USD", "0");
			editer2.commit();
			USD_ImageView.setBackgroundResource(R.drawable.radio_button);
			Other_Image.setBackgroundResource(R.drawable.radio_button_active);

			break;
		case R.id.Other_TextView:
			SharedPreferences.Editor editer77 = sp1.edit();
			editer77.putString("USD", "0");
			editer77.commit();
			USD_ImageView.setBackgroundResource(R.drawable.radio_button);
			Other_Image.setBackgroundResource(R.drawable.radio_button_active);

			break;
		case R.id.setting_choose_image_button:
			Log.e("value ", sp1.getString("productId", ""));
			// "false" means owned here, so only owners reach the background dialog; others are
			// asked to buy.
			if (sp1.getString("productId", "").equalsIgnoreCase("false")) {

				try {
					Viewimage();

				} catch (Exception e) {
					Log.e("Setting image", "");
					e.printStackTrace();
				}
			} else {
				   AlertDialog.Builder builder = new AlertDialog.Builder(this);
				   builder.setMessage("This feature requires activation. Do you want to purchase?");
				    builder.setPositiveButton("Ok",
				    		new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									
									// The purchase starts only when billing is ready; otherwise Ok
									// just closes the dialog.
									if(readyToPurchase){ 
						            	bp.purchase(PRODUCT_ID);
						            	boolean check=bp.isInitialized();
						            	System.out.println("+++check+++"+check);         
						            	
						            }
								}
							
						});
				    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface dialog, int which) {
				        	dialog.dismiss();
				            
				        }
				    });
				    builder.show();
			}
			break;

		case R.id.use_default:

			try {
				try {
					// t stays set after the thread ends, and joining a finished thread returns at
					// once.
					if (t != null) {
						// The encoding thread ends first, so its custom theme cannot land after the default
						t.join();
						// Drops a message 0 still queued from the worker, which would otherwise
						// run updateUI and bring the custom image back.
						h1.removeMessages(0);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// Theme "default" makes onCreate skip the saved image on the next start, and the
				// empty ValueImage clears the stored string.
				ed.putString("Theme", "default");
				ed.putString("ValueImage", "");
				ed.commit();
				imageView_back.setVisibility(View.GONE);
				app_bg.setBackgroundResource(R.drawable.app_bg);

			} catch (Exception e) {
				Log.e("Default image", "");
				e.printStackTrace();
			}
			break;

		case R.id.link_web:
			try {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://www.machinelog.example"));
				startActivity(browserIntent);
			} catch (Exception e) {
			}
			break;

		case R.id.st_Email:
			Intent Email_Dialog = new Intent(SettingScreen.this,
					Email_Dialog.class);
			startActivity(Email_Dialog);
			break;

		case R.id.st_Service:
			Intent intent = new Intent(SettingScreen.this,All_Machine_Dialog.class);
			startActivity(intent);
			break;
			
		case R.id.setting_purchage: 
			// Consumes without checking the owned flag; updateTextViews refreshes the flag from
			// bp, and only a successful consume is toasted.
			if (readyToPurchase) {
				Log.d("consume", "consume");
				Boolean consumed = bp.consumePurchase(PRODUCT_ID);
				updateTextViews();
				if (consumed) {
					showToast("Successfully consumed");					
				}
				
			} else {
				showToast("Billing was not initialized yet.");
			}
			
			break;

		}

	}
		
	
	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * After a purchase, the owned flag is refreshed from bp.
	 */
	@Override
	public void onProductPurchased(String productId) {
		updateTextViews();
	}

	/**
	 * Logs each owned product and subscription id, then refreshes the flag.
	 */
	@Override
	public void onPurchaseHistoryRestored() {
		for (String sku : bp.listOwnedProducts())
			Log.d(LOG_TAG, "Owned Managed Product: " + sku);
		for (String sku : bp.listOwnedSubscriptions())
			Log.d(LOG_TAG, "Owned Subscription: " + sku);
		updateTextViews();
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {}

	/**
	 * From here on, the billing actions on this screen run, and the flag is synced with bp once.
	 */
	@Override
	public void onBillingInitialized() {
		readyToPurchase = true;
		updateTextViews();
	
	}

	/**
	 * Writes an inverted ownership flag: "false" when bp reports PRODUCT_ID purchased, "true"
	 * otherwise. Other code tests for "false" to mean owned, so a missing value counts as not
	 * owned.
	 */
	private void updateTextViews() {				
		if(bp.isPurchased(PRODUCT_ID)){
			SharedPreferences.Editor editer4 = sp1.edit();	
			editer4.putString("productId", "false");//true/false
			editer4.commit();
			
		}else{
			SharedPreferences.Editor editer4 = sp1.edit();	
			editer4.putString("productId", "true");//true/false
			editer4.commit();	
			
		}		
	}
		
	
}
