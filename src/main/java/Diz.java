/*
 * Reports the words of a text file that are not keys in a word map read back by Java serialization
 * from a file named dictionary. main requires one argument, gets the map from rebuild, splits the
 * text into letter runs, lowercases each and prints those the map lacks. build reads a file line
 * by line into a map whose key and value are the same string.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamTokenizer;
import java.util.HashMap;
import java.util.Map;

public class Diz {
  // legge le parole dal file parametro e costruisce la mappa.
  static Map build(String filename) {
    Map m = new HashMap();
    try {
      BufferedReader in =
        new BufferedReader(new FileReader(filename));
      String r;
      while((r = in.readLine()) != null) {
        if(!m.containsKey(r)) // se *non* gia' in mappa
        m.put(r, r);
        // if value in hashtables is not used
        // we can use the same object for key and value
      }
    } catch(IOException e) {
      System.err.println(e);
      System.exit(1);
    }
    return m;
  }
  // rebuild dizionario using serialization
  static Map rebuild() {
    try {
      FileInputStream fis =
        new FileInputStream("dictionary");
      ObjectInputStream ois =
        new ObjectInputStream(fis);
      // Only the first serialized object is read; if it is not a HashMap the cast throws, and the
      // catch prints it and exits with status 1.
      Object o = ois.readObject();
      // read first object
      ois.close();
      return (HashMap)o;
    } catch(Exception e) {
      System.err.println(e);
      System.exit(1);
    }
    return null;
  }
  public static void main(String[] args) {
    switch(args.length) {
      case 1:
        break;
      default:
        System.out.println(
        "Usage: java Diz filename");
        System.exit(0);
    }
    Map dict = rebuild();
    try {
      BufferedReader in =
        new BufferedReader(new FileReader(args[0]));
      StreamTokenizer st = new StreamTokenizer(in);
      // riconfigura lo stream tokenizer
      st.resetSyntax();
      // After resetSyntax every character is ordinary, so only these ranges form words and "don't"
      // yields don and t; digits and punctuation become ordinary tokens the switch skips.
      st.wordChars('a', 'z');
      st.wordChars('A', 'Z');
      st.wordChars(128 + 32, 255);
      st.whitespaceChars(0, ' ');
      String s;
      boolean flag = true;
      while(st.nextToken() !=
            StreamTokenizer.TT_EOF) {
        switch (st.ttype) {
          case StreamTokenizer.TT_WORD:
            s = st.sval.toLowerCase();
            if(!dict.containsKey(s)) {
              // The header prints once, just before the first unknown word, and not at all when
              // every word is known.
              if(flag) {
                System.out.println(
                  "unknown word: ");
                flag = false;
              }
              System.out.println(s);
            }
            break;
        }
      }
    } catch(IOException e) {
      System.err.println(e);
      System.exit(1);
    }
  }
}
