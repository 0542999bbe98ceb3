// Stand-in for the outside P-Lingua library, which no registry serves: only what the plug-in calls.
package org.gcn.plinguacore.parser.output.promela;

/**
 * The Promela output parser that the plug-in creates.
 */
public class PromelaOutputParserFactory extends BasePromelaOutputParser {
}
