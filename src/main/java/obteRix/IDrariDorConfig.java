package obteRix;

import java.io.File;

/**
 * Provides access to the properties of the simulator
 *
 */
public interface IDrariDorConfig {
	public String getPropertiesPath();
	/**
	 * Concatenated directly with bare file names by the Promela frame.
	 */
	public String getUserfilesPath();
	
	public String getConfigPath();
	public String getDataPath();
	
	public String getDatabasePath();
	
	public IGeneralData getGeneralData();
	
	public File getPLinguaFile();
}
