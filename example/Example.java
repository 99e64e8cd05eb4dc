import com.ti.education.utils.files.CopyProgress;
import com.ti.education.utils.files.FileUtilsGen;
import com.ti.education.utils.gui.CouldTakeAwhile;
import com.ti.education.utils.gui.TIPopupDialog;

import java.io.File;
import java.io.IOException;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Copies a folder into a new temp folder with a progress dialog, reports it, and exits once the popup has hidden. */
public class Example {
	public static void main(String[] args) {
		if (args.length != 1 || !new File(args[0]).isDirectory()) {
			System.err.println("usage: java -cp target/classes example/Example.java FOLDER");
			System.exit(2);
		}
		final File source = new File(args[0]);
		SwingUtilities.invokeLater(() -> {
			final JFrame frame = new JFrame("Example");
			frame.setSize(400, 150);
			frame.setVisible(true);
			final File dest = FileUtilsGen.createTmpFolder("copy");
			final CopyProgress progress = new CopyProgress();
			final IOException[] failure = new IOException[1];
			// shows the progress dialog while the copy runs, and returns when it has ended
			new CouldTakeAwhile(frame, "Copying " + source, () -> {
				try {
					FileUtilsGen.copyFiles(source, dest, progress);
				} catch (IOException e) {
					failure[0] = e;
				}
			}).start();
			if (failure[0] != null) {
				System.err.println("Copy failed: " + failure[0]);
				System.exit(1);
			}
			final String line = "Copied " + FileUtilsGen.getTotalFilesNumber(dest) + " files, " + FileUtilsGen.getfolderSize(dest)
					+ " bytes, progress " + progress.getProgress() + "%, to " + dest;
			System.out.println(line);
			final TIPopupDialog popup = new TIPopupDialog(frame);
			popup.showPopup(line, "copied", 3000);
			// the popup forgets its window once it has hidden
			new Timer(200, e -> { if (popup.getPopupDialog() == null) System.exit(0); }).start();
		});
	}
}
