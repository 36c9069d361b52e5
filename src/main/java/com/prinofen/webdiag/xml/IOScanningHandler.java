/*
 * Builds an IOScanning object from a SAX parse of an I/O scanning document, with one
 * IOScanningVariable per IO element. startDocument creates the object, and startElement stores
 * each opened tag in currentTag and starts a new variable at each IO. characters parses the text
 * and routes it by that tag, either to the object's status, transaction and connection counts or
 * to the variable in progress. endElement adds the variable to the object when IO closes, and
 * getWebDiagData returns the result after the parse.
 */
package com.prinofen.webdiag.xml;

import com.prinofen.webdiag.object.IOScanning;
import com.prinofen.webdiag.object.IOScanningVariable;
import com.prinofen.webdiag.object.WebDiagData;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

//===========================================================================================================================================================//
//Document fragments : characters                                                                                                                            //
// <IOSCANNING>                                                                                                                                              //
//   <STATUS>1</STATUS>                                                                                                                                      //
//   <NBXACT>2</NBXACT>                                                                                                                                        //
//   <NBCONN>1</NBCONN>                                                 																																										//
//   <IO><S>2</S><A>010/0.0.0.8/SM/RI/0/0/0/QW*</A></IO>                                                                                                     //
// </IOSCANNING>                                                                                                                                             //
//                                                                                                                                                           //
//Only the tags STATUS, NBXACT, NBCONN, S and A are used                                                                                                     //
//===========================================================================================================================================================//


/*
 * Class to handler the XML File that provides the IOScanning information.
 */
public class IOScanningHandler extends WebDiagHandler {
  private static String DOCUMENT_NAME = "IOSCANNING";

  //Addressing variable
  private static String STATUS_NAME = "STATUS";
  private static String NBTRANSACTIONS_NAME = "NBXACT";
  private static String NBCONNECTIONS_NAME = "NBCONN";

  private static String VARIABLE_NAME = "IO";
  private static String VARIABLE_STATUS_NAME = "S";
  private static String VARIABLE_ADDRESS_NAME = "A";

  private IOScanning ioScanning;
  /**
   * The variable that S and A text is written to. It is set when an IO element opens.
   */
  private IOScanningVariable currentVariable;

  public void startDocument() throws SAXException {
    ioScanning = new IOScanning();
  }

  public void characters(char[] ch, int start, int length)
      throws SAXException {
    String stringValue = new String(ch, start, length);

    // Whitespace between elements is skipped. Otherwise it would arrive under the last opened tag,
    // for example STATUS, and store 0 there.
    if (stringValue == null || stringValue.trim().equals("")) {
      return;
    }

    int value = 0;
    try {
      value = new Integer(stringValue).intValue();
    }
    catch (Exception e) {
      // non-numeric content keeps the value 0
    }

    // Text under a tag that matches no branch is ignored. For <NBXACT>2</NBXACT>, currentTag is
    // NBXACT, so setNbTransactions receives 2.
    if (currentTag.equalsIgnoreCase(STATUS_NAME)) {

      //Status of the IOScanning
      ioScanning.setStatus(value);
    }
    else if (currentTag.equalsIgnoreCase(NBTRANSACTIONS_NAME)) {

      //Number of transactions
      ioScanning.setNbTransactions(value);
    }
    else if (currentTag.equalsIgnoreCase(NBCONNECTIONS_NAME)) {

      //Number of connections
      ioScanning.setNbConnections(value);
    }
    else if (currentTag.equalsIgnoreCase(VARIABLE_STATUS_NAME)) {
      // This fills the variable of the enclosing IO element. The sample <S>2</S> sets its status
      // to 2.
      currentVariable.setStatus(value);
    }
    else if (currentTag.equalsIgnoreCase(VARIABLE_ADDRESS_NAME)) {
      // The parser may deliver the address in pieces; they are joined.
      currentVariable.setAddress(currentVariable.getAddress() == null ? stringValue : currentVariable.getAddress() + stringValue);
    }
  }

  public void startElement(String name, AttributeList attributes)
      throws SAXException {
    currentTag = name;
    // Each IO start begins a fresh IOScanningVariable, and the S and A that follow fill it in
    // until the matching end tag.
    if (name.equalsIgnoreCase(VARIABLE_NAME)) {
      currentVariable = new IOScanningVariable();
    }
  }

  public void endElement(String name)
      throws SAXException {
    // The finished variable is added only here, when its IO element closes, so the sample document
    // yields one variable.
    if (name.equalsIgnoreCase(VARIABLE_NAME)) {
      ioScanning.addVariable(currentVariable);
    }
  }

  public WebDiagData getWebDiagData() {
    return ioScanning;
  }

}
