package com.dralavex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

/**
 * Shows a transparent, dialog-like screen with five sort rows. Tapping a row stores its number,
 * "1" to "5", under "Sortting" in the "DralaVex" preferences and closes the screen. The cross
 * closes it without writing anything. Margins are derived from the display's pixel size, so the
 * layout scales with the screen.
 */
public class Sort_Dialog extends Activity implements OnClickListener{
	LinearLayout sort_Second_lay,sort_Third_lay,sort_Fourth_lay,sort_Fiveth_lay,sort_First_lay;
	ImageView sort_cross;
	FrameLayout sort_fram_lay;
	 private int w,h;
	 private SharedPreferences sp;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.sort_dialog);
		// The display's pixel width and height are read once here and used only to scale the
		// margins below.
		Display display = getWindowManager().getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();
		sp = getSharedPreferences("DralaVex", MODE_PRIVATE);
		LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Example: on a 1080x1920 display the margins are left 67 (1080/16 with integer division),
		// top 160, right 33 and bottom 240.
		params1.setMargins(w/16,h/12, w/32,h/8);
		sort_fram_lay = (FrameLayout) findViewById(R.id.sort_fram_lay);
		sort_fram_lay.setLayoutParams(params1);
		
		LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Both margins here scale with the width: on a 1080-pixel-wide screen the top is 33 and
		// the bottom is 67.
		params2.setMargins(0,w/32, 0,w/16);
		sort_First_lay = (LinearLayout) findViewById(R.id.sort_First_lay);
		sort_First_lay.setOnClickListener(this);
		sort_First_lay.setLayoutParams(params2);
	
		// One params object is shared by rows two to five, so each gets the same bottom margin of
		// w/16 and no top margin.
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0,0, 0,w/16);
		sort_Second_lay = (LinearLayout) findViewById(R.id.sort_Second_lay);
		sort_Second_lay.setOnClickListener(this);
		sort_Second_lay.setLayoutParams(params);
		
		sort_Third_lay = (LinearLayout) findViewById(R.id.sort_Third_lay);
		sort_Third_lay.setOnClickListener(this);
		sort_Third_lay.setLayoutParams(params);
		sort_Fourth_lay = (LinearLayout) findViewById(R.id.sort_Fourth_lay);
		sort_Fourth_lay.setOnClickListener(this);
		sort_Fourth_lay.setLayoutParams(params);
		sort_Fiveth_lay = (LinearLayout) findViewById(R.id.sort_Fiveth_lay);
		sort_Fiveth_lay.setOnClickListener(this);
		sort_Fiveth_lay.setLayoutParams(params);
		sort_cross = (ImageView) findViewById(R.id.sort_cross);
		sort_cross.setOnClickListener(this);
		
	}
	
	@Override
public void onClick(View v) {
	// Each row case commits its number before finish(), so the choice is stored before the screen
	// closes; an earlier value is simply overwritten.
	switch (v.getId()) {
	// The cross closes the screen and leaves any stored "Sortting" value unchanged.
	case R.id.sort_cross:
	finish();
	break;
	case R.id.sort_First_lay:
		Editor editer=sp.edit();
		editer.putString("Sortting", "1");
		editer.commit();
	finish();
	break;
	case R.id.sort_Second_lay:
		Editor editer1=sp.edit();
		editer1.putString("Sortting", "2");
		editer1.commit();
		finish();
	break;
	case R.id.sort_Third_lay:
		Editor editer2=sp.edit();
		editer2.putString("Sortting", "3");
		editer2.commit();
		finish();
	break;
	case R.id.sort_Fourth_lay:
		Editor editer3=sp.edit();
		editer3.putString("Sortting", "4");
		editer3.commit();
		finish();
	break;
	case R.id.sort_Fiveth_lay:
		Editor editer4=sp.edit();
		editer4.putString("Sortting", "5");
		editer4.commit();
		finish();
	break;

	default:
		break;
	}
	
}
}
