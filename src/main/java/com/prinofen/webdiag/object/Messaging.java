/*
 * Holds messaging counters and a list of MessagingConnection rows. setData overwrites all four
 * counters in one call. Connections are appended with addConnection, read whole or as a
 * FragEnumeration slice, and cleared with removeAllConnections. Unlike GlobalData and IOScanning,
 * this class defines no status constants.
 */
package com.prinofen.webdiag.object;

import com.prinofen.webdiag.util.FragEnumeration;

import java.util.Enumeration;
import java.util.Vector;

public class Messaging implements WebDiagData {

  private int status;
  private int nbSendMessages;
  private int nbReceiveMessages;
  /**
   * Reported connection count, set only by callers; it is kept apart from the connections list,
   * whose size getNbConnectionsObjet returns, so the two can differ.
   */
  private int nbConnections;
  private Vector connections = new Vector();

  public Messaging() {
    super();
  }

  public Messaging(int status, int nbSendMessages, int nbReceiveMessages, int nbConnections) {
    super();
    this.status = status;
    this.nbSendMessages = nbSendMessages;
    this.nbReceiveMessages = nbReceiveMessages;
    this.nbConnections = nbConnections;
  }

  public void setStatus(int newStatus) {
    status = newStatus;
  }

  public int getStatus() {
    return status;
  }

  public void setNbSendMessages(int newNbSendMessages) {
    nbSendMessages = newNbSendMessages;
  }

  public int getNbSendMessages() {
    return nbSendMessages;
  }

  public void setNbReceiveMessages(int newNbReceiveMessages) {
    nbReceiveMessages = newNbReceiveMessages;
  }

  public int getNbReceiveMessages() {
    return nbReceiveMessages;
  }

  public void setNbConnections(int newNbConnections) {
    nbConnections = newNbConnections;
  }

  public int getNbConnections() {
    return nbConnections;
  }

  public void setData(int newStatus, int newNbSendMessages, int newNbReceiveMessages,
      int newNbConnections) {
    setStatus(newStatus);
    setNbSendMessages(newNbSendMessages);
    setNbReceiveMessages(newNbReceiveMessages);
    setNbConnections(newNbConnections);
  }

  /**
   * Builds a MessagingConnection from the six arguments and appends it; the nbConnections counter
   * is left unchanged.
   */
  public void addConnection(String address, int remotePort, int localPort, int nbReceive,
      int nbSend, int nbError) {
    connections.addElement(new MessagingConnection(address, remotePort, localPort, nbReceive,
        nbSend, nbError));
  }

  public void addConnection(MessagingConnection connection) {
    connections.addElement(connection);
  }

  public Enumeration getConnections() {
    return connections.elements();
  }

  /**
   * Slices the live vector through FragEnumeration, passing begin and number on without checking
   * them.
   */
  public Enumeration getConnections(int begin, int number) {
    return new FragEnumeration(connections, begin, number);
  }

  public void removeAllConnections() {
    connections.removeAllElements();
  }

  public int getNbConnectionsObjet() {
    return connections.size();
  }

}
