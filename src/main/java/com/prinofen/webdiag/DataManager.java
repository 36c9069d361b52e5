/*
 * Runs a polling loop on its own thread. Each cycle, execute fetches XML through
 * HTTPWebDiagConnection and parses it with a WebDiagXMLReader built on the handler given to the
 * constructor. A successful read is passed to every DataManagerListener; a failure sends a message
 * key to every ErrorListener. The thread then sleeps period milliseconds. Callbacks run on this
 * thread, and setRunning(false) ends the loop after the current cycle.
 */
package com.prinofen.webdiag;

import com.prinofen.webdiag.object.WebDiagData;
import com.prinofen.webdiag.xml.WebDiagHandler;
import com.prinofen.webdiag.xml.WebDiagXMLReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DataManager extends Thread {

    	/**
    	 * Volatile so that setRunning called from another thread is seen by the loop.
    	 */
    	private volatile boolean	running = true;
		private int 			period = 1000;
		private Vector			listeners = new Vector();
		private Vector			errorListeners = new Vector();
		
		private HTTPWebDiagConnection 	connection;
		private WebDiagXMLReader			reader;
		
        public DataManager( int period, ConnectionData connectionData , WebDiagHandler variablesHandler) {   
            super();
            this.period = period;         
            connection = new HTTPWebDiagConnection(connectionData);
			reader = new WebDiagXMLReader(variablesHandler);
        }
     
        public void run() {
        	while (running)
			{
				WebDiagData variables = execute();
				// running is checked again after the fetch, so a stop requested during a slow
				// request skips both the notification and the sleep.
				if (running && variables != null) fireDataChange(variables);
				if (running) {
					try {
						// An interrupt only cuts the sleep short; the loop then tests running
						// again.
						sleep(period);
					}
					catch (InterruptedException e) {}			
				}
			}
        }      
        
        public void setRunning(boolean status) {this.running = status; }
   
        /**
         * Returns null after firing an error key on each caught failure: parser setup and XML
         * errors map to "error.xmlFormatException", I/O errors and timeouts to
         * "error.serverNotRespond".
         */
        private WebDiagData execute() {
        	try {
        		InputStream is = new BufferedInputStream(connection.getXMLData()); 
				WebDiagData variables = reader.read(is);
				is.close();
				return variables;   
			}
			catch (ParserConfigurationException pce) {
				fireErrorOccured("error.xmlFormatException");
				return null;
			}
			catch (IOException ioe)	{
				fireErrorOccured("error.serverNotRespond");
				return null;
			}
			catch (SAXParseException se) {
				fireErrorOccured("error.xmlFormatException");
				return null;
			}
			catch (SAXException se) {
				fireErrorOccured("error.xmlFormatException");
				return null;
			}
			finally {System.gc();}
        }     
   
	synchronized public void addListener(DataManagerListener dataManagerListener) {
		// Duplicates are ignored, so each listener is called once per event.
		if( !listeners.contains(dataManagerListener) ) {
			listeners.addElement(dataManagerListener);
		}
	}
	
	synchronized public void removeListener(DataManagerListener dataManagerListener) {
		listeners.removeElement(dataManagerListener);
	}

	synchronized public void removeErrorListener(ErrorListener errorListener) {
		errorListeners.removeElement(errorListener);
	}
	
	synchronized public void addErrorListener(ErrorListener errorListener) {
		if( !errorListeners.contains(errorListener)) errorListeners.addElement(errorListener);
	}

	private void fireDataChange(WebDiagData variables) {
		Enumeration enumeration;
		
		// Only getting the enumeration is locked; listeners are called without the manager's lock
		// held.
		synchronized (this) {enumeration = listeners.elements();}
		while(enumeration.hasMoreElements()) {     
			DataManagerListener listener = (DataManagerListener)enumeration.nextElement();
			listener.dataChange(variables);
		}
	}

	private void  fireErrorOccured(String errorKey) {
		// The event's source is the message key string, not the manager.
		ErrorEvent event = new ErrorEvent(errorKey);
		Enumeration enumeration;
		
		synchronized (this) {enumeration = errorListeners.elements();}
    	while(enumeration.hasMoreElements()) {
			ErrorListener 	l = (ErrorListener)enumeration.nextElement();
			l.errorOccured(event);
		}
	}	
}
