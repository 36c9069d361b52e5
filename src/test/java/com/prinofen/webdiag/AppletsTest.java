/*
 * Runs each applet type end to end. An AppletHost serves a fixed XML document over HTTP, and the
 * applet is started as a host would start it. The tests then check what the applet shows:
 * indicator colours and names, labels, painted pixels or reported error keys. The applet polls
 * repeatedly, with the refresh parameter set to 100, so each check first waits with
 * AppletHost.await until the expected data has arrived. Replacing host.document between waits
 * makes a later poll read the new document.
 */
package com.prinofen.webdiag;

import static com.prinofen.webdiag.AppletHost.await;
import static com.prinofen.webdiag.AppletHost.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * One test a job, each through the applet as the host starts it, polling a server of the test.
 */
public class AppletsTest
{
	/**
	 * Set by each test, so closeHost can stop the applet, dispose the frame and stop the server;
	 * it stays null if a test fails before creating it.
	 */
	private AppletHost host;

	@After
	public void closeHost()
	{
		if(host != null) host.close();
	}

	/**
	 * A document of the variables tag with statuses 0 to count-1, at 127.0.0.1 and up.
	 */
	private static String variables(String root, String tag, int count)
	{
		StringBuffer document = new StringBuffer("<" + root + "><STATUS>1</STATUS>");
		for(int i = 0; i < count; i++)
		{
			document.append("<" + tag + "><S>" + i + "</S><A>127.0.0." + (i + 1) + "</A></" + tag + ">");
		}
		return document.append("</" + root + ">").toString();
	}

	/**
	 * Indicator i takes colours[i] and its variable's address; moving over it shows the address,
	 * a click opens it.
	 */
	private void checkGrid(DataApplet applet, Color[] colours) throws Exception
	{
		host.start(applet);
		// Waiting for the last indicator's name means the whole document has been applied before
		// the colours are checked; with 5 colours it waits until indics[4] is named 127.0.0.5.
		await(() -> ("127.0.0." + colours.length).equals(applet.indics[colours.length - 1].getName()));
		for(int i = 0; i < colours.length; i++)
		{
			assertEquals("status " + i, colours[i], applet.indics[i].getBackground());
			assertEquals("127.0.0." + (i + 1), applet.indics[i].getName());
		}
		mouse(applet.indics[1], MouseEvent.MOUSE_MOVED);
		assertEquals(" 127.0.0.2", ((Label) applet.getComponent(0)).getText());
		mouse(applet.indics[1], MouseEvent.MOUSE_CLICKED);
		assertEquals("http://127.0.0.2", host.shown.get(0).toString());
	}

	@Test
	public void globalDataColoursTheGridByStatus() throws Exception
	{
		host = new AppletHost(variables("GLOBALDATA", "GD", 5));
		// Status 0 expects bright gray, 1 green and 3 red, while statuses 2 and 4 both expect
		// black.
		checkGrid(new GlobalDataApplet(), new Color[] {DataApplet.brightGray, DataApplet.green, Color.black, Color.red, Color.black});
	}

	@Test
	public void ioScanningColoursTheGridByStatus() throws Exception
	{
		host = new AppletHost(variables("IOSCANNING", "IO", 4));
		// I/O scanning expects the same colours for statuses 0 to 3.
		checkGrid(new IOScanningApplet(), new Color[] {DataApplet.brightGray, DataApplet.green, Color.black, Color.red});
	}

	@Test
	public void messagingListsTheAddressesAndSkipsUnusedConnections() throws Exception
	{
		host = new AppletHost("<MESSAGING><CN><A>127.0.0.1</A></CN><CN><A>0.0.0.0</A></CN><CN><A>127.0.0.3</A></CN></MESSAGING>");
		MessagingApplet applet = host.start(new MessagingApplet());
		Label[] labels = new Label[10];
		for(int i = 0; i < 10; i++) labels[i] = (Label) applet.getComponent(i);
		await(() -> "127.0.0.3".equals(labels[1].getText()));
		assertEquals("127.0.0.1", labels[0].getText());
		assertTrue(labels[0].isEnabled() && labels[1].isEnabled());
		// Every label past the last listed connection is disabled and blank.
		for(int i = 2; i < 10; i++)
		{
			assertFalse(labels[i].isEnabled());
			assertEquals("", labels[i].getText());
		}
		mouse(labels[1], MouseEvent.MOUSE_CLICKED);
		assertEquals("http://127.0.0.3", host.shown.get(0).toString());
	}

	private static BufferedImage paint(WebDiagApplet applet)
	{
		// Paints into an off-screen 760 by 160 image, so pixels can be read apart from the frame;
		// each call draws from the applet's current data.
		BufferedImage image = new BufferedImage(760, 160, BufferedImage.TYPE_INT_RGB);
		applet.paint(image.getGraphics());
		return image;
	}

	@Test
	public void bandwidthStacksTheSharesInABar() throws Exception
	{
		host = new AppletHost("<BANDWIDTH><GLDT>20</GLDT><IOSC>30</IOSC><MESS>10</MESS></BANDWIDTH>");
		BandwidthApplet applet = host.start(new BandwidthApplet());
		await(() -> paint(applet).getRGB(77, 80) == Color.blue.getRGB());
		// Of the 758 inner pixels from x 2: 20% is 151, 30% 227, 10% 75 and the other 40% 303
		BufferedImage image = paint(applet);
		// Each pair of probes brackets one band edge: 2 + 151 = 153, 153 + 227 = 380 and 380 + 75
		// = 455.
		assertEquals(Color.blue.getRGB(), image.getRGB(150, 80));
		assertEquals(Color.yellow.getRGB(), image.getRGB(154, 80));
		assertEquals(Color.yellow.getRGB(), image.getRGB(377, 80));
		assertEquals(Color.green.getRGB(), image.getRGB(380, 80));
		assertEquals(Color.green.getRGB(), image.getRGB(452, 80));
		assertEquals(Color.gray.getRGB(), image.getRGB(455, 80));
		assertEquals(Color.gray.getRGB(), image.getRGB(755, 80));
	}

	private static boolean paintsRed(WebDiagApplet applet)
	{
		BufferedImage image = paint(applet);
		// Scans x 0 to 199 and y 5 to 24 for any pure red pixel, which these tests take as the
		// error being shown.
		for(int x = 0; x < 200; x++)
			for(int y = 5; y < 25; y++)
				if(image.getRGB(x, y) == Color.red.getRGB()) return true;
		return false;
	}

	@Test
	public void failedPollsAreReportedToTheApplet() throws Exception
	{
		// The document stops inside its end tag, so each poll fails to parse until the document is
		// replaced.
		host = new AppletHost("<BANDWIDTH><GLDT>20</GLDT></BAND");
		BandwidthApplet applet = host.start(new BandwidthApplet());
		List<Object> errors = new Vector<Object>();
		applet.manager.addErrorListener(e -> errors.add(e.getSource()));
		await(() -> errors.contains("error.xmlFormatException"));
		assertTrue(paintsRed(applet));
		// A well-formed document lets a later poll clear the red.
		host.document = "<BANDWIDTH><GLDT>20</GLDT></BANDWIDTH>";
		await(() -> !paintsRed(applet));
		// With the server stopped the next request fails, reporting error.serverNotRespond and
		// painting red again.
		host.server.stop(0);
		await(() -> errors.contains("error.serverNotRespond") && paintsRed(applet));
	}

	@Test
	public void pollsAskToCloseTheConnectionUnlessCnxIsKeep() throws Exception
	{
		// Only init runs here. It builds connectionData from the parameters, and each getXMLData
		// call makes one request whose Connection header the server records.
		host = new AppletHost("<BANDWIDTH/>");
		BandwidthApplet applet = new BandwidthApplet();
		applet.setStub(host);
		applet.init();
		new HTTPWebDiagConnection(applet.connectionData).getXMLData().close();
		host.parameters.put(WebDiagApplet.CONNECTION_PARAMETER, "keep");
		// Running init again after setting the connection parameter to keep rebuilds
		// connectionData, so the second request does not ask to close.
		applet.init();
		new HTTPWebDiagConnection(applet.connectionData).getXMLData().close();
		assertEquals("close", host.connectionHeaders.get(0));
		assertNotEquals("close", host.connectionHeaders.get(1));
	}
}
