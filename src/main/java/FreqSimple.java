/*
 * Counts word frequencies in the file named by the first argument, splitting each line on
 * whitespace and the listed punctuation, and prints the alphabetically ordered counts.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

// Counts word frequencies, splitting each line with a StringTokenizer
public class FreqSimple {
  private static final Integer ONE = new Integer(1);
  public static void main(String args[]) {
    // Create one Map object to use for the whole file:
    Map m = new TreeMap();
    try {
      BufferedReader in =
        new BufferedReader(new FileReader(args[0]));
      String line;
      while((line = in.readLine()) != null) {
        // Tokens keep case and digits, so The and the are counted apart; adjacent delimiters never
        // produce empty tokens.
        StringTokenizer st =
          new StringTokenizer(line, " .,:;[]()/{}'\"\t\n\r\f\\");
        while(st.hasMoreTokens()) {
          String word = st.nextToken();
          Integer freq = (Integer)m.get(word);
          m.put(word, (freq == null) ? ONE :
                (new Integer(freq.intValue() + 1)));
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
