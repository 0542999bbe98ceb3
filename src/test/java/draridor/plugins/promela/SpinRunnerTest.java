/*
 * Generates a four-step Promela file for the example model, then runs SpinRunner on it and checks
 * that Spin's report in spin.txt shows no errors.
 */
package draridor.plugins.promela;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import obteRix.DrariDorHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpinRunnerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesSpinsVerificationOutput() throws Exception {
		DrariDorHost host = new DrariDorHost(new File("userfiles/example.pli"), tmp.getRoot().getPath(), 4);
		PromelaFileGenerator.generatePromelaFile(new String[] {host.getUserfilesPath() + "model.pml"}, host.simulator(), host);
		// getUserfilesPath ends with a separator, which SpinRunner needs because it joins the
		// directory and the output name by plain concatenation.
		SpinRunner.main(new String[] {"model.pml", "spin.txt", host.getUserfilesPath()});
		assertTrue(new String(Files.readAllBytes(new File(tmp.getRoot(), "spin.txt").toPath())).contains("errors: 0"));
	}
}
