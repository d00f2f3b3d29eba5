/*
 * Keeps an avatar value and a color number per id in a private SQLite table, held in one database
 * opened by the singleton. setContext must run before the first getSingletonObject call, since the
 * constructor opens the database file only when a context is present; without one, the database
 * stays null. Rows are written with storeImageAndColor and read back one column at a time by id.
 * Separate readers take the same columns as a blob or as text for data stored in an older format.
 * closeDatabase and dropImagesColorsTable end use of the database or the table.
 */
package com.bravera.ttalk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.bravera.ttalk.util.Logger;

import java.nio.ByteBuffer;

/**
 * This class is use to save and retrieve the images and colors
 *
 */
public class ImageColorDBHelper {

	private static ImageColorDBHelper 		instance						=	null;
	private static Context					context							=	null;
	private SQLiteDatabase 					database						=	null;
	
	private final String TABLE_NAME			=	"imagescolors";
	private final String ID					=	"id";
	private final String AVATAR				=	"avatar";
	private final String COLOR				=	"color";
	
	private ImageColorDBHelper()
	{
		try
		{
			if(context != null)
			{
				database = context.openOrCreateDatabase("poc_images_colors.db", Context.MODE_PRIVATE, null);
			}
			createTable();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void createTable()
	{
		try
		{
			if(database != null)
			{
				// Creates the table only when it is missing; id has no unique constraint, so the
				// table can hold several rows for one id.
				database.execSQL(	"CREATE TABLE IF NOT EXISTS " +
				TABLE_NAME +
				"(" +
				ID + " varchar not null, " +
				COLOR + " integer, " +
				AVATAR + " long" +

				");");
			}
		}
		catch (SQLiteException sqlE) 
		{
			sqlE.printStackTrace();
		}
	}
	
	public static void setContext(Context context)
	{
		ImageColorDBHelper.context = context;
	}
	
	public static synchronized ImageColorDBHelper getSingletonObject()
	{
		if(instance == null)
		{
			instance = new ImageColorDBHelper();
		}
		
		return instance;
	}
	
	public void storeImageAndColor(String id, long avatar, int color)
	{
		if(id != null)
		{
			
			try 
			{
				ContentValues values = new ContentValues();
				values.put(ID, id); 
				values.put(AVATAR, avatar);
				values.put(COLOR, color);
				// Each call adds a new row, even for an id already stored; insert reports a
				// failure by returning -1, which is ignored here.
				database.insert(TABLE_NAME, null, values);
			}catch (Exception e) {
				
				Logger.d(getClass().getName(), e);
			}
		}
	}
	
	public void deleteImageColorEntry(String id)
	{
		try
		{
		if(database != null && id != null)
			{
				database.delete(TABLE_NAME, ID + "=?", new String[]{id});
			}	
		}
			catch (Exception e) 
			{
				Logger.d(getClass().getName(),e);
			}
			
	}
	
	public byte[] longToBytes(long x) 
	 {
	     // Writes the value big-endian into eight bytes, so 1 becomes seven zero bytes followed by
	     // a 1.
	     ByteBuffer buffer = ByteBuffer.allocate(8);
	     buffer.putLong(x);
	     return buffer.array();
	 }
	 
	public long getAvatar(String id)
	{
		Cursor cursor = null;
		long avatar = 0;
		try
		{
			if(id != null)
			{
				
				String [] cols = new String[]{AVATAR};
				String where = ID + "=?";
				// Only the first matching row is read, and 0 is returned when no row matches, the
				// id is null or the query fails.
				cursor = database.query(TABLE_NAME, cols, where, new String[]{id}, null, null, null);
				
				if(cursor != null)
				{
					if(cursor.moveToFirst()){
						avatar = cursor.getLong(0);
					}
				}
			}
		}
		catch(Exception e)
		{
			Logger.d(getClass().getName(),e);
		}finally
		{
			if(cursor != null){
				cursor.close();
			}
		} 
		
		return avatar;
	}	
	
	// Reads the avatar column as raw bytes, for data stored in the older format
	public byte[] getAvataronUpgrade(String id)
	{
		Cursor cursor = null;
		byte[] image = null;
		try
		{
			if(id != null)
			{
				
				String [] cols = new String[]{AVATAR};
				String where = ID + "=?";
				cursor = database.query(TABLE_NAME, cols, where, new String[]{id}, null, null, null);
				
				if(cursor != null)
				{
					if(cursor.moveToFirst()){
						image = cursor.getBlob(0);
					}
				}
			}
		}
		catch(Exception e)
		{
			Logger.d(getClass().getName(),e);
		}finally
		{
			if(cursor != null){
				cursor.close();
			}
		} 
		
		return image;
	}
	
	
	
	public int getColor(String id)
	{
		Cursor cursor = null;
		int color = 0;
		try
		{
			
				String [] cols = new String[]{COLOR};
				String where = ID + "=?";
				// String.valueOf turns a null id into the text "null", which is then looked up
				// like any other id.
				cursor = database.query(TABLE_NAME, cols, where, new String[]{String.valueOf(id)}, null, null, null);
				
				if(cursor != null)
				{
					if(cursor.moveToFirst()){
						color = cursor.getInt(0);
					}
				}
		}
			catch(Exception e)
			{
				Logger.d(getClass().getName(),e);
			}finally
			{
				if(cursor != null){
					cursor.close();
				}
			} 
		
		return color;
	}
	
	public String getColorOnUpgrade(String id)
	{
		Cursor cursor = null;
		String color = null;
		try
		{
			
				String [] cols = new String[]{COLOR};
				String where = ID + "=?";
				cursor = database.query(TABLE_NAME, cols, where, new String[]{String.valueOf(id)}, null, null, null);
				
				if(cursor != null)
				{
					if(cursor.moveToFirst()){
						// Reads the color column as text, returning null when no row matches.
						color = cursor.getString(0);
					}
				}
		}
			catch(Exception e)
			{
				Logger.d(getClass().getName(),e);
			}finally
			{
				if(cursor != null){
					cursor.close();
				}
			} 
		
		return color;
	}
	
	public synchronized void closeDatabase()
	{
		try
		{
			if(database != null)
			{
				database.close();
				// Clearing the field makes later createTable and dropImagesColorsTable calls do
				// nothing, and the singleton keeps this instance without reopening the database.
				database = null;
			}
		}
		catch (Exception e) 
		{
			Logger.d(getClass().getName(), e);
		}
	}
	
	public synchronized void dropImagesColorsTable()
	{
		try
		{
			if(database != null)
			{
				Logger.d(getClass().getName(), "----- dropImagesColorsTable() -------");
				// The statement has no IF EXISTS, so dropping a missing table throws and is only
				// logged; the table comes back only when createTable runs again.
				database.execSQL("drop table " + TABLE_NAME + ";");
			}
		}
		catch (Exception e) 
		{
			Logger.d(getClass().getName(), e);
		}
	}
	

	
}
