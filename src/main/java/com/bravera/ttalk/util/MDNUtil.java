/*
 * Formats phone numbers using a dial plan of country code, IDD and NDD, which is read once from
 * the CDE interface when the singleton is first created. NANPformating rewrites a number according
 * to whether it starts with a plus sign, the country code or the IDD. It returns null if
 * formatting throws.
 */
package com.bravera.ttalk.util;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;

public class MDNUtil
{
	/**
	 * object variable for the singleton instance of the class
	 */
	private static MDNUtil instance;

	private static String countryCode = null;
	private static String countryIdd = null;
	private static String countryNdd = null;

	/**
	 * Constructor
	 */
	private MDNUtil()
	{
	}

	/**
	 * get the singleton instance of the class instance
	 * 
	 * @return singleton instance of MDNUtil
	 */
	public synchronized static MDNUtil getInstance()
	{
		// The dial plan is fetched only on this first call and read from the array's first three
		// entries. A null array leaves all three codes null, after which NANPformating returns
		// every number unchanged.
		if (instance == null)
		{
			instance = new MDNUtil();
			String arr[] = ((IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
					.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE)).getCDEDialPlan();

			if (arr != null)
			{
				countryCode = arr[0];
				countryIdd = arr[1];
				countryNdd = arr[2];
			}
		}
		return instance;
	}

	/**
	 * With country code 1, +15551234567 loses its plus and its code, and the ten digits left
	 * become 555-123-4567. If nine digits are left instead, the result is 1 plus those digits,
	 * without the plus. A plus number with another code keeps its plus. A bare ten-digit number
	 * that starts with neither the code nor the IDD gains a plus. A null number throws inside the
	 * try and yields null.
	 */
	public String NANPformating(String number)
	{
		try
		{
			if ((countryCode != null) && (countryIdd != null))
			{
				if (number.startsWith("+"))
				{
					number = number.substring(1);
					if (number.startsWith(countryCode))
					{
						number = number.substring(countryCode.length());
						if (number.length() == 10)
						{
							number = number.substring(0, 3) + "-" + number.substring(3, 6) + "-" + number.substring(6, 10);
						}
						else
						{
							number = countryCode + number;
						}
					}
					else
					{
						number = "+" + number;
					}
				}
				else if (number.startsWith(countryCode))
				{
					number = number.substring(countryCode.length());
					if (number.length() == 10)
					{
						number = number.substring(0, 3) + "-" + number.substring(3, 6) + "-" + number.substring(6, 10);
					}
					else
					{
						number = countryCode + number;
					}
				}
				else if (!number.startsWith(countryIdd))
				{
					if (number.length() == 10)
					{
						number = "+" + number;
					}
				}
			}
			else
			{
				Logger.d("POCMisc", "----- May be CDE Plan is null ----");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			number = null;
		}
		return number;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public String getCountryIDD()
	{
		return countryIdd;
	}

	public String getCountryNDD()
	{
		return countryNdd;
	}
}
