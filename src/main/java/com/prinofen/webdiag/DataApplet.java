package com.prinofen.webdiag;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;

/**
 * Base applet for a 4x16 grid of clickable indicators, with a scroll link that pages through
 * variables 16 at a time.
 */
abstract public class DataApplet extends WebDiagApplet 
				implements DataManagerListener,ScrollListener, MouseListener,MouseMotionListener {
	
	/**
	 * Number of variables before the first one shown; subclasses set it from the scroll, and the
	 * row labels are computed from it.
	 */
	protected int			firstVariableIdent = 0;
	/**
	 * Indexed row by row as i*16+(j-1), with column j at x=610-j*35, so j=1 sits at x=575 and j=16
	 * at x=50: index 0 is the rightmost canvas of the top row.
	 */
	protected Canvas		indics[];	
	protected ScrollLink	scroll;
	
	private Label	IP_Info;
	
	protected static Color brightGray = new Color(240,240,240); 
	protected static Color green = new Color(128,255,128); 
	
	/**
	 * Color saved on press and restored on release; a single field is shared by all canvases.
	 */
	private Color	backColor;
//==========================================================

	public DataApplet() {
		// Lets the applet itself receive mouse events besides the per-canvas listeners.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);	
	}
	
//==========================================================

	public void start() {
		super.start();

		//Informations IP et sous-reseaux
		IP_Info = new Label();
		IP_Info.setBounds(9,26, 100,20);
		IP_Info.setFont(boldFont);
		IP_Info.setForeground(Color.blue);
		IP_Info.setBackground(Color.white);
		this.add(IP_Info);

		int		index = 0;
		Cursor	c = new Cursor(Cursor.HAND_CURSOR);
		indics = new Canvas[64];		
		for (int i=0;i<4;i++) {
			for (int j=1;j<=16;j++) {
				indics[index] = new Canvas();
				indics[index].setBounds(610-j*35,100+i*45,30,40);
				indics[index].setCursor(c);
				indics[index].setBackground(brightGray);
				indics[index].setEnabled(false);
				indics[index].addMouseListener(this);
				indics[index].addMouseMotionListener(this);
				this.add(indics[index]);
				addMouseMotionListener(this);
        
				index++;
			}        	
		}

		//Scroll link
 		scroll = new ScrollLink(650,100,30,170,16);
		scroll.addListener(this);
		// A null layout keeps the absolute bounds given to the label, the canvases and the scroll
		// link.
		this.setLayout(null);
		this.add(scroll);
		scroll.invalidate();
		scroll.repaint();
	}
	
//==========================================================

	public void paint(Graphics g) {
		
		g.setColor(Color.white);
		// Clears the full width to a height of 1000 pixels before anything else is drawn.
		g.fillRect(0,0,getWidth(),1000);

		if (initialize) {
			drawTop(g);
			drawCenter(g);
			drawCenterData();
			drawBottom(g);
		}
		
		super.paint(g);
	}

	public void drawTop(Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0,0,650,45);
	}
		
	/**
	 * Each row is labelled with its first and last variable numbers, firstVariableIdent+i*16+1 and
	 * +16; with firstVariableIdent 16, row 2 shows 49 and 64. Each number is centred on x=30 or
	 * getWidth()-30 by subtracting half its text width.
	 */
	public void drawCenter(Graphics g) {		
		FontMetrics fm = g.getFontMetrics();
		
		g.setColor(FILL_COLOR);
		g.drawRect(10,50,getWidth()-20,230);
   		g.setColor(Color.lightGray);
   		g.fillRect(15,55,getWidth()-30,40);
		int	x;
		for (int i=0;i<4;i++) {
			g.setColor(FILL_COLOR);
			g.fillRect(getWidth()-45,100+i*45,30,40);			
			g.fillRect(15,100+i*45,30,40);
			g.setColor(TEXT_COLOR);
			String	reverse;
			// By default the first number goes on the right, matching index 0 being the rightmost
			// canvas; REVERSE_LABELS=TRUE puts it on the left instead.
			if ((reverse = getParameter("REVERSE_LABELS")) != null && reverse.equalsIgnoreCase("TRUE")) {
				String number = new Integer(firstVariableIdent+i*16+1).toString();
				x = 30 - (fm.stringWidth(number)/2);
				g.drawString(number,x,120+i*45);
				number = new Integer(firstVariableIdent+i*16+16).toString();
				x = getWidth() - 30 - (fm.stringWidth(number)/2);
				g.drawString(number,x,120+i*45);
			}
			else	{
				String number = new Integer(firstVariableIdent+i*16+1).toString();
				x = getWidth() - 30 - (fm.stringWidth(number)/2);
				g.drawString(number,x,120+i*45);
				number = new Integer(firstVariableIdent+i*16+16).toString();
				x = 30 - (fm.stringWidth(number)/2);
				g.drawString(number,x,120+i*45);
			}
		}
	}	

	/**
	 * Four legend slots 145 pixels apart, each a 30x40 swatch box followed by a 105x40 text box;
	 * slot 2's swatch sits at x=35+5+290=330.
	 */
	public void drawBottom(Graphics g) {
		g.setColor(FILL_COLOR);
		int decal = 35; 
		g.drawRect(decal,285,getWidth()-2*decal,50);
		
		for (int i=0;i<4;i++) {
			g.drawRect( decal+5+145*i,290,30,40 );
			g.drawRect( decal+40+145*i,290,105,40 );
		}
	}
		 	
	public void drawCenterData() {}
		
	public int getWidth() {return 655;} 
		
//==========================================================

  	public void mouseClicked(MouseEvent me) {
	    Canvas src = (Canvas)me.getSource();
  		String 	IP = src.getName();
  		// The canvas name is used as the host, and any failure to build or show the URL is
  		// ignored.
  		try {
			URL httpurl = new URL("http://"+IP);
			this.getAppletContext().showDocument(httpurl);
  		}
  		catch(Exception err) {}
	}

    //Appele lorsqu'un bouton de la souris est presse au dessus d'une zone
    public void mousePressed(MouseEvent me) {
	    Canvas src = (Canvas)me.getSource();
		// The color is saved before darkening so mouseReleased can put it back.
		backColor = src.getBackground();
		src.setBackground(backColor.darker());
    }

    public void mouseReleased(MouseEvent me) {
	    Canvas src = (Canvas)me.getSource();
		src.setBackground(backColor);
    }


    public void mouseEntered(MouseEvent me) {}
    public void mouseExited(MouseEvent me)  {}
    public void mouseDragged(MouseEvent me) {}
	
    public void mouseMoved(MouseEvent me) {
	    // The exact-class test leaves out subclasses and the applet itself, which clears the label.
	    if (me.getSource().getClass() == Canvas.class) {
			IP_Info.setText(new StringBuffer(" ").append(((Canvas)me.getSource()).getName()).toString());
	    }
	    else
			IP_Info.setText("");
    }
}
