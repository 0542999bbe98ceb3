/*
 * Drives the Promela window's menu items on the Swing event thread: showing the P-Lingua text,
 * generating the Promela file, running Spin, editing, saving, opening a new window and exiting.
 * Each test works on a copy of the example model in a temporary folder, so saves never touch the
 * shared example. The test opens the window through open and finds it among the showing frames by
 * title. DialogCloser disposes message dialogs and records their titles for the assertions;
 * tearDown stops it and disposes every frame so that no window carries over into the next test.
 */
package draridor.plugins.promela;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.FontUIResource;

import obteRix.DrariDorHost;

import org.gcn.plinguacore.simulator.ISimulator;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PromelaJFrameTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final DialogCloser dialogs = new DialogCloser();
	private File pli;
	private DrariDorHost host;

	@Before
	public void setUp() throws Exception {
		pli = new File(tmp.getRoot(), "model.pli");
		Files.copy(new File("userfiles/example.pli").toPath(), pli.toPath());
		// Steps by cycle is 5, which is why the generated Promela text holds #define STEPS 5.
		host = new DrariDorHost(pli, tmp.getRoot().getPath(), 5);
	}

	@After
	public void tearDown() throws Exception {
		dialogs.stop();
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames()) {
				f.dispose();
			}
		});
	}

	private PromelaJFrame open(String panelType) throws Exception {
		// The simulator is built outside invokeAndWait because simulator() throws IOException,
		// which the Runnable lambda cannot throw.
		ISimulator sim = host.simulator();
		SwingUtilities.invokeAndWait(() -> PromelaJFrame.openPromelaJFrame(new String[] {panelType}, host, sim));
		// The expected title carries the name of the copied file, model.pli.
		return showing("Promela model checker - model.pli");
	}

	private static PromelaJFrame showing(String title) {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && f.getTitle().equals(title)) {
				return (PromelaJFrame) f;
			}
		}
		// Failing here, rather than returning null, names the title that was not found.
		throw new AssertionError("no frame " + title);
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}

	@Test
	public void showsTheModelThenItsPromelaFileAndSpinOutput() throws Exception {
		PromelaJFrame frame = open("SPLIT");
		assertTrue(frame.contentPanel instanceof JSplitPane);
		assertEquals(read(pli), frame.plinguaText.getText());
		SwingUtilities.invokeAndWait(frame.itemPromela::doClick);
		assertTrue(frame.promelaText.getText().contains("#define STEPS 5"));
		SwingUtilities.invokeAndWait(frame.itemSpin::doClick);
		assertTrue(frame.spinText.getText().contains("errors: 0"));
		assertEquals(Arrays.asList("Promela file - Successful", "Spin output - Successful"), dialogs.titles);
	}

	@Test
	public void fallsBackToNormalForAnUnknownPanelType() throws Exception {
		// The lowercase split does not give a split pane, so the panel type is matched
		// case-sensitively.
		assertFalse(open("split").contentPanel instanceof JSplitPane);
	}

	@Test
	public void editItemsActOnTheSelection() throws Exception {
		PromelaJFrame frame = open("NORMAL");
		SwingUtilities.invokeAndWait(() -> {
			frame.plinguaText.setText("ab ab");
			// Worked trace: copying "ab" at 3..5 and pasting at 0 gives "abab ab"; the later
			// assertions show cut and delete each leave one space where the selection was.
			frame.plinguaText.select(3, 5);
			frame.itemCopy.doClick();
			frame.plinguaText.setCaretPosition(0);
			frame.itemPaste.doClick();
			assertEquals("abab ab", frame.plinguaText.getText());
			frame.plinguaText.select(5, 7);
			frame.itemCut.doClick();
			assertEquals("abab  ", frame.plinguaText.getText());
			frame.plinguaText.select(2, 4);
			frame.itemDelete.doClick();
			assertEquals("ab   ", frame.plinguaText.getText());
			// With an empty selection, both delete and cut leave the text as it is.
			frame.plinguaText.select(1, 1);
			frame.itemDelete.doClick();
			frame.itemCut.doClick();
			assertEquals("ab   ", frame.plinguaText.getText());
			frame.itemSelectAll.doClick();
			assertEquals("ab   ", frame.plinguaText.getSelectedText());
		});
	}

	@Test
	public void fileItemsSaveToThePLinguaFileOpenANewFrameAndExit() throws Exception {
		// The ñ takes two bytes in UTF-8, so the byte-for-byte check shows that saving writes the
		// text back in UTF-8 unchanged.
		byte[] nonAscii = "@model<kernel_psystems>\n/* A\u00f1o */\n".getBytes("UTF-8");
		Files.write(pli.toPath(), nonAscii);
		PromelaJFrame frame = open("NORMAL");
		SwingUtilities.invokeAndWait(frame.itemSave::doClick);
		assertArrayEquals(nonAscii, Files.readAllBytes(pli.toPath()));
		SwingUtilities.invokeAndWait(() -> {
			frame.plinguaText.setText("changed\n");
			// Generating before saving writes the Promela file under the name promela-file.pml in
			// the user directory.
			frame.itemPromela.doClick();
			frame.itemSave.doClick();
		});
		assertEquals("changed\n", read(pli));
		assertTrue(read(new File(tmp.getRoot(), "promela-file.pml")).contains("#define STEPS 5"));

		// New disposes this frame and opens an untitled one.
		SwingUtilities.invokeAndWait(frame.itemNew::doClick);
		assertFalse(frame.isDisplayable());
		PromelaJFrame untitled = showing("Untitled-Notepad");
		SwingUtilities.invokeAndWait(untitled.itemExit::doClick);
		assertFalse(untitled.isDisplayable());
	}

	@Test
	public void aFailedSpinRunIsReported() throws Exception {
		// A user directory that does not exist makes the Spin run fail.
		host = new DrariDorHost(pli, new File(tmp.getRoot(), "missing").getPath(), 5);
		PromelaJFrame frame = open("NORMAL");
		SwingUtilities.invokeAndWait(frame.itemSpin::doClick);
		assertEquals(Arrays.asList("Run Spin - Error"), dialogs.titles);
		// The wait cursor must be restored even when the run fails.
		assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
	}

	@Test
	public void getUIFontGivesTheFontSet() {
		FontUIResource font = new FontUIResource("Dialog", Font.PLAIN, 17);
		// setUIFont and getUIFont are static, so the same instance comes back.
		PromelaJFrame.setUIFont(font);
		assertSame(font, PromelaJFrame.getUIFont());
	}
}
