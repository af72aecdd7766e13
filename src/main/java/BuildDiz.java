import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Builds the dictionary of Diz: reads a word list, one word per line, and serializes the map to
 * the file "dictionary", which Diz.rebuild() reads back.
 */
public class BuildDiz {
  public static void main(String[] args) {
    // Any argument count but one prints the usage and ends with status 0, not an error status.
    switch(args.length) {
      case 1:
        break;
      default:
        System.out.println(
        "Usage: java BuildDiz filename");
        System.exit(0);
    }
    Map dict = Diz.build(args[0]);
    // salva il dizionario using serialization
    try {
      // Written to the working directory, replacing any earlier dictionary.
      ObjectOutputStream oos =
        new ObjectOutputStream(new FileOutputStream("dictionary"));
      oos.writeObject(dict);
      oos.close();
    } catch(IOException e) {
      System.err.println(e);
      System.exit(1);
    }
  }
}
