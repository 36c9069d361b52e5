package com.prinofen.webdiag;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * Base applet: reads parameters, loads localised strings, double-buffers painting and shows the
 * current error message.
 */
public abstract class WebDiagApplet
	extends Applet
	implements DataManagerListener, ErrorListener
{
	protected static final boolean mode = true;
	
	// Liste des messages multilingues
	protected ListResourceBundle webdiag;
	
	// Temps de rafraichissement
	protected int refresh = 1000;
	
	// Langue
	private String language = "fr";
	
	// Donnees de connection
	protected ConnectionData connectionData;
	
	protected static final Color TEXT_COLOR = Color.black;
	
	public static final String REFRESH_PARAMETER = "Refresh";
	public static final String LANGUAGE_PARAMETER = "Language";
	public static final String CONNECTION_PARAMETER = "Cnx";
	public static final String KEEP_ALIVE = "keep";
	public static final String SERVICE_PARAMETER = "Service";
	
	// Indique si tous les parametres ont ete lu
	// et l'applet a ete initialise totalement.
	protected boolean initialize = false;

	// Gestionnaire de donnees d'echange avec le serveur.
	protected DataManager manager; 
	
	private Image offscreen;

	protected Font font;
	protected Font boldFont;

	protected static final Color FILL_COLOR = Color.lightGray;
	
	private String error;
	
	public WebDiagApplet()
	{
		super();
		System.out.println("WEB DIAGNOSTIC V1.1");						
	}
	
	public void setInitialize(boolean b)
	{
		initialize = b;
	}
	
	public void start()
	{
		super.start();
		setLayout(new BorderLayout());
		setBackground(Color.white);
		// Fonts take the size of the current graphics font, so getGraphics must be non-null when
		// start runs.
		font = new Font("Arial Unicode MS",Font.PLAIN,getGraphics().getFont().getSize());
		boldFont = new Font("Arial Unicode MS",Font.BOLD,font.getSize());
	}

	
	/*
	 * Initialisation de l'applet.
	 */
	public void init()
	{
		super.init();
		readParameters();
		readResources();
		initialize = true;
	}
	
	public void stop()
	{
		super.stop();
		// Assumes start has already created the manager; otherwise this throws
		// NullPointerException.
		manager.setRunning(false);
	}
	
	public void destroy()
	{
		super.destroy();
		manager.setRunning(false);
	}
	
	/*
	 * Lecture des parametres
	 */
	protected void readParameters()
	{
		try
		{
			String refreshValue = getParameter(WebDiagApplet.REFRESH_PARAMETER);
			// A non-numeric Refresh value is printed and keeps the default period; the other
			// parameters are still read.
			try
			{
				if(refreshValue != null) refresh = (new Integer(refreshValue)).intValue();
			}
			catch(NumberFormatException e)
			{
				e.printStackTrace();
			}

			language = getParameter(WebDiagApplet.LANGUAGE_PARAMETER);
			if(language == null)
			{
				// Without a Language parameter, the JVM default locale language is used.
				language = Locale.getDefault().getLanguage();
			}
			
			// Lecture du service
			String cnx = getParameter(WebDiagApplet.CONNECTION_PARAMETER);
			boolean keepAlive = true;
			// Keep-alive is enabled only when Cnx equals "keep", ignoring case.
			if(cnx != null && cnx.equalsIgnoreCase(WebDiagApplet.KEEP_ALIVE))
			{
				keepAlive = true;
			}
			else
			{
				keepAlive = false;
			}
			
			String host = getParameter("host");
			String service = null;
			if (host !=null)
			{
				// The service path is appended directly after the host, so it is expected to start
				// with a slash.
				service = new StringBuffer("http://").append(host).append(getParameter(WebDiagApplet.SERVICE_PARAMETER)).toString();
			}
			else
			{
				service = new StringBuffer("http://").append(getCodeBase().getHost()).append(getParameter(WebDiagApplet.SERVICE_PARAMETER)).toString();
			}

			connectionData = new ConnectionData(service, keepAlive);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * Lecture des fichiers de ressources
	 */
	public void readResources()
	{
		webdiag = (ListResourceBundle)new WebDiagStrings("com.prinofen.webdiag.resources.WebDiagStrBundle",language).getStrings();
	}
	
	/*
	 * Definit le nom du service auquelle l'applet doit se connecter
	 */
	public void setService(String service)
	{
		if(connectionData == null)
		{
			connectionData = new ConnectionData(service, false);
		}
		else
		{
			connectionData.setService(service);
		}
	}
	
	/*
	 * Garde la connection TCP active ou non
	 */
	public void setKeepAlive(boolean b)
	{
		if(connectionData == null)
		{
			connectionData = new ConnectionData("", b);
		}
		else
		{
			connectionData.setKeepAlive(b);
		}
	}
	
	/*
	 * Definit la periode de raffraichissement des donnees
	 */
	public void setRefreshValue(int refresh)
	{
		this.refresh = refresh;
	}
	
	/*
	 * Definit la langue courrante de l'applet
	 */
	public void setLanguage(String language)
	{
		this.language = language;
	}

	/*
	 * Reinitialisation du composant
	 */
	public void invalidate()
	{
		super.invalidate();
		// Dropping the buffer makes update recreate it at the new size on the next paint.
		offscreen = null;
	}

	/*
	 * Renvoie la langue courrante de l'applet
	 */
	public String getLanguage()
	{
		if(language == null) return "fr";
		return language;
	}
	
	/*
	 * Permet un rafraichissement sans flash
	 */
	public void update(Graphics g)
	{
		if(offscreen == null)
		{
			// The buffer is reused across repaints until invalidate clears it.
			offscreen = createImage(getSize().width, getSize().height);
		}
		Graphics offscreenGraphics = offscreen.getGraphics();
		offscreenGraphics.setClip(0,0,getSize().width, getSize().height);
		paint(offscreenGraphics);
		g.drawImage(offscreen, 0, 0, null);
		offscreenGraphics.dispose();
	}
	
	/*
	 * Gestion de l'affichage de l'applet
	 */
	public void paint(Graphics g)
	{
		if(error != null)
		{
			g.setColor(Color.red);
			g.setFont(new Font("Arial Unicode MS",g.getFont().getStyle(),g.getFont().getSize()));
			// The error string is a resource key, so webdiag must already be loaded.
			g.drawString(webdiag.getString(error),10,20);
		}
	}
	
	/**
	 * Renseigne le message d'erreur s'il y en a un.
	 */
	public void setError(String error)
	{
		this.error = error;
	}
	
	/**
	 * Gestion des erreurs.
	 */
	public void errorOccured(ErrorEvent e)
	{
		error = (String)e.getSource();
		validate();
		repaint();
	}

}
