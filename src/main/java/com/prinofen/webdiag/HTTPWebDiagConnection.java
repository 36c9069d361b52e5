/*
 * Opens the configured URL on a new thread for each getXMLData call and waits at most TIMEOUT
 * milliseconds for the response stream; DataManager calls it once per poll. If no stream arrives,
 * getXMLData throws IOException.
 */
package com.prinofen.webdiag;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HTTPWebDiagConnection {

	private static final boolean debug = false;
	private static final int TIMEOUT = 10000;
	private ConnectionData	connectionData;
	private URL				url;
	
	public HTTPWebDiagConnection(ConnectionData connectionData) {
		this.connectionData = connectionData;
		try { 			
			// On a bad URL the stack trace is printed and url stays null, so every later fetch
			// fails inside run and ends in IOException.
			url = new URL(connectionData.getService());
		}
		catch( Exception e ) {
			e.printStackTrace();		
		}
	}
		
	public InputStream getXMLData() throws IOException {
		// The constructor starts the fetching thread itself; the stream is handed over through
		// this object's monitor.
		class LoadURL implements Runnable {

			private InputStream input = null;
			
			LoadURL() {
				super();
				Thread t = new Thread(this);
				t.start();
			}

			synchronized InputStream getInput() 
			{
				return input;
			}
			
			public void run() 
			{
				InputStream	is = null;
				try
				{
					URLConnection conn = url.openConnection();
					conn.setUseCaches(false);
					if(!connectionData.isKeepAlive()) conn.setRequestProperty("Connection", "close");
					is = conn.getInputStream();
				}
				catch(Exception e) {     
				}
				
				// input is set and notify called under the same lock that getXMLData holds while
				// it checks and waits.
				synchronized(this)
				{
					input = is;		
					notify();
				}
			}
		}
		
		LoadURL 	loadURL = new LoadURL();   
		InputStream	is;	
				
		synchronized(loadURL)
		{			
			// Checking before waiting avoids a full 10-second wait when the fetch has already
			// finished; wait releases the lock until notify or timeout.
			if((is = loadURL.getInput()) == null)
			{
				try 
				{
					loadURL.wait(TIMEOUT);
				}
				catch (InterruptedException e) {}
			}
			
			is = loadURL.getInput();		
		}
		
		// A null stream means the open failed or the timeout passed; the fetching thread is not
		// stopped.
		if (is == null) throw new IOException();
		
		return is;
	}
}
