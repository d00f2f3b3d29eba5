/*
 * Static helpers that clean and check phone number strings: trimming and removing sign characters,
 * dropping spaces or non-digits, grouping digits with dashes, and checking length and forbidden
 * characters. The methods are independent, except that getFormattedNumber trims with
 * trimAllInvalidChars and the '-' and '+' set.
 */
package com.bravera.ttalk.util;

public class StrUtils {
	private static final char[] signChars = new char[] { '-', '+' };
	
	/**
	 * Linear scan that stops at the first match; an empty array always gives false.
	 */
	public static boolean isAnyOf(char[] invChars, char ch) {
		boolean found = false;
		for (int i = 0; i < invChars.length; i++) {
			if (invChars[i] == ch) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Needs a non-empty string with at least one character outside invChars; otherwise charAt
	 * throws StringIndexOutOfBoundsException. The final loop removes every invalid character
	 * anyway, for example {'-','+'} with "--12-34+" trims to "12-34" and ends as "1234".
	 */
	public static String trimAllInvalidChars(char[] invChars, String content) {
		int startIndex = 0;
		int endIndex = content.length() - 1;

		char ch = content.charAt(startIndex);
		while (isAnyOf(invChars, ch)) {
			ch = content.charAt(++startIndex);
		}

		while (isAnyOf(invChars, content.charAt(endIndex)))
			endIndex--;

		content = content.substring(startIndex, endIndex + 1);

		StringBuffer buf = new StringBuffer();
		for (startIndex = 0, endIndex = content.length(); startIndex < endIndex; startIndex++) {
			ch = content.charAt(startIndex);
			if (!isAnyOf(invChars, ch))
				buf.append(ch);
		}
		content = buf.toString();
		return content;
	}
	
	/**
	 * Walks backwards so each deletion cannot shift characters that are still to be checked; only
	 * ' ' is removed, not tabs.
	 */
	public static String removeBlanks(String phoneNo) {
		if (phoneNo == null) {
			return null;
		}
		StringBuffer buff = new StringBuffer();
		buff.append(phoneNo);

		for (int entryIndex = buff.length() - 1; entryIndex >= 0; entryIndex--) {
			if (' ' == buff.charAt(entryIndex))
				buff.deleteCharAt(entryIndex);
		}

		return buff.toString();

	}

	/**
	 * With a group size of 3, "5551234567" becomes "555-" + "123-" + "4567", and the third group
	 * takes the whole rest. If the string is too short for a full group, substring throws and the
	 * input comes back unchanged, for example "12345".
	 */
	public static String toBellFormat(String phoneNo, String separator,
			int splitLength) {
		try {
			StringBuffer buff = new StringBuffer();
			int hitIndex = 0;

			for (int index = 0; index < phoneNo.length(); index += splitLength) {

				if (hitIndex == 2) {
					hitIndex++;
					buff.append(phoneNo.substring(index));
				} else if (hitIndex == 3) {

				} else {
					buff.append(phoneNo.substring(index, index + splitLength));
					buff.append("-");
					hitIndex++;
				}
			}

			return buff.toString();
		} catch (Exception exception) {
			return phoneNo;
		}
	}

	/**
	 * A leading '+' is removed and put back after all '-' and '+' are stripped. A string made only
	 * of those signs returns null before the trim, which cannot handle it. For example
	 * "+1-555-123-4567" gives "+15551234567". The result must have at least 10 characters, or 11
	 * when it starts with '+'.
	 */
	public static String getFormattedNumber(String phoneNo) {
		if (phoneNo != null && phoneNo.length() > 0) {
			boolean isPlusSuffixed = false;
			if (phoneNo.startsWith("+")) {
				isPlusSuffixed = true;
				phoneNo = phoneNo.substring(1);
			}

			if (phoneNo.replace("-", "").replace("+", "").length() == 0) {
				return null;
			}
			phoneNo = trimAllInvalidChars(signChars, phoneNo);
			phoneNo = isPlusSuffixed ? ("+" + phoneNo) : phoneNo;

			if (phoneNo.length() < 10) {
				return null;
			} else if (phoneNo.length() == 10 && phoneNo.contains("+")) {
				return null;
			}
		} else {
			return null;
		}
		return phoneNo;
	}

	/**
	 * Input must be non-null digits, with an optional leading '+'; otherwise parseLong throws
	 * NumberFormatException. The numeric check rejects leading zeros, for example "0123456789"
	 * parses to 123456789, which is below 1000000000.
	 */
	public static boolean isValidLength(String phoneNo) {

		if (phoneNo.length() < 10)
			return false;
		if (phoneNo.length() == 10 && phoneNo.contains("+"))
			return false;

		long phoneNumber;
		if (phoneNo.startsWith("+")) {
			phoneNumber = Long.parseLong(phoneNo.substring(1));
		} else {
			phoneNumber = Long.parseLong(phoneNo);
		}
		if (phoneNumber < 1000000000)
			return false;

		return true;
	}

	/**
	 * Null or empty input passes. Otherwise the number is rejected if it has 18 characters without
	 * a leading '+', starts with '-', has a '+' anywhere but first, or contains any listed
	 * character; other letters and '-' inside the number pass.
	 */
	public static boolean isValidNumber(String phoneNo) {

		if (phoneNo != null && phoneNo.length() == 18 && !phoneNo.startsWith("+")) {
			return false;
		}
		if (phoneNo != null && phoneNo.length() > 0) {
			if (phoneNo.startsWith("-")) {
				return false;
			}
			if (phoneNo.contains("+")) {
				char[] cArray = phoneNo.toCharArray();
				int plusCount = 0;
				for (char c : cArray) {
					if (c == '+') {
						plusCount++;
						if (plusCount > 1)
							break;
					}
				}
				if (plusCount > 1)
					return false;
			}
			if (phoneNo.contains("+") && !phoneNo.startsWith("+")) {
				return false;
			}
			if (phoneNo.startsWith("+")) {
				phoneNo = phoneNo.substring(1);
			}
			if (phoneNo.contains("p") || phoneNo.contains("w")
					|| phoneNo.contains("$") || phoneNo.contains("(")
					|| phoneNo.contains(")") || phoneNo.contains(" ")
					|| phoneNo.contains("*") || phoneNo.contains("#")
					|| phoneNo.contains("/") || phoneNo.contains("N")
					|| phoneNo.contains(",") || phoneNo.contains(";")
					|| phoneNo.contains(".")) {
				return false;
			}
		}

		return true;
	}
	/**
	 * After one leading '+' is dropped, any further '+', '*', '#' or the encoded "%23" rejects the
	 * number; null or empty input passes.
	 */
	public static boolean isValidCallNumber(String phoneNo) {

		if (phoneNo != null && phoneNo.length() > 0) {
			if (phoneNo.startsWith("+")) {
				phoneNo = phoneNo.substring(1);
			}
			if (phoneNo.contains("+") || phoneNo.contains("*")
					|| phoneNo.contains("#") || phoneNo.contains("%23")) {
				return false;
			}
		}
		return true;
	}
	/**
	 * True only for a non-empty string made entirely of whitespace, for example "  \t"; null and
	 * "" give false.
	 */
	public static boolean containsAllWhiteSpace(String str) {
		boolean isEmptystr = false;
		if (str != null) {
			int length = str.length();
			for (int index = 0; index < length; index++) {
				if (!Character.isWhitespace(str.charAt(index)))
					return false;
				isEmptystr = true;
			}
		}

		return isEmptystr;
	}
	
	/**
	 * Keeps a leading '+' and the ASCII digits and drops everything else, for example "+1 (555)
	 * 123-4567" gives "+15551234567". An empty string makes contactArray[0] throw.
	 */
	public static String getFormatedNativeConatact(String phoneNo) {
        StringBuffer strBuf = new StringBuffer();
        char[] contactArray = phoneNo.toCharArray();
        int length = contactArray.length;

        int startIndex = 0;
        if (contactArray[0] == '+') {
            strBuf.append(contactArray[0]);
            startIndex = 1;
        }

        for (int index = startIndex; index < length; index++) {
            if (contactArray[index] >= '0' && contactArray[index] <= '9') {
                strBuf.append(contactArray[index]);
            }
        }

        return strBuf.toString();
    }
}
