/*
 * Shows a P-Lingua model, the Promela code generated from it and the Spin output side by side in
 * three text areas, and drives the steps that fill them. Every menu item and arrow button is
 * routed to actionPerformed, which dispatches on the action command string. "Generate promela
 * file" writes the Promela file through PromelaFileGenerator and reads it back into the Promela
 * area. "Run Spin" calls SpinRunner and reads the output file into the Spin area.
 * openPromelaJFrame builds the frame and loads the P-Lingua file, and generateText and Open record
 * the file that Save later overwrites.
 */
package draridor.plugins.promela;

import obteRix.IDrariDorConfig;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.FontUIResource;

import org.gcn.plinguacore.simulator.ISimulator;
import org.gcn.plinguacore.util.psystem.Psystem;
import org.gcn.plinguacore.util.psystem.simplekernel.SimpleKernelLikePsystem;

/**
 * This class creates a frame where the user can directly modify promela files,
 * and the spin output can be obtained. 
 *
 */
public class PromelaJFrame extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1398994185115152178L;
	

	/** Current simulator */
	ISimulator sim;
	/**
	 * Supplies the user-files directory that actionPerformed reads on every action, and the
	 * P-Lingua file that openPromelaJFrame loads.
	 */
	IDrariDorConfig config;
	
	/**
	 * Bare file names: Generate prepends the user-files directory to the Promela name, while
	 * SpinRunner receives the names and that directory as separate arguments.
	 */
	String promelaFilename;
	String spinFilename;
	
	JMenuBar mbar;
	JMenu file;
	JMenu edit;
	JMenu verif;

	JMenuItem itemNew;
	JMenuItem itemOpen;
	JMenuItem itemSave;
	JMenuItem itemSaveAs;
	JMenuItem itemExit;
	JMenuItem itemCut;
	JMenuItem itemCopy;
	JMenuItem itemPaste;
	JMenuItem itemDelete;
	JMenuItem itemSelectAll;
	
	JMenuItem itemPromela;
	JMenuItem itemSpin;

	JPanel mainPanel;
	Container contentPanel;
	JPanel pLinguaPanel;
	JPanel promelaPanel;
	JPanel spinPanel;
	JPanel bPanelPlingua;
	JPanel bPanelPromela;
	JScrollPane plinguaTextSP;
	JScrollPane promelaTextSP;
	JScrollPane spinTextSP;
	
	JTextArea plinguaText;
	JTextArea promelaText;
	JTextArea spinText;

	JLabel plinguaLbl;
	JLabel promelaLbl;
	JLabel spinLbl;


	/**
	 * Kept in a field so the error dialog in actionPerformed can name the action that failed in
	 * its title.
	 */
	String command  = " ";
	/**
	 * Internal text buffer only, not the system clipboard: Copy and Cut fill it and Paste inserts
	 * it, so before any copy, Paste inserts a single space.
	 */
	String clipboard = " ";

	/**
	 * Save joins openDir and openFile with no separator, so openDir must end with one;
	 * openPromelaJFrame appends File.separator to the P-Lingua file's parent for this reason.
	 */
	String openDir = " ";
	String openFile = " ";
	String openPath = " ";
	/**
	 * Scratch buffer shared by Open and generateText; each of them resets it before reading.
	 */
	String textBuffer = " ";

	String saveText= " ";
	String saveDir = " ";
	String saveFile = " ";
	String savePath = " ";

	/**
	 * Byte count from File.length cast to int; the read loops use it as the number of characters
	 * to read.
	 */
	int fileLength;
	int saveLength;
	int caretPos;
	int selIndex = 0;
	/**
	 * Chooses the layout built by getContentPanel, and is passed on to the frame that New creates.
	 */
	PanelType panelType = PanelType.NORMAL;
	/**
	 * Static and assigned by getSplitPane, so the split panes of the most recently built split
	 * frame are the ones the windowOpened listener in openPromelaJFrame resizes.
	 */
	protected static JSplitPane jsPane;
	protected static JSplitPane jsRightPane;


	/**
	 * NORMAL places the three areas in an equal-width grid; SPLIT places them in nested split
	 * panes with draggable dividers.
	 */
	private enum PanelType {
		NORMAL,SPLIT // The two possible modalities for showing the panes in the window
	}

	/**
	 * Default constructor
	 */
	public PromelaJFrame(){
	}



	/**
	 * Constructor of the class
	 * @param title 
	 * @param panelType 
	 * @param sim 
	 * @param promelaFilename promela file path
	 * @param spinFilename 
	 */
	public  PromelaJFrame(String title,PanelType panelType,ISimulator sim, IDrariDorConfig config, String promelaFilename, String spinFilename){	
		 // The decoration setting is static, and any exception it throws is ignored so that
		 // construction continues.
		 super(title);
		 try {
			 JFrame.setDefaultLookAndFeelDecorated(true);
		 }
		 catch(Exception ex){}
		 
		 this.panelType = panelType;
		 this.sim = sim;
		 this.config = config;
		 this.promelaFilename = promelaFilename;
		 this.spinFilename = spinFilename;
		 // The text areas only exist after generateMainPanel, so generateText must not be called
		 // on this frame before the constructor returns.
		 generateMenu();
		 generateMainPanel();
	 }


	/**
	 * Generation of the menu of the frame.
	 */
	private void generateMenu() {
		mbar = new JMenuBar();
		setJMenuBar(mbar);

		file = new JMenu("File");
		edit = new JMenu("Edit");
		verif = new JMenu("Verification");
		// Each item is assigned to its field inside the add call, so the listener registrations
		// below see non-null items.
		file.add(itemNew = new JMenuItem("New..."));
		file.add(itemOpen = new JMenuItem("Open"));
		file.add(itemSave = new JMenuItem("Save"));
		file.add(itemSaveAs = new JMenuItem("Save As..."));
		file.add(itemExit = new JMenuItem("Exit"));

		mbar.add(file);



		edit.add(itemCut = new JMenuItem("Cut (Ctrl+X)"));
		edit.add(itemCopy = new JMenuItem("Copy (Ctrl+C)"));
		edit.add(itemPaste = new JMenuItem("Paste (Ctrl+V)"));
		edit.add(itemDelete = new JMenuItem("Delete"));
		edit.add(itemSelectAll = new JMenuItem("Select All (Ctrl+A)"));

		mbar.add(edit);
		
		verif.add(itemPromela = new JMenuItem("Generate promela file"));
		verif.add(itemSpin = new JMenuItem("Run Spin"));
		
		mbar.add(verif);

		// A JMenuItem's action command defaults to its text, shortcut hint included, which is the
		// string actionPerformed compares against.
		itemNew.addActionListener(this);
		itemOpen.addActionListener(this);
		itemSaveAs.addActionListener(this);
		itemExit.addActionListener(this);
		itemCut.addActionListener(this);
		itemCopy.addActionListener(this);
		itemPaste.addActionListener(this);
		itemDelete.addActionListener(this);
		itemSelectAll.addActionListener(this);
		itemSave.addActionListener(this);
		itemPromela.addActionListener(this);
		itemSpin.addActionListener(this);


	}


	/**
	 * Generation of the main panel of the frame.
	 */
	private void generateMainPanel() {
		// The content pane is reused as the main panel; the empty panels on the north, east and
		// west act as spacing around the centre.
		if (mainPanel == null){
			mainPanel = (JPanel) getContentPane();
			mainPanel.setLayout(new BorderLayout(10, 10));

			mainPanel.add(new JPanel(), BorderLayout.NORTH); 
			mainPanel.add(getSouthPanel(), BorderLayout.SOUTH);
			mainPanel.add(new JPanel(), BorderLayout.EAST);
			mainPanel.add(new JPanel(),BorderLayout.WEST);
			mainPanel.add(getContentPanel(panelType),BorderLayout.CENTER);


		}


	}



	/**
	 * Generation of the south panel of the frame.
	 * @return
	 */
	private java.awt.Component getSouthPanel() {
		// Two empty panels with a 40-pixel vertical gap give the window a bottom margin.
		JPanel southPanel = new JPanel(new BorderLayout(0,40));
		southPanel.add(new JPanel(),BorderLayout.CENTER);
		southPanel.add(new JPanel(), BorderLayout.SOUTH);
		return southPanel;
	}




	/**
	 * The content is built once and cached, so later calls return the same panel whatever type is
	 * passed.
	 */
	private Component getContentPanel(PanelType panelType) {
		if (contentPanel == null)
			switch(panelType) {
				case NORMAL:
					contentPanel = this.getNormalPane();
					break;
				case SPLIT:
					contentPanel = this.getSplitPane();
					break;
				default:
					contentPanel = this.getNormalPane();
			}		
		return contentPanel;
	}



	/**
	 * The outer split holds P-Lingua on the left and a second split on the right, which holds
	 * Promela and Spin.
	 */
	private Container getSplitPane() {
		jsPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

		// The button's command equals the menu item text, so the arrow and the Verification menu
		// reach the same branch in actionPerformed.
		jsPane.setLeftComponent(getNewCompoundJPanel("P-Lingua", this.getPlinguaText(),true,"Generate promela file","Generate promela file"));
		jsRightPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		jsRightPane.setLeftComponent(getNewCompoundJPanel("Promela", this.getPromelaText(),true,"Run Spin","Run Spin"));
		jsRightPane.setRightComponent(getNewCompoundJPanel("Spin", this.getSpinText(),false,"",""));
		jsPane.setRightComponent(jsRightPane);

		return jsPane;
	}

	/**
	 * A one-row, three-column grid gives the P-Lingua, Promela and Spin areas equal widths.
	 */
	private Container getNormalPane() {
		// A grid with one row and three columns
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1,3));
		
		panel.add(getNewCompoundJPanel("P-Lingua", this.getPlinguaText(),true,"Generate promela file","Generate promela file"));
		panel.add(getNewCompoundJPanel("Promela", this.getPromelaText(),true,"Run Spin","Run Spin"));	
		panel.add(getNewCompoundJPanel("Spin", this.getSpinText(),false,"",""));
		return panel;
	}



	/**
	 * Label above the area; an arrow button on the east only for the first two stages, and an
	 * empty panel otherwise.
	 */
	private JPanel getNewCompoundJPanel(String label, Component area, boolean includeNextButton, String commandName, String tooltip) {
		JPanel compoundPanel = new JPanel(new BorderLayout(5, 0));
		compoundPanel.add(new JPanel(),BorderLayout.WEST);
		JPanel compoundSubPanel = new JPanel(new BorderLayout(0,20));
		compoundSubPanel.add(getNewJLabel(label), BorderLayout.NORTH);
		compoundSubPanel.add(area, BorderLayout.CENTER);
		compoundPanel.add(compoundSubPanel,BorderLayout.CENTER);

		Component eastComponent = new JPanel();
		if (includeNextButton) {
			eastComponent = getNextButton(commandName,tooltip);
		}

		compoundPanel.add(eastComponent, BorderLayout.EAST);

		return compoundPanel;
	}	


	/**
	 * Panel where the next button is located to move to next state
	 * @return
	 */
	private java.awt.Component getNextButton(String commandName,String tooltip) {
		// The button sits in the middle of three grid cells, between empty panels, so it is
		// centred vertically beside the area.
		GridLayout gl = new GridLayout(3,1);
		JPanel panel = new JPanel(gl);

		try{
			panel.add(new JPanel());
			JButton btn = new JButton();
			URL imageUrl = PromelaJFrame.class.getResource("/obteRix/rsc/Next-icon.png");
			BufferedImage image = ImageIO.read(imageUrl);
			ImageIcon icon = new ImageIcon(image);

			btn.setOpaque(false);
			btn.setBorderPainted(false);
			btn.setContentAreaFilled(false);
			btn.setIcon(icon);

			// The command string decides which branch actionPerformed runs when the icon is
			// pressed.
			btn.setActionCommand(commandName);
			btn.setToolTipText(tooltip);


			btn.addActionListener(this);			
			panel.add(btn);
			panel.add(new JPanel());
		}catch(MalformedURLException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		return panel;
	}


	private java.awt.Component getNewJLabel(String label) {
		return new JLabel(label);
	}


	/**
	 * Created lazily; the plinguaText field is only non-null once this getter has run during
	 * layout.
	 */
	private java.awt.Component getPlinguaText() {
		if (plinguaTextSP == null){
			plinguaTextSP = new JScrollPane();
			plinguaTextSP.setAutoscrolls(true);
			plinguaText = new JTextArea("");
			plinguaText.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			plinguaTextSP.setViewportView(plinguaText);
		}
		return plinguaTextSP;
	}



	private java.awt.Component getPromelaText() {
		if (promelaTextSP == null){
			promelaTextSP = new JScrollPane();
			promelaTextSP.setAutoscrolls(true);
			promelaText = new JTextArea("");
			promelaText.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			promelaTextSP.setViewportView(promelaText);
		}
		return promelaTextSP;
	}
	
	private java.awt.Component getSpinText() {
		if (spinTextSP == null){
			spinTextSP = new JScrollPane();
			spinTextSP.setAutoscrolls(true);
			spinText = new JTextArea("");
			spinText.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			spinTextSP.setViewportView(spinText);
		}
		return spinTextSP;
	}




	@Override
	public void actionPerformed(ActionEvent ae) {
		// The command is stored before the try block so that the catch block can use it.
		command = ae.getActionCommand();
		try{
			String userDir = config.getUserfilesPath();
			if (command.equals("New...")){

				// Closes this window and opens a new one with the same simulator, configuration
				// and file names but empty areas.
				dispose();
				PromelaJFrame newFrame = new PromelaJFrame("Untitled-Notepad",panelType,sim,config,promelaFilename,spinFilename);
				newFrame.setSize(500,500);
				newFrame.setVisible(true);

			} else if (command.equals("Open")){

				// Each byte becomes one char, so a two-byte UTF-8 character shows as two
				// characters.
				textBuffer ="";

				FileDialog dialog = new FileDialog(this,"Open");
				dialog.setVisible(true);

				// A cancelled dialog returns null for both parts, and the open file is kept.
				if (dialog.getFile() == null) return;
				// Open updates openDir and openFile, so a later Save writes back to this file.
				openDir = dialog.getDirectory();
				openFile = dialog.getFile();
				openPath = openDir + openFile;

				File inFile = new File(openPath);
				FileInputStream inputStream = new FileInputStream(inFile);

				fileLength = (int) inFile.length();
				for(int j=0;j<fileLength;j++){
					char ch =(char) inputStream.read();
					textBuffer += ch;
				}
				inputStream.close();
				plinguaText.setText(textBuffer);

			} else if (command.equals("Save As...")){

				// Save As leaves openDir and openFile unchanged, so a later Save still targets the
				// file that was last opened.
				FileDialog saveAsDialog = new FileDialog(this,"Save As",FileDialog.SAVE);
				saveAsDialog.setVisible(true);
				if (saveAsDialog.getFile() == null) return;
				saveDir = saveAsDialog.getDirectory();
				saveFile = saveAsDialog.getFile();		
				savePath = saveDir + saveFile;
				saveText = plinguaText.getText();
				saveLength = saveText.length();

				// One byte per char, as Open and generateText read them, so saveLength bytes are written.
				byte buf[] = saveText.getBytes("ISO-8859-1"); 

				File saveTarget = new File(savePath); 	
				FileOutputStream outputStream = new FileOutputStream(saveTarget);

				for(int k=0;k<saveLength;k++){
					outputStream.write(buf[k]);
				}
				outputStream.close();

				// The title shows only the saved file's name, without its directory.
				setTitle("Promela model checker - " + saveFile);

			} else if (command.equals("Save")){

				// openDir and openFile name the P-Lingua file loaded at start or through Open.
				saveDir = openDir;
				// Overwrites that file without asking for confirmation.
				saveFile = openFile;		
				savePath = saveDir + saveFile;
				saveText = plinguaText.getText();
				saveLength = saveText.length();

				// One byte per char, as Open and generateText read them, so saveLength bytes are written.
				byte buf[] = saveText.getBytes("ISO-8859-1"); 

				File saveTarget = new File(savePath); 	
				FileOutputStream outputStream = new FileOutputStream(saveTarget);

				for(int k=0;k<saveLength;k++){
					outputStream.write(buf[k]);
				}
				outputStream.close();

				setTitle("Promela model checker - " + saveFile);

			} else if(command.equals("Exit")){

				// Closes only this window; other windows keep running.
				dispose();

			} else if (command.equals("Cut (Ctrl+X)")){

				// With no selection the clipboard becomes null, and the guard below skips the
				// replacement.
				clipboard = plinguaText.getSelectedText();
				// The selection is replaced by one space. With no selection, nothing is replaced.
				selIndex = plinguaText.getSelectionStart();
				if (clipboard != null) plinguaText.replaceRange(" ", selIndex, selIndex + clipboard.length());

			} else if (command.equals("Copy (Ctrl+C)")){

				clipboard = plinguaText.getSelectedText();

			} else if (command.equals("Paste (Ctrl+V)")){

				// Inserts at the caret without removing any selected text.
				caretPos = plinguaText.getCaretPosition();
				plinguaText.insert(clipboard, caretPos);

			} else if (command.equals("Delete")){

				String selection = plinguaText.getSelectedText();
				selIndex = plinguaText.getSelectionStart();
				if (selection != null) plinguaText.replaceRange(" ", selIndex, selIndex + selection.length());

			} else if (command.equals("Select All (Ctrl+A)")){

				// Selecting from 0 to the text length covers the whole text.
				String strText = plinguaText.getText();
				int strLen = strText.length();
				plinguaText.select(0, strLen);

			} else if (command.equals("Generate promela file")){
				
				// Runs on the event thread, so the window does not respond until generation and
				// reloading have finished.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				// The generator receives the full path, and the same file is then read back into
				// the Promela area.
				PromelaFileGenerator.generatePromelaFile(new String[] {userDir+promelaFilename},sim,config);
				generateText(userDir,promelaFilename, promelaText);
				
				setCursor(Cursor.getDefaultCursor());
				String message = "Promela file successfully created!";
				JOptionPane.showMessageDialog(null, message, "Promela file - Successful",JOptionPane.INFORMATION_MESSAGE);
				
			} else if (command.equals("Run Spin")){
				
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				// Spin receives the Promela name, the output name and the directory; the output
				// file is then read into the Spin area.
				SpinRunner.main(new String[] {promelaFilename,spinFilename,userDir});
				generateText(userDir,spinFilename, spinText);

				setCursor(Cursor.getDefaultCursor());
				String message = "Spin output successfully obtained!";
				JOptionPane.showMessageDialog(null, message, "Spin output - Successful",JOptionPane.INFORMATION_MESSAGE);
			}
		}catch(IOException e){
			// Resets the cursor in case a branch set the wait cursor before the exception.
			setCursor(Cursor.getDefaultCursor());
			JOptionPane.showMessageDialog(null, e.getMessage(), command + " - Error", JOptionPane.ERROR_MESSAGE);
		}
	}


	/**
	 * Main method in case the class is used separately to the simulator. 
	 * Each component of the arguments has a specific meaning:
	 * <ul>
	 * <li> args[0]: the type of JPanel (Values "NORMAL" or "SPLIT"),</li>
	 * <li> args[1]: the promela file path, and</li>
	 * <li> args[2]: the spin output file path.</li>
	 * </ul>
	 * @param args arguments describing the setup of the panels
	 */
	public static void main(final String[] args) {

		// Builds the frame on the event thread. With a null simulator, openPromelaJFrame only
		// shows the "Simulator object not found" message.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {   	

				openPromelaJFrame(args, null, null);
			}
		});
	}
	
	/**
	 * Open the promela frame. Each component of the arguments has a specific meaning:
	 * <ul>
	 * <li> args[0]: the type of JPanel (Values "NORMAL" or "SPLIT"),</li>
	 * <li> args[1]: the promela file path, and</li>
	 * <li> args[2]: the spin output file path.</li>
	 * </ul>
	 * @param args arguments describing the setup of the panels
	 */
	public static void openPromelaJFrame(String[] args,IDrariDorConfig config, ISimulator sim){
		// Only Kernel-like P systems get a frame; with any other model a warning is shown and no
		// window opens.
		if (sim == null) {
			JOptionPane.showMessageDialog(null, "Simulator object not found!");
		} else {
			// Using a Psystem object for the managed model
			Psystem ps = sim.getPsystem();

			boolean split = false;

			// Actual implementation for Kernel-like P systems
			if (ps instanceof SimpleKernelLikePsystem) {

				PromelaJFrame frame= null;
				String panelTypeS = "";
				PanelType panelType = PanelType.NORMAL;
				String message = "";
				String promelaFile = "promela-file.pml";
				String spinFile = "spin-output-file.txt";
				
				// valueOf is case-sensitive: "SPLIT" selects split panes, while "split" throws,
				// which falls back to NORMAL and records an error message.
				if(args!=null && args.length>0){
					panelTypeS = args[0];
					
					try{
						panelType = PanelType.valueOf(panelTypeS);
						if (panelType == PanelType.SPLIT){
							split = true;
						}
					} catch (IllegalArgumentException ex){
						panelType = PanelType.NORMAL;
						message = "<Calling Error> The introduced panel type is not valid";
					}
					
					
					// The file names are optional and positional: a Spin name is only read when a
					// Promela name precedes it.
					if(args.length>1){
						promelaFile = args[1];
						if (args.length>2){
							spinFile = args[2];
						}
					}

				}
				
				if (config!=null){
					File pLinguaF = config.getPLinguaFile();
					// A separator is appended because generateText joins the directory and the
					// name directly.
					String dir = pLinguaF.getParent() + File.separator;
					String filename = pLinguaF.getName();
					
					frame = new PromelaJFrame("Promela model checker - " + filename,panelType,sim,config,promelaFile,spinFile);	
					if (!message.equals("")){
						System.out.println(message);
					}
					// Loading through generateText also sets openDir and openFile, which makes
					// this P-Lingua file the target of Save.
					frame.generateText(dir,filename, frame.plinguaText);
				} else {
					frame = new PromelaJFrame("Untitled", panelType,sim,config,promelaFile,spinFile);
				}

				// The frame is maximised, so 800 by 600 only applies once the window is restored.
				frame.setSize(800, 600);

				frame.setLocationRelativeTo(null);
				frame.setExtendedState(JFrame.MAXIMIZED_BOTH);

				if (split){
					frame.addWindowListener(new WindowAdapter() {
						@Override
						public void windowOpened( WindowEvent e ){
							// Divider fractions are applied once the window is open and the panes
							// have a size: 35% of the width for P-Lingua, then 40% of the
							// remaining width for Promela.
							jsRightPane.setDividerLocation( 0.4 );
							jsPane.setDividerLocation(0.35);
						}
					});
				}

				frame.setVisible(true);
			} else {
				String message = "This functionality has been developed for Kernel P Systems!"
						+ "\nIt is not available for other models.";
				JOptionPane.showMessageDialog(null, message, "Non-compatible model",
						JOptionPane.WARNING_MESSAGE);
			}
		}


	}

	/**
	 * Replaces every font default of the UI; only components created after the call use the new
	 * font.
	 */
	public static void setUIFont (FontUIResource f){
		java.util.Enumeration<Object> keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object value = UIManager.get(key);
			if (value instanceof javax.swing.plaf.FontUIResource)
				UIManager.put(key, f);
		}
	}

	/**
	 * Returns whichever font default the key enumeration yields last, or null when there is none.
	 */
	public static FontUIResource getUIFont() {
		FontUIResource font = null;
		java.util.Enumeration<Object> keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object value = UIManager.get(key);
			if (value instanceof javax.swing.plaf.FontUIResource){
				font = (FontUIResource) UIManager.get(key);
			}
		}
		return font;
	}


	/**
	 * Reads dir plus fileName byte by byte into the area, appending one line at a time; if the
	 * file is missing, a warning is shown, its length reads as 0, and the area is left empty.
	 */
	public void generateText(String dir, String fileName, JTextArea area) {
		textBuffer="";
		File inFile;
		FileInputStream inputStream;
		
		// openDir and openFile, which Save writes to, follow the P-Lingua area only.
		if (area == plinguaText) {
			openDir = dir;
			openFile = fileName;
		}
		openPath = dir + fileName;

		inFile = new File(openPath);
		inputStream = null;
		try {
			inputStream = new FileInputStream(inFile);
		} catch (FileNotFoundException e) {
			String message = "The file "+ inFile.getAbsolutePath()+" could not be found.";
			JOptionPane.showMessageDialog(null, message, "File Not found error", JOptionPane.WARNING_MESSAGE);
		}
		
		area.setText("");

		fileLength = (int) inFile.length();
		for(int j=0;j<fileLength;j++){
			// The placeholder char is only kept if the read throws.
			char ch =  'a';
			try {
				ch = (char) inputStream.read();
			} catch (IOException e) {
				e.printStackTrace();
			}
			textBuffer += ch;
			// For "ab\ncd", "ab\n" is appended when the newline is reached, and "cd" is appended
			// after the loop.
			if(ch =='\n'){
				area.append(textBuffer);
				textBuffer="";
			}
		}
		area.append(textBuffer);
		try {
			if (inputStream != null) inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Moves the caret to the start so the area shows the top of the file.
		area.setCaretPosition(0);
	}




}
