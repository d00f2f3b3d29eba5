/*
 * Callback contract for sending MOS acknowledgements and requests, named by enum.
 */
package com.telralor.bluetooth;

public interface IMOSCmdAcknoledgementObeserver {
	public void onSendMosAck(EnumMosEventAck event, EnumMosAckStatusCode statuscode);
	public void onSendMosRequest(EnumMosEventRequests request);

}
