/*
 * Keeps the latest cellular and Wi-Fi readings as strings in one eagerly created singleton and
 * turns them into semicolon-separated records. Callers push values through the setters.
 * getWifiNetworkInfo and getCellularNetworkInfo read them under the same instance lock that most
 * setters take, so each record sees whole updates. Each record starts with a NetworkBearerTypeKeys
 * code. The Wi-Fi record always carries the Wi-Fi code. The cellular record carries the code
 * getCELL_BEARER_TYPE derives from the current platform network type, or LTE when the fake LTE
 * option is on.
 */
package com.fenmezo.platform;

import android.telephony.TelephonyManager;

import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public class NetworkInfoHolder {

	private static final NetworkInfoHolder INSTANCE = new NetworkInfoHolder();

	private NetworkInfoHolder(){}
	
	public static NetworkInfoHolder getInstance(){
		return INSTANCE;
	}
	
	/* Holds cellular and Wifi info */
	private String mcc = "";

	private String mnc = "";

	private String cellId = "";

	private String cid = "";

	private String lac = "";

	private String tac = "";

	private String psc = "";

	/**
	 * These defaults keep the Wi-Fi record well formed before any setter runs: with nothing set it
	 * reads 2;802.11b;;0;0.
	 */
	private String wifiNwType = "802.11b";

	private String wifiSsid = "";

	private String wifiStrength = "0";

	private String wifiLinkSpeed = "0";
	
	public synchronized String getWifiNetworkInfo(){
		
		// Field order is bearer code, network type, SSID, link speed, strength; the log line below
		// leaves out the network type.
		String networkInfo = NetworkBearerTypeKeys.KEY_PLT_NW_WIFI + ";" +
				wifiNwType + ";" + wifiSsid + ";" +
				wifiLinkSpeed + ";" + wifiStrength;
		Logger.d_call(Logger.caller_PLT, NetworkInfoHolder.class.getName(), Logger.PLT, "WIFI_SSID " + wifiSsid +
				" WIFI_LINK_SPEED " + wifiLinkSpeed +
				" WIFI_STRENGTH " + wifiStrength);
		return networkInfo;
	}
	
	public synchronized String getCellularNetworkInfo(){
		final String Separator = ";";
		String networkInfo = "";
		// MCC and MNC come from GlobalSettingsAgent's stored values, not from this holder's mcc
		// and mnc fields. There are eight fields and seven separators: with bearer 7, stored MCC
		// 123, MNC 45 and no cell data set, the result is 7;123;45;;;;;.
		networkInfo += getCELL_BEARER_TYPE() + Separator +
		GlobalSettingsAgent.getSingletonObject().getStoreMCC() + Separator +
		GlobalSettingsAgent.getSingletonObject().getStoreMNC() + Separator +
		cellId + Separator + cid + Separator + lac + Separator + tac + Separator + psc;
		return networkInfo;
	}
	
	public int getCELL_BEARER_TYPE() {

		// This stays unknown (8) for any network type not listed below, and the LAN and Wi-Fi
		// codes are never produced here.
		int cellBearer = NetworkBearerTypeKeys.KEY_PLT_NW_UNKNOWN;

		if (!AppEngOptionMgr.getInstance().isFakeLteEnabled()) {
			int networkType = DroidApiManager.getInstance().getNetworkType();
			final int Input = networkType;
			// EVDO, eHRPD and every HSPA variant collapse into one 3G HSPA code (6), while UMTS
			// keeps its own code (5).
			switch (networkType) {
			// 2G
			case TelephonyManager.NETWORK_TYPE_EDGE:
				cellBearer = NetworkBearerTypeKeys.KEY_PLT_NW_2G_EDGE;
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				cellBearer = NetworkBearerTypeKeys.KEY_PLT_NW_2G_GPRS;
				break;
			// 3G
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				cellBearer = NetworkBearerTypeKeys.KEY_PLT_NW_3G_HSPA;

				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				cellBearer = NetworkBearerTypeKeys.KEY_PLT_NW_3G_UMTS;
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				cellBearer = NetworkBearerTypeKeys.KEY_PLT_NW_4G_LTE;
				break;
			default:
				break;
			}
			Logger.d(NetworkInfoHolder.class.getName(),
					"getCELL_BEARER_TYPE: " + "Input = " + Input + ";" + "Output = " + cellBearer);
		} else {
			// Fake LTE always reports an LTE bearer
			cellBearer = NetworkBearerTypeKeys.KEY_PLT_NW_4G_LTE;
		}
		return cellBearer;
	}

	/**
	 * Values stored here are only returned by getMCC; getCellularNetworkInfo does not read them.
	 */
	public void setMCC(final String mcc) {
		this.mcc = mcc;
	}
	
	public void setMNC(final String mnc) {
		this.mnc = mnc;
	}
	
	public synchronized void setCELL_ID(final String cellId) {
		this.cellId = cellId;
	}

	public synchronized void setLAC(final String lac) {
		this.lac = lac;
	}

	public synchronized void setTAC(final String tac) {
		this.tac = tac;
	}

	public synchronized void setPSC(final String psc) {
		this.psc = psc;
	}

	public synchronized void setWIFI_NW_TYPE(final String wifiNwType) {
		this.wifiNwType = wifiNwType;
	}

	public synchronized void setWIFI_SSID(final String wifiSsid) {
		this.wifiSsid = wifiSsid;
	}

	public synchronized void setWIFI_STRENGTH(final String wifiStrength) {
		this.wifiStrength = wifiStrength;
	}

	public synchronized void setCID(final String cid) {
		this.cid = cid;
	}
	
	public synchronized void setWIFI_LINK_SPEED(final String wifiLinkSpeed){
	    this.wifiLinkSpeed = wifiLinkSpeed;
	}
	
	public String getMCC() {
		return mcc;
	}

	public String getMNC() {
		return mnc;
	}
	
	
	public String getCELL_ID() {
		return cellId;
	}

	public String getLAC() {
		return lac;
	}

	public String getTAC() {
		return tac;
	}

	public String getPSC() {
		return psc;
	}

	public String getWIFI_NW_TYPE() {
		return wifiNwType;
	}

	public String getWIFI_SSID() {
		return wifiSsid;
	}

	public String getWIFI_STRENGTH() {
		return wifiStrength;
	}

	public String getCID() {
		return cid;
	}
	
	public String getWIFI_LINK_SPEED(){
	   return wifiLinkSpeed;
	}

	/**
	 * Codes 1 to 8 lead each record; the cellular record only ever carries 3 to 8.
	 */
	public interface NetworkBearerTypeKeys {
		int KEY_PLT_NW_LAN = 1;
		int KEY_PLT_NW_WIFI = 2;
		int KEY_PLT_NW_2G_GPRS = 3;
		int KEY_PLT_NW_2G_EDGE = 4;
		int KEY_PLT_NW_3G_UMTS = 5;
		int KEY_PLT_NW_3G_HSPA = 6;
		int KEY_PLT_NW_4G_LTE = 7;
		int KEY_PLT_NW_UNKNOWN = 8;
	}
}
