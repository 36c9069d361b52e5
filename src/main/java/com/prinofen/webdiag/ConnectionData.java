/*
 * Holds the service URL string and keep-alive flag that HTTPWebDiagConnection reads; with
 * keepAlive false every request sends "Connection: close".
 */
package com.prinofen.webdiag;

public class ConnectionData {

	private String 	service;
	private boolean	keepAlive = false;
	
	public ConnectionData(String service, boolean keepAlive) {
		this.service = service;
		this.keepAlive = keepAlive;
	}
	
	public String getService() 		{return service;}	
	public boolean isKeepAlive() 	{return keepAlive;}	
	
	public void setKeepAlive(boolean keepAlive) 	{this.keepAlive = keepAlive;}	
	public void setService(String service) 			{this.service = service;}
}
