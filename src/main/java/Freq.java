/*
 * Counts how often each word of the file named by the first argument occurs, then prints the
 * number of distinct words and the map. Words are letter runs, lowercased, and the TreeMap keeps
 * them in alphabetical key order.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Map;
import java.util.TreeMap;

// tabella ordered-by-key (alphabetical ordering)
public class Freq {
  public static void main(String[] args) {
    Map m = new TreeMap();
    try {
      BufferedReader in =
        new BufferedReader(new FileReader(args[0]));
      StreamTokenizer st = new StreamTokenizer(in);
      // riconfigura lo stream tokenizer
      st.resetSyntax();
      st.wordChars('a', 'z');
      st.wordChars('A', 'Z');
      st.wordChars(128 + 32, 255);
      st.whitespaceChars(0, ' ');
      String s;
      while(st.nextToken() !=
            StreamTokenizer.TT_EOF) {
        switch (st.ttype) {
          case StreamTokenizer.TT_WORD:
            s = st.sval.toLowerCase();
          Integer i = (Integer)m.get(s);
          // A first sighting stores 1 and later ones the old count plus one, so "The the" ends as
          // the=2.
          m.put(s, (i == null) ?
            new Integer(1) :
            new Integer(i.intValue() + 1));
          break;
        }
      }
    } catch(IOException e) {
      System.err.println(e);
      System.exit(1);
    }
    System.out.println(
      m.size() + " distinct words detected:");
    System.out.println(m);
  }
}
