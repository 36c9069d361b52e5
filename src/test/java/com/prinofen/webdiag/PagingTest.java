/*
 * Checks paging at two levels: a ScrollLink alone, and the applets that take its value as the
 * first index of the page they show. A click is sent as a mouse enter followed by a release on the
 * UpDownButton at component 0 (up) or 1 (down). The tests assert either the values a listener
 * receives or the applet's firstVariableIdent.
 */
package com.prinofen.webdiag;

import static com.prinofen.webdiag.AppletHost.await;
import static com.prinofen.webdiag.AppletHost.mouse;
import static org.junit.Assert.assertEquals;

import com.prinofen.webdiag.object.GlobalData;
import com.prinofen.webdiag.object.IOScanning;
import com.prinofen.webdiag.util.UpDownButton;

import java.awt.Label;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * The arrows of a ScrollLink and the paging rules of the applets that listen to it.
 */
public class PagingTest
{
	private static final int UP = 0;
	private static final int DOWN = 1;

	private static void click(ScrollLink scroll, int arrow)
	{
		UpDownButton button = (UpDownButton) scroll.getComponent(arrow);
		// Enter comes before release, the order a pointer pressing and letting go over the button
		// delivers them.
		mouse(button, MouseEvent.MOUSE_ENTERED);
		mouse(button, MouseEvent.MOUSE_RELEASED);
	}

	@Test
	public void scrollLinkStopsAtZero()
	{
		ScrollLink scroll = new ScrollLink(0, 0, 30, 170, 16);
		List<Integer> values = new Vector<Integer>();
		scroll.addListener(values::add);
		click(scroll, UP);
		click(scroll, DOWN);
		click(scroll, DOWN);
		click(scroll, UP);
		click(scroll, UP);
		click(scroll, UP);
		// Only four of the six clicks reach the listener: the up at 0 and the final up at 0 report
		// nothing, and 16, 32, 16, 0 shows a step of 16.
		assertEquals(Arrays.asList(16, 32, 16, 0), values);
	}

	@Test
	public void gridsPageBy16WhileMoreThan48VariablesRemain()
	{
		GlobalData globalData = new GlobalData();
		IOScanning ioScanning = new IOScanning();
		// 65 variables make 16 a valid first index, since 49 remain, which is more than 48. From
		// 32 only 33 would remain.
		for(int i = 0; i < 65; i++)
		{
			globalData.addVariable(1, "127.0.0.1");
			ioScanning.addVariable(1, "127.0.0.1");
		}
		DataApplet[] applets = {new GlobalDataApplet(), new IOScanningApplet()};
		for(DataApplet applet : applets)
		{
			// The scroll link is set directly and the applet registered as its listener, so no
			// host or init is needed.
			applet.scroll = new ScrollLink(0, 0, 30, 170, 16);
			applet.scroll.addListener(applet);
			// before any data the arrows step back
			click(applet.scroll, DOWN);
			assertEquals(0, applet.firstVariableIdent);
		}
		// dataChange hands each applet its 65 variables directly, without polling.
		applets[0].dataChange(globalData);
		applets[1].dataChange(ioScanning);
		for(DataApplet applet : applets)
		{
			click(applet.scroll, DOWN);
			assertEquals(16, applet.firstVariableIdent);
			// 32 leaves only 33 variables: the page stays and the arrows step back to 16
			click(applet.scroll, DOWN);
			assertEquals(16, applet.firstVariableIdent);
			click(applet.scroll, UP);
			assertEquals(0, applet.firstVariableIdent);
		}
	}

	@Test
	public void messagingPagesBy10WhileConnectionsRemain() throws Exception
	{
		StringBuffer document = new StringBuffer("<MESSAGING>");
		for(int i = 0; i < 15; i++) document.append("<CN><A>127.0.0." + i + "</A></CN>");
		AppletHost host = new AppletHost(document.append("</MESSAGING>").toString());
		try
		{
			MessagingApplet applet = host.start(new MessagingApplet());
			Label first = (Label) applet.getComponent(0);
			await(() -> "127.0.0.0".equals(first.getText()));
			click(applet.scroll, DOWN);
			await(() -> "127.0.0.10".equals(first.getText()));
			// A down on the last page is refused, so the following up returns to the first page
			// rather than the second.
			click(applet.scroll, DOWN);
			click(applet.scroll, UP);
			await(() -> "127.0.0.0".equals(first.getText()));
			click(applet.scroll, DOWN);
			await(() -> "127.0.0.10".equals(first.getText()));
			// the connections fall below the page shown: the page empties
			host.document = "<MESSAGING><CN><A>127.0.0.0</A></CN></MESSAGING>";
			await(() -> first.getText().isEmpty());
		}
		finally
		{
			// This test creates its own host outside the @After hook, so it closes it here.
			host.close();
		}
	}
}
