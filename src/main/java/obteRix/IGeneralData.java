/*
 * Read-only application data; PromelaFileGenerator uses the steps-per-cycle value.
 */
package obteRix;

/**
 * Defines general data structure.
 *
 */
public interface IGeneralData {
	public String getModelPath();
	public String getAppName();
	public int getIdApp();
	public int getSimulatedCycles();
	public int getStepsByCycle();
}
