// Stand-in for the outside P-Lingua library, which no registry serves: only what the plug-in calls.
package org.gcn.plinguacore.util.psystem;

/**
 * A P system of any model.
 */
public class Psystem {
}
