/*
 * Builds a row of seven digit wheels and a Done button inside a footer layout supplied by the
 * caller. On Done it joins the seven selected digits into one number, saves it in preferences and
 * shows it in an EditText. The constructor does all the wiring, and the Done listener captures the
 * wheels, footer, text field and preferences, so no later call is needed. The dialog gets no
 * content view here. updateDays turns wheel positions into a Calendar, and the two adapters
 * highlight one wheel item.
 */
package com.dralavex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wheel.ArrayWheelAdapter;
import com.wheel.NumericWheelAdapter;
import com.wheel.OnWheelChangedListener;
import com.wheel.WheelView;

import java.util.Calendar;

public class FooterClass2 extends Dialog {

	/**
	 * Offset subtracted from the year wheel's position in updateDays: position 40 means the
	 * current year, and position 0 means forty years earlier.
	 */
	private int NoOfYear=40;
	private Context Mcontex;
	private SharedPreferences sp;
	/**
	 * footer must be a LinearLayout already on screen, because the picker is added to it rather
	 * than to the dialog; sp1 must be non-null because the Done handler edits it.
	 */
	public FooterClass2(final EditText  text,final LinearLayout footer,final Activity context,Calendar currentDate,SharedPreferences sp1)
	{
		super(context);
		Mcontex=context;
		sp=sp1;
		final LinearLayout lytmain=new LinearLayout(Mcontex);
		lytmain.setOrientation(LinearLayout.VERTICAL);
		final  LinearLayout lytdate=new LinearLayout(Mcontex);
		final LinearLayout lytbutton=new LinearLayout(Mcontex);
		Button btnset=new Button(Mcontex);
		btnset.setText("Done");

		final WheelView month=new WheelView(Mcontex);
		final WheelView year=new WheelView(Mcontex);
		final WheelView day=new WheelView(Mcontex);
		final WheelView hour=new WheelView(Mcontex);
		final WheelView minute=new WheelView(Mcontex);
		final WheelView prime=new WheelView(Mcontex);
		final WheelView prime1=new WheelView(Mcontex);
		// All seven wheels get the same weight, so the row's width is split evenly among them. The
		// add order (day, month, year, hour, minute, prime, prime1) matches the digit order built
		// on Done.
		lytdate.addView(day,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,.26f));
		lytdate.addView(month,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,.26f));
		lytdate.addView(year,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,.26f));
		lytdate.addView(hour,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,.26f));
		lytdate.addView(minute,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,.26f));
		lytdate.addView(prime,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,.26f));
		lytdate.addView(prime1,new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,.26f));
		lytbutton.setBackgroundColor(Color.GRAY);
		lytbutton.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lytbutton.addView(btnset);
		LinearLayout lytbn1=new LinearLayout(Mcontex);
		lytbn1.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		lytbn1.addView(lytbutton);
		
		lytmain.addView(lytbn1);
		lytmain.addView(lytdate);
		// The whole picker goes into the footer, not into this dialog's window.
		footer.addView(lytmain);
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

			}
		};

		// Every wheel uses the same ten digit labels, so a wheel's current index equals the digit
		// it shows; the Done handler relies on this when it concatenates getCurrentItem() values.
		String months[] =new   String []{"0","1","2","3","4","5","6","7","8","9"};

		month.setViewAdapter(new DateArrayAdapter(context,months,0));
		month.setCurrentItem(0);
		month.addChangingListener(listener);

		String Year[] =new   String []{"0","1","2","3","4","5","6","7","8","9"};
		
		year.setViewAdapter(new DateArrayAdapter(context,Year,0));
		year.setCurrentItem(0);
		year.addChangingListener(listener);

		String day_curr[]=new   String []{"0","1","2","3","4","5","6","7","8","9"};
		day.setViewAdapter(new DateArrayAdapter(context,day_curr,0));
		day.setCurrentItem(0);
		day.addChangingListener(listener);

		// The current hour and minute are only logged; every wheel still starts at item 0.
		int cur_hour = currentDate.get(Calendar.HOUR_OF_DAY);
		Log.d("here code",cur_hour+"");
		
		 String hours[] =new   String []{"0","1","2","3","4","5","6","7","8","9"};
		
			
			hour.setViewAdapter(new DateArrayAdapter(context,hours,0));
			hour.setCurrentItem(0);
			hour.addChangingListener(listener);

		
		
		int cur_minute = currentDate.get(Calendar.MINUTE);
		Log.d("here code",cur_minute+"");
		String minutes[] =new   String []{"0","1","2","3","4","5","6","7","8","9"};
		
			minute.setViewAdapter(new DateArrayAdapter(context,minutes,0));
			minute.setCurrentItem(0);
			minute.addChangingListener(listener);

			int cur_prime = currentDate.get(Calendar.AM_PM);
			String prim[] =new   String []{"0","1","2","3","4","5","6","7","8","9"};
			// The highlighted index is the current AM_PM value, 0 before noon and 1 after, so one
			// of the first two digits is marked on this wheel and the next. The selection itself
			// starts at 0.
			prime.setViewAdapter(new DateArrayAdapter(context,prim,cur_prime));
			prime.setCurrentItem(0);
			prime.addChangingListener(listener);

			String prim1[] =new   String []{"0","1","2","3","4","5","6","7","8","9"};
			prime1.setViewAdapter(new DateArrayAdapter(context,prim1,cur_prime));
			prime1.setCurrentItem(0);
			prime1.addChangingListener(listener);
	
		btnset.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				System.out.println("====="+year.getCurrentItem()+"/"+month.getCurrentItem()+"/"+day.getCurrentItem()+"/"+hour.getCurrentItem()+"/"+minute.getCurrentItem()+"/"+prime.getCurrentItem()+"/"+prime1.getCurrentItem());
				// The footer is hidden before anything is stored, so it closes even if saving or
				// parsing fails.
				footer.setVisibility(View.GONE);
				try {
					
					String Milage="";
					 // Example: wheels at 0,0,0,1,2,5,0 give "0001250", which is saved as is;
					 // parseInt below shows 1250, so leading zeros survive only in the preference.
					 // Seven digits reach at most 9999999, so the parse cannot overflow an int.
					 Milage=""+day.getCurrentItem()+month.getCurrentItem()+year.getCurrentItem()+hour.getCurrentItem()+minute.getCurrentItem()+prime.getCurrentItem()+prime1.getCurrentItem()+"";
					try 
					{
						Editor ed=sp.edit();
						ed.putString("Miles/Hours", Milage);
						ed.commit();
						text.setText(""+Integer.parseInt(sp.getString("Miles/Hours", "")) );
					} catch (Exception e) {
					}

				} catch (Exception e) {
				}
				 
			}
		});
	}


	/**
	 * Builds a Calendar from wheel positions relative to today and rebuilds the day wheel so it
	 * offers only the days of the chosen month. Month positions are used directly as Calendar's
	 * zero-based months.
	 */
	Calendar updateDays(WheelView year, WheelView month, WheelView day,WheelView hour,WheelView minute,WheelView prime) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)  + (year.getCurrentItem() - NoOfYear));
		calendar.set(Calendar.MONTH, month.getCurrentItem());

		// Example: month position 1 in a non-leap year gives maxDays 28, so the day wheel is
		// rebuilt as 1 to 28.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		day.setViewAdapter(new DateNumericAdapter(Mcontex, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
		// Clamps the old day to the new month: position 30 (day 31) in a 30-day month becomes day
		// 30, which is position 29.
		int curDay = Math.min(maxDays, day.getCurrentItem() + 1);

		day.setCurrentItem(curDay - 1, true);
		calendar.set(Calendar.DAY_OF_MONTH, curDay);
		// Hour and minute are stored as item+1, so item 0 maps to hour 1 and minute 1. The hour is
		// the 12-hour one, so the AM_PM set after it picks its half of the day.
		calendar.set(Calendar.HOUR, hour.getCurrentItem()+1);
		calendar.set(Calendar.MINUTE, minute.getCurrentItem()+1);
		calendar.set(Calendar.AM_PM, prime.getCurrentItem());
		return calendar;
	}

	/**
	 * Draws every item bold, and uses the highlight colour when the item's index equals the index
	 * given at construction.
	 */
	private class DateNumericAdapter extends NumericWheelAdapter {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		/**
		 * Constructor
		 */
		public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
			super(context, minValue, maxValue);
			this.currentValue = current;
			setTextSize(20);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(null, Typeface.BOLD);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Records the index being drawn so that configureTextView can compare it with
			// currentValue; the comparison uses whichever index was passed here last.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}

	// Adapter for string based wheel. Highlights the current value.

	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		// Constructor

		public DateArrayAdapter(Context context, String[] items, int current) {
			super(context, items);
			this.currentValue = current;
			setTextSize(20);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(null, Typeface.BOLD);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}

	public interface DatePickerListner {
		public void  OnDoneButton(Dialog datedialog,Calendar calendar);
		public void OnCancelButton(Dialog datedialog);
	}

}
