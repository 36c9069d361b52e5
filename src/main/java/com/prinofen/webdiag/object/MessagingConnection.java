/*
 * Stores one row of per-connection messaging data: remote address, remote and local ports, and
 * receive, send and error counts. Every field is plain storage with a getter and setter. No port
 * range or count sign is checked, and the no-arg constructor leaves address null and all numbers
 * 0.
 */
package com.prinofen.webdiag.object;

public class MessagingConnection implements WebDiagData {

  private String address;
  private int remotePort;
  private int localPort;
  /**
   * Both message counts are int, so a call that swaps them still compiles and silently stores each
   * in the other's field.
   */
  private int nbReceiveMessages;
  private int nbSendMessages;
  /**
   * Error count for this connection; no relation to the two message counts is enforced.
   */
  private int nbErrors;

  public MessagingConnection() {
    super();
  }

  /**
   * Note the receive count comes before the send count, the order in which
   * Messaging.addConnection passes nbReceive then nbSend.
   */
  public MessagingConnection(String address, int remotePort, int localPort, int nbReceiveMessages,
      int nbSendMessages, int nbErrors) {
    super();
    this.address = address;
    this.remotePort = remotePort;
    this.localPort = localPort;
    this.nbReceiveMessages = nbReceiveMessages;
    this.nbSendMessages = nbSendMessages;
    this.nbErrors = nbErrors;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String newAddress) {
    address = newAddress;
  }

  public int getRemotePort() {
    return remotePort;
  }

  public void setRemotePort(int newRemotePort) {
    remotePort = newRemotePort;
  }

  public int getLocalPort() {
    return localPort;
  }

  public void setLocalPort(int newLocalPort) {
    localPort = newLocalPort;
  }

  public int getNbReceiveMessages() {
    return nbReceiveMessages;
  }

  public void setNbReceiveMessages(int newNbReceiveMessages) {
    nbReceiveMessages = newNbReceiveMessages;
  }

  public int getNbSendMessages() {
    return nbSendMessages;
  }

  public void setNbSendMessages(int newNbSendMessages) {
    nbSendMessages = newNbSendMessages;
  }

  public int getNbErrors() {
    return nbErrors;
  }

  public void setNbErrors(int newNbErrors) {
    nbErrors = newNbErrors;
  }

}
