/*
 * Starts the text window inside the test's own JVM, finds it among the open frames and drives it
 * through its menus. Open should load a file into the static tpanel through the fc file chooser,
 * and New should empty the pane after a message dialog. Menu clicks are queued on the event thread
 * while waitFor polls for their effects, so the test thread never blocks inside a modal dialog.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the window in this JVM; it needs a display (xvfb-run on a machine without one). */
class TextWindowTest {
  /**
   * Polls every 50 ms for at most 200 tries, about 10 s, and returns quietly on timeout, leaving
   * the following assertion to report the failure.
   */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
  }

  /** Clicks the item later on the event thread, since a modal dialog blocks the click. */
  static void click(JMenu menu, String item) {
    // getItem gives null for entries that are not menu items, such as separators, hence the null
    // check.
    for (int i = 0; i < menu.getItemCount(); i++) {
      if (menu.getItem(i) != null && menu.getItem(i).getText().equals(item)) {
        SwingUtilities.invokeLater(menu.getItem(i)::doClick);
      }
    }
  }

  @Test
  void openShowsTheFileAndNewEmptiesThePane(@TempDir Path dir) throws Exception {
    Path file = dir.resolve("note.txt");
    Files.writeString(file, "A line of text");
    TextWindow.main(new String[0]);
    // main returns no reference, so the window is found by its type among all frames.
    TextWindow w = (TextWindow) Arrays.stream(Frame.getFrames())
      .filter(TextWindow.class::isInstance).findFirst().get();
    assertEquals("Text Window", w.getTitle());
    JMenuBar bar = w.getJMenuBar();
    assertEquals(3, bar.getMenuCount());
    assertEquals("File Edit Help", bar.getMenu(0).getText() + " "
      + bar.getMenu(1).getText() + " " + bar.getMenu(2).getText());

    click(bar.getMenu(0), "Open");
    waitFor(w.fc::isShowing);
    // Choosing and approving the file on the event thread closes the chooser as a user's selection
    // would.
    SwingUtilities.invokeAndWait(() -> {
      w.fc.setSelectedFile(file.toFile());
      w.fc.approveSelection();
    });
    waitFor(() -> TextWindow.tpanel.getText().equals("A line of text"));
    assertEquals("A line of text", TextWindow.tpanel.getText());

    click(bar.getMenu(0), "New");
    JDialog[] message = new JDialog[1];
    // message is a one-element array so the lambda can store the dialog it finds.
    waitFor(() -> {
      for (Window x : Window.getWindows()) {
        if (x instanceof JDialog && x.isShowing()) message[0] = (JDialog) x;
      }
      return message[0] != null;
    });
    SwingUtilities.invokeAndWait(message[0]::dispose);
    waitFor(() -> TextWindow.tpanel.getText().isEmpty());
    assertEquals("", TextWindow.tpanel.getText());
    w.dispose();
  }
}
