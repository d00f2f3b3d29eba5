package com.bravera.ttalk.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.fenmezo.platform.DroidApiManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image Utility class to process images
 */
public class ImageUtils {

	private static String logTag = ImageUtils.class.getSimpleName();

	/*
	 * constructing bitmap
	 */
	/**
	 * This Api will convert array of bytes into Bitmap
	 * @param imageByte
	 * @return bitmap of contact photo
	 */
	public static synchronized Bitmap getImageBitmap(byte[] imageByte) {
		// Returns null for null input. BitmapFactory also returns null when the bytes cannot be
		// decoded.
		Bitmap bitmap = null;
		if (imageByte == null) {
			return bitmap;
		}
		bitmap = BitmapFactory
				.decodeByteArray(imageByte, 0, imageByte.length);
		return bitmap;
	}
	
	/**
	 * Saves the bitmap as a PNG file in the image directory
	 * @param bitmapImage
	 * @param imageName
	 * @return path of the saved file, or null on error
	 */
	public static synchronized String saveToInternalStorage(Bitmap bitmapImage, String imageName) {
		// Writes a PNG named imageName + ".png" directly under getImagePath(). The mkdirs result
		// is ignored; if the directory is missing, FileOutputStream throws and null is returned.
		// The quality argument has no effect for PNG.
		File myPath = null;
		try {
			String path = GlobalSettingsAgent.getSingletonObject()
					.getImagePath();
			File pocDir = new File(path);
			if (!pocDir.exists()) {
				boolean dummyCreate = pocDir.mkdirs();
			}

			Logger.d(logTag, "------- POC app directory is ----" + path);

			myPath = new File(path + imageName + ".png");

			FileOutputStream fos = new FileOutputStream(myPath);
			// Use the compress method on the BitMap object to write image to
			// the OutputStream
			boolean imageSaved = bitmapImage.compress(
					Bitmap.CompressFormat.PNG, 100, fos);
			Logger.d(logTag, "-------imageSaved ----" + imageSaved );
			fos.close();
		} catch (Exception e) {
			Logger.d(logTag, "-------Error in  saveToInternalStorage()----");
			return null;
		}
		return myPath.toString();
	}

	/**
	 * It is used to apply Curve image
	 * 
	 * @return Bitmap image with Curve image
	 */
	public static Bitmap initCurveImage(Bitmap bitmap , Activity context) {
		Bitmap image = null;
		Bitmap bitmapImage = null;
		try {
			int width = getDpDimension(2131165194, context);
			int height = getDpDimension(2131165190, context);

			image = Bitmap.createScaledBitmap(bitmap, width,
					height, true);
			bitmapImage = image;
            if(!DroidApiManager.getInstance().isPackageNameRequested(3)){
                int borderWidth = (int) context.getResources().getDimension(2131165186);
                bitmapImage = drawRoundedBitmap(image,
                        new Rect(0, 0, width, height), borderWidth);
            }
		} catch (Exception e) {

			Logger.d(logTag, "-------Error in  initCurveImage()----");
		}
		return bitmapImage;
	}

	/**
	 * It will apply Curve effect on Bitmap Image
	 * 
	 * @param bitmap
	 *            Bitmap data on which Curve effect will apply
	 * @param rect
	 *            rect
	 * @param borderWidth
	 * @return the rounded bitmap
	 */
	private static Bitmap drawRoundedBitmap(Bitmap bitmap, Rect rect,
			int borderWidth) {
		Bitmap roundedBitmap = null;
		try {

			// Builds a mask: an opaque rounded rectangle with corner radius equal to borderWidth.
			// SRC_IN then keeps the image only where the mask was drawn, so the corners stay
			// transparent. Only the mask's alpha matters, not its color.
			roundedBitmap = Bitmap.createBitmap(rect.right, rect.bottom,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(roundedBitmap);
			final Paint paint = new Paint();
			final Rect roundRect = new Rect(0, 0, rect.right, rect.bottom);
			final RectF rectF = new RectF(roundRect);
			final float roundPx = borderWidth;

			paint.setAntiAlias(true);

			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xFF424242);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, roundRect, roundRect, paint);

		} catch (Exception exc) {

			Logger.d(logTag, "-------Error in  getRoundedCornerBitmap()----");
			exc.printStackTrace();
		}
		return roundedBitmap;

	}

	/**
	 * @param id
	 *            resource Id
	 * @return Dimension value from dp to int
	 */
	private static int getDpDimension(int id, Activity context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		float density = displayMetrics.density;
		int dimension = (int) context.getResources().getDimension(id);
		int dpDimension = (int) (dimension / density);
		return dpDimension;

	}

	

}
