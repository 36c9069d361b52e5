package com.prinofen.webdiag.xml;

import com.prinofen.webdiag.object.WebDiagData;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Class to read the XML response.
 * The XML document is passed to the handler which has the logic to handle and to store it
 * in a object extending WebDiagData.
 */
public class WebDiagXMLReader {
  private WebDiagHandler handler;

  public WebDiagXMLReader() {
  }

  public WebDiagXMLReader(WebDiagHandler handler) {
    this.handler = handler;
  }

  /**
   * Invoke the SAX Parser by using the SAX API
   *
   * @param XMLData InputStream the XML response stream
   * @return WebDiagData Object the object storing the XML information
   *         messaging: Messaging object
   *         ioscanning: IOScanning object
   *         globaldata:GlobalData object
   *         bandwidth: Bandwidth object
   * @exception ParserConfigurationException if the internal XML Parser is not configurated correctly
   * @exception IOException if an error occurs while reading the stream
   * @exception SAXException if an error occurs with the SAX parser
   * @see WebDiagHandler
   */
  public WebDiagData read(InputStream XMLData)
      throws MalformedURLException, ParserConfigurationException, IOException, SAXException {

    // Uses the handler given to the constructor; after the no-argument constructor it is null.
    return read(XMLData, handler);
  }

  /**
   * The handler collects the parse result, and getWebDiagData is read only after the parse has
   * finished.
   */
  public WebDiagData read(InputStream XMLData, WebDiagHandler handler)
      throws MalformedURLException, ParserConfigurationException, IOException, SAXException {

    //Create the InputSource
    InputSource source = new InputSource(XMLData);

    //Create the SAXParser, without resolving external entities
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // External general and parameter entities are turned off, so the document cannot pull in
    // outside files or URLs while it is parsed.
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    SAXParser parser = factory.newSAXParser();

    //Parsing
    parser.parse(source, handler);

    // Returns whatever the handler built; the handler keeps it until its next startDocument.
    return handler.getWebDiagData();
  }

}
