// Stand-in for the outside P-Lingua library, which no registry serves: only what the plug-in calls.
package org.gcn.plinguacore.simulator;

import org.gcn.plinguacore.util.psystem.Psystem;

/**
 * A simulator of a P system.
 */
public interface ISimulator {
	/**
	 * P-Lingua's ISimulator declares many more methods.
	 */
	public Psystem getPsystem();
}
