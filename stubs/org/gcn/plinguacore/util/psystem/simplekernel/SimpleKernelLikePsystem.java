// Stand-in for the outside P-Lingua library, which no registry serves: only what the plug-in calls.
package org.gcn.plinguacore.util.psystem.simplekernel;

import org.gcn.plinguacore.util.psystem.Psystem;

/**
 * A P system of a kernel model.
 */
public class SimpleKernelLikePsystem extends Psystem {
}
