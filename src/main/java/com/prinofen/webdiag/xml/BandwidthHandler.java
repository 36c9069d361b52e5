/*
 * Fills a Bandwidth object from a SAX parse of a bandwidth document in which the GLDT, IOSC and
 * MESS elements each carry one integer. The parser calls startDocument first, which creates a
 * fresh Bandwidth for that parse. startElement records each opened tag name in currentTag, and
 * characters parses the text and stores it under that tag. getWebDiagData then hands back the
 * filled object, so it is meaningful only after a parse has finished.
 */
package com.prinofen.webdiag.xml;

import com.prinofen.webdiag.object.Bandwidth;
import com.prinofen.webdiag.object.WebDiagData;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

//===========================================================================================================================================================//
//Document fragments : characters                                                                                                                            //
// <BANDWIDTH> <GLDT>756</GLDT> <IOSC>5184</IOSC>                                                                                                            //
// 			  <MESS>37544</MESS>                                                                                                                           //
// </BANDWIDTH>                                                                                                                                              //
//===========================================================================================================================================================//


/*
 * Class to Handler the XML File that provides the Bandwidth information.
 */
public class BandwidthHandler extends WebDiagHandler {
  private static String DOCUMENT_NAME = "BANDWIDTH";

  /**
   * Tag names are compared with equalsIgnoreCase, so gldt or Gldt match as well.
   */
  private static String GLOBALDATA_NAME = "GLDT";
  private static String IOSCANNING_NAME = "IOSC";
  private static String MESSAGING_NAME = "MESS";

  private Bandwidth bandwidth;

  public void startDocument() throws SAXException {
    bandwidth = new Bandwidth();
  }

  public void characters(char[] ch, int start, int length)
      throws SAXException {
    String stringValue = new String(ch, start, length);

    // Whitespace-only text, such as the line breaks and indentation between elements, is dropped
    // before any parsing is tried.
    if (stringValue == null || stringValue.trim().equals("")) {
      return;
    }

    Integer value;

    try {
      // For <IOSC>5184</IOSC> this gives 5184, which becomes the I/O scanning bandwidth. Text that
      // is not a plain integer, including digits with surrounding spaces, throws here, so no
      // setter is called for it.
      value = new Integer(stringValue);

      if (currentTag.equalsIgnoreCase(GLOBALDATA_NAME)) {
        bandwidth.setGlobalDataBandwidth(value);
      }
      else if (currentTag.equalsIgnoreCase(IOSCANNING_NAME)) {
        bandwidth.setIoScanningBandwidth(value);
      }
      else if (currentTag.equalsIgnoreCase(MESSAGING_NAME)) {
        bandwidth.setMessagingBandwidth(value);
      }
    }
    catch (Exception e) {
      // non-numeric content is ignored
    }
  }

  public void startElement(String name, AttributeList attributes)
      throws SAXException {
    currentTag = name;
  }

  public WebDiagData getWebDiagData() {
    return bandwidth;
  }

}
