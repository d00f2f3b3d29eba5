package com.bravera.ttalk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenmezo.platform.APIAgent;

/**
 * Utility class for making cellular calls.
 * 
 */
public class CellularCallUtil {

	private CellularCallUtil() {
		// Private Constructor
	}

	/**
	 * Places a cellular call to the given number.
	 * 
	 * @param strNumber
	 *            cellular number for making the call.
	 * @return true unless starting the call failed with an exception.
	 **/
	public static boolean makeCellularCall(String strNumber) {
		boolean success = false;
		try {
			Logger.d(CellularCallUtil.class.getName(),
					"---------raw tel uri: " + strNumber + "------------");
			strNumber = getFormatedTeleURI(strNumber);
			Context context = APIAgent.getInstance().getContext();
			if (strNumber != null) {
				// Place the call!
				Intent inCallIntent = new Intent(Intent.ACTION_CALL);
				inCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				inCallIntent.setData(Uri.parse(strNumber));
				context.startActivity(inCallIntent);

			}
			success = true;
		} catch (Exception e) {
			Logger.d(CellularCallUtil.class.getName(), e);
		}
		return success;
	}

	public static String getFormatedTeleURI(String inTelURI) {
		String outTelURI = "";

		inTelURI = inTelURI.replace("tel:", ""); // Remove tel: if it exists
		inTelURI = inTelURI.replace("+", ""); // Remove + if it exists

		outTelURI = "+" + inTelURI;
		outTelURI = "tel:" + outTelURI;

		Logger.d(CellularCallUtil.class.getName(), "Celluar Call TelURI: "
				+ outTelURI);
		return outTelURI;
	}
}
