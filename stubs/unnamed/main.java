/*
 * Runs a MIDlet that prints the banner, sets screen 23 and paints CommandHandler's overlay with
 * the last message; Chat passes its text to handleCommand, and Quantity, opened only while
 * AutoToggle is active, passes its digits to the chosen setter.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

// Stand-in for the game that loads the mod (the game is not rebuilt): its MIDlet, and the one short
// example that does the game's part: it starts the mod, paints it and hands it chat text and counts.
public class main extends MIDlet implements CommandListener
{
	public static main app;
	public GameFont titleFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	public GameFont normalFont = new GameFont(Font.getDefaultFont());
	private String message = "";
	private final Command chat = new Command("Chat", Command.SCREEN, 1);
	private final Command quantity = new Command("Quantity", Command.SCREEN, 2);
	private final Command ok = new Command("OK", Command.OK, 1);
	private final Command[] setters = { new Command("Repeat", Command.SCREEN, 1), new Command("Group", Command.SCREEN, 2),
			new Command("Sequence", Command.SCREEN, 3), new Command("Single", Command.SCREEN, 4) };
	private final TextBox chatBox = new TextBox("Chat", "", 100, TextField.ANY);
	private final TextBox quantityBox = new TextBox("Quantity", "", 6, TextField.NUMERIC);
	private final Canvas screen = new Canvas()
	{
		protected void paint(Graphics g)
		{
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0x000000);
			CommandHandler.paintOverlay(g);
			normalFont.drawString(g, message, 0, 80, 0);
		}
	};

	protected void startApp()
	{
		app = this;
		CommandHandler.printBanner(0, null, null);
		ScreenInfo.currentId = 23;
		screen.addCommand(chat);
		screen.addCommand(quantity);
		screen.setCommandListener(this);
		chatBox.addCommand(ok);
		chatBox.setCommandListener(this);
		for (int i = 0; i < setters.length; i++)
		{
			quantityBox.addCommand(setters[i]);
		}
		quantityBox.setCommandListener(this);
		Display.getDisplay(this).setCurrent(screen);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	public void showMessage(String s)
	{
		System.out.println(s);
		message = s;
		screen.repaint();
	}

	public void showAlert(String s)
	{
		System.out.println(s);
		Display.getDisplay(this).setCurrent(new Alert(null, s, null, AlertType.INFO), screen);
	}

	public void commandAction(Command c, Displayable d)
	{
		Display display = Display.getDisplay(this);
		if (c == chat)
		{
			chatBox.setString("");
			display.setCurrent(chatBox);
		}
		else if (c == quantity)
		{
			if (AutoToggle.active)
			{
				display.setCurrent(quantityBox);
			}
		}
		else if (c == ok)
		{
			display.setCurrent(screen);
			CommandHandler.handleCommand(chatBox.getString());
		}
		else
		{
			display.setCurrent(screen);
			String s = quantityBox.getString();
			if (c == setters[0]) CommandHandler.setRepeatCount(s);
			else if (c == setters[1]) CommandHandler.setGroupCount(s);
			else if (c == setters[2]) CommandHandler.setSequenceCount(s);
			else CommandHandler.setSingleCount(s);
		}
	}
}
