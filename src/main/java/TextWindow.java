/*
 * Opens a Swing window with a scrollable editor pane and File, Edit and Help menus. The
 * constructor adds a window listener and the menu bar before showing the frame; each menu builder
 * creates its items, attaches their listeners and returns the menu. File clears the pane or loads
 * a chosen file into it, while Quit and closing the window both end the process through quit, and
 * Help shows an about box.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class TextWindow extends JFrame {
  /**
   * One chooser per window, so the Open dialog keeps its current directory between uses.
   */
  final JFileChooser fc = new JFileChooser();
  static final String WindowTitle = "Text Window";
  static final String ABOUTMSG =
  "Text Window\n\n2002-01-19\nXY";
  /**
   * Static, so every TextWindow in the process shares this one pane and its text.
   */
  static final JEditorPane tpanel = new JEditorPane();

  public TextWindow() {
    super(WindowTitle);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        quit();
      }
    } );
    setupMenuBar();
    tpanel.setText("Prova di una finestra con testo....");
    JScrollPane jsp = new JScrollPane(tpanel);

    Container cp = getContentPane();
    // In the center of the content pane the scroll pane fills the frame and scrolls the editor
    // once the text outgrows it.
    cp.add(jsp); // default position: center
    setSize(450, 260);
    setVisible(true);
  }
  void setupMenuBar() {
    JMenuBar mbar = new JMenuBar(); 
    mbar.add(buildFileMenu());
    mbar.add(buildEditMenu());
    mbar.add(buildHelpMenu());
    setJMenuBar(mbar);
  }
  protected JMenu buildFileMenu() {
    JMenu menu = new JMenu("File");
    JMenuItem
      newItem = new JMenuItem("New"),
      openItem = new JMenuItem("Open"),
      quitItem = new JMenuItem("Quit");
    newItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JOptionPane.showMessageDialog(TextWindow.this,
          "New document..."); 
        tpanel.setText("");
      }
    });
    openItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int returnVal = fc.showOpenDialog(TextWindow.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
          // try-with-resources closes the reader even if reading fails; read with a null
          // description replaces the whole pane content with the file text.
          try (FileReader in = new FileReader(fc.getSelectedFile())) {
            tpanel.read(in,
              null);
          } catch(IOException e1) {
            JOptionPane.showMessageDialog(null, e1.toString(),
               "Error",JOptionPane.ERROR_MESSAGE); 
          }  
        }
      }
    });
    quitItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        quit();
      }
    });
    menu.add(newItem);
    menu.add(openItem);
    menu.addSeparator();
    menu.add(quitItem);
    return menu;
  }
  protected JMenu buildEditMenu() {
    JMenu menu = new JMenu("Edit");
    JMenuItem
      undoItem = new JMenuItem("Undo"), 
      copyItem = new JMenuItem("Copy"),    
      cutItem = new JMenuItem("Cut"),
      pasteItem = new JMenuItem("Paste"),
      prefsItem = new JMenuItem("Preferences...");   
    // disabilita gli item
    undoItem.setEnabled(false);
    copyItem.setEnabled(false);
    cutItem.setEnabled(false);
    pasteItem.setEnabled(false);
    prefsItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JOptionPane.showMessageDialog(TextWindow.this,
          "Preferences\n");
      }
    });
    menu.add(undoItem);
    menu.addSeparator();
    menu.add(cutItem);
    menu.add(copyItem);
    menu.add(pasteItem);
    menu.addSeparator();
    menu.add(prefsItem);
    return menu;
  }
  protected JMenu buildHelpMenu() {
    JMenu menu = new JMenu("Help");
    JMenuItem
      aboutItem = new JMenuItem("About Text Window..."),
      topicsItem = new JMenuItem("Help Topics..."); 
    // Help Topics is shown but disabled; only About has an action.
    topicsItem.setEnabled(false);
    aboutItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showAboutBox();
      }
    });
    menu.add(aboutItem);
    menu.add(topicsItem);
    return menu;
  }

  public void showAboutBox() {
    JOptionPane.showMessageDialog(this,ABOUTMSG);
  }

  void quit() {
    System.exit(0);
  }

  public static void main(String[] args) {
    // Asks for the Windows look and feel by class name; if it cannot be set the exception is
    // ignored and the default look stays.
    try{
      UIManager.setLookAndFeel(
        "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch(Exception ev){}
    new TextWindow();
  }
}
