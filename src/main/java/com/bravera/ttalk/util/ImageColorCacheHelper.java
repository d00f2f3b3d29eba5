package com.bravera.ttalk.util;

/**
 * Helper Class To cache contact image portiion and curve color 
 */
public class ImageColorCacheHelper {
	/**
	 * Process-wide cache of one avatar value and one border color, both 0 until set. Only instance
	 * creation is synchronized; the getters and setters are not.
	 */
	private static ImageColorCacheHelper instance = null;
	/**
	 * Variable used to cache local contact avatar border color
	 */
	private int color = 0;
	/**
	 * Stores the image cached
	 */
	private long avatar = 0;
	
	/**
	 * Private constructor
	 */
	private ImageColorCacheHelper() {
		
	}
	
	/**
	 * This method will provide singleton instance of ImageColorCacheHelper class
	 * @return ImageColorCacheHelper
	 */
	public synchronized static ImageColorCacheHelper getSingletonObject() {
		if (instance == null) {
			instance = new ImageColorCacheHelper();
		}
		return instance;
	}
	
	/**
	 * Returns the avatar cache
	 * @return
	 */
	public long getAvatar() {
		return avatar;
	}

	/**
	 * Sets the avatar cache
	 * @param avatar
	 */
	public void setAvatar(long avatar) {
		this.avatar = avatar;
	}

	/**
	 * This API reurns the color to be used to draw
	 * outer border of local contact
	 * @return color to be used
	 */
	public int getColor() {
		return color;
	}

	/**
	 * This API stores the color to be used to draw
	 * outer border of local contact
	 * @param color
	 */
	public void setColor(int color) {
		this.color = color;
	}
	
}
