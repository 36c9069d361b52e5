package com.prinofen.webdiag;

import com.prinofen.webdiag.object.WebDiagData;

/**
 * Receives each data set that the DataManager has read from the module.
 */
public interface DataManagerListener
{
	/**
	 * Takes the WebDiagData object built from one XML document of the module.
	 */
	public void dataChange(WebDiagData data);
}
