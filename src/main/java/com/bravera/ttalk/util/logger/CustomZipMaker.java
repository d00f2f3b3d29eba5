package com.bravera.ttalk.util.logger;

import com.bravera.ttalk.util.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CustomZipMaker {

	/** The files to compress */
	private String[] mFiles;
		
	/** Holds the name of the zip file. */
	private String mZipfile;

	/** 
	* Constructor.  Accepts a filename and an array of names of files to
	* be zipped.
	*
	* @param zipFile The filename to write to.
	* @param files The filenames to add to the archive.  
	*/ 

	public CustomZipMaker( String[] files, String zipFile )
	{
		mFiles = files;
		mZipfile = zipFile;
		// The constructor does all the work. I/O errors are only logged, so callers cannot tell
		// whether the archive exists.
		doZip();
	}
	

	private void doZip() {
		try {
			Logger.d("com.bravera.ttalk.util.CustomZipMaker", "----- doZip() >> start -----");
			if(mZipfile == null || mZipfile.equals(""))
			{
				Logger.d("com.bravera.ttalk.util.CustomZipMaker", "----- doZip() >> mZipfile is NULL; Aborting! -----");
				return;
			}
			
			if(mFiles == null)
			{
				Logger.d("com.bravera.ttalk.util.CustomZipMaker", "----- doZip() >> mFiles is NULL; Aborting! -----");
				return;
			}
			
			int byteCnt = 0;
			// Read bytes to be read at a time
			final int BLOCKSIZE = 1024;      // read this many bytes at a time
			// Read buffer
			byte[] buf = new byte[BLOCKSIZE];

			// Init input & output
			FileInputStream fIn = null;
			// An existing file with this name is overwritten.
			FileOutputStream fOs = new FileOutputStream(mZipfile);
			ZipOutputStream zOs = new ZipOutputStream(fOs);

			try {
			for (int i = 0; i < mFiles.length; i++) {

				Logger.d("com.bravera.ttalk.util.CustomZipMaker", "----- doZip() >> Adding ./" + mFiles[i]);

				fIn = new FileInputStream(mFiles[i]);
				// The entry name is the path exactly as given, so absolute paths keep their
				// directories inside the archive.
				zOs.putNextEntry(new ZipEntry(mFiles[i]));

				// Write the data
				while ((byteCnt = fIn.read(buf)) > 0) {
					zOs.write(buf, 0, byteCnt);
				}

				// Close current file
				zOs.closeEntry();
				fIn.close();
			}
			} finally {
				try {
					if (fIn != null) fIn.close();
				} finally {
					// Close the zip file
					zOs.close();
				}
			}
			Logger.d("com.bravera.ttalk.util.CustomZipMaker", "----- doZip() >> " + mZipfile + " file has been created! -----");
			Logger.d("com.bravera.ttalk.util.CustomZipMaker", "----- doZip() >> exit -----");
		} catch (IOException ioe) {
			Logger.d("com.bravera.ttalk.util.CustomZipMaker", "----- doZip() >> IOException :" + ioe.getMessage());
		}
	}
	


}
