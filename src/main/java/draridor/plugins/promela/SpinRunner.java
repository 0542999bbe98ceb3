package draridor.plugins.promela;

import java.io.File;
import java.io.IOException;

/**
 * Class used to run the Spin model checker on a promela file.
 *
 */
public class SpinRunner {

	/**
	 * Runs {@code spin -run} on the promela file in the user directory, waits for it, and writes
	 * all that it prints, standard output and errors, to the spin output file.
	 * <ul>
	 * <li> args[0]: the promela file name,</li>
	 * <li> args[1]: the spin output file name, and</li>
	 * <li> args[2]: the user directory, which both names are concatenated to.</li>
	 * </ul>
	 * @param args arguments naming the files
	 */
	public static void main(String[] args) throws IOException {
		String userDir = args[2];
		ProcessBuilder pb = new ProcessBuilder("spin", "-run", args[0]);
		// spin runs inside the user directory, so args[0] is resolved relative to it.
		pb.directory(new File(userDir));
		pb.redirectErrorStream(true);
		// The names are joined as plain strings, so the user directory must end with a separator,
		// e.g. "/tmp/u/" + "spin.txt".
		pb.redirectOutput(new File(userDir + args[1]));
		try {
			pb.start().waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
