package draridor.plugins.promela;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.Timer;

/**
 * Closes each dialog that shows, as a user pressing OK would, and keeps its title.
 */
class DialogCloser implements ActionListener {

	/**
	 * The timer adds titles on the event thread while the tests read them.
	 */
	final List<String> titles = new CopyOnWriteArrayList<String>();
	/**
	 * Modal dialogs still pump events, so these ticks fire while one blocks its caller.
	 */
	private final Timer timer = new Timer(50, this);

	DialogCloser() {
		timer.start();
	}

	void stop() {
		timer.stop();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				titles.add(((JDialog) w).getTitle());
				w.dispose();
			}
		}
	}
}
