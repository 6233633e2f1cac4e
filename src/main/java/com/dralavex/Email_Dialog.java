/*
 * Shows a transparent, untitled picker with four fixed report rows and one row per machine read
 * from the database. Every tap goes through makeReport, which stores the chosen title under
 * Email_Title in the "DralaVex" preferences and then starts ServiceCheck with a title and a check
 * value. The fixed rows pass the words first to fourth as the check value, while a machine row
 * passes that machine's id. ServiceCheck therefore tells the cases apart by the check value alone.
 */
package com.dralavex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.database.ServiceCheck;

/**
 * Lists the PDF reports: four for all machines and one per machine. A tapped row has ServiceCheck
 * write DralaVex.pdf and go on to PDF_View.
 */
public class Email_Dialog extends Activity implements OnClickListener {
	LinearLayout email_First_lay, email_Second_lay, email_Third_lay, email_Fourth_lay, email_machine_lay;
	ImageView email_cross;
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.email_dialog);
		// Same preference file that makeReport hands to ServiceCheck, so the title it stores is
		// visible there.
		sp = getSharedPreferences("DralaVex", MODE_PRIVATE);

		email_First_lay = (LinearLayout) findViewById(R.id.email_First_lay);
		email_First_lay.setOnClickListener(this);
		email_Second_lay = (LinearLayout) findViewById(R.id.email_Second_lay);
		email_Second_lay.setOnClickListener(this);
		email_Third_lay = (LinearLayout) findViewById(R.id.email_Third_lay);
		email_Third_lay.setOnClickListener(this);
		email_Fourth_lay = (LinearLayout) findViewById(R.id.email_Fourth_lay);
		email_Fourth_lay.setOnClickListener(this);
		email_cross = (ImageView) findViewById(R.id.email_cross);
		email_cross.setOnClickListener(this);

		email_machine_lay = (LinearLayout) findViewById(R.id.email_machine_lay);
		DatabaseHandler db = new DatabaseHandler(this);
		// Column 0 of each machine row is its id and column 1 its name. With no machines,
		// moveToFirst fails and only the four fixed rows show.
		Cursor cate = db.getAllMachineTable();
		if (cate.moveToFirst()) {
			do {
				final String machineId = cate.getString(0);
				final String machineName = cate.getString(1);
				// Inflated with the container as parent but not attached, so the row's layout
				// parameters apply and the addView below attaches it exactly once.
				LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.email_machine_row, email_machine_lay, false);
				((TextView) row.findViewById(R.id.email_machine_name)).setText(machineName);
				// machineId and machineName are fresh finals on each pass, so every row's listener
				// keeps its own machine. Tapping a row named Tractor calls makeReport("Tractor",
				// that row's id).
				row.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						makeReport(machineName, machineId);
					}
				});
				email_machine_lay.addView(row);
			} while (cate.moveToNext());
		}
		cate.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.email_cross:
			finish();
			break;
		case R.id.email_First_lay:
			makeReport("All Machine Service Report", "first");
			break;
		case R.id.email_Second_lay:
			makeReport("Only Machinery Report", "second");
			break;
		case R.id.email_Third_lay:
			makeReport("All Machinery Part Number Detail", "third");
			break;
		case R.id.email_Fourth_lay:
			makeReport("All Machinery Inventory Detail", "fourth");
			break;
		default:
			break;
		}
	}

	/* Keeps the title for PDF_View and has ServiceCheck write the report behind a wait dialog */
	private void makeReport(String title, String checkValue) {
		// commit writes synchronously, so Email_Title is stored before ServiceCheck is created.
		Editor editer = sp.edit();
		editer.putString("Email_Title", title);
		editer.commit();
		// The wait dialog is passed to ServiceCheck rather than dismissed here.
		AlertDialog wait = new AlertDialog.Builder(this).setMessage("Please wait...").create();
		wait.show();
		new ServiceCheck(this, wait, title, checkValue, sp).execute();
	}
}
