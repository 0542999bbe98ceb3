/*
 * Checks that the Promela file generator writes the host's steps by cycle into the named file, and
 * that it raises a titled dialog instead when the P system is not kernel-like or the target
 * directory is missing. DialogCloser disposes each dialog and keeps its title, so the title list
 * shows which messages the generator raised.
 */
package draridor.plugins.promela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import obteRix.DrariDorHost;

import org.gcn.plinguacore.util.psystem.Psystem;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PromelaFileGeneratorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit builds a new test instance for each test, so every test gets its own closer and starts
	 * with an empty title list.
	 */
	private final DialogCloser dialogs = new DialogCloser();
	private final File example = new File("userfiles/example.pli");

	@After
	public void tearDown() {
		dialogs.stop();
	}

	@Test
	public void writesTheStepsByCycleToTheNamedFile() throws Exception {
		DrariDorHost host = new DrariDorHost(example, tmp.getRoot().getPath(), 7);
		File pml = new File(tmp.getRoot(), "model.pml");
		PromelaFileGenerator.generatePromelaFile(new String[] {pml.getPath()}, host.simulator(), host);
		assertTrue(new String(Files.readAllBytes(pml.toPath())).contains("#define STEPS 7"));
		// An empty list means the generator showed no dialog at all.
		assertEquals(Collections.emptyList(), dialogs.titles);
	}

	@Test
	public void warnsAndWritesNothingForAPsystemThatIsNotKernelLike() {
		File pml = new File(tmp.getRoot(), "model.pml");
		// A lambda serves as the simulator because ISimulator has a single method; it returns a
		// plain Psystem, not a SimpleKernelLikePsystem.
		PromelaFileGenerator.generatePromelaFile(new String[] {pml.getPath()}, () -> new Psystem(),
				new DrariDorHost(example, tmp.getRoot().getPath(), 7));
		assertFalse(pml.exists());
		assertEquals(Arrays.asList("Non-compatible model"), dialogs.titles);
	}

	@Test
	public void reportsAUserDirectoryThatDoesNotExist() throws Exception {
		// The host appends a separator, so the target becomes model.pml inside a missing directory
		// that is never created.
		DrariDorHost host = new DrariDorHost(example, tmp.getRoot().getPath() + "/missing", 7);
		PromelaFileGenerator.generatePromelaFile(new String[] {host.getUserfilesPath() + "model.pml"}, host.simulator(), host);
		assertEquals(Arrays.asList("File not found!"), dialogs.titles);
	}
}
