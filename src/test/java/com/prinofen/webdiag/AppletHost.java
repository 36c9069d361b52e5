package com.prinofen.webdiag;

import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.BooleanSupplier;

/**
 * The host's part in the tests: the applet's parameters, code base and context, a Frame that shows
 * the applet before start, and an HTTP server on a free loopback port that serves document.
 */
class AppletHost implements AppletStub
{
	final Map<String, String> parameters = new HashMap<String, String>();
	// Documents the applet asked the context to show
	final List<URL> shown = new Vector<URL>();
	// Connection header of each request the server received
	final List<String> connectionHeaders = new Vector<String>();
	/**
	 * Volatile because tests swap the document while the server thread answers polls.
	 */
	volatile String document;
	final HttpServer server;
	private Frame frame;
	private WebDiagApplet applet;

	AppletHost(String document) throws IOException
	{
		this.document = document;
		// Port 0 lets the system pick a free port, which the host parameter then carries.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			connectionHeaders.add(exchange.getRequestHeaders().getFirst("Connection"));
			// Read on each request, so a new document is served from the next poll on.
			byte[] body = this.document.getBytes("UTF-8");
			// The length is known in advance, so the response is sent with a fixed length rather
			// than chunked.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		parameters.put("host", "localhost:" + server.getAddress().getPort());
		parameters.put(WebDiagApplet.SERVICE_PARAMETER, "/webdiag.xml");
		parameters.put(WebDiagApplet.REFRESH_PARAMETER, "100");
	}

	/**
	 * Starts the applet as the host does: init, shown in a frame, then start.
	 */
	<A extends WebDiagApplet> A start(A applet)
	{
		// Kept so that close can stop the applet.
		this.applet = applet;
		applet.setStub(this);
		applet.init();
		frame = new Frame();
		frame.add(applet);
		frame.setSize(800, 400);
		frame.setVisible(true);
		applet.start();
		return applet;
	}

	void close()
	{
		if(applet != null) applet.stop();
		if(frame != null) frame.dispose();
		server.stop(0);
	}

	static void await(BooleanSupplier condition) throws InterruptedException
	{
		// The condition is checked before any sleep, so one already true returns at once.
		for(long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20))
		{
			if(System.currentTimeMillis() > end) fail("condition not met in 10 s");
		}
	}

	static void mouse(Component source, int id)
	{
		source.dispatchEvent(new MouseEvent(source, id, 0, 0, 1, 1, 1, false));
	}

	public boolean isActive() 					{return true;}
	/**
	 * The document base and the code base are both the server root.
	 */
	public URL getDocumentBase() 				{return getCodeBase();}
	public String getParameter(String name) 	{return parameters.get(name);}
	public void appletResize(int width, int height) {}

	public URL getCodeBase()
	{
		try {
			return new URL("http://" + parameters.get("host") + "/");
		}
		catch(IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public AppletContext getAppletContext()
	{
		// Every method returns null, so only methods with void or object results may be called on
		// this context. showDocument is recorded and nothing is shown.
		return (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {AppletContext.class},
			(proxy, method, args) -> {
				if(method.getName().equals("showDocument")) shown.add((URL) args[0]);
				return null;
			});
	}
}
