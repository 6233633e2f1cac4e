package com.model;

import android.graphics.Bitmap;

/**
 * One machine as Home's list shows it: its id, name, serial number, thumbnail, and the row's icon
 * state (0 shows the arrow, 1 the delete button).
 */
public class MachineModel {

	/**
	 * No constructor sets these, so each field stays null, or 0 for icon, until its setter runs.
	 */
	private String id;
	private String name;
	private String serialnumber;
	private Bitmap image;
	/**
	 * The setter stores any int without checking it against the two states named above.
	 */
	private int icon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSerialnumber() {
		return serialnumber;
	}

	public void setSerialnumber(String serialnumber) {
		this.serialnumber = serialnumber;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
