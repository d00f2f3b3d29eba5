/*
 * Transport contract the intent service gets from the app factory to send init acks.
 */
package com.fenmezo.kap.accesory.interfaces;

public interface ITransportManager {
	public void sendAck(EnumEventAck enumEventAck, EnumEventAckStatus enumEventAckStatus);
	public void sendRequest(EnumEventRequests enumEventRequests);
	public EnumTransportInterface getTransportInterfaceType();
}
