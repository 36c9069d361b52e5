package com.prinofen.webdiag.xml;

import com.prinofen.webdiag.object.WebDiagData;

import org.xml.sax.HandlerBase;

/*
 * Base of the handlers that turn one XML document of the module into a WebDiagData object.
 */
public abstract class WebDiagHandler extends HandlerBase {
  // Name of the last element opened
  protected String currentTag;

  /**
   * Gives a new object for each document parsed, holding what was read even if the parse failed.
   */
  public abstract WebDiagData getWebDiagData();
}
