/*
 * Asks the platform to route traffic for a list of server addresses. The input is deduplicated and
 * then resolved by APIAgent.getIPAddressArr. Outside IMS mode, each resolved address is requested
 * one by one on the high-priority mobile network through ConnectivityManager. In IMS mode, the
 * whole resolved list goes to the application object in one call. The lazily created singleton
 * holds no state.
 */
package com.test.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fenmezo.PocApplication;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.util.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class  MobileNetworkHandler {
	private static MobileNetworkHandler instance = null;
	public static MobileNetworkHandler getInstance()
	{
		if(instance == null)
			instance = new MobileNetworkHandler();
		return instance;
	}

	public final void addNewIpAddressesToRoutingTable(String[] ipAddressesArray, Context context) {
		Logger.d("[MobileNetworkHandler]", "Enter Route Table : Input Array Length = " + ipAddressesArray.length);

		if (context == null) {
			Logger.d("[MobileNetworkHandler]", "Context is null, returning");
			return;
		}

		List<String> list = Arrays.asList(ipAddressesArray);
		// Passing the addresses through a HashSet drops duplicates but does not keep their order.
		Set<String> uniqueSet = new HashSet<String>(list);
		ipAddressesArray = uniqueSet.toArray(new String[uniqueSet.size()]);

		boolean success = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (!DeviceSpecificConfiguration.isNetworkTypeIms()) {
			if (ipAddressesArray != null) {
				Logger.d("[MobileNetworkHandler]", "Before getIPAddressArr Size =" + ipAddressesArray.length);

				String[] tempIpAddresesArray = APIAgent.getIPAddressArr(ipAddressesArray);
				Logger.d("[MobileNetworkHandler]", "After getIPAddressArr Size = " + tempIpAddresesArray.length);

				for (String ip : tempIpAddresesArray) {
					if (ip != null) {
						// Empty strings are skipped without logging.
						if (ip.equals("")) {
							continue;
						}

						// success is reset on each pass, so a failed request logs false rather
						// than the previous address's result.
						success = false;
						try {
							success = cm.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI,
									ipToInt(ip));
							Logger.d("[MobileNetworkHandler]", "requestRouteToHost " + ip + "\t" + success);
						} catch (Exception e) {
							Logger.d("[MobileNetworkHandler]", "requestRouteToHost Exception" + ip + "\t" + success + "\t" + e.toString());
						}
					} else {
						Logger.d("[MobileNetworkHandler]", "Ip is null");
					}
				}
			}
		} else {
			if (ipAddressesArray != null) {
				Logger.d("[MobileNetworkHandler]", "Before getIPAddressArr Size =" + ipAddressesArray.length);

				// The resolved list goes to the application in one call. This requires the given
				// context to be the PocApplication instance, or the cast below throws.
				String[] tempIpAddresesArray = APIAgent.getIPAddressArr(ipAddressesArray);
				Logger.d("[MobileNetworkHandler]", "After getIPAddressArr Size = " + tempIpAddresesArray.length);

				// Add routes if required
				((PocApplication) context).requestRouteToHostAddress(tempIpAddresesArray);
			}
		}
		Logger.d("[MobileNetworkHandler]", "Exit Route Table");
	}

    private static int ipToInt(String ip) {
        try {
            byte[] bytes = InetAddress.getByName(ip).getAddress();
            return (bytes[3] & 0xFF) << 24 | (bytes[2] & 0xFF) << 16 | (bytes[1] & 0xFF) << 8 | bytes[0] & 0xFF;
        } catch (UnknownHostException e) {
            return -1;
        }
    }
}
