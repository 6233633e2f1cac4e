/*
 * Binds a list of MachineModel entries to rows inflated from custom_home, each showing id, name,
 * serial number, photo and an action icon. The list lives in a static field, so every instance and
 * any other code reading HomeAdapter.machines share it, and getCount and getItem read it directly.
 * Tapping a row's icon does one of two things. It either confirms a delete, which removes the
 * record through DatabaseHandler and from the list and then refreshes, or it saves the machine's
 * id and name in the "DralaVex" preferences and starts MachineInfo with the row position.
 */
package com.dralavex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.model.MachineModel;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {
	private LayoutInflater l_Inflater;
	/**
	 * Static, so each constructor call replaces the list seen by all instances; the constructor
	 * stores the reference it is given.
	 */
	public static ArrayList<MachineModel> machines;
	SharedPreferences sp;
	Context classreference;
	/**
	 * Sizes passed to the constructor; getView sizes the icon box from width and derives a row
	 * height from height.
	 */
	int width, height;

	public HomeAdapter(Context context, ArrayList<MachineModel> machines,
			int w, int h) {
		HomeAdapter.machines = machines;

		l_Inflater = LayoutInflater.from(context);
		this.classreference = context;

		height = h;
		width = w;

	}

	@Override
	public int getCount() {
		return machines.size();
	}

	@Override
	public Object getItem(int position) {
		return machines.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the index, so ids shift for later rows after a removal.
		return position;
	}

	/**
	 * Kept in each row's tag so recycled rows skip the findViewById lookups.
	 */
	public static class ViewHolder {
		public TextView name;
		public TextView serialnumber;
		public TextView icon_status;
		public ImageView image;
		public TextView id;
		public ImageView icon_image;
		public LinearLayout main_layout, set;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Only a new row is inflated and sized; a recycled row reuses the holder stored in its
		// tag.
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.custom_home, null);
			holder = new ViewHolder();
			holder.id = (TextView) convertView.findViewById(R.id.machine_id);
			holder.name = (TextView) convertView.findViewById(R.id.machine_name);
			holder.serialnumber = (TextView) convertView.findViewById(R.id.serialnumber);
			holder.icon_image = (ImageView) convertView.findViewById(R.id.icon_image);
			holder.image = (ImageView) convertView.findViewById(R.id.profile_image_list);
			holder.main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout);
			holder.main_layout.setBackgroundResource(R.drawable.service_heading_bg);
			LinearLayout.LayoutParams paramsys = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					height / 6);
			holder.set = (LinearLayout) convertView
					.findViewById(R.id.set);

			// Square box one sixth of the width, e.g. a width of 720 gives 120 by 120.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width / 6,
					width / 6);
			holder.set.setLayoutParams(params);
			holder.set.setGravity(Gravity.CENTER);



			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			holder.image.setBackgroundResource(R.drawable.add_photo);
		}

		try {
			holder.id.setText(machines.get(position).getId()+"");
			holder.name.setText(machines.get(position).getName()+"");
			// Only a non-empty serial number gets the "Serial Number: " prefix.
			if(machines.get(position).getSerialnumber() == null || machines.get(position).getSerialnumber().length() == 0) {
				holder.serialnumber.setText(machines.get(position).getSerialnumber()+"");
			} else {
				holder.serialnumber.setText("Serial Number: "+machines.get(position).getSerialnumber());
			}
			if (machines.get(position).getImage() == null) {
				holder.image.setBackgroundResource(R.drawable.add_photo);
			} else {
				Drawable d = new BitmapDrawable(classreference.getResources(), machines.get(position).getImage());
				holder.image.setBackgroundDrawable(d);
			}
			// Icon flag 0 shows the arrow; any other value shows the delete button.
			if(machines.get(position).getIcon() == 0) {
				holder.icon_image.setBackgroundResource(R.drawable.next_arrow);
			} else {
				holder.icon_image.setBackgroundResource(R.drawable.delete_button);
			}

			holder.icon_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only flag 1 opens the delete dialog; any other value opens the machine
					// details.
					if(machines.get(position).getIcon() == 1) {
						try	{
							AlertDialog.Builder builder = new AlertDialog.Builder(classreference);
							builder.setMessage("Do you want to delete this machine?");
							builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									DatabaseHandler db = new DatabaseHandler(classreference);
									// Deletes by the id text shown in the row, then removes the
									// entry at the captured position and notifies so the rows
									// rebind.
									db.deleteVehicle(holder.id.getText().toString().trim());
									machines.remove(position);
									notifyDataSetChanged();
									AlertDialog.Builder builder = new AlertDialog.Builder(classreference);
									builder.setMessage("Machine deleted successfully.");
									builder.setNeutralButton("Ok", null);
									builder.show();
								}
							});
							builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Cancelling returns this entry to arrow mode, both in the
									// model and on the visible icon.
									machines.get(position).setIcon(0);
									holder.icon_image.setBackgroundResource(R.drawable.next_arrow);
								}
							});
							builder.show();
						} catch (Exception e) {
						}
					} else {
						sp = classreference.getSharedPreferences("DralaVex",Context.MODE_PRIVATE);
						// Id and name are saved only when the id text is non-empty, but the
						// activity starts either way, with the position passed as a string.
						if(!holder.id.getText().toString().equalsIgnoreCase("")) {
							SharedPreferences.Editor editer = sp.edit();
							editer.putString("Machine_Id", holder.id.getText().toString());
							editer.putString("MachineName", holder.name.getText().toString());
							editer.commit();
						}
						Intent intent = new Intent(classreference, MachineInfo.class);
						intent.putExtra("pos",position+"");
						((Activity)classreference).startActivity(intent);
					}
				}
			});
		} catch (Exception e) {}
		// Exceptions thrown while binding are swallowed, so the returned row may be only partly
		// filled.
		return convertView;
	}
}
