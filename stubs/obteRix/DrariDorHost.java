// Stand-in for the host program, the P-system simulator that loads this plug-in: it builds a
// config and a simulator from its arguments, then opens the plug-in's window.
package obteRix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.gcn.plinguacore.simulator.ISimulator;
import org.gcn.plinguacore.util.psystem.Psystem;
import org.gcn.plinguacore.util.psystem.simplekernel.SimpleKernelLikePsystem;

import draridor.plugins.promela.PromelaJFrame;

public class DrariDorHost implements IDrariDorConfig, IGeneralData {

	private final File pLinguaFile;
	private final String userfilesPath;
	private final int stepsByCycle;

	public DrariDorHost(File pLinguaFile, String userfilesPath, int stepsByCycle) {
		this.pLinguaFile = pLinguaFile.getAbsoluteFile();
		this.userfilesPath = userfilesPath.endsWith(File.separator) ? userfilesPath : userfilesPath + File.separator;
		this.stepsByCycle = stepsByCycle;
	}

	/**
	 * The simulator of the P-Lingua file: its P system is kernel-like when the file's
	 * {@code @model<...>} line names a kernel model.
	 */
	public ISimulator simulator() throws IOException {
		boolean kernel = false;
		for (String line : Files.readAllLines(pLinguaFile.toPath())) {
			line = line.trim();
			if (line.startsWith("@model<")) {
				kernel = line.toLowerCase().contains("kernel");
			}
		}
		final Psystem ps = kernel ? new SimpleKernelLikePsystem() : new Psystem();
		return () -> ps;
	}

	public String getPropertiesPath() {
		return userfilesPath;
	}

	public String getUserfilesPath() {
		return userfilesPath;
	}

	public String getConfigPath() {
		return userfilesPath;
	}

	public String getDataPath() {
		return userfilesPath;
	}

	public String getDatabasePath() {
		return userfilesPath;
	}

	public IGeneralData getGeneralData() {
		return this;
	}

	public File getPLinguaFile() {
		return pLinguaFile;
	}

	public String getModelPath() {
		return pLinguaFile.getPath();
	}

	public String getAppName() {
		return "host stand-in";
	}

	public int getIdApp() {
		return 0;
	}

	public int getSimulatedCycles() {
		return 0;
	}

	public int getStepsByCycle() {
		return stepsByCycle;
	}

	/**
	 * args: P-Lingua file, user directory, steps by cycle, then the plug-in's own optional
	 * arguments: NORMAL or SPLIT, Promela file name, Spin output file name.
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 3) {
			System.err.println("usage: <P-Lingua file> <user directory> <steps by cycle> [NORMAL|SPLIT [Promela file name [Spin output file name]]]");
			System.exit(2);
		}
		final DrariDorHost host = new DrariDorHost(new File(args[0]), args[1], Integer.parseInt(args[2]));
		final ISimulator sim = host.simulator();
		final String[] pluginArgs = Arrays.copyOfRange(args, 3, args.length);
		SwingUtilities.invokeLater(() -> PromelaJFrame.openPromelaJFrame(pluginArgs, host, sim));
	}
}
