/*
 * Builds a GlobalData object from a SAX parse of a global data document, with one
 * GlobalDataVariable per GD element. startDocument creates the object, and startElement records
 * each opened tag in currentTag and begins a new variable at each GD. characters converts the text
 * and routes it by currentTag, either to the object's own status and counts or to the variable in
 * progress. endElement hands that variable over when GD closes, so S and A are expected only after
 * a GD has opened, and getWebDiagData returns the object once parsing ends.
 */
package com.prinofen.webdiag.xml;

import com.prinofen.webdiag.object.GlobalData;
import com.prinofen.webdiag.object.GlobalDataVariable;
import com.prinofen.webdiag.object.WebDiagData;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

//===========================================================================================================================================================//
//Document fragments : characters                                                                                                                            //
// <GLOBALDATA>                                                                                                                                              //
//   <STATUS>1</STATUS>                                                                                                                                      //
//   <NBSUB>2</NBSUB>                                                                                                                                        //
//   <NBPUB>4</NBPUB>                                                                                                                                        //
//   <GD><S>2</S><A>010/0.0.0.9/SM/RI/0/0/0/%M1</A></GD>                                                                                                     //
// </GLOBALDATA>                                                                                                                                             //
//                                                                                                                                                           //
//Only the tags STATUS, NBSUB, NBPUB, S and A are used                                                                                                       //
//===========================================================================================================================================================//


/*
 * Class to handle the XML File that provides the GlobalData information.
 */
public class GlobalDataHandler extends WebDiagHandler {
  private static String DOCUMENT_NAME = "GLOBALDATA";

  //Addressing variable
  private static String STATUS_NAME = "STATUS";
  private static String NBSUBSCRIPTION_NAME = "NBSUB";
  private static String NBPUBLICATION_NAME = "NBPUB";

  private static String VARIABLE_NAME = "GD";
  private static String VARIABLE_STATUS_NAME = "S";
  private static String VARIABLE_ADDRESS_NAME = "A";

  private GlobalData globalData;
  /**
   * The variable being filled. It is replaced at each GD start, so variables already handed to
   * globalData are not touched by later elements.
   */
  private GlobalDataVariable currentVariable;

  public void startDocument() throws SAXException {
    globalData = new GlobalData();
  }

  public void characters(char[] ch, int start, int length)
      throws SAXException {
    String stringValue = new String(ch, start, length);

    // Whitespace-only text is skipped. Without this, the line break after </STATUS> would still
    // match currentTag STATUS, keep value at 0 and overwrite the status with 0.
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

    if (currentTag.equalsIgnoreCase(STATUS_NAME)) {
      //Status of the Globaldata
      globalData.setStatus(value);
    }
    else if (currentTag.equalsIgnoreCase(NBSUBSCRIPTION_NAME)) {
      //Number of subscriptions
      globalData.setNbSubscriptions(value);
    }
    else if (currentTag.equalsIgnoreCase(NBPUBLICATION_NAME)) {
      //Number of publications
      globalData.setNbPublications(value);
    }
    else if (currentTag.equalsIgnoreCase(VARIABLE_STATUS_NAME)) {
      // currentVariable here is the one created by the enclosing GD. For <S>2</S> its status
      // becomes 2.
      currentVariable.setStatus(value);
    }
    else if (currentTag.equalsIgnoreCase(VARIABLE_ADDRESS_NAME)) {
      // The parser may deliver the address in pieces; they are joined.
      currentVariable.setAddress(currentVariable.getAddress() == null ? stringValue : currentVariable.getAddress() + stringValue);
    }
  }

  public void startElement(String name, AttributeList attributes)
      throws SAXException {
    // currentTag is never cleared on endElement, so it keeps naming the latest opened element
    // until the next one starts.
    currentTag = name;
    if (name.equalsIgnoreCase(VARIABLE_NAME)) {
      //creation of the fragment variables
      currentVariable = new GlobalDataVariable();
    }
  }

  public void endElement(String name)
      throws SAXException {
    // Closing a GD hands the finished variable to globalData. With the sample fragment above, that
    // is one variable with status 2 and the address shown.
    if (name.equalsIgnoreCase(VARIABLE_NAME)) {
      //add the variable
      globalData.addVariable(currentVariable);
    }
  }

  public WebDiagData getWebDiagData() {
    return globalData;
  }

}
