package draridor.plugins.promela;

import obteRix.IDrariDorConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.gcn.plinguacore.parser.output.promela.BasePromelaOutputParser;
import org.gcn.plinguacore.parser.output.promela.PromelaOutputParserFactory;
import org.gcn.plinguacore.simulator.ISimulator;
import org.gcn.plinguacore.util.psystem.Psystem;
import org.gcn.plinguacore.util.psystem.simplekernel.SimpleKernelLikePsystem;

/**
 * Class used to generate the promela file of a simulation.
 *
 */
public class PromelaFileGenerator {

	/**
	 * Generation of the promela file code corresponding to a simulation.
	 * @param args Promela file path
	 * @param sim ISimulator of the current simulation
	 */
	public static void generatePromelaFile(String[] args, ISimulator sim, IDrariDorConfig config)  {


		if (sim == null) {
			JOptionPane.showMessageDialog(null, "Simulator object not found!");
		} else {
			// Using a Psystem object for the managed model
			Psystem ps = sim.getPsystem();

			// Actual implementation for Kernel-like P systems
			if (ps instanceof SimpleKernelLikePsystem) {
				FileWriter fw = null;
				File pf = null;
				try {
					// Creation/retrieval of the promela file
					String path = "userfiles/promela-file.pml";
					// Only a non-empty first argument replaces the default path. Later arguments
					// are ignored, and null or empty values fall back to
					// userfiles/promela-file.pml.
					if (args != null && args.length > 0) {
						String searchPath = args[0];
						if (searchPath != null && !searchPath.equals("")) {
							path = searchPath;
						}
					}
					pf = new File(path);
					// FileWriter creates or truncates the file. It throws IOException when the
					// parent directory is missing, which is reported below.
					fw = new FileWriter(pf);


					// Promela parser and writer
					BasePromelaOutputParser op = new PromelaOutputParserFactory();
					// The Promela model covers the steps of one cycle. The caller must pass a
					// non-null config with general data.
					op.setSimulationStepCount(config.getGeneralData().getStepsByCycle());
					op.parse(ps,fw);
					
					// Promela file closing
					fw.close();
				} catch (IOException e) {
					String message = "File "+pf.getAbsolutePath()+ " not found";
					JOptionPane.showMessageDialog(null, message, "File not found!", JOptionPane.ERROR_MESSAGE);
					e.printStackTrace();
				} finally {
					// Closes the writer when writing or parsing failed before the close above.
					try {
						if (fw != null) fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				String message = "This functionality has been developed for Kernel P Systems!"
						+ "\nIt is not available for other models.";
				JOptionPane.showMessageDialog(null, message, "Non-compatible model",
						JOptionPane.WARNING_MESSAGE);
			}
		}
	}
}
