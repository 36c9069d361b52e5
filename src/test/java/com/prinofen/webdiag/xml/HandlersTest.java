/*
 * Feeds small XML documents through a WebDiagXMLReader wrapping each of the four handlers, then
 * checks the data objects they build. The tests cover which tag fills which field and how
 * non-numeric text is read. They also check that an entry is stored only when its element closes,
 * and that each read gives a new object. Documents are encoded as UTF-8 and parsed from a byte
 * stream.
 */
package com.prinofen.webdiag.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import com.prinofen.webdiag.object.Bandwidth;
import com.prinofen.webdiag.object.GlobalData;
import com.prinofen.webdiag.object.GlobalDataVariable;
import com.prinofen.webdiag.object.IOScanning;
import com.prinofen.webdiag.object.IOScanningVariable;
import com.prinofen.webdiag.object.Messaging;
import com.prinofen.webdiag.object.MessagingConnection;
import com.prinofen.webdiag.object.WebDiagData;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.xml.sax.SAXParseException;

/**
 * The four handlers, through WebDiagXMLReader as DataManager uses it.
 */
public class HandlersTest {

  /**
   * Encodes the document as UTF-8 and parses it from a stream; the result is the handler's data
   * object for that document.
   */
  private static WebDiagData read(WebDiagXMLReader reader, String document) throws Exception {
    return reader.read(new ByteArrayInputStream(document.getBytes("UTF-8")));
  }

  private static WebDiagData read(WebDiagHandler handler, String document) throws Exception {
    // Wraps the handler in a new reader for each call.
    return read(new WebDiagXMLReader(handler), document);
  }

  @Test
  public void fieldsAreReadByTag() throws Exception {
    // STATUS, NBSUB and NBPUB fill the three counts, and each GD becomes a variable with S as its
    // status and A as its address.
    GlobalData globalData = (GlobalData) read(new GlobalDataHandler(),
        "<GLOBALDATA><STATUS>1</STATUS><NBSUB>2</NBSUB><NBPUB>4</NBPUB>"
        + "<GD><S>3</S><A>127.0.0.9</A></GD></GLOBALDATA>");
    assertEquals(1, globalData.getStatus());
    assertEquals(2, globalData.getNbSubscriptions());
    assertEquals(4, globalData.getNbPublications());
    GlobalDataVariable variable = (GlobalDataVariable) globalData.getVariables().nextElement();
    assertEquals(3, variable.getStatus());
    assertEquals("127.0.0.9", variable.getAddress());

    // NBXACT gives transactions and NBCONN connections, and each IO entry becomes a variable with
    // S and A as in GD.
    IOScanning ioScanning = (IOScanning) read(new IOScanningHandler(),
        "<IOSCANNING><STATUS>1</STATUS><NBXACT>2</NBXACT><NBCONN>5</NBCONN>"
        + "<IO><S>2</S><A>127.0.0.8</A></IO></IOSCANNING>");
    assertEquals(1, ioScanning.getStatus());
    assertEquals(2, ioScanning.getNbTransactions());
    assertEquals(5, ioScanning.getNbConnections());
    IOScanningVariable ioVariable = (IOScanningVariable) ioScanning.getVariables().nextElement();
    assertEquals(2, ioVariable.getStatus());
    assertEquals("127.0.0.8", ioVariable.getAddress());

    // NBRX is the received count and NBTX the sent count. Inside a CN, RP and LP are the remote
    // and local ports, R received, T sent and E errors.
    Messaging messaging = (Messaging) read(new MessagingHandler(),
        "<MESSAGING><STATUS>1</STATUS><NBRX>2</NBRX><NBTX>3</NBTX><CN><A>127.0.0.1</A>"
        + "<RP>4</RP><LP>502</LP><R>5</R><T>6</T><E>7</E></CN></MESSAGING>");
    assertEquals(1, messaging.getStatus());
    assertEquals(2, messaging.getNbReceiveMessages());
    assertEquals(3, messaging.getNbSendMessages());
    MessagingConnection connection = (MessagingConnection) messaging.getConnections().nextElement();
    assertEquals("127.0.0.1", connection.getAddress());
    assertEquals(4, connection.getRemotePort());
    assertEquals(502, connection.getLocalPort());
    assertEquals(5, connection.getNbReceiveMessages());
    assertEquals(6, connection.getNbSendMessages());
    assertEquals(7, connection.getNbErrors());

    // GLDT, IOSC and MESS give the global data, I/O scanning and messaging shares.
    Bandwidth bandwidth = (Bandwidth) read(new BandwidthHandler(),
        "<BANDWIDTH><GLDT>20</GLDT><IOSC>30</IOSC><MESS>10</MESS></BANDWIDTH>");
    assertEquals(20, bandwidth.getGlobalDataBandwidth());
    assertEquals(30, bandwidth.getIoScanningBandwidth());
    assertEquals(10, bandwidth.getMessagingBandwidth());
  }

  @Test
  public void nonNumericTextReadsAsZeroButIsIgnoredForBandwidth() throws Exception {
    // A repeated tag with text five replaces the earlier 5 by 0 in the first three handlers; the
    // bandwidth handler keeps 5.
    assertEquals(0, ((GlobalData) read(new GlobalDataHandler(),
        "<GLOBALDATA><NBSUB>5</NBSUB><NBSUB>five</NBSUB></GLOBALDATA>")).getNbSubscriptions());
    assertEquals(0, ((IOScanning) read(new IOScanningHandler(),
        "<IOSCANNING><NBXACT>5</NBXACT><NBXACT>five</NBXACT></IOSCANNING>")).getNbTransactions());
    assertEquals(0, ((Messaging) read(new MessagingHandler(),
        "<MESSAGING><NBTX>5</NBTX><NBTX>five</NBTX></MESSAGING>")).getNbSendMessages());
    assertEquals(5, ((Bandwidth) read(new BandwidthHandler(),
        "<BANDWIDTH><GLDT>5</GLDT><GLDT>five</GLDT></BANDWIDTH>")).getGlobalDataBandwidth());
  }

  @Test
  public void anEntryIsStoredOnlyWhenItsElementCloses() throws Exception {
    GlobalDataHandler globalData = new GlobalDataHandler();
    IOScanningHandler ioScanning = new IOScanningHandler();
    MessagingHandler messaging = new MessagingHandler();
    String[][] documents = {{"GLOBALDATA", "GD"}, {"IOSCANNING", "IO"}, {"MESSAGING", "CN"}};
    WebDiagHandler[] handlers = {globalData, ioScanning, messaging};
    // Each document holds one closed entry and a second left open at the end of input, so parsing
    // throws.
    for (int i = 0; i < handlers.length; i++) {
      String entry = "<" + documents[i][1] + "><A>127.0.0.1</A>";
      try {
        read(handlers[i], "<" + documents[i][0] + ">" + entry + "</" + documents[i][1] + ">" + entry);
        fail("a document cut short is not well-formed");
      }
      catch (SAXParseException e) {
        // the handler keeps what it had read
      }
    }
    // The handlers are asked for their data after the failed parse. Each holds 1 entry, the closed
    // one; the open entry was never stored.
    assertEquals(1, ((GlobalData) globalData.getWebDiagData()).getNbVariables());
    assertEquals(1, ((IOScanning) ioScanning.getWebDiagData()).getNbVariables());
    assertEquals(1, ((Messaging) messaging.getWebDiagData()).getNbConnectionsObjet());
  }

  @Test
  public void eachDocumentGivesANewDataObject() throws Exception {
    // One reader is reused for both reads.
    WebDiagXMLReader reader = new WebDiagXMLReader(new GlobalDataHandler());
    String document = "<GLOBALDATA><GD><S>1</S><A>127.0.0.1</A></GD></GLOBALDATA>";
    GlobalData first = (GlobalData) read(reader, document);
    GlobalData second = (GlobalData) read(reader, document);
    // The reads give different objects, and the second holds 1 variable, not 2, so nothing from
    // the first read carries over.
    assertNotSame(first, second);
    assertEquals(1, first.getNbVariables());
    assertEquals(1, second.getNbVariables());
  }
}
