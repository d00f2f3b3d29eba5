/*
 * Plain holder for one crop choice, whose title and icon CropOptionAdapter displays.
 */
package com.bravera.ttalk.util;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
