/*
 * Keeps I/O scanning state: a status code, transaction and connection counters, and an ordered
 * vector of IOScanningVariable entries. The counters are set separately from the list, so
 * getNbVariables counts list entries rather than reporting nbConnections.
 */
package com.prinofen.webdiag.object;

import com.prinofen.webdiag.util.FragEnumeration;

import java.util.Enumeration;
import java.util.Vector;

public class IOScanning implements WebDiagData {

  private int status;
  private int nbTransactions;
  private int nbConnections;
  /**
   * Filled only through the addVariable overloads and emptied only by removeAllVariables;
   * insertion order is kept and is the order getVariables() yields.
   */
  private Vector variables = new Vector();

  public final static int OK = 1;
  public final static int NOK = 0;

  public IOScanning() {
    super();
  }

  public IOScanning(int status, int nbTransactions, int nbConnections) {
    super();
    this.status = status;
    this.nbTransactions = nbTransactions;
    this.nbConnections = nbConnections;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int newStatus) {
    status = newStatus;
  }

  public int getNbTransactions() {
    return nbTransactions;
  }

  public void setNbTransactions(int newNbTransactions) {
    nbTransactions = newNbTransactions;
  }

  public int getNbConnections() {
    return nbConnections;
  }

  public void setNbConnections(int newNbConnections) {
    nbConnections = newNbConnections;
  }

  public void addVariable(int status, String address) {
    variables.addElement(new IOScanningVariable(status, address));
  }

  public void addVariable(IOScanningVariable variable) {
    variables.addElement(variable);
  }

  public void removeAllVariables() {
    variables.removeAllElements();
  }

  public Enumeration getVariables() {
    return variables.elements();
  }

  /**
   * Hands the live vector, not a copy, to FragEnumeration with begin and number exactly as given;
   * no bounds are checked here.
   */
  public Enumeration getVariables(int begin, int number) {
    return new FragEnumeration(variables, begin, number);
  }

  public int getNbVariables() {
    return variables.size();
  }

}
