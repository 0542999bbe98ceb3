// Stand-in for the outside P-Lingua library, which no registry serves: only what the plug-in calls.
package org.gcn.plinguacore.parser.output.promela;

import java.io.IOException;
import java.io.Writer;

import org.gcn.plinguacore.util.psystem.Psystem;

/**
 * Writes a Promela model of a P system: one process that takes the set number of simulation
 * steps, and an assertion that it took exactly that many.
 */
public class BasePromelaOutputParser {

	private int simulationStepCount;

	public void setSimulationStepCount(int simulationStepCount) {
		this.simulationStepCount = simulationStepCount;
	}

	/**
	 * This stub writes a fixed loop, while P-Lingua translates the P system's rules.
	 */
	public void parse(Psystem ps, Writer writer) throws IOException {
		writer.write("/* Promela model of a " + ps.getClass().getSimpleName() + " */\n"
				+ "#define STEPS " + simulationStepCount + "\n\n"
				+ "int step = 0;\n\n"
				+ "active proctype simulation() {\n"
				+ "  do\n"
				+ "  :: step < STEPS -> step++\n"
				+ "  :: else -> break\n"
				+ "  od;\n"
				+ "  assert(step == STEPS)\n"
				+ "}\n");
	}
}
