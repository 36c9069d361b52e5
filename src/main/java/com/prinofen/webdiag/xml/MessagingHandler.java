/*
 * Builds a Messaging object from a SAX parse of a messaging document, with one MessagingConnection
 * per CN element. startDocument creates the object, and startElement stores each opened tag in
 * currentTag and creates a new connection at each CN. characters parses the text as an integer and
 * routes it by that tag, either to the object's status and message counts or to the connection in
 * progress. endElement adds the connection when CN closes, and getWebDiagData returns the object
 * after the parse.
 */
package com.prinofen.webdiag.xml;

import com.prinofen.webdiag.object.Messaging;
import com.prinofen.webdiag.object.MessagingConnection;
import com.prinofen.webdiag.object.WebDiagData;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

//===========================================================================================================================================================//
//Document fragments : characters                                                                                                                            //
// <MESSAGING>                                                                                                                                               //
//   <STATUS>1</STATUS>                                                                                                                                      //
//   <NBRX>2</NBRX>                                                                                                                                        	 //
//   <NBTX>1</NBTX>                                                        																																	//
//   <CN><A>127.0.0.1</A><RP>0</RP><LP>21011</LP><R>0</R><T>0</T><E>0</E></CN>                                                                              //
// </MESSAGING>                                                                                                                                              //
//                                                                                                                                                           //
//Only the tags STATUS, NBRX, NBTX, A, RP, LP, R, T, E are used                                                                                              //
//===========================================================================================================================================================//


/*
 * Class to handle the XML File that provides the Messaging informaiton.
 */
public class MessagingHandler extends WebDiagHandler {
  private static String DOCUMENT_NAME = "MESSAGING";

  //Messaging variable
  private static String STATUS_NAME = "STATUS";
  /**
   * NBTX is routed to the sent-message count and NBRX to the received-message count. In the
   * sample, that gives 1 sent and 2 received.
   */
  private static String NBSENDMESSAGE_NAME = "NBTX";
  private static String NBRECEIVEMESSAGE_NAME = "NBRX";

  //Connection variable
  private static String CONNEXION_NAME = "CN";
  /**
   * These short tag names are handled only as fields of the connection in progress, which exists
   * only once a CN element has opened.
   */
  private static String CONNEXION_ADDRESS_NAME = "A";
  private static String CONNEXION_REMOTEPORT_NAME = "RP";
  private static String CONNEXION_LOCALPORT_NAME = "LP";
  private static String CONNEXION_NBRECEIVEMESSAGES_NAME = "R";
  private static String CONNEXION_NBSENDMESSAGES_NAME = "T";
  private static String CONNEXION_NBERRORS_NAME = "E";

  private Messaging messaging;
  /**
   * The connection that A, RP, LP, R, T and E text is written to. It is replaced at each CN start.
   */
  private MessagingConnection currentConnection;

  public void startDocument() throws SAXException {
    messaging = new Messaging();
  }

  public void characters(char[] ch, int start, int length)
      throws SAXException {
    String stringValue = new String(ch, start, length);

    // Whitespace-only text is dropped. Otherwise the line break after a closing tag would reach
    // the setter of that tag, since currentTag is not cleared, and write 0.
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

    // The branches are matched case-insensitively against the last opened tag. For <LP>21011</LP>,
    // currentTag LP leads to setLocalPort(21011), and <E>0</E> leads to setNbErrors(0).
    if (currentTag.equalsIgnoreCase(STATUS_NAME)) {

      //Status of the Messaging
      messaging.setStatus(value);
    }
    else if (currentTag.equalsIgnoreCase(NBSENDMESSAGE_NAME)) {

      //Number of sendmessages
      messaging.setNbSendMessages(value);
    }
    else if (currentTag.equalsIgnoreCase(NBRECEIVEMESSAGE_NAME)) {

      //Number of receivemessages
      messaging.setNbReceiveMessages(value);
    }
    else if (currentTag.equalsIgnoreCase(CONNEXION_ADDRESS_NAME)) {

      //Current connection address
      currentConnection.setAddress(currentConnection.getAddress() == null ? stringValue : currentConnection.getAddress() + stringValue);
    }
    else if (currentTag.equalsIgnoreCase(CONNEXION_REMOTEPORT_NAME)) {

      //Current connection remote port
      currentConnection.setRemotePort(value);
    }
    else if (currentTag.equalsIgnoreCase(CONNEXION_LOCALPORT_NAME)) {

      //Current connection local port
      currentConnection.setLocalPort(value);
    }
    else if (currentTag.equalsIgnoreCase(CONNEXION_NBRECEIVEMESSAGES_NAME)) {

      //Current connection's nb receive messages
      currentConnection.setNbReceiveMessages(value);
    }
    else if (currentTag.equalsIgnoreCase(CONNEXION_NBSENDMESSAGES_NAME)) {

      //Current connection's nb send messages
      currentConnection.setNbSendMessages(value);
    }
    else if (currentTag.equalsIgnoreCase(CONNEXION_NBERRORS_NAME)) {

      //Current connection's nb errors
      currentConnection.setNbErrors(value);
    }
  }

  public void startElement(String name, AttributeList attributes)
      throws SAXException {
    currentTag = name;
    if (name.equalsIgnoreCase(CONNEXION_NAME)) {
      // Each CN gets its own fresh connection, so the fields of one connection never carry over to
      // the next.
      currentConnection = new MessagingConnection();
    }
  }

  public void endElement(String name)
      throws SAXException {
    if (name.equalsIgnoreCase(CONNEXION_NAME)) {
      // The connection is handed to messaging only when its CN closes, after all of its child
      // fields have been set.
      messaging.addConnection(currentConnection);
    }
  }

  public WebDiagData getWebDiagData() {
    return messaging;
  }

}
