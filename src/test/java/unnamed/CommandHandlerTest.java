/*
 * Launches the example MIDlet once under a headless emulator with standard output captured, then
 * calls CommandHandler's public methods and compares what they print. Each test starts from reset,
 * which empties the capture and puts the shared static flags and the screen id back to fixed
 * values, so no test depends on another's leftovers. Sent actions are checked as text, since the
 * request service prints one line per action and sent builds the expected lines.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

// Starts the game's example once, headless, and drives the mod through its public calls.
// The key server refuses every request; tests that need activation set the mod's flags themselves.
public class CommandHandlerTest
{
	/**
	 * The banner the game prints on start; startGame waits for it and for the text that follows
	 * it.
	 */
	private static final String BANNER = "Avatar nâng cấp nhanh mở khóa - DemoTeam\n";
	/**
	 * Command strings are decoded with CommandHandler's own decodeString rather than written out
	 * here.
	 */
	private static final String ACTIVATE = CommandHandler.decodeString(new int[] { 141, 135, 101, 180, 179 });
	private static final String TOGGLE = CommandHandler.decodeString(new int[] { 141, 135, 101, 179, 184, 177 });
	private static final String SWITCH_OFF = CommandHandler.decodeString(new int[] { 141, 135, 101, 180, 171, 171 });
	/**
	 * The four buy commands, in the same order as the patterns paired with them in
	 * buyCommandsSendTheirPatternBehindTheGate.
	 */
	private static final String[] BUY = { CommandHandler.decodeString(new int[] { 116, 176, 168, 189 }),
			CommandHandler.decodeString(new int[] { 116, 176, 168, 173, 187 }),
			CommandHandler.decodeString(new int[] { 116, 176, 168, 185 }),
			CommandHandler.decodeString(new int[] { 116, 179, 173, 167 }) };
	private static final String NOT_ACTIVATED = CommandHandler.decodeString(new int[] { 136, 173, 501, 166, 101, 176, 306, 168, 173,
			101, 173, 180, 7910, 185, 101, 166, 186, 185, 180, 101, 178, 186, 166, 101, 176, 174, 178, 101, 168, 501, 486, 179, 172 });
	/**
	 * Actions sent for one unit of quantity; sent repeats a whole pattern once per unit.
	 */
	private static final int[] REPEAT = { 9 };
	private static final int[] SEQUENCE = { 9, 9, 9, 4 };
	private static final int[] GROUP = { 9, 9, 9, 4, 9, 9, 9, 4, 9, 9, 9, 4, 5 };
	private static final int[] SINGLE = { 10 };

	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static String startup;

	@BeforeClass
	public static void startGame() throws Exception
	{
		// UTF-8 on both the writing and the reading side, so the non-ASCII banner compares equal.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The system class loader makes the MIDlet use the same static fields the tests set and
		// read.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "unnamed.main" });
		// The first paint starts DelayedStartTask; wait for its message after the banner.
		for (int i = 0; i < 100 && (printed().indexOf(BANNER) < 0 || printed().endsWith(BANNER)); i++)
		{
			Thread.sleep(50);
		}
		// The loop gives up after 100 × 50 ms = 5 s without failing; the extra 200 ms lets the
		// start task finish printing before the snapshot.
		Thread.sleep(200);
		// Kept because reset empties the capture before every test, and two tests still need the
		// startup output.
		startup = printed();
	}

	@Before
	public void reset()
	{
		out.reset();
		// Defaults: handler enabled, not ready, gate closed, quantity entry off, and screen 23,
		// the only screen where activation reaches the key server.
		CommandHandler.enabled = true;
		CommandHandler.ready = false;
		CommandHandler.serverValue = 7;
		FeatureSwitch.enabled = false;
		AutoToggle.active = false;
		ScreenInfo.currentId = 23;
	}

	private static String printed()
	{
		try
		{
			return out.toString("UTF-8");
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Example: sent(2, {9}) gives "sendAction 7 0 9\n" twice, the line format the request service
	 * prints.
	 */
	private static String sent(int times, int[] actions)
	{
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < times; i++)
		{
			for (int j = 0; j < actions.length; j++)
			{
				s.append("sendAction 7 0 ").append(actions[j]).append('\n');
			}
		}
		return s.toString();
	}

	@Test
	public void bannerPrintsOnlyWhileEnabled()
	{
		assertTrue(startup.indexOf(BANNER) >= 0);
		CommandHandler.enabled = false;
		CommandHandler.printBanner(0, null, null);
		assertEquals("", printed());
	}

	@Test
	public void overlayDrawsThreeLinesAndStartsTheTaskOnFirstPaintOnly() throws Exception
	{
		// Text after the banner in the startup capture is the start task's message, showing that
		// the first paint started it.
		assertTrue(startup.substring(startup.indexOf(BANNER) + BANNER.length()).trim().length() > 0);
		Image image = Image.createImage(240, 70);
		// A second paint, onto a fresh 240×70 image; the 300 ms wait gives a restarted task time
		// to print, and nothing may appear.
		CommandHandler.paintOverlay(image.getGraphics());
		Thread.sleep(300);
		assertEquals("", printed());
		// One row inside each of the three overlay lines; a row counts as drawn if any pixel is
		// not white, with alpha masked off, since a new mutable image starts all white.
		int[] rows = { 8, 42, 57 };
		for (int r = 0; r < rows.length; r++)
		{
			int[] row = new int[240];
			image.getRGB(row, 0, 240, 0, rows[r], 240, 1);
			boolean drawn = false;
			for (int x = 0; x < row.length; x++)
			{
				drawn |= (row[x] & 0xFFFFFF) != 0xFFFFFF;
			}
			assertTrue("line " + r, drawn);
		}
	}

	@Test
	public void startTaskShowsItsMessageAndStaysNotActivatedWhenRefused()
	{
		try
		{
			// Run directly while the server refuses; the run must end in the expected exception
			// after printing its message, with both flags still cleared.
			new DelayedStartTask().run();
			fail();
		}
		catch (ArrayIndexOutOfBoundsException expected)
		{
		}
		assertTrue(printed().length() > 0);
		assertFalse(CommandHandler.ready);
		assertFalse(FeatureSwitch.enabled);
	}

	@Test
	public void activationCommandAsksTheKeyServerOnlyOnScreen23()
	{
		// Off screen 23 the command leaves the gate closed.
		ScreenInfo.currentId = 22;
		CommandHandler.handleCommand(ACTIVATE);
		assertFalse(FeatureSwitch.enabled);
		ScreenInfo.currentId = 23;
		try
		{
			// On screen 23 the gate is opened, then the refused reply ends in
			// NumberFormatException; ready stays false and nothing is printed.
			CommandHandler.handleCommand(ACTIVATE);
			fail();
		}
		catch (NumberFormatException expected)
		{
		}
		assertTrue(FeatureSwitch.enabled);
		assertFalse(CommandHandler.ready);
		assertEquals("", printed());
	}

	@Test
	public void toggleCommandFlipsQuantityEntryWithOneMessageEachWay()
	{
		CommandHandler.handleCommand(TOGGLE);
		assertTrue(AutoToggle.active);
		String on = printed();
		out.reset();
		CommandHandler.handleCommand(TOGGLE);
		assertFalse(AutoToggle.active);
		assertTrue(on.length() > 0);
		// Switching on and switching off print different messages.
		assertNotEquals(on, printed());
	}

	@Test
	public void switchOffCommandClearsTheGate()
	{
		FeatureSwitch.enabled = true;
		CommandHandler.handleCommand(SWITCH_OFF);
		assertFalse(FeatureSwitch.enabled);
	}

	@Test
	public void buyCommandsSendTheirPatternBehindTheGate()
	{
		FeatureSwitch.enabled = true;
		CommandHandler.ready = true;
		int[][] patterns = { REPEAT, SEQUENCE, GROUP, SINGLE };
		for (int i = 0; i < BUY.length; i++)
		{
			out.reset();
			CommandHandler.handleCommand(BUY[i]);
			// A bare command and a non-numeric count send nothing; only " 2" sends, the pattern
			// twice, and the command names any failure.
			CommandHandler.handleCommand(BUY[i] + " x");
			CommandHandler.handleCommand(BUY[i] + " 2");
			assertEquals(BUY[i], sent(2, patterns[i]), printed());
		}
	}

	@Test
	public void buyCommandsOutsideTheGateAlertAndSendNothing()
	{
		// Gate open but ready false: each buy shows the alert, printed with its newline, and sends
		// nothing.
		FeatureSwitch.enabled = true;
		for (int i = 0; i < BUY.length; i++)
		{
			out.reset();
			CommandHandler.handleCommand(BUY[i] + " 2");
			assertEquals(BUY[i], NOT_ACTIVATED + "\n", printed());
		}
		// The reverse case, ready without the gate, alerts too, so both flags are needed.
		FeatureSwitch.enabled = false;
		CommandHandler.ready = true;
		out.reset();
		CommandHandler.handleCommand(BUY[0] + " 2");
		assertEquals(NOT_ACTIVATED + "\n", printed());
	}

	@Test
	public void quantitySettersSendThePatternOfTheKeyMethodTheyCall()
	{
		// Setters send even with both flags cleared by reset; the expected order shows
		// setGroupCount sends SEQUENCE and setSequenceCount sends GROUP.
		CommandHandler.setRepeatCount("2");
		CommandHandler.setGroupCount("2");
		CommandHandler.setSequenceCount("2");
		CommandHandler.setSingleCount("2");
		assertEquals(sent(2, REPEAT) + sent(2, SEQUENCE) + sent(2, GROUP) + sent(2, SINGLE), printed());
		out.reset();
		// A null count sends nothing and throws nothing.
		CommandHandler.setRepeatCount(null);
		CommandHandler.setGroupCount(null);
		CommandHandler.setSequenceCount(null);
		CommandHandler.setSingleCount(null);
		assertEquals("", printed());
	}

	@Test
	public void splitKeepsTheLastPartAndAddsNoEmptyOne()
	{
		// "a||b" keeps the empty middle part; "a|b|" ends at "b" with no empty trailing part.
		assertArrayEquals(new String[] { "a", "", "b" }, DelayedStartTask.split("a||b", "|"));
		assertArrayEquals(new String[] { "a", "b" }, DelayedStartTask.split("a|b|", "|"));
	}
}
